/*
 * Searches for a preset keyword picked by the clicked view's numeric tag, so tag "3" selects
 * SearchUI.keywords[3].
 */
package com.sms.yourlover;

import android.view.View;

final class SuggestionTagClickListener implements View.OnClickListener 
{
	private SearchUI searchUI;

	SuggestionTagClickListener(SearchUI aSearchUI) 
	{
		searchUI = aSearchUI;
	}

	public void onClick(View v) 
	{
		// A non-numeric tag or an out-of-range index throws here.
		int index = Integer.parseInt(v.getTag().toString());
		searchUI.encodedKeyword = SearchUI.keywords[index];

		// Null or empty keywords are ignored; otherwise the box shows the keyword with the cursor
		// at its end and startSearch gets 0.
		if(searchUI.encodedKeyword != null && !searchUI.encodedKeyword.equals(""))
		{
			searchUI.searchEdit.setText(searchUI.encodedKeyword);
			searchUI.searchEdit.setSelection(searchUI.encodedKeyword.length());
			SearchUI.startSearch(searchUI, searchUI.encodedKeyword, 0);
		}
	}
}
