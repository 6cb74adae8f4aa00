/*
 * Click listener for the favorites screen whose handler takes no action.
 */
package com.sms.yourlover;

import android.view.View;

final class NoOpFavoritesClickListener implements View.OnClickListener 
{
	private ShoucangUI shoucangUI;

	NoOpFavoritesClickListener(ShoucangUI aShoucangUI) 
	{
		shoucangUI = aShoucangUI;
	}

	public void onClick(View v) 
	{
		
	}
}
