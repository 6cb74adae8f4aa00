/*
 * Checks BootService end to end. MainUI starts it, and registration stores reged as "yes". With
 * the version lowered to 0.9, the update prompt carries the stub's description unsplit, and its 确定
 * leads to the installer.
 */
package com.sms.yourlover;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.update.net.HttpRequestTask;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class BootServiceTest extends AppTest {
	@Test
	public void startedByMainItRegistersOnFirstUseAndOffersTheUpdate() throws Exception {
		// Must come before launch, since the check's ver= value is read when the request address
		// is built.
		HttpRequestTask.version = "0.9";
		MainUI main = StartTest.launch();
		Intent started = shadowOf(main).getNextStartedService();
		assertEquals(BootService.class.getName(), started.getComponent().getClassName());
		BootService service = Robolectric.buildService(BootService.class, started).create().startCommand(0, 1).get();
		settle();
		assertEquals("yes", service.getSharedPreferences("user_sjb", 0).getString("reged", null));
		assertEquals("修复了若干问题||新增节日短语", MoreSetTest.message(ShadowAlertDialog.getLatestAlertDialog()));
		MoreSetTest.download(ShadowAlertDialog.getLatestAlertDialog(), main);
	}
}
