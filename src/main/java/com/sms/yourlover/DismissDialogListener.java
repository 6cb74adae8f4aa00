/*
 * Dialog button handler that dismisses the very dialog whose button was clicked, whichever button
 * it was.
 */
package com.sms.yourlover;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
	private ShoucangUI ui;

	DismissDialogListener(ShoucangUI ui) {
		this.ui = ui;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
