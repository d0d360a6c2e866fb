/*
 * Opens the AirLauncherDB.db SQLite database at version 1 and, only when the file is first
 * created, builds a single table holding a letter, a pattern number and x and z coordinates, using
 * the names in CoordTable.
 */
package com.example.airlauncher;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.example.airlauncher.AirLauncher_TableStructure.CoordTable;

public class ALHelperClass extends SQLiteOpenHelper {

	/**
	 * Raising this number makes the framework call onUpgrade for databases that already exist.
	 */
	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "AirLauncherDB.db";
	private static final String TAG = "Helper Class TAG";

	public ALHelperClass(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			// _ID comes from BaseColumns, so the key column is _id and gets its value on each
			// insert.
			String createcoordtable = "Create Table " + CoordTable.COORD_TABLE_NAME + "("
					+ CoordTable._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + CoordTable.ALPHABET
					+ " TEXT, " + CoordTable.PATTERNNO + " INTEGER, " + CoordTable.XCOORD
					+ " REAL, " + CoordTable.ZCOORD + " REAL );";
			db.execSQL(createcoordtable);
		} catch (SQLException e) {
			// A failed CREATE is logged and not rethrown, so opening the database still goes on.
			Log.d(TAG, "Create table not executed..");
			e.printStackTrace();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	@Override
	public void onOpen(SQLiteDatabase db) {
		super.onOpen(db);
	}
}
