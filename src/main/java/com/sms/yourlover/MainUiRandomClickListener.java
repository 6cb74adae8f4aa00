/*
 * Opens the random-mode RandomUI screen, starting from the static MainUI.currentActivity; the
 * stored mainUi is not read.
 */
package com.sms.yourlover;

import android.view.View;

import com.update.util.AppUtil;

/**
 * 主窗口「随机模式」快捷入口按钮点击监听器.
 */
final class MainUiRandomClickListener implements View.OnClickListener {
	private MainUI mainUi;

	MainUiRandomClickListener(MainUI mainUi) {
		this.mainUi = mainUi;
	}

	/**
	 * 
	 * 进入RandomUI内容窗口【即「随机模式」】.
	 */
	public final void onClick(View view) {

		AppUtil.openActivity(MainUI.currentActivity, RandomUI.class);
	}
}
