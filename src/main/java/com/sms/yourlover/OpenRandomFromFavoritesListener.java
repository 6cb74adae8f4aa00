/*
 * Opens RandomUI when clicked, using the favorites screen's activity as the starting context for
 * AppUtil.openActivity.
 */
package com.sms.yourlover;

import android.view.View;

import com.update.util.AppUtil;

final class OpenRandomFromFavoritesListener implements View.OnClickListener 
{
	private ShoucangUI shoucangUI;

	OpenRandomFromFavoritesListener(ShoucangUI aShoucangUI) 
	{
		shoucangUI = aShoucangUI;
	}

	public void onClick(View v) 
	{
		AppUtil.openActivity(shoucangUI.activity,RandomUI.class);
	}
}
