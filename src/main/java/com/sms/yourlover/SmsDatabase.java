/*
 * Stores saved messages in a SQLite table named con, one row per id with a mark and a text.
 * Callers call open with a Context to create the SmsDbHelper, and setHandler before either loader;
 * loadAllMessages and loadMarks read every row and post the result to that Handler as a Message
 * whose what is the value given to setHandler. addMessage inserts only ids not yet present and
 * deleteMessage removes rows by id; both are synchronized on this object, the loaders are not. On
 * their normal path, these four operations open the writable database themselves and close it
 * before returning.
 */
package com.sms.yourlover;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Message;

import com.update.net.HttpRequestTask;

import java.lang.reflect.Array;

public final class SmsDatabase {
	private SmsDbHelper helper;
	/**
	 * Schema version passed to SmsDbHelper; being static, a raise made in open carries over to
	 * later instances.
	 */
	private static int version = 1;
	private SQLiteDatabase database;
	/**
	 * Message.what used by both loaders, set through setHandler.
	 */
	private int what;
	/**
	 * Overwritten row by row while loading; after a load these hold the last row read.
	 */
	private String id;
	private String mark;
	private String content;
	private Handler handler;

	/**
	 * Returns the number of rows deleted, 0 when no row has that id.
	 */
	public final synchronized long deleteMessage(String id) {
		long count = -1L;
		
		SQLiteDatabase db = this.helper.getWritableDatabase();
		count = db.delete("con", "id=?", new String[] { id });
		db.close();
		
		return count;
	}

	public final synchronized long addMessage(String id, String mark, String content) {
		// Null arguments are stored as empty strings, so a null id matches a row whose id is
		// empty.
		id = id == null ? "" : id;
		mark = mark == null ? "" : mark;
		content = content == null ? "" : content;

		SQLiteDatabase db = this.helper.getWritableDatabase();		
		Cursor cursor = db.query("con", new String[] { "_id", "id", "mark", "con" }, null, null, null, null, null);
	
		long rowId = -1L;
		String get = "";
		
		// Scans every row for a matching id; rowId 0 marks a duplicate, so no insert happens and 0
		// is returned.
		boolean exist = cursor.getCount() > 0;
		if(exist) {
			while(cursor.moveToNext()) {
				get = cursor.getString(cursor.getColumnIndex("id"));
				if(get != null && id.equals(get)) {
					rowId = 0L;
					break;
				}
			}	
		}
	
		if(rowId != 0L) {
			try {
				ContentValues values = new ContentValues();
				values.put("id", id);
				values.put("mark", mark);
				values.put("con", content);
				// insert returns the new row id or -1 on failure; an exception also leaves rowId
				// at -1.
				rowId = db.insert("con", "_id", values);
			} catch (Exception e) {
				;
			}
		}
		
		try {
			if (db.isOpen()) {
				db.close();
			}
	
			cursor.close();
		} catch (Exception e) {
			;
		}
	
		return rowId;
	}

	public final void loadAllMessages() {
		try {
			SQLiteDatabase db = this.helper.getWritableDatabase();		
			Cursor cursor = db.query("con", new String[] { "_id", "id", "mark", "con" }, null, null, null, null, null);
			
			int colIndex_id;
			int colIndex_mark;
			int colIndex_con;
			String[][] strs = null;
			
			int len;
			// With no rows, strs stays null and the Handler still receives a message whose obj is
			// null.
			if(cursor != null && (len=cursor.getCount()) > 0) {
				colIndex_id = cursor.getColumnIndex("id");
				colIndex_mark = cursor.getColumnIndex("mark");
				colIndex_con = cursor.getColumnIndex("con");
				// Builds a len-by-3 array in cursor order: column 0 id, 1 mark, 2 text; 2 rows
				// give a String[2][3].
				strs = (String[][]) Array.newInstance(String.class, new int[] { len, 3 });
				
				int n = 0;
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					this.id = cursor.getString(colIndex_id);
					this.mark = cursor.getString(colIndex_mark);
					this.content = cursor.getString(colIndex_con);
					strs[n][0] = this.id;
					strs[n][1] = this.mark;
					strs[n][2] = this.content;
					++n;
					cursor.moveToNext();
				}
			}
			
			cursor.close();
			Message msg = new Message();
			msg.what = this.what;
			msg.obj = strs;
			this.handler.sendMessage(msg);
			
			if(db != null && db.isOpen()) {
				db.close();
			}
		} catch (Exception e1) {
			// The failure is only printed; in that case no message may reach the Handler.
			System.out.println("------getAllMsgs error--410---e=" + e1.getMessage());
		}
	}

	public final void open(Context context) {
		try {
			// The helper is made once; the database name is channelId followed by "sms".
			if(this.helper == null) {
				this.helper = new SmsDbHelper(context, HttpRequestTask.channelId + "sms", version);
			}
		
			if(this.database == null) {
				this.database = this.helper.getWritableDatabase();
			}
		} catch (IllegalArgumentException rEx) {
			++version;
			
			if(this.helper != null && this.database != null) {
				--version;
				this.helper.onUpgrade(this.database, version, version);				
			}
		}
	}

	/**
	 * Closes the database that open left open; a later call reopens it through the helper.
	 */
	public final void close() {
		this.helper.close();
	}

	/**
	 * Must be called before loadAllMessages or loadMarks, which post to this handler with this
	 * what.
	 */
	public final void setHandler(Handler handler, int what) {
		this.handler = handler;
		this.what = what;
	}

	public final void loadMarks() {
		try {
			SQLiteDatabase db = this.helper.getWritableDatabase();
			Cursor cursor = db.query("con", new String[] { "_id", "id", "mark", "con" }, null, null, null, null, null);			
			
			int colIndex_mark;
			String[] arrs = null;
			int len;
			// Result is one mark per row in cursor order, or null when the table is empty.
			if(cursor != null && (len=cursor.getCount()) > 0) {
				colIndex_mark = cursor.getColumnIndex("mark");
				arrs = new String[len];
				int n = 0;
				for(cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
					this.mark = cursor.getString(colIndex_mark);
					arrs[n] = this.mark;
					++n;
				}
			}
			
			cursor.close();
			Message msg = new Message();
			msg.what = this.what;
			msg.obj = arrs;
			this.handler.sendMessage(msg);
			
			if(db != null && db.isOpen()) {
				db.close();
			}
		} catch (Exception e1) {
			System.out.println("------getAllMsgs error--158--e=" + e1.getMessage());
		}
	}
}
