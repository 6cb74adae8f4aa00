/*
 * Reacts to registration, update-check, download and install messages on this Handler's thread,
 * reading static fields of HttpRequestTask and writing to BootService. Code 100 saves account
 * flags after a successful response. Code 1001 decides whether an update is offered and, if so,
 * posts 1002 through service.handler; 1002 shows the upgrade dialog. Download progress arrives as
 * 2022, completion with the file path as 2023, and failure as 2024.
 */
package com.sms.yourlover;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import com.update.net.HttpRequestTask;
import com.update.util.AppUtil;

final class BootServiceHandler extends Handler {

	final BootService service;

	BootServiceHandler(BootService bootService) {
		service = bootService;
	}

	@Override
	public final void handleMessage(Message msg) {
		String result = "";
		switch (msg.what) {
		case 100:
			result = (String) msg.obj;
			// Success is a plain substring test on the raw response. A null or any other response
			// leaves the stored preferences unchanged.
			if (result != null && result.indexOf("<retVal>0</retVal>") >= 0)
			{
				//注册成功则更新登陆表用户数据
				SharedPreferences.Editor editorUser = service.getSharedPreferences("user_sjb", Context.MODE_PRIVATE).edit();
				editorUser.putString("loaded", "yes");
				editorUser.putString("reged", "yes");
				editorUser.putString("firstUse", "no");
				editorUser.putString("userName", HttpRequestTask.channelId);
				editorUser.putString("passWord", HttpRequestTask.userId);
				editorUser.commit();
			}
			break;
		case 1001:
			boolean flag = false;
			// A null updateVersion, or any value other than "1" or "2", offers no update.
			if (HttpRequestTask.updateVersion != null) {
				if (HttpRequestTask.updateVersion.equals("1")) {
					flag = true;
				} else if (HttpRequestTask.updateVersion.equals("2")) {
					flag = true;
				}
			}
			if (flag) {
				Message msgUpdate = new Message();
				msgUpdate.what = 1002;
				service.handler.sendMessage(msgUpdate);
			}
			break;
		case 1002:
			//升级提示
			new AlertDialog.Builder(BootService.appContext)
			.setIcon(R.drawable.icon)
			.setTitle("升级提示")
			.setMessage(HttpRequestTask.updateDesc)
			.setOnCancelListener(new ExitOnCancelUpdateListener(this))
			.setPositiveButton("确定", new UpdateDownloadDialogListener(this))
			.setNegativeButton("取消", new UpgradeExitClickListener(this))
			.create()
			.show();
			break;
		case 2022:
			// msg.obj carries the percent as a String. For example, 42 shows 已下载 42%...
			AppUtil.setProgressMessage("已下载 " + msg.obj + "%...");
			break;
		case 2023:
			//停止进度提示
			AppUtil.dismissProgress();
	        //继续安装
			service.downloadPath = (String) msg.obj;
			new AlertDialog.Builder(BootService.appContext)
			.setIcon(R.drawable.icon)
			.setTitle("安装爱聊")
			.setMessage("确定要安装最新版本的爱聊?")
			.setOnCancelListener(new ExitOnCancelListener3(this))
			.setPositiveButton("确定", new InstallConfirmListener(this))
			.setNegativeButton("取消", new ExitDialogListener(this))
			.create()
			.show();
			
			break;
		case 2024:
			// Unlike 2023, this leaves the progress indicator showing and only replaces its text.
			AppUtil.setProgressMessage("升级文件下载失败,请确保网络连接正常");
			break;
		}
	}
}
