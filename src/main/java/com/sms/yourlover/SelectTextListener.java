/*
 * Takes the text of the given TextView as a keyword, stores it in RandomUI.encodedKeyword, cancels
 * the open dialog and starts a search for that keyword.
 */
package com.sms.yourlover;

import android.view.View;
import android.widget.TextView;

final class SelectTextListener implements View.OnClickListener {
	private final TextView textView;
	private RandomUI ui;

	SelectTextListener(RandomUI act, TextView tv) {
		this.ui = act;
		this.textView = tv;
	}

	public final void onClick(View v) {
		ui.encodedKeyword = textView.getText().toString();

		if(ui.encodedKeyword != null) {
			ui.dialog.cancel();
			RandomUI.searchKeyword(ui, ui.encodedKeyword);
		}
	}
}
