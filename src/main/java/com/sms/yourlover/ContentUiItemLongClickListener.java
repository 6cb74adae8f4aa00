/*
 * On a long press, opens the same content dialog as a tap, without checking the position.
 * Returning true marks the long press as handled.
 */
package com.sms.yourlover;

import android.view.View;
import android.widget.AdapterView;

final class ContentUiItemLongClickListener implements
		AdapterView.OnItemLongClickListener {
	private ContentUI contentUi;

	ContentUiItemLongClickListener(ContentUI paramContentUI) {
		this.contentUi = paramContentUI;
	}

	public final boolean onItemLongClick(AdapterView<?> paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		ContentUI.showContentDialog(this.contentUi, paramView);
		return true;
	}
}
