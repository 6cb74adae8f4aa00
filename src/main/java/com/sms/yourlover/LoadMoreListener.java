/*
 * Asks the search screen for its next page on a footer click, then shows the footer in its loading
 * state.
 */
package com.sms.yourlover;

import android.view.View;

final class LoadMoreListener implements View.OnClickListener {
	private SearchUI searchUI;

	LoadMoreListener(SearchUI aSearchUI) 
	{
		searchUI = aSearchUI;
	}

	public void onClick(View v) 
	{
		// The page is advanced before loadPage; SearchHandler steps it back if that page fails.
		searchUI.currentPage += 1;
		searchUI.loadPage(searchUI.currentPage);
		searchUI.footerButton.setText("正在获取短语...");
		searchUI.footerProgress.setVisibility(View.VISIBLE);
		searchUI.footerButton.setTextColor(0xffba6f15);
	}
}
