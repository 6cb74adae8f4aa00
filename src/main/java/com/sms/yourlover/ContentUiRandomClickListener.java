/*
 * Opens the random-mode RandomUI screen, starting from ContentUI's activity field; the clicked
 * view is not read.
 */
package com.sms.yourlover;

import android.view.View;

import com.update.util.AppUtil;

/**
 * 内容窗口「随机模式」快捷入口按钮点击监听器.
 */
final class ContentUiRandomClickListener implements View.OnClickListener {
	private ContentUI contentUi;

	ContentUiRandomClickListener(ContentUI contentUi) {
		this.contentUi = contentUi;
	}

	public final void onClick(View view) {
		AppUtil.openActivity(contentUi.activity, RandomUI.class);
	}
}
