/*
 * Advances RandomUI one page on a footer click and shows the busy state. The counter is raised
 * before loadContent, and the data handler lowers it if that page fails.
 */
package com.sms.yourlover;

import android.view.View;

final class RandomUiNextPageClickListener implements View.OnClickListener {
	private RandomUI randomUi;

	RandomUiNextPageClickListener(RandomUI randomUi) {

		this.randomUi = randomUi;

		return;
	}

	public final void onClick(View view) {

		randomUi.requestedPage += 1;

		randomUi.loadContent(randomUi.requestedPage);

		randomUi.smsButton.setText("正在获取短语...");

		randomUi.footerProgress.setVisibility(View.VISIBLE);

		randomUi.smsButton.setTextColor(0xffba6f15);

		return;
	}
}
