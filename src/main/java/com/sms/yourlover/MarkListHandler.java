package com.sms.yourlover;

import android.os.Handler;
import android.os.Message;

import com.update.util.AppUtil;
import com.update.net.HttpRequestTask;

import java.util.HashMap;

final class MarkListHandler extends Handler {
	private ConMainUI owner;

	  MarkListHandler(ConMainUI paramConMainUI)
	  {
	    this.owner = paramConMainUI;
	  }

	  public final void handleMessage(Message paramMessage)
	  {
	    switch (paramMessage.what) {
	    case 1:
	      this.owner.relatedItems = ((String[][])paramMessage.obj);
	      if ((this.owner.relatedItems != null) && (this.owner.relatedItems.length > 0)) {
	        try
	        {
	          if ((this.owner.items != null) && (this.owner.items.size() > 0)) {
	            this.owner.items.clear();
	          }
	        }
	        catch (java.lang.Exception localException1) {
	        }
	        for (int i = 0; i < this.owner.relatedItems.length; i++) {
	          this.owner.itemMap = new HashMap();
	          this.owner.itemMap.put(ContentUI.columnKeys[0], this.owner.relatedItems[i][0]);
	          this.owner.itemMap.put(ContentUI.columnKeys[1], this.owner.relatedItems[i][1]);
	          this.owner.itemMap.put(ContentUI.columnKeys[2], this.owner.relatedItems[i][2]);
	          this.owner.items.add(this.owner.itemMap);
	        }
	        try {
	          this.owner.pageNumber = this.owner.items.size();
	        }
	        catch (java.lang.Exception localException2) {
	        }
	        ConMainUI.refreshItems(this.owner);
	      }
	      else
	      {
	        StringBuilder url = new StringBuilder();
	        url.append(HttpRequestTask.baseUrl).append("MarkCont").append(".asp").append("?")
	          .append("mark").append("=").append(this.owner.encodedKeyword).append("&")
	          .append("pagtotal").append("=").append(this.owner.totalPages).append("&")
	          .append("pags").append("=").append(1).append("&")
	          .append("sid").append("=").append(AppUtil.encodeSid("v!#$%@#" + this.owner.totalPages));

	        HttpRequestTask localHttpRequestTask = new HttpRequestTask(this.owner.activity, 
	          url.toString(), this.owner.contentHandler, 0, "CONTENT");
	        localHttpRequestTask.start();
	      }
	      ConMainUI.resetFooter(this.owner);
	      break;
	    case 0:
	      String str = (String)paramMessage.obj;

	      if ((str != null) && (str.indexOf("mark") >= 0)) {
	        String[][] arrayOfString2 = HttpRequestTask.parseXmlRecords(str, "mark", "id", "mar", "con");
	        if ((arrayOfString2 != null) && (arrayOfString2.length > 0)) {
	          if (this.owner.listManager != null) {
	            this.owner.listManager.saveMarks(arrayOfString2);
	          }
	          for (int i = 0; i < arrayOfString2.length; i++) {
	            this.owner.itemMap = new HashMap();
	            this.owner.itemMap.put(ContentUI.columnKeys[0], arrayOfString2[i][0]);
	            this.owner.itemMap.put(ContentUI.columnKeys[1], arrayOfString2[i][1]);
	            this.owner.itemMap.put(ContentUI.columnKeys[2], arrayOfString2[i][2]);
	            this.owner.items.add(this.owner.itemMap);
	          }
	        }
	        try {
	          this.owner.pageNumber = this.owner.items.size();
	        }
	        catch (java.lang.Exception localException4) {
	        }
	        ConMainUI.refreshItems(this.owner);
	      }
	      else if ((this.owner.items == null) || (this.owner.items.size() == 0)) {
	        this.owner.centerText.setText("抱歉,短语内容获取失败.");
	        this.owner.loadingBar.setVisibility(8);
	      }
	      ConMainUI.resetFooter(this.owner);
	      this.owner.smsButton.setText("获取更多短语");
	      this.owner.smsButton.setFocusable(false);
	      this.owner.footerProgressBar.setVisibility(8);
	      this.owner.smsButton.setTextColor(-551908);
	    }
	  }
	}
