/*
 * Saves the content screen's selected phrase as a favorite through its content helper, reports the
 * outcome in a toast, then closes the dialog whichever branch ran.
 */
package com.sms.yourlover;

import android.app.Activity;
import android.view.View;

import com.update.util.AppUtil;

final class SaveFavoriteListener implements View.OnClickListener {

	private final Activity activity;
	private ContentUI contentUI;

	SaveFavoriteListener(ContentUI aContentUI,Activity activity) 
	{
		contentUI = aContentUI;
		this.activity = activity;
	}

	public void onClick(View v) 
	{
		if(null != contentUI.contentHelper)
		{
			long markContent = contentUI.contentHelper.addMessage(contentUI.selectedId, contentUI.selectedMark, contentUI.selectedContent);
			// addMessage gets the selected id, mark and content; a result above -1 counts as
			// success, so 5 shows the success toast and -1 shows the first failure toast.
			if(markContent > -1L)
			{
				AppUtil.showToast(activity,"短语收藏成功.");
			}
			else
			{
				AppUtil.showToast(activity,"短语收藏失败1.");
			}
		}
		else
		{
			// With no helper, nothing is stored and the second failure toast is shown.
			AppUtil.showToast(activity,"短语收藏失败2.");
		}
		contentUI.dialog.cancel();
	}
}
