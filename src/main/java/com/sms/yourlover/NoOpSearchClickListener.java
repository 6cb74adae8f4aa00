/*
 * Click listener for the search screen whose handler takes no action.
 */
package com.sms.yourlover;

import android.view.View;

final class NoOpSearchClickListener implements View.OnClickListener 
{
	private SearchUI searchUI;

	NoOpSearchClickListener(SearchUI aSearchUI) 
	{
		searchUI = aSearchUI;
	}

	public void onClick(View v) 
	{
		
	}
}
