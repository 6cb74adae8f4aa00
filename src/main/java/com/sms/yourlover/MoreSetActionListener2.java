/*
 * Click handler that opens the given MoreSetUI's share dialog through its static showShareDialog
 * helper.
 */
package com.sms.yourlover;

import android.view.View;

final class MoreSetActionListener2 implements View.OnClickListener {
   private MoreSetUI activity;

   MoreSetActionListener2(MoreSetUI ui) {
      this.activity = ui;
   }

   public final void onClick(View v) {
      MoreSetUI.showShareDialog(activity);
   }
}
