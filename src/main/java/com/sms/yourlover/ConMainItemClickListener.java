/*
 * Hands a tap on a ContentUI list row to ContentUI.showContentDialog with the tapped row's view,
 * ignoring negative positions.
 */
package com.sms.yourlover;

import android.view.View;
import android.widget.AdapterView;

final class ConMainItemClickListener implements AdapterView.OnItemClickListener {
	private ContentUI owner;

	  ConMainItemClickListener(ContentUI paramContentUI)
	  {
	    this.owner = paramContentUI;
	  }

	  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong) {
	    if (paramInt >= 0)
	      ContentUI.showContentDialog(this.owner, paramView);
	  }
	}
