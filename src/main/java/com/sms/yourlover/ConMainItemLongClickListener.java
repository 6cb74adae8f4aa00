package com.sms.yourlover;

import android.view.View;
import android.widget.AdapterView;

final class ConMainItemLongClickListener implements AdapterView.OnItemLongClickListener {
	private ConMainUI owner;

	  ConMainItemLongClickListener(ConMainUI paramConMainUI)
	  {
	    this.owner = paramConMainUI;
	  }

	  public final boolean onItemLongClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong) {
	    ConMainUI.showItemMenu(this.owner, paramView);
	    return true;
	  }
	}
