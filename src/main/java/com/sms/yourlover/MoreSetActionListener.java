package com.sms.yourlover;

import android.view.View;

final class MoreSetActionListener implements View.OnClickListener {
   private MoreSetUI activity;

   MoreSetActionListener(MoreSetUI ui) {
      this.activity = ui;
   }

   /**
    * Opens the app recommend dialog; the click is not passed on.
    */
   public final void onClick(View v) {
      MoreSetUI.showAppRecommendDialog(activity);
   }
}
