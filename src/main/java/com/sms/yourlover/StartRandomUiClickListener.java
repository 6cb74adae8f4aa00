package com.sms.yourlover;

import android.view.View;
import com.update.util.AppUtil;

final class StartRandomUiClickListener implements View.OnClickListener {

    private ContentUI ui;

    StartRandomUiClickListener(ContentUI ui)
    {
        this.ui = ui;
    }

    @Override
    public final void onClick(View v)
    {
    	// Opens RandomUI from the activity held by ContentUI, not from v.
    	AppUtil.openActivity(ui.activity, RandomUI.class);
    }
}
