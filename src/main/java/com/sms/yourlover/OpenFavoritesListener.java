/*
 * Opens the favorites screen when clicked, using the content screen's activity as the starting
 * context.
 */
package com.sms.yourlover;

import android.view.View;

import com.update.util.AppUtil;

final class OpenFavoritesListener implements View.OnClickListener 
{
	private ContentUI contentUI;

	OpenFavoritesListener(ContentUI aContentUI) 
	{
		contentUI = aContentUI;
	}

	public void onClick(View v) 
	{
		AppUtil.openActivity(contentUI.activity,ShoucangUI.class);
	}
}
