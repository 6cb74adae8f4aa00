/*
 * Opens the URL in column 0 of the ContentUI.relatedItems row chosen by the clicked view's tag,
 * parsed as an int. A missing or non-numeric tag, or an index out of range, leaves url empty, and
 * nothing happens.
 */
package com.sms.yourlover;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class OpenLinkClickListener implements View.OnClickListener {

    private ContentUI ui;

    OpenLinkClickListener(ContentUI ui)
    {
        this.ui = ui;
    }

    @Override
    public final void onClick(View v)
    {
        String url = "";
        try {
            url = ContentUI.relatedItems[Integer.parseInt(v.getTag().toString())][0];
        } catch(Exception ex) {
        }
        if (!"".equals(url)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            // Shows a chooser with no title, so the user picks which app handles the link.
            ui.startActivity(Intent.createChooser(intent, null));
        }
    }
}
