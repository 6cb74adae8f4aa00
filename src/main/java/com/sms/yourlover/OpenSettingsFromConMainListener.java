package com.sms.yourlover;

import android.view.View;

import com.update.util.AppUtil;

final class OpenSettingsFromConMainListener implements View.OnClickListener {
	private ContentUI conMainUI;

	OpenSettingsFromConMainListener(ContentUI aConMainUI) 
	{
		conMainUI = aConMainUI;
	}

	/**
	 * Opens the settings screen from ContentUI.
	 */
	public void onClick(View v) 
	{
		AppUtil.openActivity(conMainUI.activity,MoreSetUI.class);
	}
}
