/*
 * Shows the search detail dialog for a tapped result row, using the row view; negative positions
 * are skipped.
 */
package com.sms.yourlover;

import android.view.View;
import android.widget.AdapterView;

final class SearchItemClickListener implements AdapterView.OnItemClickListener {
	private SearchUI searchUI;

	SearchItemClickListener(SearchUI aSearchUI) 
	{
		searchUI = aSearchUI;
	}

	public void onItemClick(AdapterView parent, View view, final int pos, long id) 
	{
		if (pos >= 0)
		{
			SearchUI.showDetailDialog(searchUI, view);			
		}
	}
}
