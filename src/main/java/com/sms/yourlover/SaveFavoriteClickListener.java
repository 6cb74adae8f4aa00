/*
 * Saves ContentUI's selected id, mark and content as a favorite through contentHelper.addMessage,
 * reports the outcome in a toast on the given activity, and then cancels the dialog whatever the
 * outcome.
 */
package com.sms.yourlover;

import android.app.Activity;
import android.view.View;
import com.update.util.AppUtil;

final class SaveFavoriteClickListener implements View.OnClickListener {

	private ContentUI ui;
    private final android.app.Activity activity;

    
    SaveFavoriteClickListener(ContentUI ui, Activity activity)
    {
    	this.ui = ui;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
    	// Failure 1 means addMessage returned a negative result. Failure 2 means there was no
    	// contentLoader.
    	if(null != ui.contentLoader){
    	    //收藏数据
        	long result = ui.contentHelper.addMessage(ui.selectedId, ui.selectedMark, ui.selectedContent);
        	// A result of 0 or more counts as saved. For example, -1 shows failure 1.
        	if(result > -1){
        		AppUtil.showToast(activity,"短语收藏成功.");
        	}else{
        		AppUtil.showToast(activity,"短语收藏失败1.");
        	}
    	}else{
    		AppUtil.showToast(activity,"短语收藏失败2.");
    	}
        ui.dialog.cancel();
    }
}
