/*
 * Builds the screen text by walking the main window's view tree depth-first and printing each
 * visible, non-empty TextView. It then appends the latest dialog, if one is still showing, and the
 * latest toast, and prints it all at once.
 */
package com.sms.yourlover;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (README): launches the app from its launcher against the stub server and
 * prints what the main screen shows.
 */
public class Start extends AppTest {
	@Test
	public void start() throws Exception {
		MainUI main = StartTest.launch();
		StringBuilder screen = new StringBuilder("=== main screen ===\n");
		print(main.getWindow().getDecorView(), screen);
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			screen.append("=== dialog ===\n");
			print(dialog.getWindow().getDecorView(), screen);
		}
		if (ShadowToast.getTextOfLatestToast() != null) {
			screen.append("=== toast ===\n").append(ShadowToast.getTextOfLatestToast()).append('\n');
		}
		System.out.print(screen);
	}

	private static void print(View view, StringBuilder screen) {
		// A view that is not visible is skipped together with all of its children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// A TextView's own text is printed before its children, so the output keeps the on-screen
		// tree order.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			screen.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), screen);
			}
		}
	}
}
