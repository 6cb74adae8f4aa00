/*
 * Starts a search for the typed text, trimmed of surrounding whitespace, at page 1. It sets ready
 * first so that SearchHandler clears the old rows before adding new ones.
 */
package com.sms.yourlover;

import android.view.View;

final class SearchButtonListener implements View.OnClickListener {

	private SearchUI searchUI;

	SearchButtonListener(SearchUI aSearchUI) 
	{
		searchUI = aSearchUI;
	}

	public void onClick(View v) 
	{
		searchUI.encodedKeyword =searchUI.searchEdit.getText().toString().trim();
		searchUI.ready = true;
		SearchUI.startSearch(searchUI, searchUI.encodedKeyword, 1);
	}
}
