/*
 * Holds the one application object in instance and a list of the screens handed to addActivity, so
 * that MainUI.exitApp can finish them all. On start it builds the update-check address and runs it
 * on an HttpRequestTask, whose reply reaches updateHandler as message 8. BootService reuses
 * updateCheckUrl and deviceUrl for its own requests.
 */
package com.sms.yourlover;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;

import com.update.net.HttpRequestTask;
import com.update.util.AppUtil;

import java.util.ArrayList;

/**
 * The application. Keeps every screen it is given so that the app can be ended, and on start
 * sends the update check, whose reply AdLoadHandler takes as message 8.
 */
public class ApplicationBase extends Application {
	public static ApplicationBase instance;
	public Handler updateHandler;
	ArrayList<Activity> activities = new ArrayList<Activity>();

	public static ApplicationBase getInstance() {
		return instance;
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	/**
	 * The server_config.asp request whose reply fills the update fields.
	 */
	static String updateCheckUrl() {
		// The same time goes into both the query and the sid, so every check carries a different
		// sid.
		long time = System.currentTimeMillis();
		return HttpRequestTask.baseUrl + "server_config.asp?time=" + time + "&ver=" + HttpRequestTask.version
				+ "&platform=" + HttpRequestTask.platform + "&sid=" + AppUtil.encodeSid("!#$%@#$%dg45" + time);
	}

	/**
	 * A request to page (RegTotal.asp, Register.asp) that carries this device's imei, version,
	 * platform and sid.
	 */
	static String deviceUrl(String page) {
		return HttpRequestTask.baseUrl + page + "?imei=" + HttpRequestTask.deviceId + "&ver=" + HttpRequestTask.version
				+ "&platform=" + HttpRequestTask.platform + "&sid=" + AppUtil.encodeSid("v!#$%@#" + HttpRequestTask.deviceId);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// The handler exists before the request thread starts, so the reply always has a handler
		// to reach.
		updateHandler = new AdLoadHandler(this);
		new HttpRequestTask(this, updateCheckUrl(), updateHandler, 8, "UPDATE").start();
	}
}
