/*
 * Ends the whole process when the dialog is cancelled, but only if the shared update version in
 * HttpRequestTask equals "2"; otherwise the cancel does nothing.
 */
package com.sms.yourlover;

import android.content.DialogInterface;

import com.update.net.HttpRequestTask;

final class ExitOnCancelDialogListener implements DialogInterface.OnCancelListener 
{
	private UpdateHandler host;

	ExitOnCancelDialogListener(UpdateHandler host) {
		this.host = host;
	}

	@Override
	public void onCancel(DialogInterface dialogInterface) {
		if (HttpRequestTask.updateVersion.equals("2")) {
			System.exit(0);
		}
	}
}
