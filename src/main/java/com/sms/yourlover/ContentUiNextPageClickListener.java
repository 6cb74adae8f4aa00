/*
 * Advances ContentUI one page on a footer click and shows the busy state. The counter is raised
 * before loadPage, and the data handler lowers it again if that page fails.
 */
package com.sms.yourlover;

import android.view.View;

/**
 * 内容窗口「获取更多短语」下一页按钮点击监听器.
 * 
 */
final class ContentUiNextPageClickListener implements View.OnClickListener {

	private ContentUI contentUi;

	ContentUiNextPageClickListener(ContentUI contentUi) {

		this.contentUi = contentUi;

		return;
	}

	public final void onClick(View view) {

		contentUi.currentPage += 1;

		contentUi.loadPage(contentUi.currentPage);

		contentUi.smsButton.setText("正在获取短语...");

		contentUi.footerProgressBar.setVisibility(View.VISIBLE);

		contentUi.smsButton.setTextColor(0xffba6f15);

		return;
	}
}
