/*
 * Opens the favorites screen when clicked, starting from the main screen's current activity held
 * in a static field.
 */
package com.sms.yourlover;

import android.view.View;

import com.update.util.AppUtil;

final class OpenFavoritesFromMainListener implements View.OnClickListener 
{
	private MainUI mainUI;

	OpenFavoritesFromMainListener(MainUI aMainUI) 
	{
		mainUI = aMainUI;
	}

	public void onClick(View v) 
	{
		AppUtil.openActivity(MainUI.currentActivity,ShoucangUI.class);
	}
}
