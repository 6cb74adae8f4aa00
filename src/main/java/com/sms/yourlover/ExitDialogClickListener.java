/*
 * On a dialog button click, ends the process when HttpRequestTask.updateVersion is "2".
 * updateVersion must be non-null, because equals is called on it.
 */
package com.sms.yourlover;

import android.content.DialogInterface;
import com.update.net.HttpRequestTask;

final class ExitDialogClickListener implements DialogInterface.OnClickListener {

	private MainUiHandler owner;

    ExitDialogClickListener(MainUiHandler owner)
    {
    	this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog,
            int which)
    {
    	if(HttpRequestTask.updateVersion.equals("2")) {
			//强制更新
			System.exit(0);
    	}
    }
}
