package com.sms.yourlover;

import android.view.View;
import android.widget.AbsListView;

final class RandomUiScrollListener implements AbsListView.OnScrollListener {
	private RandomUI randomUi;

	RandomUiScrollListener(RandomUI randomUi) {

		this.randomUi = randomUi;

		return;
	}

	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

		// Index of the last visible item. For example, first item 8 with 5 visible gives 12.
		randomUi.lastVisibleIndex = firstVisibleItem + visibleItemCount - 1;

		return;
	}

	public final void onScrollStateChanged(AbsListView view, int scrollState) {

		// Loads the next page only when scrolling is idle, the last visible index
		// equals loadedCount and no page is still loading (the footer's progress bar shows).
		if (randomUi.lastVisibleIndex == randomUi.loadedCount && scrollState == SCROLL_STATE_IDLE
				&& randomUi.footerProgress.getVisibility() != View.VISIBLE) {

			randomUi.requestedPage += 1;

			randomUi.loadContent(randomUi.requestedPage);

			randomUi.smsButton.setText("正在获取短语...");

			randomUi.footerProgress.setVisibility(View.VISIBLE);

			randomUi.smsButton.setTextColor(0xffba6f15);
		}

		return;
	}
}
