package com.sms.yourlover;

import android.view.View;
import android.widget.AdapterView;

/**
 * Opens RandomUI's item dialog for the tapped row's view; a negative position is ignored.
 */
final class RandomUiItemClickListener implements AdapterView.OnItemClickListener {
	private RandomUI randomUi;

	RandomUiItemClickListener(RandomUI randomUi) {

		this.randomUi = randomUi;

		return;
	}

	public final void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {

		if (position >= 0) {
			RandomUI.showItemDialog(randomUi, view);
		}

		return;
	}
}
