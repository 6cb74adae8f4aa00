/*
 * Saves the search screen's selected phrase as a favorite through its loader, reports the outcome
 * in a toast, then closes the detail dialog whichever branch ran.
 */
package com.sms.yourlover;

import android.app.Activity;
import android.view.View;

import com.update.util.AppUtil;

final class SaveSearchFavoriteListener implements View.OnClickListener {

	private final Activity activity;
	private SearchUI searchUI;

	SaveSearchFavoriteListener(SearchUI aSearchUI,Activity activity) 
	{
		searchUI = aSearchUI;
		this.activity = activity;
	}

	public void onClick(View v) 
	{
		if(null != searchUI.loader)
		{
			long markContent = searchUI.loader.addMessage(searchUI.selectedId, searchUI.selectedMark, searchUI.selectedContent);
			// A result above -1 counts as success; for example, 3 shows success and -1 shows the
			// first failure toast.
			if(markContent > -1)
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
			// With no loader, nothing is stored and the second failure toast is shown.
			AppUtil.showToast(activity,"短语收藏失败2.");
		}
		searchUI.detailDialog.cancel();
	}
}
