/*
 * Dialog button handler that ends the process with System.exit(0) when
 * HttpRequestTask.updateVersion equals "2"; otherwise nothing more happens.
 */
package com.sms.yourlover;

import android.content.DialogInterface;

import com.update.net.HttpRequestTask;

final class ExitOnClickDialogListener2 implements DialogInterface.OnClickListener {
	private MainUiHandler owner;

	ExitOnClickDialogListener2(MainUiHandler owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {
		if (HttpRequestTask.updateVersion.equals("2")) {
			System.exit(0);
		}
	}
}
