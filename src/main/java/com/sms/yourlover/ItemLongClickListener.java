/*
 * Long-press handler for list items that asks ShoucangUI to show its item dialog for the pressed
 * view and position.
 */
package com.sms.yourlover;

import android.view.View;
import android.widget.AdapterView;

final class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
	private ShoucangUI ui;

	ItemLongClickListener(ShoucangUI ui) {
		this.ui = ui;
	}

	public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			ShoucangUI.showItemDialog(ui, view, position);
		} catch (Exception rEx) {
			;
		}

		// False reports the long press as not consumed.
		return false;
	}
}
