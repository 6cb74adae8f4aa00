/*
 * Button click handler that cancels the dialog currently stored in the given MoreSetUI's dialog
 * field.
 */
package com.sms.yourlover;

import android.view.View;

final class CancelDialogListener2 implements View.OnClickListener {
	private MoreSetUI activity;

	CancelDialogListener2(MoreSetUI ui) {
		this.activity = ui;
	}

	public final void onClick(View v) {
		this.activity.dialog.cancel();
	}
}
