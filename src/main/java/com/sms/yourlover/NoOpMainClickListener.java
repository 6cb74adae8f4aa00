/*
 * Click listener for the main screen whose handler takes no action.
 */
package com.sms.yourlover;

import android.view.View;

final class NoOpMainClickListener implements View.OnClickListener 
{
	private MainUI mainUI;

	NoOpMainClickListener(MainUI aMainUI) 
	{
		mainUI = aMainUI;
	}

	public void onClick(View v) 
	{
		
	}
}
