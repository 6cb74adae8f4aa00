/*
 * Takes message 0, which carries an array of favorite records, and turns each record into a map
 * row for the favorites list. When there are records, it rebuilds the list, swaps the adapter,
 * shows the list layout and notifies the adapter. Otherwise it shows an empty message and hides
 * the progress bar.
 */
package com.sms.yourlover;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

final class FavoritesHandler extends Handler
{
	private ShoucangUI shoucangUI;
	
	FavoritesHandler(ShoucangUI aShoucangUI)
	{
		shoucangUI = aShoucangUI;
	}
	
	public final void handleMessage(Message msg)
	{
		// Message codes other than 0 are ignored.
		switch (msg.what)
		{
			case 0:
				shoucangUI.entries = (String[][]) msg.obj;
				if (null != shoucangUI.entries && shoucangUI.entries.length > 0)
				{
					// A fresh list replaces the old one on every message, so rows never pile up
					// across messages, and it is in place before updateAdapter runs.
					shoucangUI.items = new ArrayList<Map<String, Object>>();

					for (int i = 0; i < shoucangUI.entries.length; ++i)
					{
						shoucangUI.itemMap = new HashMap<String, Object>();
						// Each record needs at least three columns, and they map in order to the
						// first three ContentUI keys; for example, the record {"a","b","c"} maps
						// keys 0, 1 and 2 to a, b and c.
						shoucangUI.itemMap.put(ContentUI.columnKeys[0],shoucangUI.entries[i][0]);
						shoucangUI.itemMap.put(ContentUI.columnKeys[1],shoucangUI.entries[i][1]);
						shoucangUI.itemMap.put(ContentUI.columnKeys[2],shoucangUI.entries[i][2]);
						shoucangUI.items.add(shoucangUI.itemMap);
					}
					shoucangUI.updateAdapter();
					ShoucangUI.showListLayout(shoucangUI);
					ShoucangUI.notifyAdapter(shoucangUI);
				}
				else
				{
					shoucangUI.centerText.setText("您还没有收藏短语.");
					shoucangUI.progressBar.setVisibility(View.GONE);
				}
				break;
		}
	}
}
