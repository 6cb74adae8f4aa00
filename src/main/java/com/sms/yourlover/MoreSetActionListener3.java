/*
 * Click handler that opens the given MoreSetUI's about dialog through its static showAboutDialog
 * helper.
 */
package com.sms.yourlover;

import android.view.View;

final class MoreSetActionListener3 implements View.OnClickListener {
	private MoreSetUI activity;

	MoreSetActionListener3(MoreSetUI ui) {
		this.activity = ui;
	}

	public final void onClick(View v) {
		MoreSetUI.showAboutDialog(activity);
	}
}
