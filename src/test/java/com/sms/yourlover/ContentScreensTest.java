/*
 * Drives the message screens against the stub data: paging in ContentUI, the message dialog's
 * buttons, marks and related links, search, the random screen, favourites and the bottom bar.
 * browse and fromMain open a screen from MainUI and wait for its first load. assertMessages checks
 * a list's size, that its IDs are distinct and that every MARK holds a keyword.
 */
package com.sms.yourlover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.ClipboardManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class ContentScreensTest extends AppTest {
	/** Opens category 1's entry 3 (朋友祝福, key 祝福: 12 messages on the server) from MainUI. */
	static ContentUI browse() throws Exception {
		MainUI main = StartTest.launch();
		((LinearLayout) main.findViewById(R.id.layoutmain)).getChildAt(16 + 3).performClick();
		ContentUI content = next(main, ContentUI.class);
		settle();
		return content;
	}

	static <T extends Activity> T fromMain(int tab, Class<T> cls) throws Exception {
		MainUI main = StartTest.launch();
		main.findViewById(tab).performClick();
		T screen = next(main, cls);
		settle();
		return screen;
	}

	/**
	 * Comparing the size of the ID set with the list's size also catches a row loaded twice.
	 */
	static void assertMessages(ArrayList list, int count, String mark) {
		HashSet<Object> ids = new HashSet<Object>();
		for (Object row : list) {
			ids.add(((HashMap) row).get("ID"));
			assertTrue(((String) ((HashMap) row).get("MARK")).contains(mark));
		}
		assertEquals(count, ids.size());
		assertEquals(count, list.size());
	}

	@Test
	public void browseListsTheFirstPageThenTheNextOnFooterAndScroll() throws Exception {
		ContentUI content = browse();
		assertEquals("朋友祝福", ((TextView) content.findViewById(R.id.lettertext)).getText().toString());
		assertEquals(View.VISIBLE, content.findViewById(R.id.layoutlist).getVisibility());
		// Page 1 gives 10 of the key's 12 messages.
		assertMessages(content.contentList, 10, "祝福");
		// With the proxy on a closed port, the footer's page-2 request fails.
		offline(true);
		content.findViewById(R.id.sms_button).performClick();
		settle();
		offline(false);
		// The failed page 2 is asked for again, once while it loads.
		content.lastVisibleIndex = content.loadedCount;
		ContentUiScrollListener scroll = new ContentUiScrollListener(content);
		scroll.onScrollStateChanged(content.listView, 0);
		scroll.onScrollStateChanged(content.listView, 0);
		// Two idle scroll events still leave the page at 2, so no second request started while one
		// was loading.
		assertEquals(2, content.currentPage);
		settle();
		assertMessages(content.contentList, 12, "祝福");
		// With all 12 loaded, another footer click adds nothing and the page stays at 2.
		content.findViewById(R.id.sms_button).performClick();
		settle();
		assertEquals(2, content.currentPage);
		assertMessages(content.contentList, 12, "祝福");
		assertEquals("获取更多短语", content.smsButton.getText().toString());

		ContentUI again = browse();
		assertMessages(again.contentList, 12, "祝福");
		again.contentList.clear();
		// Message 0 with an empty body is what a failed request posts; with the list empty, the
		// centre text shows the failure notice.
		again.contentHandler.sendMessage(again.contentHandler.obtainMessage(0, ""));
		settle();
		assertEquals("抱歉,短语内容获取失败.", again.centerTextView.getText().toString());
	}

	@Test
	public void messageDialogCopiesForwardsSavesAndFollowsMarksAndLinks() throws Exception {
		ContentUI content = browse();
		int row = 1; // 1002: 元旦,新年,祝福
		tapRow(content.listView, row);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("新的一年,愿你所有的努力都有回报,所有的等待都有结果.", MoreSetTest.text(dialog, R.id.msgtext));
		String[] marks = { "元旦", "新年", "祝福" };
		// Mark slots beyond the message's three marks are expected to be blank.
		for (int i = 0; i < ShoucangUI.colorMarkIds.length; i++) {
			TextView mark = (TextView) dialog.findViewById(ShoucangUI.colorMarkIds[i]);
			assertEquals(i < 3 ? marks[i] : "", mark.getText().toString());
		}
		HashSet<Object> tags = new HashSet<Object>();
		for (int slot = 0; slot < ContentUI.relatedItems.length; slot++) {
			TextView link = (TextView) dialog.findViewById(ContentUI.relatedViewIds[slot]);
			tags.add(link.getTag());
			assertEquals(ContentUI.relatedItems[(Integer) link.getTag()][1], link.getText().toString());
		}
		// The related-link slots are expected to show three different entries of relatedItems,
		// each with its own title.
		assertEquals(3, tags.size());
		dialog.findViewById(ContentUI.relatedViewIds[0]).performClick();
		// The link opens through a chooser whose wrapped intent holds the entry's address.
		Intent chooser = shadowOf(content).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent link = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(ContentUI.relatedItems[(Integer) dialog.findViewById(ContentUI.relatedViewIds[0]).getTag()][0], link.getDataString());

		dialog.findViewById(R.id.btnfuzhi).performClick();
		assertEquals(MoreSetTest.text(dialog, R.id.msgtext),
				((ClipboardManager) content.getSystemService("clipboard")).getText().toString());
		assertEquals("短语内容复制成功，您可以粘贴发送给您的好友啦.", ShadowToast.getTextOfLatestToast());
		// Copy closes the dialog, so the row is tapped again before the next buttons are tried.
		assertFalse(dialog.isShowing());

		tapRow(content.listView, row);
		dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.btnzhuanfa).performClick();
		Intent sms = shadowOf(content).getNextStartedActivity();
		assertEquals("smsto:", sms.getDataString());
		assertEquals(MoreSetTest.text(dialog, R.id.msgtext), sms.getStringExtra("sms_body"));
		dialog.findViewById(R.id.btnshoucang).performClick();
		assertEquals("短语收藏成功.", ShadowToast.getTextOfLatestToast());
		dialog.findViewById(R.id.buttonclose).performClick();
		assertFalse(dialog.isShowing());

		tapRow(content.listView, row);
		// Clicking a mark reloads the screen with that mark as the key and title; here one message
		// matches.
		ShadowDialog.getLatestDialog().findViewById(ShoucangUI.colorMarkIds[0]).performClick();
		settle();
		assertEquals("元旦", ((TextView) content.findViewById(R.id.lettertext)).getText().toString());
		assertMessages(content.contentList, 1, "元旦");

		// After the reload, row 0 is the only message, 1002, whose second mark leads to one 新年
		// message.
		tapRow(content.listView, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.colortextmark1).performClick();
		settle();
		assertMessages(content.contentList, 1, "新年");
	}

	static void type(SearchUI search, String keyword) throws InterruptedException {
		search.searchEdit.setText(keyword);
		search.findViewById(R.id.searsh_button).performClick();
		settle();
	}

	@Test
	public void searchByHotWordTypedKeywordAndSuggestion() throws Exception {
		// Two favourites are stored first; the suggestion below is expected to be 爱情, a mark of
		// the second.
		SmsDatabase favourites = new SmsDatabase();
		favourites.open(org.robolectric.RuntimeEnvironment.getApplication());
		favourites.addMessage("1011", "生日|祝福|开心", "生日快乐!");
		favourites.addMessage("1012", "爱情|恋爱|追女|追男", "爱情");
		SearchUI search = fromMain(R.id.bottom_contact, SearchUI.class);
		// On a device the window gives the search box the first focus; Robolectric tracks it apart.
		shadowOf(search).setCurrentFocus(search.searchEdit);
		TextView suggestion = (TextView) search.findViewById(R.id.lettertext1);
		assertEquals("爱情", suggestion.getText().toString());

		type(search, "打油诗");
		// One server message matches 打油诗, and the list becomes visible.
		assertMessages(search.items, 1, "打油诗");
		assertEquals(View.VISIBLE, search.findViewById(R.id.layoutlist).getVisibility());
		// 1024 is now stored, so the store answers 祝福 and the footer brings server page 1.
		search.findViewById(R.id.letterhot0).performClick();
		settle();
		assertEquals("祝福", search.searchEdit.getText().toString());
		assertMessages(search.items, 1, "祝福");
		offline(true);
		search.footerButton.performClick();
		settle();
		offline(false);
		search.lastVisibleIndex = search.loadedCount;
		new ScrollLoadListener(search).onScrollStateChanged(search.listView, 0);
		settle();
		// 11 rows but 10 distinct IDs: page 1's 10 messages join the earlier match, which one of
		// them repeats.
		assertEquals(11, search.items.size());
		assertMessages(new ArrayList(new HashSet(search.items)), 10, "祝福");
		search.footerButton.performClick();
		settle();
		// The next page brings the distinct count to the key's 12.
		assertMessages(new ArrayList(new HashSet(search.items)), 12, "祝福");

		type(search, "  ");
		// A keyword of only spaces is expected to leave the 13 rows in place.
		assertEquals(13, search.items.size());

		suggestion.performClick();
		settle();
		assertMessages(search.items, 1, "爱情");
		// A keyword with no match empties the list and shows the failure notice.
		type(search, "没有这个");
		assertEquals(0, search.items.size());
		assertEquals("抱歉,短语内容获取失败.", search.centerText.getText().toString());
	}

	@Test
	public void randomListsAKeywordsFirstPageAndItsDialogWorks() throws Exception {
		RandomUI random = fromMain(R.id.bottom_charge, RandomUI.class);
		// RandomUI is expected to list messages as soon as it has loaded.
		assertFalse(random.items.isEmpty());
		random.smsButton.performClick();
		settle();
		assertMessages(random.items, random.items.size(), "");
		String mark = (String) ((HashMap) random.items.get(0)).get("MARK");
		tapRow(random.listView, 0);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(((HashMap) random.items.get(0)).get("CONTENT"), MoreSetTest.text(dialog, R.id.msgtext));
		dialog.findViewById(R.id.btnshoucang).performClick();
		assertEquals("短语收藏成功.", ShadowToast.getTextOfLatestToast());
		tapRow(random.listView, 0);
		// A mark string may be separated by | or by commas, so the first keyword is taken either
		// way; the first mark button is expected to filter by it.
		String first = mark.split("[|,]")[0];
		ShadowDialog.getLatestDialog().findViewById(R.id.colortextmark).performClick();
		settle();
		assertMessages(random.items, random.items.size(), first);
	}

	@Test
	public void favouritesListAndRemoveSavedMessages() throws Exception {
		ShoucangUI empty = fromMain(R.id.bottom_call, ShoucangUI.class);
		assertEquals("您还没有收藏短语.", empty.centerText.getText().toString());

		ContentUI content = browse();
		tapRow(content.listView, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.btnshoucang).performClick();
		// Saving row 0 twice is expected to store it once, so two favourites remain after the
		// three saves.
		tapRow(content.listView, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.btnshoucang).performClick();
		tapRow(content.listView, 2);
		ShadowDialog.getLatestDialog().findViewById(R.id.btnshoucang).performClick();
		content.findViewById(R.id.bottom_call).performClick();
		ShoucangUI favourites = next(content, ShoucangUI.class);
		settle();
		assertEquals(2, favourites.items.size());
		tapRow(favourites.listView, 0);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// In favourites, the save button becomes a remove button, and removing needs the
		// confirmation's positive button.
		assertEquals("移除", ((TextView) dialog.findViewById(R.id.btnshoucang)).getText().toString());
		dialog.findViewById(R.id.btnshoucang).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		assertEquals("短语移除成功.", ShadowToast.getTextOfLatestToast());
		assertEquals(1, favourites.items.size());
		assertEquals(((HashMap) content.contentList.get(2)).get("ID"), ((HashMap) favourites.items.get(0)).get("ID"));
		// Reloading on resume shows that the removal was stored, not just taken off the list.
		favourites.onResume();
		settle();
		assertEquals(1, favourites.items.size());
	}

	@Test
	public void everyBottomBarOpensTheOtherScreensAndBackGoesToMain() throws Exception {
		Class[] screens = { ShoucangUI.class, SearchUI.class, MainUI.class, RandomUI.class, MoreSetUI.class };
		int[] tabs = { R.id.bottom_call, R.id.bottom_contact, R.id.bottom_chat, R.id.bottom_charge, R.id.bottom_more };
		for (Class screen : screens) {
			Activity activity = (Activity) Robolectric.buildActivity(screen).setup().get();
			settle();
			for (int tab = 0; tab < tabs.length; tab++) {
				activity.findViewById(tabs[tab]).performClick();
				Intent started = shadowOf(activity).getNextStartedActivity();
				// A screen's own tab starts nothing; MainUI's tab is bottom_chat, whose listener
				// does nothing.
				if (screens[tab] == screen) {
					assertNull(started);
				} else {
					assertEquals(screens[tab].getName(), started.getComponent().getClassName());
				}
			}
			// Back on any other screen goes to MainUI instead of leaving the app.
			if (screen != MainUI.class) {
				back(activity);
				assertEquals(MainUI.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
			}
		}
		ContentUI content = browse();
		back(content);
		assertEquals(MainUI.class.getName(), shadowOf(content).getNextStartedActivity().getComponent().getClassName());
		back(MainUI.instance);
		// Back on MainUI only opens the exit dialog; nothing finishes until its positive button is
		// pressed.
		assertFalse(content.isFinishing());
		ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		// Every screen registered with ApplicationBase, including the ones built earlier in this
		// test, is expected to finish.
		for (Activity activity : ApplicationBase.getInstance().activities) {
			assertTrue(activity.isFinishing());
		}
	}

	static void back(Activity activity) {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}
}
