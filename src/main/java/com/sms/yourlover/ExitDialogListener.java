/*
 * When the dialog button is pressed and HttpRequestTask.updateVersion is "2", ends the process
 * with System.exit(0). For any other version value the click does nothing here.
 */
package com.sms.yourlover;

import android.content.DialogInterface;

import com.update.net.HttpRequestTask;

/**
 * 对话框按钮点击监听器, 更新版本标记为"2"时退出应用程序.
 * 
 */
final class ExitDialogListener implements DialogInterface.OnClickListener {
	private BootServiceHandler owner;

	ExitDialogListener(BootServiceHandler handler) {
		this.owner = handler;
	}

	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		if (HttpRequestTask.updateVersion.equals("2")) {
			System.exit(0);
		}
	}
}
