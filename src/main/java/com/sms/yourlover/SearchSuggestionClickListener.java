/*
 * Searches for the tapped suggestion's text: closes the detail dialog, copies the text into the
 * search box, starts page 1 and shows the loading state.
 */
package com.sms.yourlover;

import android.view.View;
import android.widget.TextView;

final class SearchSuggestionClickListener implements View.OnClickListener 
{
	private SearchUI searchUI;

	SearchSuggestionClickListener(SearchUI aSearchUI) 
	{
		searchUI = aSearchUI;
	}

	public void onClick(View v) 
	{
		// The clicked view must be a TextView, or this cast throws.
		TextView textView = (TextView) v;
		searchUI.encodedKeyword = textView.getText().toString();
		if(searchUI.encodedKeyword != null)
		{
			searchUI.detailDialog.cancel();
			searchUI.searchEdit.setText(searchUI.encodedKeyword);
			SearchUI.startSearch(searchUI, searchUI.encodedKeyword, 1);
			SearchUI.showLoadingState(searchUI);
		}
	}
}
