/*
 * On each click, opens MoreSetUI through AppUtil.openActivity, using SearchUI's activity field
 * rather than the clicked view.
 */
package com.sms.yourlover;

import android.view.View;
import com.update.util.AppUtil;

final class StartMoreSetFromSearchListener implements View.OnClickListener {

    private SearchUI ui;

    StartMoreSetFromSearchListener(SearchUI ui)
    {
        this.ui = ui;
    }

    @Override
    public final void onClick(View v)
    {
        AppUtil.openActivity(ui.activity, MoreSetUI.class);
    }

}
