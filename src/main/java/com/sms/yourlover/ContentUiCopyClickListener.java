/*
 * Copies a phrase to the system clipboard on click, confirms it with a toast and closes the
 * ContentUI dialog. The phrase and the activity used for the toast are both fixed when the
 * listener is built.
 */
package com.sms.yourlover;

import android.app.Activity;
import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;

import com.update.util.AppUtil;

final class ContentUiCopyClickListener implements View.OnClickListener {
	private ContentUI contentUi;
	private final String text;
	private final Activity activity;

	ContentUiCopyClickListener(ContentUI contentUi, String str,
			Activity paramActivity) {
		this.contentUi = contentUi;
		this.text = str;
		this.activity = paramActivity;
	}

	public final void onClick(View paramView) {
		((ClipboardManager) this.contentUi
				.getSystemService(Context.CLIPBOARD_SERVICE)).setText(this.text);

		AppUtil.showToast(this.activity, "短语内容复制成功，您可以粘贴发送给您的好友啦.");

		// The dialog is closed only after the copy and the toast, so it stays open if the
		// clipboard call throws.
		this.contentUi.dialog.cancel();
	}
}
