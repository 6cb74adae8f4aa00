/*
 * Returns to the main screen when clicked, using the favorites screen's activity as the starting
 * context.
 */
package com.sms.yourlover;

import android.view.View;

import com.update.util.AppUtil;

final class OpenMainFromFavoritesListener implements View.OnClickListener 
{
	private ShoucangUI shoucangUI;

	OpenMainFromFavoritesListener(ShoucangUI aShoucangUI) 
	{
		shoucangUI = aShoucangUI;
	}

	public void onClick(View v) 
	{
		AppUtil.openActivity(shoucangUI.activity,MainUI.class);
	}
}
