/*
 * Opens the same ContentUI content dialog on a long press of a row, and returns true so the press
 * counts as consumed.
 */
package com.sms.yourlover;

import android.view.View;
import android.widget.AdapterView;

final class ConMainItemLongClickListener implements AdapterView.OnItemLongClickListener {
	private ContentUI owner;

	  ConMainItemLongClickListener(ContentUI paramContentUI)
	  {
	    this.owner = paramContentUI;
	  }

	  public final boolean onItemLongClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong) {
	    ContentUI.showContentDialog(this.owner, paramView);
	    return true;
	  }
	}
