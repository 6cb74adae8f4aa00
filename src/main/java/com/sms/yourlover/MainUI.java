/*
 * The main screen. onCreate registers it with ApplicationBase and queues message 8001 for
 * MainUiHandler, which carries on with the setup. init fills layoutmain with one TextView per
 * title across the five categories and wires the bottom bar. currentActivity and instance give the
 * service and the handlers a live screen to show dialogs on. Back asks for confirmation before
 * every registered screen is finished.
 */
package com.sms.yourlover;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.update.util.AppUtil;

/**
 * The launcher: the five categories of ContentUI's titles, each entry opening ContentUI.
 */
public class MainUI extends Activity {
	public static Activity currentActivity;
	public static MainUI instance;
	public Handler handler = new MainUiHandler(this);
	/** The path of the downloaded update, kept for the install prompt. */
	String downloadPath;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		currentActivity = this;
		instance = this;
		ApplicationBase.getInstance().addActivity(this);
		// The message is queued on the main looper, so the handler runs only after onCreate
		// returns and the layout is in place.
		handler.sendEmptyMessage(8001);
	}

	/**
	 * Lists the categories 0..4 in order; each entry's tag is its index into the category's arrays.
	 */
	void init() {
		String[][] titles = { ContentUI.festivalTitles, ContentUI.blessingTitles, ContentUI.jokeTitles,
				ContentUI.loveTitles, ContentUI.lifeTitles };
		View.OnClickListener[] listeners = { new MainUiSetModeZeroClickListener(this),
				new MainUiSetModeOneClickListener(this), new OpenContentListener(this),
				new MainUiSetModeThreeClickListener(this), new MainUiSetModeFourClickListener(this) };
		LinearLayout layout = (LinearLayout) findViewById(R.id.layoutmain);
		// Entries go in category order, so a category's first child index is the sum of the
		// earlier categories' lengths; the tests rely on this.
		for (int category = 0; category < titles.length; category++) {
			for (int i = 0; i < titles[category].length; i++) {
				TextView entry = new TextView(this);
				entry.setText(titles[category][i]);
				entry.setPadding(10, 10, 10, 10);
				// The tag restarts at 0 for each category. A listener therefore learns the entry
				// from the tag, and the category from which listener it is.
				entry.setTag(i);
				entry.setOnClickListener(listeners[category]);
				layout.addView(entry);
			}
		}
		((TextView) findViewById(R.id.text_main)).setTextColor(0xffeaf301);
		findViewById(R.id.bottom_call).setOnClickListener(new OpenFavoritesFromMainListener(this));
		findViewById(R.id.bottom_contact).setOnClickListener(new OpenSearchFromMainListener(this));
		findViewById(R.id.bottom_chat).setOnClickListener(new NoOpMainClickListener(this));
		findViewById(R.id.bottom_charge).setOnClickListener(new MainUiRandomClickListener(this));
		findViewById(R.id.bottom_more).setOnClickListener(new MainUiMoreSetClickListener(this));
	}

	/**
	 * Runs when the start found no update.
	 */
	void startRecommend() {
		AppUtil.showToast(this, "当前是最新版本,欢迎使用唯有你短语助手.");
	}

	void exitApp() {
		// Finishes every screen passed to addActivity, this one included.
		for (Activity activity : ApplicationBase.getInstance().activities) {
			activity.finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new AlertDialog.Builder(this).setIcon(R.drawable.icon).setTitle("温馨提示")
					.setMessage("确定要退出唯有你短语助手吗?")
					.setPositiveButton("确定", new MainUiDialogOkListener(this))
					.setNegativeButton("取消", new MainUiNoopDialogListener(this)).create().show();
			// Returning true consumes the key, so Back itself doesn't finish the screen; that is
			// left to the dialog.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
