/*
 * Favorites screen. onCreate opens SmsDatabase, binds items to a ContentListAdapter, hooks up the
 * list and bottom-bar listeners, and calls reloadData, which onResume calls again. reloadData asks
 * the database to load all messages for FavoritesHandler. showItemDialog builds a dialog for one
 * row from that row's hidden text views, with underlined tags, up to four related entries taken
 * from ContentUI.relatedItems, and forward, copy, remove and close buttons. Removal goes through
 * showDeleteDialog and RemoveConfirmListener, and the database is closed in onDestroy.
 */
package com.sms.yourlover;

import android.app.Activity;
import android.app.AlertDialog;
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

import com.update.util.AppUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class ShoucangUI extends Activity {
	/**
	 * The i-th tag is shown in colorMarkIds[i], so this order sets where each tag appears.
	 */
	public static int[] colorMarkIds = {R.id.colortextmark,R.id.colortextmark1,R.id.colortextmark2,
		R.id.colortextmark3,R.id.colortextmark4,R.id.colortextmark5};
	ListView listView;
	ArrayList items;
	HashMap itemMap;
	ContentListAdapter adapter;
	Activity activity;
	String selectedContent;
	String selectedId;

	/**
	 * Needs items and listView set first; onCreate creates items just before calling this.
	 */
	final void updateAdapter() {
		adapter = new ContentListAdapter(activity, items, ContentUI.columnKeys,
				ContentUI.columnViewIds);
		listView.setAdapter(adapter);
	}

	/** show the dialog for a long-pressed or clicked favorite */
	static void showItemDialog(ShoucangUI ui, View view, int position) {
		// The row layout must contain TextViews with ids id, mark and tv_content; their text is
		// the only source of the dialog's data.
		ui.selectedId = (String) ((TextView) view.findViewById(R.id.id)).getText();
		ui.selectedMark = (String) ((TextView) view.findViewById(R.id.mark)).getText();
		ui.selectedContent = (String) ((TextView) view.findViewById(R.id.tv_content)).getText();
		Activity activity = ui.activity;
		String id = ui.selectedId;
		String mark = ui.selectedMark;
		String content = ui.selectedContent;
		ui.dialog = new Dialog(activity);
		ui.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		ui.dialog.setCanceledOnTouchOutside(true);
		// dialogView and closeButton are stored on ui so that the listeners created below can
		// reach them.
		ui.dialogView = LayoutInflater.from(ui).inflate(R.layout.onebutton, null);
		ui.closeButton = (Button) ui.dialogView.findViewById(R.id.buttonclose);
		TextView msgText = (TextView) ui.dialogView.findViewById(R.id.msgtext);
		msgText.setText(content);
		Button forwardButton = (Button) ui.dialogView.findViewById(R.id.btnzhuanfa);
		msgText.setText(content);
		Button copyButton = (Button) ui.dialogView.findViewById(R.id.btnfuzhi);
		msgText.setText(content);
		Button removeButton = (Button) ui.dialogView.findViewById(R.id.btnshoucang);
		// The dialog's collect button is reused here as the remove button.
		removeButton.setText("移除");
		msgText.setText(content);
		String[] marks;
		// "|" is checked before ",", so a mark such as "a|b,c" is split only on "|".
		if (mark.indexOf("|") >= 0) {
			marks = AppUtil.split(mark, "|");
		} else if (mark.indexOf(",") >= 0) {
			marks = AppUtil.split(mark, ",");
		} else {
			marks = null;
		}
		// A mark that yields one tag or none falls through to the single-slot branch, which shows
		// the whole mark.
		if (marks != null && marks.length > 1) {
			int length = marks.length;
			// One slot per tag in colorMarkIds, so tags past the sixth are not shown.
			if (length > colorMarkIds.length) {
				length = colorMarkIds.length;
			}
			ui.markViews = new TextView[length];
			for (int i = 0; i < length; i++) {
				ui.markViews[i] = (TextView) ui.dialogView.findViewById(colorMarkIds[i]);
				ui.markViews[i].setText(Html.fromHtml("<u>" + marks[i] + "</u>"));
				ui.markViews[i].setVisibility(View.VISIBLE);
			}
		} else {
			((TextView) ui.dialogView.findViewById(R.id.colortextmark)).setText(Html.fromHtml("<u>" + mark + "</u>"));
		}
		if (ContentUI.relatedItems != null) {
			// Any error in the related-entries section is swallowed, so the dialog still opens
			// without them.
			try {
				// Capped at four, so relatedViewIds must have at least four entries.
				int length = ContentUI.relatedItems.length;
				if (length > 4) {
					length = 4;
				}
				ui.contentViews = new TextView[length];
				int start = new Random().nextInt(length);
				for (int i = 0; i < length; i++) {
					// rotate from a random starting entry
					int adIndex;
					// Indices up to start count down and the rest stay in place. For example, with
					// length 4 and start 2, slots 0–3 show entries 2, 1, 0 and 3, each exactly
					// once.
					if (start >= i) {
						adIndex = start - i;
					} else {
						adIndex = i;
					}
					// Entries with null or empty text leave their slot hidden. The tag records
					// which entry the slot shows, for OpenUrlListener.
					if (ContentUI.relatedItems[adIndex][1] != null && !"".equals(ContentUI.relatedItems[adIndex][1])) {
						ui.contentViews[i] = (TextView) ui.dialogView.findViewById(ContentUI.relatedViewIds[i]);
						ui.contentViews[i].setText(Html.fromHtml("<u>" + ContentUI.relatedItems[adIndex][1] + "</u>"));
						ui.contentViews[i].setTag(Integer.valueOf(adIndex));
						ui.contentViews[i].setVisibility(View.VISIBLE);
						ui.contentViews[i].setOnClickListener(new OpenUrlListener(ui));
					}
				}
				ViewFlipper flipper = (ViewFlipper) ui.dialogView.findViewById(R.id.viewFlipper);
				// Two entries flip every 2000 ms and three every 3000 ms; four keep the
				// ViewFlipper's own interval, and one never flips.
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
		// The remove listener gets the row id and position, which showDeleteDialog later passes on
		// to RemoveConfirmListener.
		forwardButton.setOnClickListener(new ForwardClickListener(ui, content));
		copyButton.setOnClickListener(new CopyTextListener2(ui, content, activity));
		removeButton.setOnClickListener(new ShoucangActionListener(ui, activity, id, position));
		ui.closeButton.setOnClickListener(new CancelShoucangListener(ui));
		ui.dialog.setContentView(ui.dialogView);
		ui.dialog.show();
	}

	/**
	 * Switches from the message layout to the list; exceptions, such as views not yet found, are
	 * ignored.
	 */
	static void showListLayout(ShoucangUI ui) {
		try {
			ui.textLayout.setVisibility(View.GONE);
			ui.centerText.setVisibility(View.GONE);
			ui.listLayout.setVisibility(View.VISIBLE);
			ui.listView.setVisibility(View.VISIBLE);
		} catch (Exception e) {
		}
	}

	static void notifyAdapter(ShoucangUI ui) {
		try {
			ui.adapter.notifyDataSetChanged();
		} catch (Exception e) {
		}
	}
		
	/** show the delete favorite dialog */
	public final void showDeleteDialog(Activity activity, String id, int itemIndex) {
		// Only the positive button deletes; it passes id as the string to delete and itemIndex as
		// the row to drop from items.
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage("是否从收藏列表删除该条短语吗?");
		builder.setTitle("温馨提示");
		builder.setIcon(R.drawable.icon);
		builder.setPositiveButton("确认", new RemoveConfirmListener(this, id, activity,
		itemIndex));
		builder.setNegativeButton("取消", new DismissDialogListener(this));
		builder.create().show();
	}

	private String[] menuItems = { "转发", "复制", "移除", "属性", "关闭" };
	/**
	 * Created as a field initializer, so the handler exists before onCreate's first reloadData.
	 */
	private Handler handler = new FavoritesHandler(this);
	private TextView shoucangText;
	TextView centerText;
	TextView[] markViews;
	TextView[] contentViews;
	ProgressBar progressBar;
	SmsDatabase manager;
			
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.shoucang);
		ApplicationBase.getInstance().addActivity(this);
		activity = this;
		// The database must be open before reloadData runs later in this method.
		manager = new SmsDatabase();
		manager.open(activity);
		listLayout = (LinearLayout) findViewById(R.id.layoutlist);
		textLayout = (LinearLayout) findViewById(R.id.layouttext);
		centerText = (TextView)findViewById(R.id.centertext);
		progressBar = (ProgressBar) findViewById(R.id.ProgressBar02);
		listView = (ListView) findViewById(R.id.listcontent);
		listView.setCacheColorHint(0);
		// replace the fast-scroll thumb drawable through reflection
		try {
			// If these framework fields are missing, the exception is caught and the default thumb
			// stays.
			Field field = AbsListView.class.getDeclaredField("mFastScroller");
			field.setAccessible(true);
			Object object = field.get(listView);
			Field field2 = field.getType().getDeclaredField(
					"mThumbDrawable");
			field2.setAccessible(true);
			field2.get(object);
			field2.set(object, getResources().getDrawable(
					R.drawable.listfastdown));
		} catch (Exception e) {
		}
		// items is created empty and filled later from the database results.
		items = new ArrayList();
		updateAdapter();
		if (listView != null) {
			listView.setOnItemClickListener(new FavoriteItemClickListener(this));
			listView.setOnItemLongClickListener(new ItemLongClickListener(this));
		}
		reloadData();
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
		shoucangText = (TextView) findViewById(R.id.text_shoucang);
		// Highlights this screen's label in the bottom bar.
		this.shoucangText.setTextColor(0xffeaf301);
		NoOpFavoritesClickListener noOpFavoritesClickListener = new NoOpFavoritesClickListener(
				this);
		OpenSearchFromFavoritesListener openSearchFromFavoritesListener = new OpenSearchFromFavoritesListener(
				this);
		OpenMainFromFavoritesListener openMainFromFavoritesListener = new OpenMainFromFavoritesListener(
				this);
		OpenRandomFromFavoritesListener openRandomFromFavoritesListener = new OpenRandomFromFavoritesListener(
				this);
		OpenSettingsListener openSettingsListener = new OpenSettingsListener(
				this);
		callButton.setOnClickListener(noOpFavoritesClickListener);
		contactButton.setOnClickListener(openSearchFromFavoritesListener);
		chatButton.setOnClickListener(openMainFromFavoritesListener);
		chargeButton.setOnClickListener(openRandomFromFavoritesListener);
		moreButton.setOnClickListener(openSettingsListener);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		// Back opens MainUI through AppUtil.openActivity instead of taking the default path; other
		// keys go to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AppUtil.openActivity(this,MainUI.class);
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret; 
	}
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
	LinearLayout listLayout;
	LinearLayout textLayout;
	Dialog dialog;
	String selectedMark;
	String[][] entries;
	View dialogView;
	Button closeButton;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the database that onCreate opened.
		manager.close();
	}

	@Override
	public void onResume() {
		super.onResume();
		reloadData();
	}
	/**
	 * Registers FavoritesHandler with code 0 on the database before asking for all messages, and
	 * does nothing when manager is null.
	 */
	private void reloadData() {
		if (manager != null) {
			manager.setHandler(handler, 0);
			manager.loadAllMessages();
		}
	}
}
