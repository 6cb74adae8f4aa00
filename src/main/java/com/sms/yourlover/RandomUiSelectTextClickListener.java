/*
 * Uses the clicked TextView's text as RandomUI's new keyword. It stores the keyword, closes the
 * dialog, starts searchKeyword with it and then shows the loading state. Unlike the ContentUI
 * version, it does not show the keyword in a label.
 */
package com.sms.yourlover;

import android.view.View;
import android.widget.TextView;

final class RandomUiSelectTextClickListener implements View.OnClickListener {
	private RandomUI randomUi;

	RandomUiSelectTextClickListener(RandomUI randomUi) {

		this.randomUi = randomUi;

		return;
	}

	public final void onClick(View view) {


		randomUi.encodedKeyword = ((TextView) view).getText().toString();

		if (randomUi.encodedKeyword != null) {
			randomUi.dialog.cancel();

			RandomUI.searchKeyword(randomUi, randomUi.encodedKeyword);

			RandomUI.showLoading(randomUi);
		}

		return;
	}
}
