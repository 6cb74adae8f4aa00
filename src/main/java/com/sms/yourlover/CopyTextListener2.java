/*
 * Copies a fixed text to the system clipboard on click, shows a confirmation toast in the given
 * activity, then cancels the ShoucangUI's open dialog.
 */
package com.sms.yourlover;

import android.app.Activity;
import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;

import com.update.util.AppUtil;

final class CopyTextListener2 implements View.OnClickListener {
	private final String text;
	private final Activity activity;
	private ShoucangUI ui;

	CopyTextListener2(ShoucangUI ui, String content, Activity act) {
		this.ui = ui;
		this.text = content;
		this.activity = act;
	}

	public final void onClick(View v) {
		// The android.text ClipboardManager takes plain text only, and setText replaces the whole
		// clipboard contents.
		ClipboardManager clip = (ClipboardManager) ui.getSystemService(Context.CLIPBOARD_SERVICE);
		clip.setText(text);
		
		AppUtil.showToast(activity, "短语内容复制成功，您可以粘贴发送给您的好友啦.");
		ui.dialog.cancel();
	}
}
