/*
 * Closes the content screen's shared dialog by cancelling it when the attached view is clicked.
 */
package com.sms.yourlover;

import android.view.View;

final class CancelDialogListener implements View.OnClickListener 
{
	private ContentUI contentUI;

	CancelDialogListener(ContentUI aContentUI) 
	{
		contentUI = aContentUI;
	}

	public void onClick(View v) 
	{
		contentUI.dialog.cancel();
	}
}
