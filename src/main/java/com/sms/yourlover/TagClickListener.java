/*
 * Searches for the clicked view's tag text as is: it shows the text in the search box and calls
 * startSearch with 0.
 */
package com.sms.yourlover;

import android.view.View;

final class TagClickListener implements View.OnClickListener 
{
	private SearchUI searchUI;

	TagClickListener(SearchUI aSearchUI) 
	{
		searchUI = aSearchUI;
	}

	public void onClick(View v) 
	{
		searchUI.encodedKeyword = v.getTag().toString();
		searchUI.searchEdit.setText(searchUI.encodedKeyword);
		SearchUI.startSearch(searchUI, searchUI.encodedKeyword, 0);
	}
}
