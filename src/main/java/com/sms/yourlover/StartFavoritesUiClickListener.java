package com.sms.yourlover;

import android.view.View;
import com.update.util.AppUtil;

final class StartFavoritesUiClickListener implements View.OnClickListener {

    private ContentUI ui;

    StartFavoritesUiClickListener(ContentUI ui)
    {
        this.ui = ui;
    }

    @Override
    public final void onClick(View v)
    {
        // Opens ShoucangUI from the activity held by ContentUI, not from v.
        AppUtil.openActivity(ui.activity, ShoucangUI.class);
    }
}
