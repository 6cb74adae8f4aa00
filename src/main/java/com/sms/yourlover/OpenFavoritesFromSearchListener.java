/*
 * Opens the favorites screen when clicked, using the search screen's activity as the starting
 * context.
 */
package com.sms.yourlover;

import android.view.View;

import com.update.util.AppUtil;

final class OpenFavoritesFromSearchListener implements View.OnClickListener 
{
	private SearchUI searchUI;

	OpenFavoritesFromSearchListener(SearchUI aSearchUI) 
	{
		searchUI = aSearchUI;
	}

	public void onClick(View v) 
	{
		AppUtil.openActivity(searchUI.activity,ShoucangUI.class);
	}
}
