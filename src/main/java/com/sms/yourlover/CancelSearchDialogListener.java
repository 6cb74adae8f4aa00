/*
 * Closes the search screen's detail dialog through cancel() when the attached view is clicked.
 */
package com.sms.yourlover;

import android.view.View;

final class CancelSearchDialogListener implements View.OnClickListener 
{
	private SearchUI searchUI;

	CancelSearchDialogListener(SearchUI aSearchUI) 
	{
		searchUI = aSearchUI;
	}

	public void onClick(View v) 
	{
		searchUI.detailDialog.cancel();
	}
}
