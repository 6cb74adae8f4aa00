/*
 * Creates the table conALL, with integer primary key _idALL and the columns idALL, markALL and
 * conALL. Any version change drops the table and recreates it empty, so stored phrases are lost.
 */
package com.sms.yourlover;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class SmsDatabaseHelper extends SQLiteOpenHelper {

	public SmsDatabaseHelper(Context context, String name, int version) {
		super(context, name, null, version);
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
			db.execSQL("create table if not exists conALL (_idALL integer primary key,idALL varchar,markALL varchar,conALL varchar)");
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion,
			int newVersion) {
		// The table is dropped first, so the create below always starts from an empty table.
		db.execSQL("DROP TABLE IF EXISTS conALL");
		db.execSQL("create table if not exists conALL (_idALL integer primary key,idALL varchar,markALL varchar,conALL varchar)");
	}

}
