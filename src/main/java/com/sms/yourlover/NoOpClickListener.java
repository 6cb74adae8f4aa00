/*
 * Accepts clicks on a RandomUI view and does nothing with them.
 */
package com.sms.yourlover;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {

    private RandomUI ui;

    NoOpClickListener(RandomUI ui)
    {
        this.ui = ui;
    }

    @Override
    public final void onClick(View v)
    {}
}
