/*
 * Click handler that starts MoreSetUI through AppUtil.openActivity, with the content screen's
 * activity field as the starting context.
 */
package com.sms.yourlover;

import android.view.View;

import com.update.util.AppUtil;

final class OpenSettingsFromConMainListener implements View.OnClickListener {
	private ContentUI contentUI;

	OpenSettingsFromConMainListener(ContentUI aContentUI) 
	{
		contentUI = aContentUI;
	}

	/**
	 * Opens the settings screen from ContentUI.
	 */
	public void onClick(View v) 
	{
		AppUtil.openActivity(contentUI.activity,MoreSetUI.class);
	}
}
