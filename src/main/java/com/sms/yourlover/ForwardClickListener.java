/*
 * Hands the dialog's text to the system SMS composer. The smsto: address has no number, so the
 * user picks the recipient.
 */
package com.sms.yourlover;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 转发: opens the SMS composer with the message text, in every message dialog.
 */
final class ForwardClickListener implements View.OnClickListener {
	private final Activity activity;
	private final String text;

	ForwardClickListener(Activity activity, String text) {
		this.activity = activity;
		this.text = text;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
		// sms_body is the extra the composer reads as the draft text.
		intent.putExtra("sms_body", text);
		activity.startActivity(intent);
	}
}
