/*
 * Uses the clicked view's text as the keyword: it closes the ContentUI dialog, shows the keyword,
 * searches by it and then shows loading.
 */
package com.sms.yourlover;

import android.view.View;
import android.widget.TextView;

final class ChooseTextClickListener implements View.OnClickListener {

    private ContentUI ui;

    ChooseTextClickListener(ContentUI ui)
    {
        this.ui = ui;
    }

    @Override
    public final void onClick(View v)
    {
        // The clicked view must be a TextView, or this cast throws.
        ui.encodedKeyword = ((TextView)v).getText().toString();
        if (ui.encodedKeyword != null) {
            ui.dialog.cancel();
            ui.letterTextView.setText(ui.encodedKeyword);
            ContentUI.searchByMark(ui, ui.encodedKeyword);
            ContentUI.showLoading(ui);
        }
    }

}
