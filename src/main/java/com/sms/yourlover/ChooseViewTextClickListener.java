/*
 * Follows the same keyword flow, but reads the TextView given at construction rather than the
 * clicked view, so any view can trigger a search by that label.
 */
package com.sms.yourlover;

import android.view.View;
import android.widget.TextView;

final class ChooseViewTextClickListener implements View.OnClickListener {

    private ContentUI ui;
    private final TextView view;

    ChooseViewTextClickListener(ContentUI ui, TextView grid)
    {
        this.ui = ui;
        view = grid;
    }

    @Override
    public final void onClick(View v)
    {
        ui.encodedKeyword = view.getText().toString();
        if (ui.encodedKeyword != null) {
            ui.dialog.cancel();
            ui.letterTextView.setText(ui.encodedKeyword);
            ContentUI.searchByMark(ui, ui.encodedKeyword);
            ContentUI.showLoading(ui);
        }
    }

}
