/*
 * Turns ContentUI's two kinds of results into list rows on the UI thread. Message 0 carries a
 * server reply: its "mark" records are parsed, passed to contentLoader and appended to
 * contentList. A failed page lowers currentPage again. Message 1 carries stored rows, which
 * replace the list; if there are none, page 1 is fetched from the server, and that reply comes
 * back as message 0. Each path records loadedCount for the scroll listener.
 */
package com.sms.yourlover;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.HashMap;

import com.update.net.HttpRequestTask;
import com.update.util.AppUtil;

final class ContentUiDataHandler extends Handler {
	private ContentUI contentUi;

	ContentUiDataHandler(ContentUI contentUi) {

		this.contentUi = contentUi;

		return;
	}

	public final void handleMessage(Message message) {

		switch (message.what) {

		case 0:

			String data0 = (String) message.obj;

			// A null reply, or one without the text "mark", takes the failure branch below.
			if (data0 != null && data0.indexOf("mark") >= 0) {
				int idx0 = 0;

				// 解析数据.

				String[][] rows0 = HttpRequestTask.parseXmlRecords(data0,
						"mark", "id", "mar", "con");

				// Rows are appended, not swapped in, so each page extends the list shown before
				// it.
				if (rows0 != null && rows0.length > 0) {

					if (contentUi.contentLoader != null) {
						contentUi.contentLoader.insertMessages(rows0);
					}

					for (idx0 = 0; idx0 < rows0.length; idx0++) {
						// A new map is built for each row; putting the same map in twice would
						// make those list entries show one row's text.
						contentUi.extraMap = new HashMap<String, Object>();

						contentUi.extraMap.put(ContentUI.columnKeys[0],
								rows0[idx0][0]);

						contentUi.extraMap.put(ContentUI.columnKeys[1],
								rows0[idx0][1]);

						contentUi.extraMap.put(ContentUI.columnKeys[2],
								rows0[idx0][2]);

						contentUi.contentList.add(contentUi.extraMap);
					}
				}

				try {
					// The scroll listener compares loadedCount with the last visible index.
					contentUi.loadedCount = contentUi.contentList.size();
				} catch (Exception ex) {
				}

				ContentUI.showList(contentUi);
			} else {
				// The failed page is asked for again by the next footer tap or scroll.
				contentUi.currentPage -= 1;

				// The error text appears only when nothing is loaded yet, so earlier pages stay on
				// screen after a later page fails.
				if (contentUi.contentList == null
						|| contentUi.contentList.size() == 0) {

					// 短语内容获取失败.

					contentUi.centerTextView.setText("抱歉,短语内容获取失败.");

					contentUi.progressBar.setVisibility(View.GONE);
				}
			}

			// Runs after success and after failure. It sets the footer to its idle text and colour
			// and hides footerProgressBar, which lets the scroll listener load again.
			ContentUI.refreshList(contentUi);

			contentUi.smsButton.setText("获取更多短语");

			contentUi.smsButton.setFocusable(false);

			contentUi.footerProgressBar.setVisibility(View.GONE);

			contentUi.smsButton.setTextColor(0xfff7941c);

			break;

		case 1:

			contentUi.storedRows = (String[][]) message.obj;

			// Stored rows take the place of the whole list, so old entries are cleared first.
			if (contentUi.storedRows != null && contentUi.storedRows.length > 0) {
				int idx1 = 0;

				try {
					if (contentUi.contentList != null
							&& contentUi.contentList.size() > 0) {
						contentUi.contentList.clear();
					}
				} catch (Exception ex) {
				}

				for (idx1 = 0; idx1 < contentUi.storedRows.length; idx1++) {
					contentUi.extraMap = new HashMap<String, Object>();

					contentUi.extraMap.put(ContentUI.columnKeys[0],
							contentUi.storedRows[idx1][0]);

					contentUi.extraMap.put(ContentUI.columnKeys[1],
							contentUi.storedRows[idx1][1]);

					contentUi.extraMap.put(ContentUI.columnKeys[2],
							contentUi.storedRows[idx1][2]);

					contentUi.contentList.add(contentUi.extraMap);
				}

				try {
					contentUi.loadedCount = contentUi.contentList.size();
				} catch (Exception ex) {
				}

				ContentUI.showList(contentUi);
			} else {

				// The request is for page 1 of the current keyword, so the next page is 2. Its
				// reply goes to contentHandler as message 0.
				contentUi.currentPage = 1;
				// pagtotal and the sid both use pageTotal; the sid comes from encodeSid on a fixed
				// prefix joined with that number.
				String url = HttpRequestTask.baseUrl + "MarkCont.asp?mark="
						+ contentUi.encodedKeyword + "&pagtotal="
						+ contentUi.pageTotal + "&pags=1" + "&sid="
						+ AppUtil.encodeSid("SID_SALT_PLACEHOLDER" + contentUi.pageTotal);

				new HttpRequestTask(contentUi.activity, url,
						contentUi.contentHandler, 0, "CONTENT").start();
			}

			ContentUI.refreshList(contentUi);

			break;

		default:

			break;
		}

		return;
	}
}
