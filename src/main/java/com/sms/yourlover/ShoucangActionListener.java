/*
 * Click handler that asks ShoucangUI to show its delete dialog for a given text and list position,
 * then cancels the dialog that held this button.
 */
package com.sms.yourlover;

import android.app.Activity;
import android.view.View;

final class ShoucangActionListener implements View.OnClickListener {
	private final String text;
	private final Activity activity;
	private final int position;
	private ShoucangUI act;

	ShoucangActionListener(ShoucangUI ui, Activity act, String content, int pos) {
		this.act = ui;
		this.activity = act;
		this.text = content;
		this.position = pos;
	}

	public final void onClick(View v) {
		act.showDeleteDialog(activity, text, position);
		act.dialog.cancel();
	}
}
