/*
 * Static helpers whose state is one progress notice and the last context given to showToast or
 * showNotice. When no notice is open, setProgressMessage falls back to a toast on that context, so
 * progress text still appears after the notice has been dismissed.
 */
package com.update.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import java.security.MessageDigest;
import java.util.regex.Pattern;

/**
 * Helpers shared by every screen: the request signature, toasts, the progress notice and
 * opening screens.
 */
public final class AppUtil {
	private static ProgressDialog notice;
	private static Context lastContext;

	/**
	 * The sid sent with each request: the MD5 of the text, as 32 lower-case hex digits.
	 */
	public static String encodeSid(String text) {
		try {
			StringBuilder sid = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
				// Masking with 0xff makes the byte unsigned, so each byte prints as two hex
				// digits; for example, -1 prints as ff rather than a sign-extended value.
				sid.append(String.format("%02x", b & 0xff));
			}
			return sid.toString();
		} catch (Exception e) {
			// Any failure returns "", which still goes into the sid= parameter.
			return "";
		}
	}

	public static void showToast(Context context, String text) {
		lastContext = context;
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static void openActivity(Activity activity, Class cls) {
		activity.startActivity(new Intent(activity, cls));
	}

	/**
	 * Opens cls with the entry index as the extra "id", which ContentUI reads.
	 */
	public static void openPage(Activity activity, String id, Class cls) {
		Intent intent = new Intent(activity, cls);
		intent.putExtra("id", id);
		activity.startActivity(intent);
	}

	/**
	 * Opens the progress notice; setProgressMessage changes its text and dismissProgress closes it.
	 */
	public static void showNotice(Context context, String text) {
		// Dismissing first keeps at most one notice open; showing another replaces it.
		dismissProgress();
		lastContext = context;
		// The notice has no title, is not indeterminate and is cancelable, so the user can close
		// it with Back.
		notice = ProgressDialog.show(context, null, text, false, true);
	}

	/**
	 * Changes the notice's text, or shows the text as a toast when no notice is open.
	 */
	public static void setProgressMessage(String text) {
		if (notice != null) {
			notice.setMessage(text);
		} else if (lastContext != null) {
			Toast.makeText(lastContext, text, Toast.LENGTH_SHORT).show();
		}
	}

	public static void dismissProgress() {
		if (notice != null) {
			notice.dismiss();
			notice = null;
		}
	}

	/**
	 * Splits on every occurrence of the separator, taken literally.
	 */
	public static String[] split(String text, String separator) {
		// Quoting makes characters such as | literal; "a||b" split on "||" gives [a, b], and
		// String.split drops trailing empty parts.
		return text.split(Pattern.quote(separator));
	}
}
