package com.sms.yourlover;

import android.view.View;
import android.widget.AdapterView;

/**
 * On a long press, opens RandomUI's item dialog without a position check, and returns false, so
 * the long press is reported as not handled.
 */
final class RandomUiItemLongClickListener implements AdapterView.OnItemLongClickListener {
	private RandomUI randomUi;

	RandomUiItemLongClickListener(RandomUI randomUi) {

		this.randomUi = randomUi;

		return;
	}

	public final boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {

		RandomUI.showItemDialog(randomUi, view);

		return false;
	}
}
