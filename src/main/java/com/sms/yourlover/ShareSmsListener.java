/*
 * Opens the SMS composer with a prefilled recommendation text and no recipient, then cancels the
 * MoreSetUI's open dialog.
 */
package com.sms.yourlover;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class ShareSmsListener implements View.OnClickListener {
   private MoreSetUI activity;

   ShareSmsListener(MoreSetUI ui) {
      this.activity = ui;
   }

   public final void onClick(View v) { //SendTo:
      // The bare smsto: URI leaves the recipient empty; sms_body is the extra messaging apps read
      // as the draft text.
      Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
      intent.putExtra("sms_body", "介绍一款内容多,速度快使用方便的短信辅助软件-唯有你,让传情达意,节日祝福更简单,http://m.smsapp.example/");
      this.activity.startActivity(intent);
      activity.dialog.cancel();
   }
}
