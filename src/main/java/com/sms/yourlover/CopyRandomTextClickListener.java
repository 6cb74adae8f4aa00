/*
 * Copies the phrase fixed at construction to the clipboard through RandomUI's system service,
 * confirms with a toast on the given activity, and then cancels the RandomUI dialog.
 */
package com.sms.yourlover;

import android.app.Activity;
import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import com.update.util.AppUtil;

final class CopyRandomTextClickListener implements View.OnClickListener {

    private RandomUI ui;
    private final String text;
    private final android.app.Activity activity;

    CopyRandomTextClickListener(RandomUI ui, String contentText, Activity activity)
    {
        this.ui = ui;
        text = contentText;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
    	//复制到剪切板	
    	 ClipboardManager clipboard = (ClipboardManager) ui.getSystemService(Context.CLIPBOARD_SERVICE); 
         // setText on this android.text ClipboardManager replaces the clipboard contents with the
         // plain text.
         clipboard.setText(text);

         AppUtil.showToast(activity, "短语内容复制成功，您可以粘贴发送给您的好友啦.");
         ui.dialog.cancel();
    }

}
