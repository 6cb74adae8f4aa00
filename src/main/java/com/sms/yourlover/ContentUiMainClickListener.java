/*
 * On click, opens MainUI from the content screen's activity, with no data from the content screen
 * passed along.
 */
package com.sms.yourlover;

import android.view.View;

import com.update.util.AppUtil;

final class ContentUiMainClickListener implements View.OnClickListener {
	private ContentUI contentUI;

	ContentUiMainClickListener(ContentUI paramContentUI) {
		this.contentUI = paramContentUI;
	}

	public final void onClick(View paramView) {
		AppUtil.openActivity(this.contentUI.activity, MainUI.class);
	}
}
