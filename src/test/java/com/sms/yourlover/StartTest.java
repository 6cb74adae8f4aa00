package com.sms.yourlover;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTest {
	static MainUI launch() throws InterruptedException {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.sms.yourlover");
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
		TextView entry = (TextView) list.getChildAt(3 * 16 + 5);
		entry.performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		ContentUI content = Robolectric.buildActivity(ContentUI.class, next).setup().get();
		assertEquals(entry.getText().toString(), ((TextView) content.findViewById(R.id.lettertext)).getText().toString());
	}
}
