/*
 * Opens MoreSetUI, starting from ContentUI's activity field; the clicked view is not read.
 */
package com.sms.yourlover;

import android.view.View;

import com.update.util.AppUtil;

/**
 * 内容窗口「更多设置」快捷入口按钮点击监听器.
 * 
 */
final class ContentUiMoreSetClickListener implements View.OnClickListener {

	private ContentUI contentUi;

	ContentUiMoreSetClickListener(ContentUI contentUi) {

		this.contentUi = contentUi;

		return;
	}

	public final void onClick(View view) {

		AppUtil.openActivity(contentUi.activity, MoreSetUI.class);

		return;
	}
}
