/*
 * Click handler that cancels the dialog currently stored in the given MoreSetUI's dialog field.
 */
package com.sms.yourlover;

import android.view.View;

final class DismissButtonListener implements View.OnClickListener {
	private MoreSetUI activity;

	DismissButtonListener(MoreSetUI ui) {
		this.activity = ui;
	}

	public final void onClick(View v) {
		activity.dialog.cancel();
	}
}
