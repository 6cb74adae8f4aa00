package com.sms.yourlover;

import android.view.View;

final class CancelDialogClickListener implements View.OnClickListener {

    private ContentUI ui;

    CancelDialogClickListener(ContentUI ui)
    {
        this.ui = ui;
    }

    @Override
    public final void onClick(View v)
    {
        // Closes the shared ContentUI dialog. cancel also runs its cancel listener.
        ui.dialog.cancel();
    }
}
