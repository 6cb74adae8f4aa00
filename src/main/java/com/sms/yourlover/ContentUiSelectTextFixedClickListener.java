/*
 * Does the same keyword switch as the clicked-text listener, but reads the keyword from a TextView
 * given at construction. So the clicked control can be a different view from the one holding the
 * keyword.
 */
package com.sms.yourlover;

import android.view.View;
import android.widget.TextView;

final class ContentUiSelectTextFixedClickListener implements
		View.OnClickListener {
	private ContentUI contentUI;
	private final TextView textView;

	ContentUiSelectTextFixedClickListener(ContentUI paramContentUI,
			TextView paramTextView) {
		this.contentUI = paramContentUI;
		this.textView = paramTextView;
	}

	public final void onClick(View paramView) {
		this.contentUI.encodedKeyword = this.textView.getText().toString();

		if (this.contentUI.encodedKeyword != null) {
			this.contentUI.dialog.cancel();

			this.contentUI.letterTextView
					.setText(this.contentUI.encodedKeyword);
			ContentUI.searchByMark(this.contentUI, this.contentUI.encodedKeyword);
			ContentUI.showLoading(this.contentUI);
		}
	}
}
