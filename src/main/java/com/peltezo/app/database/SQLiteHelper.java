/*
 * Names the columns and builds the schema of the SQLite file oneport.db at version 2. It holds a
 * record table and a push_record table, which the two data source classes read and write.
 */
package com.peltezo.app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class SQLiteHelper extends SQLiteOpenHelper {
	
	public static final String TABLE_RECORD = "record";
	public static final String RECORD_ID = "record_id";
	public static final String RECORD_DATE_TIME = "record_date_time";
	public static final String TYPE = "type";
	public static final String TERMINAL = "terminal";
	public static final String CRITERIA1_NAME = "criteria1_name";
	public static final String CRITERIA2_NAME = "criteria2_name";
	public static final String CRITERIA1_CODE = "criteria1_code";
	public static final String CRITERIA2_CODE = "criteria2_code";
	
	private static final String DATABASE_CREATE_RECORD = "create table " + TABLE_RECORD + "("
			+ RECORD_ID + " integer primary key autoincrement, "
			+ RECORD_DATE_TIME + " text,"
			+ TERMINAL + " integer,"
			+ TYPE + " integer,"
			+ CRITERIA1_NAME + " text,"
			+ CRITERIA2_NAME + " text,"
			+ CRITERIA1_CODE + " text,"
			+ CRITERIA2_CODE + " text);";
	
	public static final String TABLE_PUSH_RECORD = "push_record";
	/**
	 * Values stored in the type column of push_record.
	 */
	public static final int TABLE_PUSH_RECORD_TYPE_TERMINAL_NOTICE = 0;
	public static final int TABLE_PUSH_RECORD_TYPE_ANNOUNCEMENT = 1;
	
	private static final String DATABASE_CREATE_PUSH_RECORD = "create table " + TABLE_PUSH_RECORD + "("
			+ RECORD_ID + " integer primary key autoincrement, "
			+ RECORD_DATE_TIME + " text,"
			+ TERMINAL + " integer,"
			+ TYPE + " integer,"
			+ CRITERIA1_NAME + " text,"
			+ CRITERIA1_CODE + " text);";
	
	private static final String DATABASE_NAME = "oneport.db";
	/**
	 * Raising this number makes onUpgrade run on devices that hold a lower version.
	 */
	private static final int DATABASE_VERSION = 2;

	public SQLiteHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		database.execSQL(DATABASE_CREATE_RECORD);
		database.execSQL(DATABASE_CREATE_PUSH_RECORD);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// On a move to a higher version only push_record is created; the record table and its rows
		// stay as they are.
		if(newVersion > oldVersion) {
	        Log.w(SQLiteHelper.class.getName(), "Upgrading database from version "+ oldVersion + " to " + newVersion + ", which will destroy all old data");
			db.execSQL(DATABASE_CREATE_PUSH_RECORD);			
		}
	}

}
