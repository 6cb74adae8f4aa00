package com.sms.yourlover;

import android.view.View;
import android.widget.AbsListView;

final class ContentUiScrollListener implements AbsListView.OnScrollListener {
	private ContentUI contentUI;

	ContentUiScrollListener(ContentUI paramContentUI) {
		this.contentUI = paramContentUI;
	}

	public final void onScroll(AbsListView paramAbsListView, int paramInt1,
			int paramInt2, int paramInt3) {
		// Index of the last visible item. For example, first item 8 with 5 visible gives 12.
		this.contentUI.lastVisibleIndex = (paramInt1 + paramInt2 - 1);
	}

	public final void onScrollStateChanged(AbsListView paramAbsListView,
			int paramInt) {
		// Loads the next page only when scrolling is idle, the last visible index
		// equals loadedCount and no page is still loading (the footer's progress bar shows).
		if (this.contentUI.lastVisibleIndex == this.contentUI.loadedCount
				&& paramInt == SCROLL_STATE_IDLE && this.contentUI.footerProgressBar.getVisibility() != View.VISIBLE) {
			this.contentUI.currentPage += 1;

			this.contentUI.loadPage(this.contentUI.currentPage);

			this.contentUI.smsButton.setText("正在获取短语...");

			this.contentUI.footerProgressBar.setVisibility(View.VISIBLE);

			this.contentUI.smsButton.setTextColor(0xffba6f15);
		}
	}
}
