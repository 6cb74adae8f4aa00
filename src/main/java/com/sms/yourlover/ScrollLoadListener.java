package com.sms.yourlover;

import android.view.View;
import android.widget.AbsListView;

final class ScrollLoadListener implements AbsListView.OnScrollListener {

	private SearchUI searchUI;

	ScrollLoadListener(SearchUI aSearchUI) 
	{
		searchUI = aSearchUI;
	}

	public void onScroll (AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		// The position of the last visible row, e.g. first row 10 with 5 visible gives 14.
		searchUI.lastVisibleIndex = firstVisibleItem + visibleItemCount -1;
	}
	/**
	 * Equality means position loadedCount is visible, e.g. 20 rows loaded
	 * and position 20 in view.
	 */
	public void onScrollStateChanged (AbsListView view, int scrollState)
	{
		// Load the next page once scrolling stops at the last loaded item, unless one is loading
		if(searchUI.lastVisibleIndex == searchUI.loadedCount && scrollState == SCROLL_STATE_IDLE && searchUI.footerProgress.getVisibility() != View.VISIBLE)
		{
			searchUI.currentPage += 1;
			searchUI.loadPage(searchUI.currentPage);
			searchUI.footerButton.setText("正在获取短语...");
			searchUI.footerProgress.setVisibility(View.VISIBLE);
			searchUI.footerButton.setTextColor(0xffba6f15);
		}
	}
}
