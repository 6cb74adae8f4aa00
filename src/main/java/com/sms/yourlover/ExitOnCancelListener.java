/*
 * Ends the whole process when the dialog is cancelled while HttpRequestTask.updateVersion is "2";
 * for any other value, cancelling does nothing.
 */
package com.sms.yourlover;

import android.content.DialogInterface;

import com.update.net.HttpRequestTask;

final class ExitOnCancelListener implements android.content.DialogInterface.OnCancelListener {
	private MainUiHandler owner;

	  ExitOnCancelListener(MainUiHandler paramMainUiHandler)
	  {
	    this.owner = paramMainUiHandler;
	  }

	  public final void onCancel(DialogInterface paramDialogInterface)
	  {
	    if (HttpRequestTask.updateVersion.equals("2"))
	      System.exit(0);
	  }
	}
