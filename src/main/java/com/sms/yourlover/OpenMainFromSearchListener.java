/*
 * Returns to the main screen when clicked, using the search screen's activity as the context.
 */
package com.sms.yourlover;

import android.view.View;

import com.update.util.AppUtil;

final class OpenMainFromSearchListener implements View.OnClickListener
{
	private SearchUI searchUI;

	OpenMainFromSearchListener(SearchUI aSearchUI) 
	{
		searchUI = aSearchUI;
	}

	public void onClick(View v) 
	{
		AppUtil.openActivity(searchUI.activity,MainUI.class);
	}
}
