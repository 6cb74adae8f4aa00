/*
 * Asks the content screen for its next page on a footer click, then puts the footer into its
 * loading state.
 */
package com.sms.yourlover;

import android.view.View;

final class ConMainLoadMoreListener implements View.OnClickListener {

	private ContentUI contentUI;

	ConMainLoadMoreListener(ContentUI aContentUI) 
	{
		contentUI = aContentUI;
	}

	public void onClick(View v) 
	{
		// The page number is advanced before loadPage, so the request targets the page after the
		// last one shown.
		contentUI.currentPage += 1;
		contentUI.loadPage(contentUI.currentPage);
		contentUI.smsButton.setText("正在获取短语...");
		contentUI.footerProgressBar.setVisibility(View.VISIBLE);
		contentUI.smsButton.setTextColor(0xffba6f15);
	}
}
