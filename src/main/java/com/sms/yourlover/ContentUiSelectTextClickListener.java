/*
 * Uses the clicked TextView's text as the new keyword. It stores the keyword in encodedKeyword,
 * closes the dialog, puts the text in letterTextView, starts searchByMark with it and then shows
 * the loading state.
 */
package com.sms.yourlover;

import android.view.View;
import android.widget.TextView;

final class ContentUiSelectTextClickListener implements View.OnClickListener {
	private ContentUI contentUI;

	ContentUiSelectTextClickListener(ContentUI paramContentUI) {
		this.contentUI = paramContentUI;
	}

	public final void onClick(View paramView) {

		this.contentUI.encodedKeyword = ((TextView) paramView).getText().toString();

		if (this.contentUI.encodedKeyword != null) {
			this.contentUI.dialog.cancel();
			this.contentUI.letterTextView
					.setText(this.contentUI.encodedKeyword);
			ContentUI.searchByMark(this.contentUI, this.contentUI.encodedKeyword);
			ContentUI.showLoading(this.contentUI);
		}
	}
}
