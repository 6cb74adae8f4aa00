/*
 * Sets the static ContentUI.categoryIndex to 4 before opening ContentUI. The page argument is the
 * clicked view's tag, so that tag must be set.
 */
package com.sms.yourlover;

import android.view.View;

import com.update.util.AppUtil;

final class MainUiSetModeFourClickListener implements View.OnClickListener {
	private MainUI mainUi;

	MainUiSetModeFourClickListener(MainUI paramMainUI) {
		this.mainUi = paramMainUI;
	}

	public final void onClick(View paramView) {

		ContentUI.categoryIndex = 4;

		AppUtil.openPage(MainUI.currentActivity, paramView.getTag().toString(), ContentUI.class);
	}
}
