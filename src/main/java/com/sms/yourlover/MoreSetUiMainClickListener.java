/*
 * Opens MainUI from MoreSetUI's activity field on click; the clicked view is not read.
 */
package com.sms.yourlover;

import android.view.View;

import com.update.util.AppUtil;

final class MoreSetUiMainClickListener implements View.OnClickListener {
	private MoreSetUI moreUi;

	MoreSetUiMainClickListener(MoreSetUI moreUi) {

		this.moreUi = moreUi;

		return;
	}

	public final void onClick(View view) {

		AppUtil.openActivity(this.moreUi.activity, MainUI.class);

		return;
	}
}
