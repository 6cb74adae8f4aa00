/*
 * Opens the search screen when clicked, starting from the main screen's static current activity.
 */
package com.sms.yourlover;

import android.view.View;

import com.update.util.AppUtil;

final class OpenSearchFromMainListener implements View.OnClickListener 
{
	private MainUI mainUI;

	OpenSearchFromMainListener(MainUI aMainUI) 
	{
		mainUI = aMainUI;
	}

	public void onClick(View v) 
	{
		AppUtil.openActivity(MainUI.currentActivity,SearchUI.class);
	}
}
