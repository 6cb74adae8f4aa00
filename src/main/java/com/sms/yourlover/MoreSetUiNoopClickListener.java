/*
 * Click listener for MoreSetUI whose onClick returns at once, so the click has no effect.
 */
package com.sms.yourlover;

import android.view.View;

final class MoreSetUiNoopClickListener implements View.OnClickListener {
	private MoreSetUI moreUi;

	MoreSetUiNoopClickListener(MoreSetUI moreUi) {

		this.moreUi = moreUi;

		return;
	}

	public final void onClick(View view) {

		return;
	}
}
