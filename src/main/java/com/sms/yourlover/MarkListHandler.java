/*
 * Fills ContentUI's phrase list for a keyword in two stages. Message 1 carries rows already stored
 * as String[][]. If there are any, they replace contentList and are shown; if not, a MarkCont.asp
 * request for page 1 is started with owner.contentHandler and code 0. Message 0 carries a server
 * reply, which is parsed into id/mar/con triples, saved through contentLoader and appended to the
 * list. Both stages end with refreshList, and stage 0 also resets the footer button.
 */
package com.sms.yourlover;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.update.util.AppUtil;
import com.update.net.HttpRequestTask;

import java.util.HashMap;

final class MarkListHandler extends Handler {
	private ContentUI owner;

	  MarkListHandler(ContentUI paramContentUI)
	  {
	    this.owner = paramContentUI;
	  }

	  public final void handleMessage(Message paramMessage)
	  {
	    switch (paramMessage.what) {
	    case 1:
	      // The rows are kept on the owner even when empty, so storedRows always reflects the last
	      // message 1.
	      this.owner.storedRows = ((String[][])paramMessage.obj);
	      if ((this.owner.storedRows != null) && (this.owner.storedRows.length > 0)) {
	        try
	        {
	          // Clearing first keeps stored rows from being added twice when message 1 arrives
	          // again.
	          if ((this.owner.contentList != null) && (this.owner.contentList.size() > 0)) {
	            this.owner.contentList.clear();
	          }
	        }
	        catch (java.lang.Exception localException1) {
	        }
	        for (int i = 0; i < this.owner.storedRows.length; i++) {
	          // A new map is made for each row, so each list entry is its own object. Every row
	          // needs at least three columns.
	          this.owner.extraMap = new HashMap();
	          this.owner.extraMap.put(ContentUI.columnKeys[0], this.owner.storedRows[i][0]);
	          this.owner.extraMap.put(ContentUI.columnKeys[1], this.owner.storedRows[i][1]);
	          this.owner.extraMap.put(ContentUI.columnKeys[2], this.owner.storedRows[i][2]);
	          this.owner.contentList.add(this.owner.extraMap);
	        }
	        try {
	          this.owner.loadedCount = this.owner.contentList.size();
	        }
	        catch (java.lang.Exception localException2) {
	        }
	        ContentUI.showList(this.owner);
	      }
	      else
	      {
	        StringBuilder url = new StringBuilder();
	        // Builds baseUrl + "MarkCont.asp?mark=" + encodedKeyword + "&pagtotal=" + pageTotal +
	        // "&pags=1&sid=" followed by the encoded sid, which is derived from pageTotal.
	        url.append(HttpRequestTask.baseUrl).append("MarkCont").append(".asp").append("?")
	          .append("mark").append("=").append(this.owner.encodedKeyword).append("&")
	          .append("pagtotal").append("=").append(this.owner.pageTotal).append("&")
	          .append("pags").append("=").append(1).append("&")
	          .append("sid").append("=").append(AppUtil.encodeSid("v!#$%@#" + this.owner.pageTotal));

	        new HttpRequestTask(this.owner.activity, 
	          url.toString(), this.owner.contentHandler, 0, "CONTENT").start();
	      }
	      // Runs on both branches, so the list view updates even while the network request is
	      // still pending.
	      ContentUI.refreshList(this.owner);
	      break;
	    case 0:
	      String str = (String)paramMessage.obj;

	      // A reply counts as usable only if it contains "mark" somewhere.
	      if ((str != null) && (str.indexOf("mark") >= 0)) {
	        String[][] arrayOfString2 = HttpRequestTask.parseXmlRecords(str, "mark", "id", "mar", "con");
	        if ((arrayOfString2 != null) && (arrayOfString2.length > 0)) {
	          if (this.owner.contentLoader != null) {
	            // Parsed rows are stored locally before they are shown.
	            this.owner.contentLoader.insertMessages(arrayOfString2);
	          }
	          for (int i = 0; i < arrayOfString2.length; i++) {
	            this.owner.extraMap = new HashMap();
	            this.owner.extraMap.put(ContentUI.columnKeys[0], arrayOfString2[i][0]);
	            this.owner.extraMap.put(ContentUI.columnKeys[1], arrayOfString2[i][1]);
	            this.owner.extraMap.put(ContentUI.columnKeys[2], arrayOfString2[i][2]);
	            // Rows are appended without clearing, so each further page adds to those already
	            // listed.
	            this.owner.contentList.add(this.owner.extraMap);
	          }
	        }
	        try {
	          this.owner.loadedCount = this.owner.contentList.size();
	        }
	        catch (java.lang.Exception localException4) {
	        }
	        ContentUI.showList(this.owner);
	      }
	      else if ((this.owner.contentList == null) || (this.owner.contentList.size() == 0)) {
	        this.owner.centerTextView.setText("抱歉,短语内容获取失败.");
	        this.owner.progressBar.setVisibility(View.GONE);
	      }
	      ContentUI.refreshList(this.owner);
	      // Returns the footer button to its "more" state and hides its spinner, whatever the
	      // outcome.
	      this.owner.smsButton.setText("获取更多短语");
	      this.owner.smsButton.setFocusable(false);
	      this.owner.footerProgressBar.setVisibility(View.GONE);
	      this.owner.smsButton.setTextColor(0xfff7941c);
	    }
	  }
	}
