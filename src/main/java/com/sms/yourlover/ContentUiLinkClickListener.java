/*
 * Opens a web page chosen by the clicked view's tag. The tag is parsed as an index into
 * ContentUI.relatedItems, and column 0 of that row is the URL.
 */
package com.sms.yourlover;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class ContentUiLinkClickListener implements View.OnClickListener {
	private ContentUI contentUi;

	ContentUiLinkClickListener(ContentUI contentUi) {
		this.contentUi = contentUi;
	}

	/**
	 * 查看网页按钮点击时发生该事件.
	 */
	public final void onClick(View paramView) {

		String url = "";
		// A null or non-numeric tag, or an index outside relatedItems, leaves url empty, and
		// nothing opens.
		try {
			int idx = Integer.parseInt(paramView.getTag().toString());
			url = ContentUI.relatedItems[idx][0];
		} catch (Exception ex) {
			// Do nothing.
		}

		if (!"".equals(url)) {
			Intent localIntent = new Intent(Intent.ACTION_VIEW);
			localIntent.setData(Uri.parse(url));
			// The chooser lets the user pick which app shows the page; a null title is passed to
			// it.
			localIntent = Intent.createChooser(localIntent, null);

			this.contentUi.startActivity(localIntent);
		}
	}
}
