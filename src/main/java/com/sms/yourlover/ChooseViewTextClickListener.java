package com.sms.yourlover;

import android.view.View;
import android.widget.TextView;

/**
 * Reads the TextView given at construction, not the clicked view, so a separate view can trigger
 * the choice of that label.
 */
final class ChooseViewTextClickListener implements View.OnClickListener {

    private ConMainUI ui;
    private final TextView view;

    ChooseViewTextClickListener(ConMainUI ui, TextView grid)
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
            ui.letterText.setText(ui.encodedKeyword);
            ui.updateLetterDrawables(ui.encodedKeyword);
            ui.loadMessages();
        }
    }

}
