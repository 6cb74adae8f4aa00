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
	      String str = paramMessage.obj.toString();
	      if ((str == null) || (str.indexOf("<" + "tad" + ">") < 0)) {
	        ContentUI.relatedItems = null;
	      } else {
	        Vector localVector = new Vector();
	        int i = str.indexOf("<" + "tad" + ">");
	        int j = str.indexOf("</" + "tad" + ">");
	        while (i >= 0) {
	          String str1 = str.substring(i + "tad".length() + 2, j);
	          localVector.addElement(str1);
	          str = str.substring(j + 1);
	          i = str.indexOf("<" + "tad" + ">");
	          j = str.indexOf("</" + "tad" + ">");
	        }
	        if (localVector.size() > 0) {
	          int[] dims = new int[2];
	          dims[0] = localVector.size();
	          dims[1] = 2;
	          ContentUI.relatedItems = (String[][])Array.newInstance(String.class, dims);
	          for (int k = 0; k < localVector.size(); k++) {
	            String str2 = (String)localVector.elementAt(k);
	            int m = str2.indexOf("<" + "url" + ">");

	            int n = str2.indexOf("</" + "url" + ">");
	            if (n > m)
	              ContentUI.relatedItems[k][0] = 
	                str2.substring(m + "url".length() + 2, n);
	            int i1 = str2.indexOf("<" + "txt" + ">");

	            int i2 = str2.indexOf("</" + "txt" + ">");
	            if (i2 > i1) {
	              ContentUI.relatedItems[k][1] = 
	                str2.substring(i1 + "txt".length() + 2, i2);
	            }

	          }

	        }

	      }

	      new HttpRequestTask(ApplicationBase.instance, 
	        ApplicationBase.deviceUrl("RegTotal.asp"), this.app.updateHandler, 10, 
	        "NOMAIL").start();

	      break;
	    case 8:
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

	      new HttpRequestTask(
	        ApplicationBase.instance, 
	        "http://i.adserver.example/t_ad.xml", this.app.updateHandler, 9, "ADS").start();
	    }
	  }
	}
