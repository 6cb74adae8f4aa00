/*
 * Button click handler that cancels the dialog currently stored in the given ShoucangUI's dialog
 * field.
 */
package com.sms.yourlover;

import android.view.View;

final class CancelShoucangListener implements View.OnClickListener {
	private ShoucangUI act;

	CancelShoucangListener(ShoucangUI ui) {
		this.act = ui;
	}

	public final void onClick(View v) {
		act.dialog.cancel();
	}
}
