/*
 * Turns RandomUI's two kinds of results into list rows on the UI thread. Message 0 carries a
 * server reply: its "mark" records are parsed into randomUi.rows, passed to contentLoader and
 * appended to items. A failed page lowers requestedPage again. Message 1 carries stored rows,
 * which replace items; if there are none, page 1 is fetched and its reply returns here as message
 * 0.
 */
package com.sms.yourlover;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.HashMap;

import com.update.net.HttpRequestTask;
import com.update.util.AppUtil;

final class RandomUiDataHandler extends Handler {
	private RandomUI randomUi;

	RandomUiDataHandler(RandomUI randomUi) {

		this.randomUi = randomUi;

		return;
	}

	public final void handleMessage(Message message) {

		switch (message.what) {

		case 0:

			String data = (String) message.obj;

			// A null reply, or one without the text "mark", takes the failure branch below.
			if (data != null && data.indexOf("mark") >= 0) {
				int idx = 0;

				// 解析数据.

				randomUi.rows = HttpRequestTask.parseXmlRecords(data, "mark", "id", "mar", "con");

				if (randomUi.rows != null && randomUi.rows.length > 0) {

					if (randomUi.contentLoader != null) {
						randomUi.contentLoader.insertMessages(randomUi.rows);
					}

					// Rows are appended, so each page extends the list. A new map is built per
					// row, because adding one map twice would show one row's text in both entries.
					for (idx = 0; idx < randomUi.rows.length; idx++) {

						randomUi.paramMap = new HashMap<String, Object>();

						randomUi.paramMap.put(ContentUI.columnKeys[0], randomUi.rows[idx][0]);

						randomUi.paramMap.put(ContentUI.columnKeys[1], randomUi.rows[idx][1]);

						randomUi.paramMap.put(ContentUI.columnKeys[2], randomUi.rows[idx][2]);

						randomUi.items.add(randomUi.paramMap);
					}
				}

				try {
					// The scroll listener compares loadedCount with the last visible index.
					randomUi.loadedCount = randomUi.items.size();
				} catch (Exception ex) {
				}

				RandomUI.showList(randomUi);
			} else {
				// The failed page is asked for again by the next footer tap or scroll.
				randomUi.requestedPage -= 1;

				// The error text appears only when nothing is loaded yet, so earlier pages stay
				// visible after a later page fails.
				if (randomUi.items == null || randomUi.items.size() == 0) {

					randomUi.centerText.setText("抱歉,短语内容获取失败.");

					randomUi.progressBar.setVisibility(View.GONE);
				}
			}

			// Runs after success and after failure. It sets the footer to its idle text and colour
			// and hides footerProgress, which lets the scroll listener load again.
			RandomUI.refreshList(randomUi);

			randomUi.smsButton.setText("获取更多短语");

			randomUi.smsButton.setFocusable(false);

			randomUi.footerProgress.setVisibility(View.GONE);

			randomUi.smsButton.setTextColor(0xfff7941c);

			break;

		case 1:

			randomUi.rows = (String[][]) message.obj;

			if (randomUi.rows != null && randomUi.rows.length > 0) {
				int idx = 0;

				try {
					// Stored rows take the place of the whole list, so old entries are cleared
					// first.
					if (randomUi.items != null && randomUi.items.size() > 0) {
						randomUi.items.clear();
					}
				} catch (Exception ex) {
				}

				for (idx = 0; idx < randomUi.rows.length; idx++) {
					randomUi.paramMap = new HashMap<String, Object>();

					randomUi.paramMap.put(ContentUI.columnKeys[0], randomUi.rows[idx][0]);

					randomUi.paramMap.put(ContentUI.columnKeys[1], randomUi.rows[idx][1]);

					randomUi.paramMap.put(ContentUI.columnKeys[2], randomUi.rows[idx][2]);

					randomUi.items.add(randomUi.paramMap);
				}

				try {
					randomUi.loadedCount = randomUi.items.size();
				} catch (Exception ex) {
				}

				RandomUI.showList(randomUi);
			} else {

				// The request is for page 1 of the current keyword, so the next page is 2. Its
				// reply goes to the same handler as message 0.
				randomUi.requestedPage = 1;
				// The page size goes into pagtotal and also, joined with a fixed prefix, into
				// encodeSid for the sid.
				String url = HttpRequestTask.baseUrl + "MarkCont.asp?mark=" + randomUi.encodedKeyword
						+ "&pagtotal=" + randomUi.pageSize + "&pags=1" + "&sid="
						+ AppUtil.encodeSid("SID_SALT_PLACEHOLDER" + randomUi.pageSize);

				new HttpRequestTask(randomUi.activity, url,
						randomUi.handler, 0, "CONTENT").start();
			}

			RandomUI.refreshList(randomUi);

			break;

		default:

			break;
		}

		return;
	}
}
