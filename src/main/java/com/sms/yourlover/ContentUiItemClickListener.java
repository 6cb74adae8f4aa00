/*
 * Opens ContentUI's content dialog for the tapped row, passing the row's view; a negative position
 * is ignored.
 */
package com.sms.yourlover;

import android.view.View;
import android.widget.AdapterView;

/**
 * 内容窗口列表项目点击监听器.
 * 
 */
final class ContentUiItemClickListener implements AdapterView.OnItemClickListener {
	private ContentUI contentUi;

	ContentUiItemClickListener(ContentUI contentUi) {

		this.contentUi = contentUi;

		return;
	}

	public final void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {

		if (position >= 0) {
			ContentUI.showContentDialog(contentUi, view);
		}

		return;
	}
}
