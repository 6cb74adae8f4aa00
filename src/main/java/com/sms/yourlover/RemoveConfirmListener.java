/*
 * Runs when the delete dialog's positive button is pressed. It deletes the string through the
 * owner's SmsDatabase (showDeleteDialog passes the row id), drops row index from items, refreshes
 * the adapter and shows a toast. When no rows remain, it shows the empty-favorites text.
 */
package com.sms.yourlover;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import com.update.util.AppUtil;

final class RemoveConfirmListener implements android.content.DialogInterface.OnClickListener {
	private final String phrase;
	private final Activity activity;
	private final int index;
	private ShoucangUI owner;

	  RemoveConfirmListener(ShoucangUI paramShoucangUI, String paramString, Activity paramActivity, int paramInt)
	  {
	    this.owner=paramShoucangUI;
		this.phrase = paramString;
	    this.activity = paramActivity;
	    this.index = paramInt;
	  }

	  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	  {
	    if (this.owner.manager != null) {
	      // A result greater than -1 counts as success, so a return of -1 is the failure case.
	      if (this.owner.manager.deleteMessage(this.phrase) > -1L) {
	        AppUtil.showToast(this.activity, "短语移除成功.");
	        // Removal is by position, so index must still match the row's place in items when the
	        // button is pressed.
	        this.owner.items.remove(this.index);
	        try {
	          this.owner.adapter.notifyDataSetChanged();
	        } 
	        catch (java.lang.Exception localException1){
			}
	      }
	      else {
	        AppUtil.showToast(this.activity, "短语移除失败1.");
	      }
	      try {
	        // The empty check runs after both success and failure of the delete.
	        if (this.owner.items == null) return;
	        if (this.owner.items.size() != 0) return;
	        this.owner.centerText.setText("您还没有收藏短语.");
	        this.owner.progressBar.setVisibility(View.GONE);
	        return;
	      } 
	      catch (java.lang.Exception localException2){
		  }
	    }
	    else {
	      AppUtil.showToast(this.activity, "短语移除失败2.");
	    }
	  }
	}
