/*
 * Sets the static ContentUI.categoryIndex to 3, then opens ContentUI with the clicked view's tag
 * as the page argument. The index is set first, so it is in place when ContentUI opens.
 */
package com.sms.yourlover;

import android.view.View;

import com.update.util.AppUtil;

final class MainUiSetModeThreeClickListener implements View.OnClickListener {
	private MainUI mainUi;

	MainUiSetModeThreeClickListener(MainUI paramMainUI) {
		this.mainUi = paramMainUI;
	}

	public final void onClick(View paramView) {

		ContentUI.categoryIndex = 3;

		AppUtil.openPage(MainUI.currentActivity, paramView.getTag().toString(), ContentUI.class);

	}
}
