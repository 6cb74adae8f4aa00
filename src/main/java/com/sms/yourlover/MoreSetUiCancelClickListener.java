/*
 * Closes the MoreSetUI dialog when its cancel control is clicked; nothing else changes.
 */
package com.sms.yourlover;

import android.view.View;

final class MoreSetUiCancelClickListener implements View.OnClickListener {
	private MoreSetUI moreUi;

	MoreSetUiCancelClickListener(MoreSetUI moreUi) {

		this.moreUi = moreUi;

		return;
	}

	public final void onClick(View view) {

		this.moreUi.dialog.cancel();

		return;
	}
}
