package com.sms.yourlover;

import android.view.View;

final class ConMainLoadMoreListener implements View.OnClickListener {

	private ContentUI conMainUI;

	ConMainLoadMoreListener(ContentUI aConMainUI) 
	{
		conMainUI = aConMainUI;
	}

	public void onClick(View v) 
	{
		// Paging works as in LoadMoreListener. The page advances before loading and the footer
		// shows the loading state.
		conMainUI.currentPage += 1;
		conMainUI.loadPage(conMainUI.currentPage);
		conMainUI.smsButton.setText("正在获取短语...");
		conMainUI.footerProgressBar.setVisibility(View.VISIBLE);
		conMainUI.smsButton.setTextColor(0xffba6f15);
	}
}
