/*
 * Builds the settings screen: six option rows each open a dialog or start an action, and a
 * five-entry bottom bar switches to other screens. Each static show*Dialog helper takes the
 * activity and stores the new Dialog, its inflated view and its buttons in the activity's
 * package-private fields. The listener objects it creates are handed the same activity, so they
 * can reach those fields. The fields track only the dialog built last, because each helper call
 * overwrites the references set by the previous one. onCreate must have run first, because every
 * helper builds its Dialog on the activity field that onCreate sets.
 */
package com.sms.yourlover;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.update.net.HttpRequestTask;
import com.update.util.AppUtil;

public class MoreSetUI extends Activity {
	public static boolean isLoaded;
	ProgressDialog progressDialog;
	AlertDialog.Builder alertBuilder;
	String downloadPath;
	Activity activity;

	/**
	 * Builds the share prompt from the generic two-button layout, shows its title and relabels the
	 * layout's submit and cancel buttons. The corner close button, the share button and the cancel
	 * button each get their own listener. Each listener receives the activity, so it works on
	 * whichever dialog the activity holds when the click happens.
	 */
	static void showShareDialog(MoreSetUI ui) {
		ui.dialog = new Dialog(ui.activity);
		ui.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		ui.dialogView = LayoutInflater.from(ui).inflate(R.layout.twobutton, null);
		TextView titleView = (TextView) ui.dialogView.findViewById(R.id.title);
		titleView.setVisibility(View.VISIBLE);
		titleView.setText("好友推荐");
		((TextView) ui.dialogView.findViewById(R.id.con))
				.setText("每成功推荐一位亲友使用我们“心语“短信祝福语,您将有机会获得我们送出的神秘礼物。好东西，跟好友一起分享...是否马上分享?");
		ui.submitButton = (Button) ui.dialogView.findViewById(R.id.tijiao);
		ui.cancelButton = (Button) ui.dialogView.findViewById(R.id.quxiao);
		ui.submitButton.setText("分享");
		ui.cancelButton.setText("取消");
		ui.closeButton = (Button) ui.dialogView.findViewById(R.id.buttonclose);
		ui.closeButton.setOnClickListener(new CancelDialogButtonListener(ui));
		ui.submitButton.setOnClickListener(new ShareSmsListener(ui));
		ui.cancelButton.setOnClickListener(new CancelDialogListener2(ui));
		ui.dialog.setContentView(ui.dialogView);
		ui.dialog.show();
	}

	/**
	 * feedbackEdit is stored before the submit listener is attached, so FeedbackSendListener can
	 * read the typed text from the activity at click time.
	 */
	static void showFeedbackDialog(MoreSetUI ui) {
		ui.dialog = new Dialog(ui.activity);
		ui.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		ui.dialogView = LayoutInflater.from(ui).inflate(R.layout.fankui, null);
		ui.feedbackEdit = (EditText) ui.dialogView.findViewById(R.id.fankuicon);
		ui.submitButton = (Button) ui.dialogView.findViewById(R.id.tijiao);
		ui.closeButton = (Button) ui.dialogView.findViewById(R.id.buttonclose);
		ui.submitButton.setOnClickListener(new FeedbackSendListener(ui));
		ui.closeButton.setOnClickListener(new DialogCancelListener(ui));
		ui.dialog.setContentView(ui.dialogView);
		ui.dialog.show();
	}

	/**
	 * The about panel has a single control, the close button.
	 */
	static void showAboutDialog(MoreSetUI ui) {
		ui.dialog = new Dialog(ui.activity);
		ui.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		ui.dialogView = LayoutInflater.from(ui).inflate(R.layout.aboutdialog, null);
		ui.closeButton = (Button) ui.dialogView.findViewById(R.id.buttonclose);
		ui.closeButton.setOnClickListener(new DialogCancelListener2(ui));
		ui.dialog.setContentView(ui.dialogView);
		ui.dialog.show();
	}

	/**
	 * Only shows a fixed notice in the single-message layout, with a close button; no skin is
	 * changed here.
	 */
	static void showSkinDialog(MoreSetUI ui) {
		ui.dialog = new Dialog(ui.activity);
		ui.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		ui.dialogView = LayoutInflater.from(ui).inflate(R.layout.popdialog, null);
		TextView titleView = (TextView) ui.dialogView.findViewById(R.id.title);
		titleView.setVisibility(View.VISIBLE);
		titleView.setText("更换皮肤");
		((TextView) ui.dialogView.findViewById(R.id.msgtext))
				.setText("皮肤更换功能正在开发中,敬请期待!");
		ui.closeButton = (Button) ui.dialogView.findViewById(R.id.buttonclose);
		ui.closeButton.setOnClickListener(new DismissButtonListener(ui));
		ui.dialog.setContentView(ui.dialogView);
		ui.dialog.show();
	}

	/**
	 * Embeds a web page in the dialog. The request carries the app version and platform taken from
	 * HttpRequestTask's static fields.
	 */
	static void showAppRecommendDialog(MoreSetUI ui) {
		ui.dialog = new Dialog(ui.activity);
		ui.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		ui.dialogView = LayoutInflater.from(ui).inflate(R.layout.jingpin, null);
		TextView titleView = (TextView) ui.dialogView.findViewById(R.id.title);
		titleView.setVisibility(View.VISIBLE);
		titleView.setText("精品推荐");
		ui.closeButton = (Button) ui.dialogView.findViewById(R.id.buttonclose);
		LinearLayout textLayout = (LinearLayout) ui.dialogView.findViewById(R.id.layouttext);
		LinearLayout contentLayout = (LinearLayout) ui.dialogView.findViewById(R.id.layoutjingpin);
		WebView webView = (WebView) ui.dialogView.findViewById(R.id.webjingpin);
		// Gives the embedded page focus and keeps the view focusable, so key input reaches the web
		// view inside the dialog.
		webView.requestFocus(View.FOCUS_DOWN);
		// The chrome client receives the web view and both layouts found in this dialog's view.
		webView.setWebChromeClient(new VideoFullscreenChromeClient(ui, webView, textLayout, contentLayout));
		webView.loadUrl("http://m.lovesms.example/jp.htm?ver=" + HttpRequestTask.version
				+ "&platform=" + HttpRequestTask.platform);
		webView.setWebViewClient(new WebViewUrlClient(ui));
		webView.setFocusable(true);
		ui.closeButton.setOnClickListener(new MoreSetUiCancelClickListener(ui));
		ui.dialog.setContentView(ui.dialogView);
		ui.dialog.show();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.moerset);
		// Set before any row can be tapped, because every dialog helper uses it as the Dialog
		// context.
		activity = this;
		// Registers this activity with the ApplicationBase instance.
		ApplicationBase.getInstance().addActivity(this);
		// Each settings row is a whole LinearLayout made clickable, so a tap anywhere on the row
		// fires its listener.
		recommendLayout = (LinearLayout) findViewById(R.id.lay_tuijian);
		feedbackLayout = (LinearLayout) findViewById(R.id.lay_fankui);
		updateLayout = (LinearLayout) findViewById(R.id.lay_update);
		aboutLayout = (LinearLayout) findViewById(R.id.lay_about);
		skinLayout = (LinearLayout) findViewById(R.id.lay_pifu);
		softRecommendLayout = (LinearLayout) findViewById(R.id.lay_softtuijian);
		recommendLayout.setOnClickListener(new MoreSetActionListener2(this));
		feedbackLayout.setOnClickListener(new MoreSetActionListener4(this));
		updateLayout.setOnClickListener(new UpdateCheckListener(this));
		aboutLayout.setOnClickListener(new MoreSetActionListener3(this));
		skinLayout.setOnClickListener(new MoreSetClickListener(this));
		softRecommendLayout.setOnClickListener(new MoreSetActionListener(this));
		callLayout = (LinearLayout) findViewById(R.id.layout_call);
		contactLayout = (LinearLayout) findViewById(R.id.layout_contact);
		chatLayout = (LinearLayout) findViewById(R.id.layout_chat);
		chargeLayout = (LinearLayout) findViewById(R.id.layout_charge);
		moreLayout = (LinearLayout) findViewById(R.id.layout_more);

		callButton = (Button) findViewById(R.id.bottom_call);
		contactButton = (Button) findViewById(R.id.bottom_contact);
		chatButton = (Button) findViewById(R.id.bottom_chat);
		chargeButton = (Button) findViewById(R.id.bottom_charge);
		moreButton = (Button) findViewById(R.id.bottom_more);
		moreText = (TextView) findViewById(R.id.text_more);
		// Highlights this screen's bottom-bar label with an opaque ARGB colour; RandomUI uses the
		// same value for its own label.
		moreText.setTextColor(0xffeaf301);
		// One listener instance per entry is shared by the entry's button and its surrounding
		// layout, so tapping the icon or the area around it does the same thing.
		MoreSetUiFavoriteClickListener favoriteListener = new MoreSetUiFavoriteClickListener(this);
		MoreSetUiSearchClickListener searchListener = new MoreSetUiSearchClickListener(this);
		MoreSetUiMainClickListener mainListener = new MoreSetUiMainClickListener(this);
		MoreSetUiRandomClickListener randomListener = new MoreSetUiRandomClickListener(this);
		MoreSetUiNoopClickListener noopListener = new MoreSetUiNoopClickListener(this);
		callButton.setOnClickListener(favoriteListener);
		contactButton.setOnClickListener(searchListener);
		chatButton.setOnClickListener(mainListener);
		chargeButton.setOnClickListener(randomListener);
		moreButton.setOnClickListener(noopListener);

		callLayout.setOnClickListener(favoriteListener);
		contactLayout.setOnClickListener(searchListener);
		chatLayout.setOnClickListener(mainListener);
		chargeLayout.setOnClickListener(randomListener);
		moreLayout.setOnClickListener(noopListener);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isExit = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AppUtil.openActivity(this, MainUI.class);
		}else{
			isExit = super.onKeyDown(keyCode, event);
		}
		return isExit;
	}

	/**
	 * A field initialiser, so the handler exists from construction, before onCreate attaches any
	 * listener.
	 */
	public Handler handler = new UpdateHandler(this);
	/**
	 * Shared by every dialog helper; only the most recently opened dialog is referenced here.
	 */
	Dialog dialog;
	View dialogView;
	EditText feedbackEdit;
	Button submitButton;
	Button cancelButton;
	Button closeButton;
	private Button callButton;
	private Button contactButton;
	private Button chatButton;
	private Button chargeButton;
	private Button moreButton;
	private TextView moreText;

	private LinearLayout callLayout;
	private LinearLayout contactLayout;
	private LinearLayout chatLayout;
	private LinearLayout chargeLayout;
	private LinearLayout moreLayout;

	private LinearLayout aboutLayout;
	private LinearLayout updateLayout;
	private LinearLayout feedbackLayout;
	private LinearLayout recommendLayout;
	private LinearLayout skinLayout;
	private LinearLayout softRecommendLayout;
}
