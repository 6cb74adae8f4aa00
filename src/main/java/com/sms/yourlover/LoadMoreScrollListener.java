package com.sms.yourlover;

import android.view.View;
import android.widget.AbsListView;

/**
 * Starts loading the next page when scrolling stops with the last visible row index equal to
 * loadedCount.
 */
final class LoadMoreScrollListener implements AbsListView.OnScrollListener {

    private ContentUI ui;

    LoadMoreScrollListener(ContentUI ui)
    {
        this.ui = ui;
    }

    @Override
    public final void onScroll(AbsListView view,
            int firstVisibleItem,
            int visibleItemCount,
            int totalItemCount)
    {
        // Index of the last visible row. For example, first 10 and visible 6 give 15.
        ui.lastVisibleIndex = firstVisibleItem + visibleItemCount - 1;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view,
            int scrollState)
    {
        if (ui.lastVisibleIndex == ui.loadedCount) {
            // Nothing loads while the list is still moving.
            if (scrollState == SCROLL_STATE_IDLE) {
                ui.currentPage++;
                ui.loadPage(ui.currentPage);
                ui.smsButton.setText("正在获取短语...");
                ui.footerProgressBar.setVisibility(View.VISIBLE);
                ui.smsButton.setTextColor(0xffba6f15);
            }
        }
    }
}
