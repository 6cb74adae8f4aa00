/*
 * Opens SearchUI from MoreSetUI's activity field on click; the clicked view is not read.
 */
package com.sms.yourlover;

import android.view.View;

import com.update.util.AppUtil;

final class MoreSetUiSearchClickListener implements View.OnClickListener {
	private MoreSetUI moreUi;

	MoreSetUiSearchClickListener(MoreSetUI moreUi) {

		this.moreUi = moreUi;

		return;
	}

	public final void onClick(View view) {

		AppUtil.openActivity(this.moreUi.activity, SearchUI.class);

		return;
	}
}
