/*
 * Sets the shared ContentUI category index to 2 before opening the content page, passing the
 * clicked view's tag text to AppUtil.openPage.
 */
package com.sms.yourlover;

import android.view.View;

import com.update.util.AppUtil;

final class OpenContentListener implements View.OnClickListener 
{
	private MainUI mainUI;

	OpenContentListener(MainUI aMainUI) 
	{
		mainUI = aMainUI;
	}

	public void onClick(View v) 
	{
		ContentUI.categoryIndex = 2;
		AppUtil.openPage(MainUI.currentActivity,v.getTag().toString(),ContentUI.class);
	}
}
