/*
 * Searches for the text of the TextView given at construction, not the clicked view, then closes
 * the detail dialog, starts page 1 and shows loading; the search box is left unchanged.
 */
package com.sms.yourlover;

import android.view.View;
import android.widget.TextView;

final class SuggestionSelectListener implements View.OnClickListener {

	private SearchUI searchUI;
	private final TextView textView;

	SuggestionSelectListener(SearchUI aSearchUI,TextView aTextView) 
	{
		searchUI = aSearchUI;
		textView = aTextView;
	}

	public void onClick(View v) 
	{
		searchUI.encodedKeyword = textView.getText().toString();
		if(searchUI.encodedKeyword != null)
		{
			searchUI.detailDialog.cancel();
			SearchUI.startSearch(searchUI, searchUI.encodedKeyword, 1);
			SearchUI.showLoadingState(searchUI);
		}
	}
}
