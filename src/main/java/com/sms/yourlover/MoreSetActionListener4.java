/*
 * Click handler that opens the given MoreSetUI's feedback dialog through its static
 * showFeedbackDialog helper.
 */
package com.sms.yourlover;

import android.view.View;

final class MoreSetActionListener4 implements View.OnClickListener {
   private MoreSetUI activity;

   MoreSetActionListener4(MoreSetUI ui) {
      this.activity = ui;
   }

   public final void onClick(View v) {
      MoreSetUI.showFeedbackDialog(activity);
   }
}
