/*
 * Copies a phrase to the system clipboard on click, shows a confirmation toast, then closes the
 * search detail dialog.
 */
package com.sms.yourlover;

import android.app.Activity;
import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;

import com.update.util.AppUtil;

final class CopyTextListener implements View.OnClickListener 
{
	private final Activity activity;
	private SearchUI searchUI;
	/**
	 * The text is fixed when the listener is built, so later changes to the screen's selection do
	 * not change what is copied.
	 */
	private final String text;

	CopyTextListener(SearchUI aSearchUI,String text,Activity activity) 
	{
		searchUI = aSearchUI;
		this.text = text;
		this.activity = activity;
	}

	public void onClick(View v) 
	{   
		// The clipboard service is looked up through the search screen.
		ClipboardManager cmb = (ClipboardManager) searchUI.getSystemService(Context.CLIPBOARD_SERVICE); 
		cmb.setText(text);
		AppUtil.showToast(activity,"短语内容复制成功，您可以粘贴发送给您的好友啦.");
		searchUI.detailDialog.cancel();
	}
}
