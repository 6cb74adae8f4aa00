/*
 * Handles a dialog button with an empty body, so pressing that button runs no code of its own.
 */
package com.sms.yourlover;

import android.content.DialogInterface;

final class MainUiNoopDialogListener implements DialogInterface.OnClickListener {
	private MainUI mainUi;

	MainUiNoopDialogListener(MainUI paramMainUI) {
		this.mainUi = paramMainUI;
	}

	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
	}
}
