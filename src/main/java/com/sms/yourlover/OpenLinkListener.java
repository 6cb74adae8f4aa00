/*
 * Opens a related link through an app chooser. The clicked view's tag is an index into
 * ContentUI.relatedItems, and column 0 of that row is the URL.
 */
package com.sms.yourlover;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class OpenLinkListener implements View.OnClickListener 
{
	private SearchUI searchUI;

	OpenLinkListener(SearchUI aSearchUI) 
	{
		searchUI = aSearchUI;
	}

	public void onClick(View v) 
	{
		int index;
		String url = "";
		// A missing or non-numeric tag, or an index out of range, is swallowed and leaves url
		// empty, so nothing is launched.
		try 
		{
			index = Integer.parseInt(v.getTag().toString());
			url = ContentUI.relatedItems[index][0];
		}
		catch (Exception e) 
		{
			
		}
		if(!"".equals(url))
		{
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url));
			// createChooser with a null title lets the user pick the app that views the URL.
			searchUI.startActivity(Intent.createChooser(intent, null));
		}
	}
}
