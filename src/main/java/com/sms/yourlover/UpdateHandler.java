/*
 * Drives MoreSetUI's update flow on the main thread. Messages 11 and 0 read
 * HttpRequestTask.updateVersion and, for "1" or "2", post 1002 to owner.handler; message 0 also
 * dismisses the check's progress dialog. Message 1002 shows the upgrade prompt. During a download,
 * 2022 updates the progress text, 2023 stores the file path and asks whether to install, and 2024
 * reports failure. Message 1 shows the reply to a feedback submission.
 */
package com.sms.yourlover;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.update.util.AppUtil;
import com.update.net.HttpRequestTask;

final class UpdateHandler extends Handler {
	final MoreSetUI owner;

	  UpdateHandler(MoreSetUI paramMoreSetUI) { this.owner = paramMoreSetUI; }

	  public final void handleMessage(Message paramMessage) {
	    int i = 0;
	    switch (paramMessage.what) {
	    case 11:
	      // A null or unrecognised updateVersion leaves i at 0, so message 11 then does nothing.
	      if (HttpRequestTask.updateVersion != null)
	        if (HttpRequestTask.updateVersion.equals("1"))
	          i = 1;
	        else if (HttpRequestTask.updateVersion.equals("2"))
	          i = 1;
	      if (i == 0) break;
	      Message localMessage1 = new Message();
	      localMessage1.what = 1002;
	      // Posting 1002 rather than showing the prompt here keeps the prompt code in one place.
	      this.owner.handler.sendMessage(localMessage1);

	      break;
	    case 1002:
	      String updateMessage = "欢迎下载使用唯有你短语助手新版本.";
	      if (HttpRequestTask.updateDesc != null)
	        updateMessage = HttpRequestTask.updateDesc.replace("||", "\n");
	      new AlertDialog.Builder(this.owner.activity)
	        .setIcon(R.drawable.icon)
	        .setTitle("升级提示")
	        .setMessage(updateMessage)
	        .setOnCancelListener(new ExitOnCancelListener2(this))
	        .setPositiveButton("确定", new UpdateDownloadListener(this))
	        .setNegativeButton("取消", new ExitOnClickDialogListener(this))
	        .create().show();

	      break;
	    case 0:
	      if (this.owner.progressDialog != null) {
	        this.owner.progressDialog.dismiss();
	      }
	      int j = 0;
	      // A null updateVersion shows nothing after the progress dialog closes; only a non-null
	      // value other than "1" or "2" gives the up-to-date message.
	      if (HttpRequestTask.updateVersion != null)
	        if ("1".equals(HttpRequestTask.updateVersion)) {
	          j = 1;
	        }
	        else if ("2".equals(HttpRequestTask.updateVersion)) {
	          j = 1;
	        }
	        else {
	          this.owner.alertBuilder = new AlertDialog.Builder(this.owner.activity);
	          this.owner.alertBuilder.setTitle("温馨提示");
	          this.owner.alertBuilder.setIcon(R.drawable.icon);
	          this.owner.alertBuilder.setMessage("当前是最新版本，请继续关注.");
	          this.owner.alertBuilder.setCancelable(true);
	          this.owner.alertBuilder.setPositiveButton(
	            R.string.alert_dialog_ok, 
	            new NoOpDialogClickListener2(this));
	          this.owner.alertBuilder.create().show();
	        }
	      if (j == 0) break;
	      Message localMessage2 = new Message();
	      localMessage2.what = 1002;
	      this.owner.handler.sendMessage(localMessage2);

	      break;
	    case 1:
	      AppUtil.dismissProgress();

	      String reply = (String)paramMessage.obj;
	      // A null or empty reply is replaced with a failure message.
	      if ((reply == null) || ("".equals(reply))) {
	        reply = "您的反馈信息提交失败.";
	      }
	      this.owner.alertBuilder = 
	        new AlertDialog.Builder(this.owner.activity);
	      this.owner.alertBuilder.setIcon(R.drawable.icon);
	      this.owner.alertBuilder.setTitle("温馨提示");
	      this.owner.alertBuilder.setMessage(reply);
	      this.owner.alertBuilder
	        .setPositiveButton(R.string.alert_dialog_ok, new NoOpDialogClickListener(this));
	      this.owner.alertBuilder.create().show();

	      break;
	    case 2022:
	      // The progress text is updated only while MoreSetUI.isLoaded is false; obj is the
	      // percentage, so 42 shows as "已下载 42%...".
	      if (!MoreSetUI.isLoaded) {
	        AppUtil.setProgressMessage("已下载 " + paramMessage.obj + "%...");
	      }
	      break;
	    case 2023:
	      AppUtil.dismissProgress();
	      // The path is kept on the owner for the install step that the dialog's positive button
	      // starts.
	      this.owner.downloadPath = ((String)paramMessage.obj);
	      new AlertDialog.Builder(this.owner.activity)
	        .setIcon(R.drawable.icon)
	        .setTitle("温馨提示")
	        .setMessage("确定要安装最新版本的“唯有你”的短信助手?")
	        .setOnCancelListener(new ExitOnCancelDialogListener(this))
	        .setPositiveButton("确定", new InstallConfirmListener(this))
	        .setNegativeButton("取消", new ExitOnClickListener(this))
	        .create().show();

	      break;
	    case 2024:
	      AppUtil.dismissProgress();
	      new AlertDialog.Builder(this.owner.activity)
	        .setIcon(R.drawable.icon)
	        .setTitle("温馨提示")
	        .setMessage("升级文件下载失败,请确保网络连接正常")
	        .setNegativeButton("取消", new ExitAfterClickListener(this))
	        .create().show();
	    }
	  }
	}
