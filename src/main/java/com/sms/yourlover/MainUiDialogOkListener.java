/*
 * Calls MainUI.exitApp when the exit dialog's confirm button is pressed; which button was pressed
 * is not checked.
 */
package com.sms.yourlover;

import android.content.DialogInterface;

/**
 * 主窗口，触发「退出应用」对话框「确定」按钮点击监听器.
 */
final class MainUiDialogOkListener implements DialogInterface.OnClickListener {
	private MainUI mainUi;

	MainUiDialogOkListener(MainUI mainUi) {
		this.mainUi = mainUi;
	}

	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		this.mainUi.exitApp();
	}
}
