package com.sms.yourlover;

import android.content.DialogInterface;

import com.update.net.FileDownloader;
import com.update.net.HttpRequestTask;
import com.update.util.AppUtil;

final class UpdateDownloadListener2 implements DialogInterface.OnClickListener {
   private MainUiHandler owner;

   UpdateDownloadListener2(MainUiHandler owner) {
      this.owner = owner;
   }

   /**
    * Shows a notice and starts a FileDownloader from downloadUrl that reports through the main UI
    * handler.
    */
   public final void onClick(DialogInterface dialog, int which) {
      AppUtil.showNotice(MainUI.currentActivity, "正在下载更新,请稍候...");
      new FileDownloader(HttpRequestTask.downloadUrl, this.owner.mainUi.handler).start();
   }
}
