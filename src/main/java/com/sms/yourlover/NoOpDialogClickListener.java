/*
 * Accepts a dialog button click and takes no further action of its own.
 */
package com.sms.yourlover;

import android.content.DialogInterface;

final class NoOpDialogClickListener implements
DialogInterface.OnClickListener {
	private UpdateHandler host;

	NoOpDialogClickListener(UpdateHandler host) {
		this.host = host;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
	}
}
