/*
 * On each click, opens SearchUI through AppUtil.openActivity, using RandomUI's activity field
 * rather than the clicked view.
 */
package com.sms.yourlover;

import android.view.View;
import com.update.util.AppUtil;

final class StartSearchFromRandomListener implements View.OnClickListener {

    private RandomUI ui;

    StartSearchFromRandomListener(RandomUI ui)
    {
        this.ui = ui;
    }

    @Override
    public final void onClick(View v)
    {
        AppUtil.openActivity(ui.activity, SearchUI.class);
    }
}
