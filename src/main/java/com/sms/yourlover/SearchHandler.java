/*
 * Turns messages posted to the search screen's handler into the map rows behind the result list.
 * Message 0 parses a network reply, stores the parsed rows, adds them to the list and resets the
 * footer. Message 2 fills the list from stored records, or starts a page-1 HttpRequestTask on the
 * same handler with code 0 when there are none. The ready flag, set by a new search, decides
 * whether a message 0 replaces the rows or appends to them.
 */
package com.sms.yourlover;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.update.net.HttpRequestTask;
import com.update.util.AppUtil;

import java.util.HashMap;

/**
 * Handles search results. Message 0 carries an XML string, 1 an array of stored marks, and 2 an
 * array of records.
 */
final class SearchHandler extends Handler
{
	private SearchUI searchUI;
	
	SearchHandler(SearchUI aSearchUI)
	{
		searchUI = aSearchUI;
	}
	
	@SuppressWarnings("unchecked")
	public final void handleMessage(Message msg)
	{
		String xmlstr;
		String url;
		switch (msg.what)
		{
			// Rows are appended unless ready is true, so a new search clears earlier results while
			// paging leaves ready false and pages accumulate.
			case 0:
				xmlstr = (String) msg.obj;
				if(null != searchUI.items && searchUI.ready)
				{
					searchUI.items.clear();
				}
				// A null reply, or one that does not contain the text "mark" anywhere, is handled
				// as a failure.
				if ((null != xmlstr) && (xmlstr.indexOf("mark") >= 0))
				{					
					// parseXmlRecords receives the element name mark and the field names id, mar
					// and con; its rows are read below as columns 0 to 2.
					searchUI.rows = HttpRequestTask.parseXmlRecords(xmlstr, "mark", "id", "mar", "con");
					if (null != searchUI.rows && searchUI.rows.length > 0)
					{
						if(null != searchUI.searcher)
						{
							// Parsed rows are also stored through the searcher, when there is one,
							// before they are shown.
							searchUI.searcher.insertMessages(searchUI.rows);
						}
						for (int i = 0; i < searchUI.rows.length; ++i)
						{
							searchUI.paramMap = new HashMap<String, String>();
							searchUI.paramMap.put(ContentUI.columnKeys[0],searchUI.rows[i][0]);
							searchUI.paramMap.put(ContentUI.columnKeys[1],searchUI.rows[i][1]);
							searchUI.paramMap.put(ContentUI.columnKeys[2],searchUI.rows[i][2]);
							searchUI.items.add(searchUI.paramMap);
						}
					}
					try 
					{
						// loadedCount tracks the number of rows shown, for example 20 after one
						// page of 20; ScrollLoadListener compares it with the last visible index
						// to decide when to load more, and the catch covers a null list.
						searchUI.loadedCount = searchUI.items.size();
					} 
					catch (Exception e) 
					{
						
					}
					SearchUI.showResultList(searchUI);
				}
				else
				{
					// The failed page is asked for again by the next footer tap or scroll.
					searchUI.currentPage -= 1;
					// The failure message replaces the list only when nothing is shown yet; a
					// failed later page keeps the rows already loaded.
					if(null == searchUI.items || searchUI.items.size() == 0)
					{
						searchUI.centerText.setText("抱歉,短语内容获取失败.");
						searchUI.progressBar.setVisibility(View.GONE);
						searchUI.centerText.setVisibility(View.VISIBLE);
						searchUI.textLayout.setVisibility(View.VISIBLE);
						searchUI.searchEdit.setText("");
					}
				}
				// Runs after success and failure alike: the list refreshes, ready is cleared, and
				// the footer returns to its idle text and colour with the progress hidden, which
				// lets scroll loading fire again.
				SearchUI.refreshList(searchUI);
				searchUI.ready = false;
				searchUI.footerButton.setText("获取更多短语");
				searchUI.footerButton.setFocusable(false);
				searchUI.footerProgress.setVisibility(View.GONE);
				searchUI.footerButton.setTextColor(0xfff7941c);
				break;
			case 1:
				// Suggestions are shown only for a non-empty array; a null or empty one leaves the
				// screen as it is.
				String[] marks = (String[]) msg.obj;
				if (null != marks && marks.length > 0)
				{				
					SearchUI.showSuggestions(searchUI, marks);					
				}
				break;
			case 2:
				// Stored records replace the list outright, using the same three-column copy as
				// message 0.
				searchUI.rows = (String[][])msg.obj;
				if (null != searchUI.rows && searchUI.rows.length > 0)
				{
					try 
					{
						if(null != searchUI.items && searchUI.items.size() > 0)
						{
							searchUI.items.clear();
						}
					}
					catch (Exception e) 
					{
						
					}
					for (int i = 0; i < searchUI.rows.length; ++i)
					{
						searchUI.paramMap = new HashMap<String, String>();
						searchUI.paramMap.put(ContentUI.columnKeys[0],searchUI.rows[i][0]);
						searchUI.paramMap.put(ContentUI.columnKeys[1],searchUI.rows[i][1]);
						searchUI.paramMap.put(ContentUI.columnKeys[2],searchUI.rows[i][2]);
						searchUI.items.add(searchUI.paramMap);
					}
					try 
					{
						searchUI.loadedCount = searchUI.items.size();
					} 
					catch (Exception e) 
					{
						
					}
					SearchUI.showResultList(searchUI);
				}
				else
				{
					// No cached records: request the first page from the server, so the next page is 2
					searchUI.currentPage = 1;
					// The URL carries the keyword, the page size, page 1 and an sid made by
					// AppUtil.encodeSid from a literal string followed by the page size, so a size
					// of 20 appends "20".
					url = HttpRequestTask.baseUrl +"MarkCont.asp?mark=" 
							+ searchUI.encodedKeyword
							+"&pagtotal=" + searchUI.pageSize
							+"&pags=1" + "&sid=" + AppUtil.encodeSid("SID_SALT_PLACEHOLDER" + searchUI.pageSize);
					new HttpRequestTask(searchUI.activity,url, searchUI.handler,0,"CONTENT").start();
				}
				// The list is refreshed even when a network request has only just been started.
				SearchUI.refreshList(searchUI);
				break;
		}
	}
}
