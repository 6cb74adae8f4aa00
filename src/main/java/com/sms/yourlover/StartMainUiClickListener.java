package com.sms.yourlover;

import android.view.View;
import com.update.util.AppUtil;

final class StartMainUiClickListener implements View.OnClickListener {

    private ContentUI ui;

    StartMainUiClickListener(ContentUI ui)
    {
        this.ui = ui;
    }

    @Override
    public final void onClick(View v)
    {
    	// Opens MainUI from the activity held by ContentUI.
    	AppUtil.openActivity(ui.activity, MainUI.class);
    }
}
