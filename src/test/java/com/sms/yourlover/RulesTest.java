/*
 * Tests the app's parsing and storage rules under Robolectric, using AppTest's settle() and
 * tapRow(). It covers turning server XML into row arrays, the handler message that fills or clears
 * ContentUI.relatedItems, and the update reply that fills HttpRequestTask's static fields. It also
 * covers de-duplication in MessageStore and SmsDatabase, how the list-row dialog splits a mark
 * across its views, and how many search suggestions appear. Asynchronous results are gathered by
 * Replies, keyed by the message id each store or request was given, and are read only after
 * settle().
 */
package com.sms.yourlover;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.update.net.HttpRequestTask;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.HashSet;

public class RulesTest extends AppTest {
	@Test
	public void parseXmlRecordsReadsEachRecordsFieldsInOrder() {
		// Arguments after the XML are the record tag and then the field tags, and each row follows
		// the order of those field tags rather than the order in the XML. That is why the second
		// record, which has con before id, still comes out as id, mar, con.
		String[][] rows = HttpRequestTask.parseXmlRecords(
				"<list><mark><id>1</id><mar>生日|祝福</mar><con>快乐</con></mark><mark><con>只有内容</con><id>2</id></mark></list>",
				"mark", "id", "mar", "con");
		assertEquals(2, rows.length);
		assertArrayEquals(new String[] { "1", "生日|祝福", "快乐" }, rows[0]);
		// A field tag missing from a record gives null in its slot, not an empty string.
		assertArrayEquals(new String[] { "2", null, "只有内容" }, rows[1]);
		// A document with no record tag gives a zero-length array rather than null.
		assertEquals(0, HttpRequestTask.parseXmlRecords("<list></list>", "mark", "id").length);
	}

	@Test
	public void adListFillsRelatedItemsOrClearsThem() throws Exception {
		// The cast relies on the application's updateHandler being an AdLoadHandler.
		AdLoadHandler ads = (AdLoadHandler) ApplicationBase.getInstance().updateHandler;
		// Message 9 carries tad records, and each becomes a {url, txt} pair; the second record has
		// no txt, so its text slot is expected to be null.
		ads.handleMessage(ads.obtainMessage(9, "<tad><url>http://a.example/</url><txt>甲</txt></tad><tad><url>http://b.example/</url></tad>"));
		assertEquals(2, ContentUI.relatedItems.length);
		assertArrayEquals(new String[] { "http://a.example/", "甲" }, ContentUI.relatedItems[0]);
		assertArrayEquals(new String[] { "http://b.example/", null }, ContentUI.relatedItems[1]);
		// An empty body clears relatedItems to null rather than to an empty array.
		ads.handleMessage(ads.obtainMessage(9, ""));
		assertNull(ContentUI.relatedItems);
	}

	@Test
	public void updateReplyFillsTheUpdateFieldsAndAFailedRequestPostsEmpty() throws Exception {
		HttpRequestTask.version = "0.9";
		Replies replies = new Replies();
		new HttpRequestTask(null, ApplicationBase.updateCheckUrl(), replies, 5, "UPDATE").start();
		new HttpRequestTask(null, HttpRequestTask.baseUrl + "missing.asp", replies, 6, "NOMAL").start();
		settle();
		assertEquals("1", HttpRequestTask.updateVersion);
		// The "||" separator is kept here as received; StartTest expects the update dialog to show
		// it as a line break.
		assertEquals("修复了若干问题||新增节日短语", HttpRequestTask.updateDesc);
		assertEquals("http://m.lovesms.example/download/yourlover-1.0.apk", HttpRequestTask.downloadUrl);
		// The request for a path the server does not serve still posts its reply under id 6, and
		// the reply body is the empty string.
		assertEquals("", replies.bodies.get(6));
	}

	@Test
	public void messageStoreKeepsEachIdOnceAndFindsByMark() throws Exception {
		MessageStore store = new MessageStore();
		store.init(RuntimeEnvironment.getApplication());
		store.insertMessages(new String[][] { { "1", "生日|祝福", "甲" }, { "2", "笑话", "乙" } });
		// Ids 2 and 1 are inserted again, and the test expects each id to be stored only once.
		store.insertMessages(new String[][] { { "3", "祝福", "丙" }, { "2", "笑话", "乙" }, { "1", "生日|祝福", "甲" } });
		Replies replies = new Replies();
		// Each load's reply is expected under the id set just before it, 1 for the first load and
		// 2 for the second.
		store.setHandler(replies, 1);
		store.loadMessages("祝福");
		store.setHandler(replies, 2);
		store.loadMessages("笑话");
		settle();
		String[][] blessings = (String[][]) replies.bodies.get(1);
		assertEquals(2, blessings.length);
		// A mark matches by containment, so "祝福" finds id 1 ("生日|祝福") as well as id 3, in
		// insertion order.
		assertArrayEquals(new String[] { "1", "生日|祝福", "甲" }, blessings[0]);
		assertEquals("3", blessings[1][0]);
		assertEquals(1, ((String[][]) replies.bodies.get(2)).length);
	}

	@Test
	public void favouritesStoreSavesAnIdOnceAndDeletesIt() throws Exception {
		SmsDatabase favourites = new SmsDatabase();
		favourites.open(RuntimeEnvironment.getApplication());
		assertTrue(favourites.addMessage("7", "生日", "甲") > 0);
		// A repeated id is refused with 0, while a new id gave a positive result.
		assertEquals(0, favourites.addMessage("7", "生日", "甲"));
		assertEquals(1, favourites.deleteMessage("7"));
		// deleteMessage is expected to return the number of rows removed, 1 the first time and 0
		// once the id is gone.
		assertEquals(0, favourites.deleteMessage("7"));
		Replies replies = new Replies();
		favourites.setHandler(replies, 3);
		favourites.loadAllMessages();
		settle();
		assertTrue(replies.bodies.containsKey(3));
		// An empty store still posts a reply, but its body is null; containsKey tells this apart
		// from no reply at all.
		assertNull(replies.bodies.get(3));
	}

	@Test
	public void dialogSplitsMarksOnBarBeforeCommaIntoSixViewsAtMost() throws Exception {
		ContentUI content = Robolectric.buildActivity(ContentUI.class).setup().get();
		settle();
		HashMap<String, String> row = new HashMap<String, String>();
		row.put("ID", "9");
		// The mark is split only on "|", so "生日|祝福,开心" fills two views, the second keeping "祝福,开心"
		// whole, and the third view is hidden.
		row.put("MARK", "生日|祝福,开心");
		row.put("CONTENT", "甲");
		content.contentList.add(row);
		tapRow(content.listView, content.contentList.size() - 1);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("生日", MoreSetTest.text(dialog, R.id.colortextmark));
		assertEquals("祝福,开心", MoreSetTest.text(dialog, R.id.colortextmark1));
		assertEquals(View.GONE, dialog.findViewById(R.id.colortextmark2).getVisibility());

		SmsDatabase favourites = new SmsDatabase();
		favourites.open(RuntimeEnvironment.getApplication());
		// Seven marks but only six mark views, colortextmark to colortextmark5, so the sixth mark
		// "六" is the last one shown.
		favourites.addMessage("8", "一|二|三|四|五|六|七", "乙");
		ShoucangUI saved = Robolectric.buildActivity(ShoucangUI.class).setup().get();
		settle();
		tapRow(saved.listView, 0);
		assertEquals("六", MoreSetTest.text(ShadowDialog.getLatestDialog(), R.id.colortextmark5));
	}

	@Test
	public void searchShowsNineSuggestionsEachInItsOwnView() throws Exception {
		SmsDatabase favourites = new SmsDatabase();
		favourites.open(RuntimeEnvironment.getApplication());
		for (int i = 0; i < 10; i++) {
			favourites.addMessage(String.valueOf(i), "词" + i + "|祝福", "甲");
		}
		SearchUI search = Robolectric.buildActivity(SearchUI.class).setup().get();
		settle();
		HashSet<String> shown = new HashSet<String>();
		for (int id : search.textIds) {
			TextView suggestion = (TextView) search.findViewById(id);
			if (suggestion.getVisibility() == View.VISIBLE) {
				shown.add(suggestion.getText().toString());
			}
		}
		// Each of the ten saved messages has a distinct "词i" mark, and the set counts distinct
		// visible texts, so nine means nine different suggestions in separate views.
		assertEquals(9, shown.size());
	}

	static class Replies extends android.os.Handler {
		/**
		 * Only the last body per message id is kept; a later message with the same id overwrites
		 * it, and a null body is still stored as a key.
		 */
		java.util.Map<Integer, Object> bodies = new java.util.HashMap<Integer, Object>();

		@Override
		public void handleMessage(android.os.Message message) {
			bodies.put(message.what, message.obj);
		}
	}
}
