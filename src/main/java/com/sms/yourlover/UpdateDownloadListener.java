/*
 * When the update dialog is confirmed, shows a downloading toast in the owner's activity and
 * starts a FileDownloader for the shared download URL that reports to the owner's handler.
 */
package com.sms.yourlover;

import android.content.DialogInterface;

import com.update.net.FileDownloader;
import com.update.net.HttpRequestTask;
import com.update.util.AppUtil;

final class UpdateDownloadListener implements DialogInterface.OnClickListener {
	private UpdateHandler host;


	UpdateDownloadListener(UpdateHandler host) {
		this.host = host;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		AppUtil.showToast(host.owner.activity, "正在下载更新,请稍候...");
		new FileDownloader(HttpRequestTask.downloadUrl, host.owner.handler).start();
	}
}
