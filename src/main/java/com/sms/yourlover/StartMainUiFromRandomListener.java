/*
 * On each click, opens MainUI through AppUtil.openActivity, using RandomUI's activity field rather
 * than the clicked view.
 */
package com.sms.yourlover;

import android.view.View;
import com.update.util.AppUtil;

final class StartMainUiFromRandomListener implements View.OnClickListener {

    private RandomUI ui;

    StartMainUiFromRandomListener(RandomUI ui)
    {
        this.ui = ui;
    }

    @Override
    public final void onClick(View v)
    {
    	AppUtil.openActivity(ui.activity, MainUI.class);
    }
    
}
