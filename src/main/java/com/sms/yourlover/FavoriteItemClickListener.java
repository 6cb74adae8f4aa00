/*
 * Opens the favorites item dialog for a tapped list row, passing the row view and its position;
 * negative positions are ignored.
 */
package com.sms.yourlover;

import android.view.View;
import android.widget.AdapterView;

final class FavoriteItemClickListener implements AdapterView.OnItemClickListener
{
	private ShoucangUI shoucangUI;

	FavoriteItemClickListener(ShoucangUI aShoucangUI) 
	{
		shoucangUI = aShoucangUI;
	}

	public void onItemClick(AdapterView parent, View view, final int pos, long id) 
	{
		if (pos >= 0)
		{
			ShoucangUI.showItemDialog(shoucangUI, view, pos);			
		}
	}
}
