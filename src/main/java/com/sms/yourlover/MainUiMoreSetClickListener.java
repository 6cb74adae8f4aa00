/*
 * Opens MoreSetUI, starting from the static MainUI.currentActivity rather than the stored mainUi.
 */
package com.sms.yourlover;

import android.view.View;

import com.update.util.AppUtil;

final class MainUiMoreSetClickListener implements View.OnClickListener {
	private MainUI mainUi;

	MainUiMoreSetClickListener(MainUI paramMainUI) {
		this.mainUi = paramMainUI;
	}

	public final void onClick(View paramView) {
		AppUtil.openActivity(MainUI.currentActivity, MoreSetUI.class);
	}
}
