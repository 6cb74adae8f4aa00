package com.sms.yourlover;

import android.view.View;
import com.update.util.AppUtil;

final class StartSearchUiClickListener implements View.OnClickListener {

    private ContentUI ui;

    StartSearchUiClickListener(ContentUI ui)
    {
        this.ui = ui;
    }

    @Override
    public final void onClick(View v)
    {
        // Opens SearchUI from the activity held by ContentUI, not from v.
        AppUtil.openActivity(ui.activity, SearchUI.class);
    }
}
