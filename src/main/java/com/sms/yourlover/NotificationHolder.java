/*
 * Shares one NotificationManager through a public static field, which nothing here assigns.
 */
package com.sms.yourlover;

import android.app.NotificationManager;

/**
 * 通知管理器容器.
 */
public final class NotificationHolder {
	
	/**
	 * 通知管理器.
	 */
	public static NotificationManager notificationManager;

	NotificationHolder() {
		
	}
}
