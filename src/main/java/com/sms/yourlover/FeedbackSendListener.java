package com.sms.yourlover;

import android.util.Log;
import android.view.View;

import com.update.net.HttpRequestTask;
import com.update.util.AppUtil;

import java.net.URLEncoder;

/**
 * Sends the trimmed feedback text as a GET request to the server; empty or whitespace-only input
 * only shows a toast asking for content.
 */
final class FeedbackSendListener implements View.OnClickListener {
   private MoreSetUI ui;

   FeedbackSendListener(MoreSetUI ac) {
      this.ui = ac;
   }

   public final void onClick(View view) {
      String url;

      String c = ui.feedbackEdit.getText().toString().trim();
      if(c != null && !c.equals("")) {
         ui.dialog.cancel();
         if(HttpRequestTask.deviceId != null && !HttpRequestTask.deviceId.equals("")) {
            ;
         } else {
            // Stored in the shared static, so every later request also sends this value when
            // deviceId was null or empty.
            HttpRequestTask.deviceId = "000000000000000";
         }

         // sid signs deviceId and version, so it must be built from the same values sent as
         // imei and ver.
         url = HttpRequestTask.baseUrl + "FeedBack.asp?ver=" + HttpRequestTask.version + "&content=" + URLEncoder.encode(c) + "&imei=" + HttpRequestTask.deviceId + "&sid=" + AppUtil.encodeSid("v!" + HttpRequestTask.deviceId + "#$%@#" + HttpRequestTask.version);
         Log.i("AliLog", url);

         new HttpRequestTask(this.ui.activity, url, this.ui.handler, 1, "NOMAL").start();
         AppUtil.showNotice(this.ui.activity, "感谢您的反馈,正在提交中...");
      } else {
         AppUtil.showToast(this.ui.activity, "请输入您的反馈内容,谢谢.");
      }
   }
}
