/*
 * Shows a list of messages for a randomly chosen keyword and lets the user page through them, open
 * one in a dialog and switch to another keyword. onCreate picks the keyword, builds the list with
 * a next-page footer button, and requests page 1 from the server. loadContent either builds a
 * MarkCont.asp request or, for page 0, hands the raw keyword to the local MessageStore; both paths
 * are given handler. showItemDialog copies a row's id, mark and text into the clicked* fields for
 * its listeners, and searchKeyword reloads the list for a new mark. showList, showLoading and
 * refreshList switch the visible panels and redraw the adapter.
 */
package com.sms.yourlover;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.update.net.HttpRequestTask;
import com.update.util.AppUtil;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class RandomUI extends Activity {
	String[][] rows;
	SmsDatabase dataHelper;
	MessageStore contentLoader;
	/**
	 * Copied by showItemDialog from the row it was given; the dialog's listeners that receive only
	 * the activity can read them here.
	 */
	String clickedText, clickedId, clickedMark;
	Dialog dialog;
	View dialogView;
	Button closeButton;
	ProgressBar progressBar;
	TextView[] keywordViews, relatedViews;

	/**
	 * requestedPage is the page number last sent or reset by loadContent; pageSize is set to 10 in
	 * onCreate and goes into every request.
	 */
	int lastVisibleIndex, loadedCount, pageSize, requestedPage;
	ProgressBar footerProgress;
	Activity activity;
	private Button callButton;
	private Button contactButton;
	private Button chatButton;
	private Button chargeButton;
	private Button moreButton;

	private LinearLayout callLayout;
	private LinearLayout contactLayout;
	private LinearLayout chatLayout;
	private LinearLayout chargeLayout;
	private LinearLayout moreLayout;
	private TextView titleText;
	/**
	 * Looks up the bottom bar, highlights the text_rondom label and gives each of the five buttons
	 * its own listener; the fourth button gets NoOpClickListener.
	 */
	private void initTabs() {
		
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
		titleText = (TextView) findViewById(R.id.text_rondom);
		titleText.setTextColor(0xffeaf301);
		StartFavoritesFromRandomListener favoriteListener = new StartFavoritesFromRandomListener(this);
		StartSearchFromRandomListener searchListener = new StartSearchFromRandomListener(this);
		StartMainUiFromRandomListener mainListener = new StartMainUiFromRandomListener(this);
		NoOpClickListener randomListener = new NoOpClickListener(this);
		StartMoreSetFromRandomListener moreSetListener = new StartMoreSetFromRandomListener(this);
		callButton.setOnClickListener(favoriteListener);
		contactButton.setOnClickListener(searchListener);
		chatButton.setOnClickListener(mainListener);
		chargeButton.setOnClickListener(randomListener);
		moreButton.setOnClickListener(moreSetListener);

	}

	/**
	 * encodedKeyword is the URL-encoded form used in server requests; keyword is the raw form
	 * handed to the local MessageStore.
	 */
	public String encodedKeyword = "";
	private String keyword = "";

	/**
	 * Page 0 starts a new search. When a MessageStore exists, it is given handler with code 1 and
	 * searched by keyword; otherwise the first server page is fetched. Any other page number is
	 * requested from the server as is, with the same pageSize and sid. Example: onCreate calls
	 * loadContent(1), which builds a URL with pags=1.
	 */
	final void loadContent(int page) {
		requestedPage = page;
		if (page == 0) {
			if (contentLoader != null) {
				contentLoader.setHandler(handler, 1);
				contentLoader.loadMessages(keyword);
			} else {
				// The sid signs only the salt plus pageSize. With pageSize 10 it is the same for
				// every page and every keyword. Page 0 asks for pags=1, so the next page is 2.
				requestedPage = 1;
				String url = HttpRequestTask.baseUrl + "MarkCont.asp?mark=" + encodedKeyword
						+ "&pagtotal=" + pageSize + "&pags="
						+ 1 + "&sid=" + AppUtil.encodeSid("YOUR_SIGN_SALT" + pageSize);
				// The request is started with handler, code 0 and the tag CONTENT.
				new HttpRequestTask(activity, url, handler, 0, "CONTENT").start();
			}
		} else {
			String url = HttpRequestTask.baseUrl + "MarkCont.asp?mark=" + encodedKeyword
					+ "&pagtotal=" + pageSize + "&pags="
					+ requestedPage + "&sid=" + AppUtil.encodeSid("YOUR_SIGN_SALT" + pageSize);
			new HttpRequestTask(activity, url, handler, 0, "CONTENT").start();
		}
	}

	/**
	 * Reads id, mark and content from the row view's TextViews, then builds the one-button dialog.
	 * Any exception, for example a view without these ids, is swallowed by the outer catch, and no
	 * dialog is shown.
	 */
	static void showItemDialog(RandomUI ui, View view) {
		try {
			ui.clickedId = ((TextView) view.findViewById(R.id.id)).getText().toString();
			ui.clickedMark = ((TextView) view.findViewById(R.id.mark)).getText().toString();
			ui.clickedText = ((TextView) view.findViewById(R.id.tv_content)).getText().toString();
			Activity activity = ui.activity;
			String content = ui.clickedText;
			ui.dialog = new Dialog(activity);
			ui.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			ui.dialog.setCanceledOnTouchOutside(true);
			ui.dialogView = LayoutInflater.from(ui).inflate(R.layout.onebutton, null);
			ui.closeButton = (Button) ui.dialogView.findViewById(R.id.buttonclose);
			TextView msgView = (TextView) ui.dialogView.findViewById(R.id.msgtext);
			msgView.setText(content);
			Button forwardButton = (Button) ui.dialogView.findViewById(R.id.btnzhuanfa);
			msgView.setText(content);
			Button copyButton = (Button) ui.dialogView.findViewById(R.id.btnfuzhi);
			msgView.setText(content);
			Button collectButton = (Button) ui.dialogView.findViewById(R.id.btnshoucang);
			msgView.setText(content);
			// A mark containing '|' is split on '|'; otherwise one containing ',' is split on ',';
			// a mark with neither stays unsplit. The '|' check comes first, so a mark holding both
			// separators is split on '|' alone.
			String[] marks;
			if (ui.clickedMark.indexOf("|") >= 0) {
				marks = AppUtil.split(ui.clickedMark, "|");
			} else if (ui.clickedMark.indexOf(",") >= 0) {
				marks = AppUtil.split(ui.clickedMark, ",");
			} else {
				marks = null;
			}
			// Only two or more parts get separate tappable views, all sharing
			// RandomUiSelectTextClickListener. An unsplit mark, or a split that yields one part,
			// goes to the else branch and is shown whole.
			if (marks != null && marks.length > 1) {
				int length = marks.length;
				// One slot per mark in ShoucangUI.colorMarkIds, so marks past the sixth are not
				// shown.
				if (length > ShoucangUI.colorMarkIds.length) {
					length = ShoucangUI.colorMarkIds.length;
				}
				ui.keywordViews = new TextView[length];
				for (int i = 0; i < length; i++) {
					ui.keywordViews[i] = (TextView) ui.dialogView.findViewById(ShoucangUI.colorMarkIds[i]);
					ui.keywordViews[i].setText(Html.fromHtml("<u>" + marks[i] + "</u>"));
					ui.keywordViews[i].setVisibility(View.VISIBLE);
					ui.keywordViews[i].setOnClickListener(new RandomUiSelectTextClickListener(ui));
				}
			} else {
				TextView markView = (TextView) ui.dialogView.findViewById(R.id.colortextmark);
				markView.setText(Html.fromHtml("<u>" + ui.clickedMark + "</u>"));
				// This listener is given the mark view itself, while the multi-mark listeners
				// above get only the activity.
				markView.setOnClickListener(new SelectTextListener(ui, markView));
			}
			if (ContentUI.relatedItems != null) {
				try {
					// show at most four related entries, starting from a random one
					int length = ContentUI.relatedItems.length;
					if (length > 4) {
						length = 4;
					}
					ui.relatedViews = new TextView[length];
					// The index mapping is a permutation of 0..length-1: positions up to start
					// count down from start, and later positions keep their own index. Example:
					// length 4 and start 2 give indexes 2, 1, 0, 3. An empty relatedItems makes
					// nextInt(0) throw IllegalArgumentException; the inner catch swallows it, so
					// the dialog still opens without related entries.
					int start = new Random().nextInt(length);
					for (int i = 0; i < length; i++) {
						int index;
						if (start >= i) {
							index = start - i;
						} else {
							index = i;
						}
						// Entries with a null or empty title are skipped and their view stays
						// hidden. Shown entries store their relatedItems index as the view tag.
						if (ContentUI.relatedItems[index][1] != null && !"".equals(ContentUI.relatedItems[index][1])) {
							ui.relatedViews[i] = (TextView) ui.dialogView.findViewById(ContentUI.relatedViewIds[i]);
							ui.relatedViews[i].setText(Html.fromHtml("<u>" + ContentUI.relatedItems[index][1] + "</u>"));
							ui.relatedViews[i].setTag(Integer.valueOf(index));
							ui.relatedViews[i].setVisibility(View.VISIBLE);
							ui.relatedViews[i].setOnClickListener(new OpenLinkListener2(ui));
						}
					}
					ViewFlipper flipper = (ViewFlipper) ui.dialogView.findViewById(R.id.viewFlipper);
					// Two entries flip every 2000 ms and three every 3000 ms. Four keep the
					// flipper's configured interval, and a single entry never flips.
					if (length == 2) {
						flipper.setFlipInterval(2000);
					} else if (length == 3) {
						flipper.setFlipInterval(3000);
					}
					if (length > 1) {
						flipper.startFlipping();
					}
				} catch (Exception e) {
				}
			}
			// The forward and copy listeners receive the message text as a constructor argument.
			// The others receive only the activity, where the clicked* fields were stored at the
			// top.
			forwardButton.setOnClickListener(new ForwardClickListener(ui, content));
			copyButton.setOnClickListener(new CopyRandomTextClickListener(ui, content, activity));
			collectButton.setOnClickListener(new SaveRandomFavoriteClickListener(ui, activity));
			ui.closeButton.setOnClickListener(new CancelRandomDialogListener(ui));
			ui.dialog.setContentView(ui.dialogView);
			ui.dialog.show();
		} catch (Exception e) {
		}
	}

	/**
	 * If encoding fails, encodedKeyword keeps its earlier value. The local path in loadContent(0)
	 * searches by keyword, so it is set to the mark too.
	 */
	static void searchKeyword(RandomUI ui, String mark) {
		ui.keyword = mark;
		try {
			ui.encodedKeyword = URLEncoder.encode(mark, "UTF-8");
		} catch (Exception e) {
		}
		// Page 0 sets requestedPage to 0 and searches the local store by the new keyword.
		ui.loadContent(0);
	}

	/**
	 * Hides the loading text panel and shows the list. The catch absorbs a NullPointerException if
	 * the views have not been found yet.
	 */
	static void showList(RandomUI ui) {
		try {
			ui.textLayout.setVisibility(View.GONE);
			ui.centerText.setVisibility(View.GONE);
			ui.listLayout.setVisibility(View.VISIBLE);
			ui.listView.setVisibility(View.VISIBLE);
		} catch (Exception e) {
		}
	}

	/**
	 * Tells the adapter its items list changed, so the ListView redraws; a null adapter's
	 * exception is swallowed.
	 */
	static void refreshList(RandomUI ui) {
		try {
			ui.adapter.notifyDataSetChanged();
		} catch (Exception e) {
		}
	}

	/**
	 * Reverses showList's panel changes: the progress bar, text panel and centre text are shown,
	 * and the list layout is hidden.
	 */
	static void showLoading(RandomUI ui) {
		try {
			ui.progressBar.setVisibility(View.VISIBLE);
			ui.textLayout.setVisibility(View.VISIBLE);
			ui.centerText.setVisibility(View.VISIBLE);
			ui.listLayout.setVisibility(View.GONE);
			ui.listView.setVisibility(View.VISIBLE);
		} catch (Exception e) {
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.random);
		ApplicationBase.getInstance().addActivity(this);
		this.activity = this;
		// Both stores are opened here and closed in onDestroy, so they live as long as the
		// activity.
		dataHelper = new SmsDatabase();
		dataHelper.open(activity);
		contentLoader = new MessageStore();
		contentLoader.init(activity);
		listLayout = (LinearLayout) findViewById(R.id.layoutlist);
		textLayout = (LinearLayout) findViewById(R.id.layouttext);
		centerText = (TextView) findViewById(R.id.centertext);
		progressBar = (ProgressBar) findViewById(R.id.ProgressBar02);
		listView = (ListView) findViewById(R.id.listcontent);
		// A cache colour hint of 0 is transparent, so the list background shows through while
		// scrolling.
		listView.setCacheColorHint(0);
		// replace the fast scroller thumb with the app's own drawable
		try {
			// Reaches AbsListView's private mFastScroller field, and the thumb drawable field
			// inside it, by name. If either field is missing on the running platform, the
			// exception is swallowed and the default thumb stays.
			Field scrollerField = AbsListView.class.getDeclaredField("mFastScroller");
			scrollerField.setAccessible(true);
			Object scroller = scrollerField.get(listView);
			Field thumbField = scrollerField.getType().getDeclaredField("mThumbDrawable");
			thumbField.setAccessible(true);
			thumbField.get(scroller);
			thumbField.set(scroller, getResources().getDrawable(R.drawable.listfastdown));
		} catch (Exception e) {
		}

		footerView = LayoutInflater.from(this)
				.inflate(R.layout.sms_listbtn, null);
		listView.addFooterView(footerView);
		smsButton = (Button) footerView.findViewById(R.id.sms_button);
		footerProgress = (ProgressBar) footerView
				.findViewById(R.id.ProgressBardown);
		smsButton.setFocusable(false);
		// The footer button below the last row asks for the next page through
		// RandomUiNextPageClickListener.
		smsButton.setOnClickListener(new RandomUiNextPageClickListener(this));

		// items starts empty and backs the adapter; refreshList redraws after it changes.
		items = new ArrayList<HashMap<String, String>>();
		adapter = new ContentListAdapter(activity, items, ContentUI.columnKeys,
				ContentUI.columnViewIds);
		listView.setAdapter(adapter);

		if (listView != null) {
			listView.setOnItemClickListener(new RandomUiItemClickListener(this));
			listView.setOnItemLongClickListener(new RandomUiItemLongClickListener(
					this));
			listView.setOnScrollListener(new RandomUiScrollListener(this));
		}
		initTabs();
		// Must be set before loadContent, because pageSize goes into both the pagtotal parameter
		// and the sid.
		pageSize = 10;
		Random rnd = new Random();
		// i chooses one of five ContentUI keyword arrays and j an index 0..15 within it, so each
		// array needs at least 16 entries. Example: i=2 and j=7 select jokeKeys[7]. The default
		// branch cannot run, because nextInt(5) returns 0..4.
		int i = rnd.nextInt(5);
		int j = rnd.nextInt(16);
		switch (i) {
		case 0:
			encodedKeyword = ContentUI.festivalKeys[j];
			break;
		case 1:
			encodedKeyword = ContentUI.blessingKeys[j];
			break;
		case 2:
			encodedKeyword = ContentUI.jokeKeys[j];
			break;
		case 3:
			encodedKeyword = ContentUI.loveKeys[j];
			break;
		case 4:
			encodedKeyword = ContentUI.lifeKeys[j];
			break;
		default:
			break;
		}
		// The raw keyword is kept for the local store before encodedKeyword is replaced by its
		// UTF-8 URL encoding. If encoding throws, encodedKeyword stays raw.
		keyword = encodedKeyword;
		try {
			encodedKeyword = URLEncoder.encode(encodedKeyword, "UTF-8");
		} catch (Exception ex) {
		}
		// Page 1 takes the server branch of loadContent, so the first list comes from the network
		// with pags=1, not from the local store.
		loadContent(1);
	}

	LinearLayout listLayout;
	LinearLayout textLayout;
	TextView centerText;
	ContentListAdapter adapter;
	ArrayList items;
	HashMap paramMap;
	ListView listView;
	private View footerView;
	Button smsButton;


	/**
	 * Created at construction and passed to every loadContent request, local or remote.
	 */
	public Handler handler = new RandomUiDataHandler(this);

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the two stores opened in onCreate.
		dataHelper.close();
		contentLoader.close();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens MainUI through AppUtil.openActivity without calling super.onKeyDown, and the
		// method then returns false. Other keys get the default handling.
		boolean isExit = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AppUtil.openActivity(this, MainUI.class);
		}else{
			isExit = super.onKeyDown(keyCode, event);
		}
		return isExit;
	}
}
