/*
 * Keeps phrases in the SQLite table conALL, using a SmsDatabaseHelper created by init, so init
 * must run before any other call. insertMessages adds only rows whose id is not already stored.
 * loadMessages finds rows by mark and posts them as a String[][] to the handler and message code
 * given by setHandler, so setHandler must come first. close closes the helper.
 */
package com.sms.yourlover;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Message;

import com.update.net.HttpRequestTask;

public final class MessageStore {

	private Handler handler;
	private int messageWhat;
	private SQLiteDatabase database;
	private SmsDatabaseHelper dbHelper;
	/**
	 * Static, so every instance shares it. init raises it when opening throws
	 * IllegalArgumentException.
	 */
	private static int dbVersion = 1;
	private String markText;
	private String idText;
	private String contentText;
	
	/**
	 * Each entry is {id, mark, content}. The method returns the result of the last insert
	 * attempted, or -1 for null or empty input or when every id is already stored. Example: ids a,
	 * b and c with b already stored: a and c are inserted, and c's insert result is returned.
	 */
	public final synchronized long insertMessages(String[][] messages) {
		if (messages == null || messages.length == 0) {
			return -1;
		}
		long inserts = -1;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Cursor cursor = db.query("conALL", new String[] { "_idALL", "idALL", "markALL", "conALL" }, null, null, null, null, null);
		int count = messages.length;
		// The count is read once, so each scan compares at most this many stored rows.
		int rowCount = cursor.getCount();
		int idx = 0;
		while (true) {
			if (idx >= count)
				break;
			boolean sameData = false;
			if (rowCount > 0) {
				int i2 = 0;
				// every stored row is compared with this message's id
				cursor.moveToPosition(-1);
				while (true) {
					if (!cursor.moveToNext()) {
						break;
					}
					if (i2 < rowCount) {
						try {
							String storedId = cursor.getString(cursor.getColumnIndex("idALL"));
							// A null stored id never matches. An exception reading a row is
							// swallowed, and the scan moves on.
							if (storedId != null && storedId.equals(messages[idx][0])) {
								sameData = true;
								break;
							}
						} catch (Exception localException5) {
						}
						i2++;
					} else {
						break;
					}
				}
			}
			if (!sameData) {
					try {
						ContentValues initialValues = new ContentValues();
						initialValues.put("idALL", messages[idx][0]);
						initialValues.put("markALL", messages[idx][1]);
						initialValues.put("conALL", messages[idx][2]);
						// db.insert returns -1 on failure. A thrown exception is swallowed, which
						// keeps the previous value of inserts.
						inserts = db.insert("conALL", "_idALL",
								initialValues);
					} catch (Exception e) {
					}
			}
			idx++;
		}

		try {
			if (db.isOpen()) {
				// The helper hands out its cached database, so this also closes the one init
				// stored. The next getWritableDatabase call opens it again.
				db.close();
				db = null;
			}
			cursor.close();
			cursor = null;
		} catch (Exception e) {
		}

		return inserts;

	}

	/**
	 * Builds the helper once per store, with the database name channelId + "smsALL". Trace of the
	 * catch block: dbVersion 1 becomes 2. If helper and database were both set by an earlier call,
	 * it goes back to 1 and onUpgrade(database, 1, 1) recreates the table empty. Otherwise
	 * dbVersion stays 2 for the next init.
	 */
	public final void init(Context context) {
		try {
			//创建数据库
			if (dbHelper == null)
				dbHelper = new SmsDatabaseHelper(context, HttpRequestTask.channelId + "smsALL", dbVersion);
			if (database == null)
				database = dbHelper.getWritableDatabase();
		} catch (IllegalArgumentException e) {
			dbVersion = dbVersion + 1;
			if (dbHelper != null && database != null) {
				dbVersion = dbVersion - 1;
				dbHelper.onUpgrade(database, dbVersion, dbVersion);
			}
		}
	}
	
	/**
	 * Closes the database that init left open; a later call reopens it through dbHelper.
	 */
	public final void close() {
		// Throws if init never created dbHelper.
		dbHelper.close();
	}

	public final void setHandler(Handler handler, int messageWhat) {
		this.handler = handler;
		this.messageWhat = messageWhat;
	}

	public final void loadMessages(String text) {
		String[][] messageArray = null;
		try {
			//创建数据库
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			//查询所耍数据
			//通过数据库的query方法查询数据
			Cursor cursorALL = db.query("conALL", new String[] { "_idALL", "idALL", "markALL", "conALL" }, "markALL like ?", new String[] { "%" + text + "%" }, null, null, null);
			if (cursorALL != null) {
				// 得到记录条数
				int len = cursorALL.getCount();
				// Having no match posts null, the same as an error, and closes as below.
				if (len <= 0) {
					cursorALL.close();
					db.close();
					Message msgForUi = new Message();
					msgForUi.what = messageWhat;
					msgForUi.obj = null;
					handler.sendMessage(msgForUi);
					return;
				}
				int i = 0;
				int idIndex = cursorALL.getColumnIndex("idALL");// 读出字段idALL 的编号
				int markIndex = cursorALL.getColumnIndex("markALL");
				int contentIndex = cursorALL.getColumnIndex("conALL");
				// Sized to the LIKE count, so rows that fail indexOf leave trailing entries of
				// {null, null, null}. Example: text "ab" and marks "AB" and "xab": len is 2, and
				// only index 0 is filled, with "xab".
				messageArray = new String[len][3];
				// 首先移到第1条记录
				cursorALL.moveToFirst();
				// 循环读取每条记录
				while (!cursorALL.isAfterLast()) {
					markText = cursorALL.getString(markIndex);
					if(markText != null && markText.indexOf(text)>= 0){
						idText = cursorALL.getString(idIndex);
						contentText = cursorALL.getString(contentIndex);
						messageArray[i][0] = idText;
						messageArray[i][1] = markText;
						messageArray[i][2] = contentText;
						i++;
					}
					// 指向下一条记录
					cursorALL.moveToNext();
				}
			}
			if (cursorALL != null) {
				cursorALL.close();
			}
			// Posted before the database is closed. The handler receives the same array object.
			Message msgForUi = new Message();
			msgForUi.what = messageWhat;
			msgForUi.obj = messageArray;
			handler.sendMessage(msgForUi);
			// 关闭数据库
			if (db != null) {
				if (db.isOpen()) {
					db.close();
					db = null;
				}
			}
		} catch (Exception e) {
			// Any exception posts a null result, which receivers cannot tell apart from no match.
			System.out.println("------getAllMsgs error--410---e=" + e.getMessage());
			Message msgForUi = new Message();
			msgForUi.what = messageWhat;
			msgForUi.obj = null;
			handler.sendMessage(msgForUi);
		}
	}

}
