/*
 * Click handler that cancels the dialog currently stored in the given MoreSetUI's dialog field.
 */
package com.sms.yourlover;

import android.view.View;

final class DialogCancelListener implements
		android.view.View.OnClickListener {
	private MoreSetUI activity;

	DialogCancelListener(MoreSetUI ui) {
		activity = ui;
	}

	public final void onClick(View v) {
		activity.dialog.cancel();
	}
}
