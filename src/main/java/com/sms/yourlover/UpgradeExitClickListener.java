/*
 * Serves as the negative button of BootServiceHandler's upgrade dialog. When updateVersion is "2"
 * it ends the process, and other values do nothing here. updateVersion must be non-null.
 */
package com.sms.yourlover;

import android.content.DialogInterface;
import com.update.net.HttpRequestTask;

final class UpgradeExitClickListener implements DialogInterface.OnClickListener {

	private BootServiceHandler owner;

    UpgradeExitClickListener(BootServiceHandler owner)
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
