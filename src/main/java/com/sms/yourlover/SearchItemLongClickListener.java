/*
 * Shows the same search detail dialog on a long press at any position, and returns true to consume
 * the event so no item click follows.
 */
package com.sms.yourlover;

import android.view.View;
import android.widget.AdapterView;

final class SearchItemLongClickListener implements AdapterView.OnItemLongClickListener
{
	private SearchUI searchUI;

	SearchItemLongClickListener(SearchUI aSearchUI) 
	{
		searchUI = aSearchUI;
	}

	public boolean onItemLongClick(AdapterView parent, View view, final int pos,long id) 
	{
		SearchUI.showDetailDialog(searchUI, view);
		return true;
	}
}
