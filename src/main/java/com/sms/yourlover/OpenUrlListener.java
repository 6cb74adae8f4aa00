/*
 * On click, opens a link through a system app chooser, taking the URL from ContentUI.relatedItems
 * at the row index stored as the clicked view's tag, column 0.
 */
package com.sms.yourlover;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class OpenUrlListener implements View.OnClickListener {
   private ShoucangUI act;

   OpenUrlListener(ShoucangUI ui) {
      this.act = ui;
   }

   public final void onClick(View view) {
      String url = "";

      try {
         int index = Integer.parseInt(view.getTag().toString());
         url = ContentUI.relatedItems[index][0];
      } catch (Exception e) {
         ;
      }

      // A missing or non-numeric tag, or an index out of range, leaves url empty, so nothing is
      // launched.
      if(!"".equals(url)) {
         Intent intent = new Intent(Intent.ACTION_VIEW);
         intent.setData(Uri.parse(url));
         this.act.startActivity(Intent.createChooser(intent, null));
      }
   }
}
