/*
 * SQLiteOpenHelper for the con table: onCreate makes it with an integer primary key _id and text
 * columns id, mark and con. onUpgrade drops the table and creates it again, so any version change
 * discards all stored rows.
 */
package com.sms.yourlover;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

public final class SmsDbHelper extends SQLiteOpenHelper {
	
	public SmsDbHelper(Context context, String name, int version) {
		this(context, name, (CursorFactory) null, version);
	}

	private SmsDbHelper(Context context, String name, CursorFactory factory,
			int version) {
		// A null CursorFactory makes queries return the default cursor type.
		super(context, name, factory, version);
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		String sql = "create table if not exists con (_id integer primary key,id varchar,mark varchar,con varchar)";
		db.execSQL(sql);
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		String sql = "DROP TABLE IF EXISTS con";
		db.execSQL(sql);
		sql = "create table if not exists con (_id integer primary key,id varchar,mark varchar,con varchar)";
		db.execSQL(sql);
	}
}
