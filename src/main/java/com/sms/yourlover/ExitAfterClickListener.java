/*
 * Ends the whole process when a dialog button is pressed, but only if the shared update version in
 * HttpRequestTask equals "2"; otherwise the click does nothing.
 */
package com.sms.yourlover;

import android.content.DialogInterface;

import com.update.net.HttpRequestTask;

final class ExitAfterClickListener implements DialogInterface.OnClickListener {
	private UpdateHandler host;

	ExitAfterClickListener(UpdateHandler host) {
		this.host = host;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		if (HttpRequestTask.updateVersion.equals("2")) {
			System.exit(0);
		}
	}
}
