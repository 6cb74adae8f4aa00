/*
 * Runs the start-up requests for MainUI: registration while the stored reged flag isn't "yes", and
 * the update check. Both reply to BootServiceHandler, which shows its dialogs on appContext.
 */
package com.sms.yourlover;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.update.net.HttpRequestTask;

/**
 * Started by MainUI: registers the device on first use (reply 100) and checks for an update
 * (reply 1001). BootServiceHandler shows its prompts on appContext.
 */
public class BootService extends Service {
	public static Context appContext;
	public Handler handler = new BootServiceHandler(this);
	/** The path of the downloaded update. */
	String downloadPath;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Dialogs need an activity's window, so the prompts go to the screen that started us.
		appContext = MainUI.currentActivity != null ? MainUI.currentActivity : this;
		// A missing value also counts as not registered, so the registration request is sent then
		// too.
		if (!"yes".equals(getSharedPreferences("user_sjb", Context.MODE_PRIVATE).getString("reged", null))) {
			new HttpRequestTask(this, ApplicationBase.deviceUrl("Register.asp"), handler, 100, "NOMAL").start();
		}
		new HttpRequestTask(this, ApplicationBase.updateCheckUrl(), handler, 1001, "UPDATE").start();
		// Not sticky, so the system does not recreate a killed service to repeat the requests.
		return START_NOT_STICKY;
	}
}
