/*
 * Cancel handler that sets the static MoreSetUI.isLoaded flag to true whenever its dialog is
 * cancelled.
 */
package com.sms.yourlover;

import android.content.DialogInterface;

final class SetCancelFlagListener implements DialogInterface.OnCancelListener {
   private UpdateCheckListener owner;

   SetCancelFlagListener(UpdateCheckListener listener) {
      this.owner = listener;
   }

   public final void onCancel(DialogInterface dialog) {
      MoreSetUI.isLoaded = true;
   }
}
