/*
 * Sets the static ContentUI.categoryIndex to 1, then opens ContentUI with the clicked view's tag
 * as the page argument. The index is set first, so it is in place when ContentUI opens.
 */
package com.sms.yourlover;

import android.view.View;

import com.update.util.AppUtil;

final class MainUiSetModeOneClickListener implements View.OnClickListener {
	private MainUI mainUi;

	MainUiSetModeOneClickListener(MainUI paramMainUI) {
		this.mainUi = paramMainUI;
	}

	public final void onClick(View paramTextView) {
		ContentUI.categoryIndex = 1;

		AppUtil.openPage(MainUI.currentActivity, paramTextView.getTag().toString(), ContentUI.class);
	}
}
