package com.sms.yourlover;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.update.net.HttpRequestTask;

import org.junit.Test;

public class RulesTest extends AppTest {
	@Test
	public void parseXmlRecordsReadsEachRecordsFieldsInOrder() {
		String[][] rows = HttpRequestTask.parseXmlRecords(
				"<list><mark><id>1</id><mar>生日|祝福</mar><con>快乐</con></mark><mark><con>只有内容</con><id>2</id></mark></list>",
				"mark", "id", "mar", "con");
		assertEquals(2, rows.length);
		assertArrayEquals(new String[] { "1", "生日|祝福", "快乐" }, rows[0]);
		assertArrayEquals(new String[] { "2", null, "只有内容" }, rows[1]);
		assertEquals(0, HttpRequestTask.parseXmlRecords("<list></list>", "mark", "id").length);
	}

	@Test
	public void adListFillsRelatedItemsOrClearsThem() throws Exception {
		AdLoadHandler ads = (AdLoadHandler) ApplicationBase.getInstance().updateHandler;
		ads.handleMessage(ads.obtainMessage(9, "<tad><url>http://a.example/</url><txt>甲</txt></tad><tad><url>http://b.example/</url></tad>"));
		assertEquals(2, ContentUI.relatedItems.length);
		assertArrayEquals(new String[] { "http://a.example/", "甲" }, ContentUI.relatedItems[0]);
		assertArrayEquals(new String[] { "http://b.example/", null }, ContentUI.relatedItems[1]);
		ads.handleMessage(ads.obtainMessage(9, ""));
		assertNull(ContentUI.relatedItems);
	}

	@Test
	public void updateReplyFillsTheUpdateFieldsAndAFailedRequestPostsEmpty() throws Exception {
		HttpRequestTask.maxRetries = "0.9";
		Replies replies = new Replies();
		new HttpRequestTask(null, ApplicationBase.updateCheckUrl(), replies, 5, "UPDATE").start();
		new HttpRequestTask(null, HttpRequestTask.baseUrl + "missing.asp", replies, 6, "NOMAL").start();
		settle();
		assertEquals("1", HttpRequestTask.updateVersion);
		assertEquals("修复了若干问题||新增节日短语", HttpRequestTask.updateDesc);
		assertEquals("http://m.lovesms.example/download/yourlover-1.0.apk", HttpRequestTask.downloadUrl);
		assertEquals("", replies.bodies.get(6));
	}

	static class Replies extends android.os.Handler {
		java.util.Map<Integer, Object> bodies = new java.util.HashMap<Integer, Object>();

		@Override
		public void handleMessage(android.os.Message message) {
			bodies.put(message.what, message.obj);
		}
	}
}
