/*
 * When the boot service's update dialog is confirmed, shows a downloading toast on the app context
 * and starts a FileDownloader for the shared download URL that reports to the service's handler.
 */
package com.sms.yourlover;

import android.content.DialogInterface;

import com.update.net.FileDownloader;
import com.update.net.HttpRequestTask;
import com.update.util.AppUtil;

final class UpdateDownloadDialogListener implements DialogInterface.OnClickListener 
{
	private BootServiceHandler host;

	UpdateDownloadDialogListener(BootServiceHandler host) {
		this.host = host;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		AppUtil.showToast(BootService.appContext, "正在下载更新,请稍候...");
		new FileDownloader(HttpRequestTask.downloadUrl, host.service.handler).start();
	}
}
