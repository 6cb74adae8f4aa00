/*
 * Handles two network replies on the main thread in a chain. Message 8 reacts to the update check:
 * it posts 11 to MainUI's handler when HttpRequestTask.updateVersion is "1" or "2", or 12
 * otherwise, and then requests the ad feed with code 9 and app.updateHandler as the reply target.
 * Message 9 parses that feed into ContentUI.relatedItems as [url, text] pairs, which ShoucangUI
 * reads when it builds an item dialog, and then requests RegTotal.asp with code 10.
 */
package com.sms.yourlover;

import android.os.Handler;
import android.os.Message;

import com.update.net.HttpRequestTask;

import java.lang.reflect.Array;
import java.util.Vector;

final class AdLoadHandler extends Handler {
	private ApplicationBase app;

	  AdLoadHandler(ApplicationBase paramApplicationBase)
	  {
	    this.app = paramApplicationBase;
	  }

	  public final void handleMessage(Message paramMessage)
	  {
	    switch (paramMessage.what) {
	    default:
	      break;
	    case 9:
	      String reply = paramMessage.obj.toString();
	      // With no opening tag, relatedItems is set to null so that item dialogs show no related
	      // entries.
	      if ((reply == null) || (reply.indexOf("<" + "tad" + ">") < 0)) {
	        ContentUI.relatedItems = null;
	      } else {
	        Vector entries = new Vector();
	        int i = reply.indexOf("<" + "tad" + ">");
	        int j = reply.indexOf("</" + "tad" + ">");
	        // Each pass takes the text between the tags, skipping the five-character opening tag,
	        // then drops the reply up to the closing tag. For example, with
	        // "<tad>A</tad><tad>B</tad>", i=0 and j=6 give "A", and the next pass finds "B" in the
	        // rest.
	        while (i >= 0) {
	          entries.addElement(reply.substring(i + "tad".length() + 2, j));
	          reply = reply.substring(j + 1);
	          i = reply.indexOf("<" + "tad" + ">");
	          j = reply.indexOf("</" + "tad" + ">");
	        }
	        if (entries.size() > 0) {
	          int[] dims = new int[2];
	          dims[0] = entries.size();
	          dims[1] = 2;
	          // The array is entries by 2: column 0 holds the url and column 1 the text. Where a
	          // pair of tags is missing or out of order, that cell stays null.
	          ContentUI.relatedItems = (String[][])Array.newInstance(String.class, dims);
	          for (int k = 0; k < entries.size(); k++) {
	            String entry = (String)entries.elementAt(k);
	            int m = entry.indexOf("<" + "url" + ">");

	            int n = entry.indexOf("</" + "url" + ">");
	            if (n > m)
	              ContentUI.relatedItems[k][0] = 
	                entry.substring(m + "url".length() + 2, n);
	            int i1 = entry.indexOf("<" + "txt" + ">");

	            int i2 = entry.indexOf("</" + "txt" + ">");
	            if (i2 > i1) {
	              ContentUI.relatedItems[k][1] = 
	                entry.substring(i1 + "txt".length() + 2, i2);
	            }

	          }

	        }

	      }

	      // The RegTotal request runs whether or not any entries were parsed.
	      new HttpRequestTask(ApplicationBase.instance, 
	        ApplicationBase.deviceUrl("RegTotal.asp"), this.app.updateHandler, 10, 
	        "NOMAIL").start();

	      break;
	    case 8:
	      // Calling equals on the literal keeps a null updateVersion from throwing, and a null
	      // value takes the 12 branch.
	      if (("1".equals(HttpRequestTask.updateVersion)) || ("2".equals(HttpRequestTask.updateVersion))) {
	        if ((MainUI.instance != null) && (MainUI.instance.handler != null)) {
	          Message  msg = new  Message();
	          msg.what = 11;
	          MainUI.instance.handler.sendMessage(msg);
	        }
	      }
	      else if ((MainUI.instance != null) && (MainUI.instance.handler != null)) {
	        Message  msg = new  Message();
	          msg.what =  12;
	        MainUI.instance.handler.sendMessage(msg);
	      }

	      // The ad feed is requested after every message 8, whichever code was posted.
	      new HttpRequestTask(
	        ApplicationBase.instance, 
	        "http://i.adserver.example/t_ad.xml", this.app.updateHandler, 9, "ADS").start();
	    }
	  }
	}
