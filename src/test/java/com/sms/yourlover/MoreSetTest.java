/*
 * Covers MoreSetUI's rows: sharing, the placeholder and about dialogs, the recommended-apps page,
 * feedback sent to the stub, and the upgrade check. The upgrade check is tried both with the
 * version current and with an update offered and downloaded. download is shared with
 * BootServiceTest: it accepts the update prompt, waits for the file, accepts the install prompt
 * and checks the installer intent.
 */
package com.sms.yourlover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.update.net.HttpRequestTask;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class MoreSetTest extends AppTest {
	static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	static String message(AlertDialog dialog) {
		return shadowOf(dialog).getMessage().toString();
	}

	@Test
	public void eachRowOpensItsDialogAndFeedbackReachesTheServer() throws Exception {
		MoreSetUI more = Robolectric.buildActivity(MoreSetUI.class).setup().get();
		more.findViewById(R.id.lay_tuijian).performClick();
		Dialog share = ShadowDialog.getLatestDialog();
		assertEquals("好友推荐", text(share, R.id.title));
		share.findViewById(R.id.tijiao).performClick();
		Intent sms = shadowOf(more).getNextStartedActivity();
		assertEquals("smsto:", sms.getDataString());
		// The share button hands a recommendation text to the SMS composer and closes the dialog.
		assertTrue(sms.getStringExtra("sms_body").contains("唯有你"));
		assertFalse(share.isShowing());

		more.findViewById(R.id.lay_pifu).performClick();
		assertEquals("皮肤更换功能正在开发中,敬请期待!", text(ShadowDialog.getLatestDialog(), R.id.msgtext));
		more.findViewById(R.id.lay_about).performClick();
		Dialog about = ShadowDialog.getLatestDialog();
		about.findViewById(R.id.buttonclose).performClick();
		assertFalse(about.isShowing());
		more.findViewById(R.id.lay_softtuijian).performClick();
		WebView page = (WebView) ShadowDialog.getLatestDialog().findViewById(R.id.webjingpin);
		// The page address is expected to carry the current version and platform as query
		// parameters.
		assertEquals("http://m.lovesms.example/jp.htm?ver=1.0&platform=android", shadowOf(page).getLastLoadedUrl());

		more.findViewById(R.id.lay_fankui).performClick();
		Dialog feedback = ShadowDialog.getLatestDialog();
		feedback.findViewById(R.id.tijiao).performClick();
		// Empty feedback only shows a toast and leaves the dialog open.
		assertEquals("请输入您的反馈内容,谢谢.", ShadowToast.getTextOfLatestToast());
		assertTrue(feedback.isShowing());
		((EditText) feedback.findViewById(R.id.fankuicon)).setText("很好用");
		feedback.findViewById(R.id.tijiao).performClick();
		settle();
		// The stub records what the feedback request sent, so this proves the text reached the
		// server.
		assertTrue(stub.feedback.contains("很好用"));
		assertEquals("您的反馈信息已提交,谢谢您的支持!", message(ShadowAlertDialog.getLatestAlertDialog()));
	}

	/** Clicks the prompt's 确定, then the install prompt's, and returns the installer's intent. */
	static Intent download(AlertDialog prompt, android.app.Activity activity) throws Exception {
		prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		// After settle, the final progress text is expected to be the latest toast, showing the
		// download reached 100%.
		assertEquals("已下载 100%...", ShadowToast.getTextOfLatestToast());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		Intent installer = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, installer.getAction());
		assertEquals("application/vnd.android.package-archive", installer.getType());
		// A size of 65536 bytes is expected, so a short or empty file fails the check.
		assertEquals(65536, new File(installer.getData().getPath()).length());
		return installer;
	}

	@Test
	public void upgradeSaysLatestOrDownloadsAndOpensTheInstaller() throws Exception {
		MoreSetUI more = Robolectric.buildActivity(MoreSetUI.class).setup().get();
		more.findViewById(R.id.lay_update).performClick();
		settle();
		// At version 1.0 the stub's reply offers no update.
		assertEquals("当前是最新版本，请继续关注.", message(ShadowAlertDialog.getLatestAlertDialog()));

		HttpRequestTask.version = "0.9";
		more.findViewById(R.id.lay_update).performClick();
		settle();
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		// Unlike the boot prompt, this prompt shows the description split into lines.
		assertEquals("修复了若干问题\n新增节日短语", message(prompt));
		download(prompt, more);
	}
}
