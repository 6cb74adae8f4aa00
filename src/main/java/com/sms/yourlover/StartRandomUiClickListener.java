package com.sms.yourlover;

import android.view.View;
import com.update.util.AppUtil;

final class StartRandomUiClickListener implements View.OnClickListener {

    private ConMainUI ui;

    StartRandomUiClickListener(ConMainUI ui)
    {
        this.ui = ui;
    }

    @Override
    public final void onClick(View v)
    {
    	// Opens RandomUI from the activity held by ConMainUI, not from v.
    	AppUtil.openActivity(ui.activity, RandomUI.class);
    }
}
