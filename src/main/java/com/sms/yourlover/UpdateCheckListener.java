package com.sms.yourlover;

import android.app.ProgressDialog;
import android.view.View;

import com.update.util.AppUtil;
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

	    long l = System.currentTimeMillis();
	    StringBuilder url = new StringBuilder();
	    url.append(HttpRequestTask.baseUrl).append("server_config").append(".asp").append("?")
	      .append("time").append("=").append(l).append("&")
	      .append("ver").append("=").append(HttpRequestTask.maxRetries).append("&")
	      .append("platform").append("=").append(HttpRequestTask.appId).append("&")
	      .append("sid").append("=").append(AppUtil.encodeSid("!#$%@#$%dg45" + l));
	    HttpRequestTask task = new HttpRequestTask(this.owner.activity, 
	      url.toString(), this.owner.handler, 0, "UPDATE");
	    task.start();
	  }
	}
