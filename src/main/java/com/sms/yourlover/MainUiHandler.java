/*
 * Runs main-screen steps on the UI thread, chosen by message code. Code 11 checks updateVersion
 * and may post 1002, which shows the update prompt. Codes 2022 to 2024 report download progress,
 * finish and failure. Code 8001 sets up MainUI and starts BootService, and code 12 starts the
 * recommendation.
 */
package com.sms.yourlover;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.update.net.HttpRequestTask;
import com.update.util.AppUtil;

final class MainUiHandler extends Handler {
	final MainUI mainUi;

	MainUiHandler(MainUI paramMainUI) {
		this.mainUi = paramMainUI;
	}

	public final void handleMessage(Message paramMessage) {
		switch (paramMessage.what) {
		default:
			break;
		case 1002:
			// In the server's description, "||" becomes a line break; a null description falls
			// back to a default welcome text.
			String updateMessage = HttpRequestTask.updateDesc != null ? HttpRequestTask.updateDesc
					.replace("||", "\n") : "欢迎下载使用唯有你短语助手新版本.";
			new AlertDialog.Builder(
					MainUI.currentActivity).setIcon(R.drawable.icon)
					.setTitle("升级提示")
					.setMessage(updateMessage)
					.setOnCancelListener(new ExitOnCancelDialogListener2(this))
					.setPositiveButton("确定", new UpdateDownloadListener2(this))
					.setNegativeButton("取消", new ExitOnClickListener2(this)).create().show();
			break;

		case 2022:
			// While MoreSetUI.isLoaded is set, the progress text is not updated, and the early
			// return also skips super.handleMessage.
			if (MoreSetUI.isLoaded)
				return;
			AppUtil.setProgressMessage("已下载 " + paramMessage.obj + "%...");
			break;

		case 2023:
			AppUtil.dismissProgress();

			// Keeps the downloaded file's path on MainUI before the install prompt is shown.
			this.mainUi.downloadPath = ((String) paramMessage.obj);
			
			new AlertDialog.Builder(MainUI.currentActivity)
					.setIcon(R.drawable.icon)
					.setTitle("温馨提示")
					.setMessage("确定要安装最新版本的“唯有你”的短信助手?")
					.setOnCancelListener(new ExitOnCancelListener(this))
					.setPositiveButton("确定", new InstallConfirmListener(this))
					.setNegativeButton("取消", new ExitOnClickDialogListener2(this))
					.create().show();
			break;

		case 2024:
			AppUtil.dismissProgress();

			new AlertDialog.Builder(MainUI.currentActivity)
					.setIcon(R.drawable.icon)
					.setTitle("温馨提示")
					.setMessage("升级文件下载失败,请确保网络连接正常")
					.setNegativeButton("取消",
							new ExitDialogClickListener(this)).create().show();
			break;
			
		case 8001:
			DisplayMetrics localDisplayMetrics = new DisplayMetrics();
			this.mainUi.getWindowManager().getDefaultDisplay()
					.getMetrics(localDisplayMetrics);
			this.mainUi.init();
			this.mainUi.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
			Intent localIntent = new Intent(this.mainUi, BootService.class);
			// The intent names BootService by class and also carries this action string.
			localIntent.setAction("com.sms.BootService");
			MainUI.currentActivity.startService(localIntent);
			break;
		case 11:
			boolean bool = false;
			// Only "1" or "2" posts the update prompt; null or any other value shows nothing.
			if (HttpRequestTask.updateVersion != null) {
				if (HttpRequestTask.updateVersion.equals("1")) {
					bool = true;
				} else if (HttpRequestTask.updateVersion.equals("2")) {
					bool = true;
				}
				
				if (bool) {
					Message localMessage = new Message();
					localMessage.what = 1002;
					
					// The prompt is posted as message 1002 instead of being built here, so it is
					// shown in a later pass through this handler.
					this.mainUi.handler.sendMessage(localMessage);
				}
			}
			
			break;
		case 12:
			// This case has no break, but it is the last one, so control simply goes on to
			// super.handleMessage.
			this.mainUi.startRecommend();

		}

		super.handleMessage(paramMessage);
	}
}
