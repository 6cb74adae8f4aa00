/*
 * Tests start-up: launch() builds MainUI from the package's launch intent and settles background
 * work, and the other tests here and in Start reuse it. The tests check the entry list and that
 * tapping an entry opens ContentUI under the same title. They also check that start-up leaves the
 * update result, the link list and a registered device with the stub server. Finally, they check
 * that message 8 to the update handler shows a prompt only for update values "1" and "2".
 */
package com.sms.yourlover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.update.net.HttpRequestTask;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends AppTest {
	static MainUI launch() throws InterruptedException {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.sms.yourlover");
		// The activity class is fixed to MainUI; the launch intent only supplies the action and
		// category the launcher would send.
		MainUI main = (MainUI) Robolectric.buildActivity(MainUI.class, intent).setup().get();
		settle();
		return main;
	}

	@Test
	public void launcherShowsEveryEntryAndOneOpensItsContent() throws Exception {
		assertEquals(ApplicationBase.class, RuntimeEnvironment.getApplication().getClass());
		MainUI main = launch();
		LinearLayout list = (LinearLayout) main.findViewById(R.id.layoutmain);
		assertEquals(80, list.getChildCount());
		// Child 53 (3 * 16 + 5) of the 80 entries.
		TextView entry = (TextView) list.getChildAt(3 * 16 + 5);
		entry.performClick();
		ContentUI content = next(main, ContentUI.class);
		assertEquals(entry.getText().toString(), ((TextView) content.findViewById(R.id.lettertext)).getText().toString());
	}

	@Test
	public void startChecksForUpdateThenLoadsLinksAndCountsTheDevice() throws Exception {
		launch();
		assertEquals("0", HttpRequestTask.updateVersion);
		// Update value "0" gives this toast instead of a dialog.
		assertEquals("当前是最新版本,欢迎使用唯有你短语助手.", ShadowToast.getTextOfLatestToast());
		assertEquals(3, ContentUI.relatedItems.length);
		assertEquals("http://m.lovesms.example/jp.htm", ContentUI.relatedItems[0][0]);
		assertEquals("精品短信应用推荐", ContentUI.relatedItems[0][1]);
		assertFalse(stub.devices.isEmpty());
	}

	@Test
	public void updateCheckReplyPromptsOnlyForOneAndTwo() throws Exception {
		launch();
		for (String update : new String[] { "1", "2", "0" }) {
			// Resetting before each value keeps a dialog from the "1" or "2" round from being
			// found in the "0" round.
			ShadowAlertDialog.reset();
			HttpRequestTask.updateVersion = update;
			HttpRequestTask.updateDesc = "新版本||更快";
			ApplicationBase.getInstance().updateHandler.sendEmptyMessage(8);
			settle();
			if (update.equals("0")) {
				assertNull(ShadowAlertDialog.getLatestAlertDialog());
			} else {
				// The "||" in the description is shown as a line break in the dialog message.
				assertEquals("新版本\n更快", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
			}
		}
	}
}
