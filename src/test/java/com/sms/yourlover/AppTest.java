/*
 * Base for the app tests. One stub server per class acts as the HTTP proxy for every connection.
 * settle drives the main looper until the request and download threads are done, and the other
 * helpers follow screen starts and list taps. The @After step restores the version and the proxy
 * port so that one test's changes don't reach the next.
 */
package com.sms.yourlover;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.update.net.FileDownloader;
import com.update.net.HttpRequestTask;

import java.io.IOException;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;

/**
 * Runs the app under Robolectric against the stub server, which is set as the HTTP proxy before
 * the application starts, so every address the app names reaches it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	static StubServer stub;

	@BeforeClass
	public static void startStub() throws Exception {
		stub = new StubServer(0, "stubs/data.txt");
		// Set before any test builds the application, whose onCreate already sends a request.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(stub.port()));
	}

	/** Lets the application's start requests finish first. */
	@Before
	public void finishStart() throws InterruptedException {
		settle();
	}

	@After
	public void finishRequests() throws Exception {
		settle();
		HttpRequestTask.version = "1.0";
		offline(false);
	}

	/** Points the app's requests at a closed port, so that they fail, or back at the stub. */
	static void offline(boolean offline) throws IOException {
		int port = stub.port();
		if (offline) {
			// Binding and then closing a socket gives a port with nothing listening, so
			// connections are refused quickly instead of timing out.
			ServerSocket closed = new ServerSocket(0);
			port = closed.getLocalPort();
			closed.close();
		}
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	@AfterClass
	public static void stopStub() {
		stub.stop();
	}

	/** Builds the screen that from just started, which must be cls. */
	static <T extends Activity> T next(Activity from, Class<T> cls) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		// Building with the started intent passes its extras, such as the entry id, to the new
		// screen.
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** Taps row position of a message list. */
	static void tapRow(ListView list, int position) {
		// The row view is built from the adapter, and the position is passed as the row id as
		// well.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	/** Runs the main looper until no request or download thread is left and nothing is queued. */
	static void settle() throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		do {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		} while (System.currentTimeMillis() < end && (working() || !shadowOf(Looper.getMainLooper()).isIdle()));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static boolean working() {
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.isAlive() && (thread instanceof HttpRequestTask || thread instanceof FileDownloader)) {
				return true;
			}
		}
		return false;
	}
}
