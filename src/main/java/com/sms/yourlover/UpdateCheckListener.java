/*
 * On click, shows a cancellable "checking for upgrade" progress dialog, stores it on the owner so
 * the reply handler can dismiss it, and starts an HttpRequestTask to updateCheckUrl with
 * owner.handler and code 0. Cancelling the dialog runs SetCancelFlagListener.
 */
package com.sms.yourlover;

import android.app.ProgressDialog;
import android.view.View;

import com.update.net.HttpRequestTask;

final class UpdateCheckListener implements android.view.View.OnClickListener {
	private MoreSetUI owner;

	  UpdateCheckListener(MoreSetUI paramMoreSetUI)
	  {
	    this.owner = paramMoreSetUI;
	  }

	  public final void onClick(View paramView)
	  {
	    this.owner.progressDialog = new ProgressDialog(this.owner.activity);
	    this.owner.progressDialog.setCancelable(true);
	    this.owner.progressDialog.setMessage("正在检查升级,请稍候...");
	    this.owner.progressDialog.show();
	    this.owner.progressDialog.setOnCancelListener(new SetCancelFlagListener(this));

	    new HttpRequestTask(this.owner.activity, 
	      ApplicationBase.updateCheckUrl(), this.owner.handler, 0, "UPDATE").start();
	  }
	}
