/*
 * Starts the package installer on a downloaded update file. Each of the three owners supplies the
 * context to start from and the path its own download stored.
 */
package com.sms.yourlover;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * The install prompt's 确定: opens the installer for the downloaded update.
 */
final class InstallConfirmListener implements DialogInterface.OnClickListener {
	private final Context context;
	private final String path;

	InstallConfirmListener(MainUiHandler owner) {
		// The path is read here, when the listener is built, so downloadPath must already be set;
		// a later change doesn't reach this listener.
		this(MainUI.currentActivity, owner.mainUi.downloadPath);
	}

	InstallConfirmListener(BootServiceHandler owner) {
		this(BootService.appContext, owner.service.downloadPath);
	}

	InstallConfirmListener(UpdateHandler owner) {
		this(owner.owner.activity, owner.owner.downloadPath);
	}

	private InstallConfirmListener(Context context, String path) {
		this.context = context;
		this.path = path;
	}

	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
		// Needed because the context may be the service rather than an activity, and starting an
		// activity from a non-activity context requires a new task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
