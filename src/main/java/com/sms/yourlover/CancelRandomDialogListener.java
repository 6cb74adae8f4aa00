/*
 * Cancels the RandomUI dialog whenever the view carrying this listener is clicked.
 */
package com.sms.yourlover;

import android.view.View;

final class CancelRandomDialogListener implements View.OnClickListener {

    private RandomUI ui;

    CancelRandomDialogListener(RandomUI ui)
    {
        this.ui = ui;
    }

    @Override
    public final void onClick(View v)
    {
        ui.dialog.cancel();
    }
}
