/*
 * Cancel handler that ends the whole process with System.exit(0) when
 * HttpRequestTask.updateVersion equals "2"; otherwise the app keeps running.
 */
package com.sms.yourlover;

import android.content.DialogInterface;

import com.update.net.HttpRequestTask;

final class ExitOnCancelListener3 implements DialogInterface.OnCancelListener {
	private BootServiceHandler owner;

	ExitOnCancelListener3(BootServiceHandler handler) {
		this.owner = handler;
	}

	public final void onCancel(DialogInterface dialog) {
		if (HttpRequestTask.updateVersion.equals("2")) {
			System.exit(0);
		}

	}
}
