/*
 * Sets the static ContentUI.categoryIndex to 0, then opens ContentUI from MainUI.currentActivity
 * with the clicked view's tag string as the page argument. The clicked view's tag must be set.
 */
package com.sms.yourlover;

import android.view.View;

import com.update.util.AppUtil;

/**
 * 主窗口分类快捷入口按钮点击监听器.
 */
final class MainUiSetModeZeroClickListener implements View.OnClickListener {
	private MainUI mainUi;

	MainUiSetModeZeroClickListener(MainUI mainUi) {
		this.mainUi = mainUi;
	}

	/**
	 * 将分类设为0，并打开内容窗口.
	 */
	public final void onClick(View view) {

		ContentUI.categoryIndex = 0;

		AppUtil.openPage(MainUI.currentActivity, view.getTag().toString(), ContentUI.class);

	}
}
