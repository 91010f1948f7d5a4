/*
 * Stores and reads push records in the push_record table of the SQLite database that SQLiteHelper
 * defines. The first object constructed becomes the shared instance returned by getInstance. open
 * must run before any query or write, because the database handle stays null until then. Text
 * fields are quote-doubled on write and restored on read. Each insert first deletes earlier rows
 * of the same type whose code matches, so the new row replaces them.
 */
package com.peltezo.app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.peltezo.app.model.PushRecord;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class PushRecordDataSource {
	private SQLiteDatabase database;
	private SQLiteHelper dbHelper;
	/**
	 * Column order here fixes the indexes that cursor2Record reads: 0 id, 1 date-time, 2 type, 3
	 * name, 4 code.
	 */
	private String[] allColumns = { SQLiteHelper.RECORD_ID, SQLiteHelper.RECORD_DATE_TIME,
			SQLiteHelper.TYPE, SQLiteHelper.CRITERIA1_NAME, SQLiteHelper.CRITERIA1_CODE};
	
	private static PushRecordDataSource instance;
	
	/**
	 * Only the first construction creates a helper and sets the shared instance. Later ones return
	 * early and leave their own helper unset, while getInstance still returns the first object.
	 */
	public PushRecordDataSource(final Context context) {
		if (isInited()) {
			return;
		}
		dbHelper = new SQLiteHelper(context);
		instance = this;
	}

	public static boolean isInited() {
		return instance != null;
	}

	public static PushRecordDataSource getInstance() {
		return instance;
	}
	
	public void open() throws SQLException {
		database = dbHelper.getWritableDatabase();
	}
	
	public void close() {
		dbHelper.close();
	}
	
	/**
	 * Doubles single quotes, so O'Neil is stored as O''Neil. unescapeQuotes undoes this on read.
	 * Both fields must be non-null.
	 */
	public void escapeQuotes(PushRecord record) {
		record.criteria1Name = record.criteria1Name.replace("'", "''");
		record.criteria1Code = record.criteria1Code.replace("'", "''");
	}
	
	/**
	 * Reverses escapeQuotes. For example, a''b is written as a''''b and reads back as a''b.
	 */
	public void unescapeQuotes(PushRecord record) {
		record.criteria1Name = record.criteria1Name.replace("''", "'");
		record.criteria1Code = record.criteria1Code.replace("''", "'");
	}
	
	// Create Record
	public void createRecord(PushRecord record) {
		// Escaping comes first so the delete compares against the stored form. The caller's record
		// keeps the escaped text after this call.
		this.escapeQuotes(record);
		deleteSameRecord(record);
		
		ContentValues values = new ContentValues();
		
		values.put(SQLiteHelper.RECORD_DATE_TIME, record.recordDateTime);
		values.put(SQLiteHelper.TYPE, record.type);
		values.put(SQLiteHelper.CRITERIA1_NAME, record.criteria1Name);
		values.put(SQLiteHelper.CRITERIA1_CODE, record.criteria1Code);
		
		database.insert(SQLiteHelper.TABLE_PUSH_RECORD, null, values);
	}
	
	// Delete records with the same type and code
	public void deleteSameRecord(PushRecord record) {
		// The type goes into the SQL as a number and the code as a bound argument. SQLite's LIKE
		// ignores ASCII case, and a null code is bound as the text "null" by String.valueOf.
		String deleteStatement = SQLiteHelper.TYPE + " = " + record.type 
				+ " AND " + SQLiteHelper.CRITERIA1_CODE + " LIKE ? ";
		
		database.delete(SQLiteHelper.TABLE_PUSH_RECORD, deleteStatement,
				new String[] { String.valueOf(record.criteria1Code) });
	}

	private PushRecord cursor2Record(Cursor cursor) {
		PushRecord record = new PushRecord();
		record.recordID = cursor.getInt(0);
		record.recordDateTime = cursor.getString(1);
		record.type = cursor.getInt(2);
		record.criteria1Name = cursor.getString(3);
		record.criteria1Code = cursor.getString(4);
		// Both text columns must be non-null here, because unescapeQuotes calls replace on them.
		this.unescapeQuotes(record);
		return record;
	}

	// Delete Record
	public void deleteRecord(PushRecord record) {
		System.out.println("Comment deleted with id: " + record.recordID);
		database.delete(SQLiteHelper.TABLE_PUSH_RECORD, SQLiteHelper.RECORD_ID + " = " + record.recordID, null);
	}

	public ArrayList<PushRecord> getAllRecord() {
		ArrayList<PushRecord> records = new ArrayList<>();

		// Sorted by id descending, so the most recently inserted rows come first. An empty table
		// gives an empty list.
		Cursor cursor = database.query(SQLiteHelper.TABLE_PUSH_RECORD,
				allColumns, null, null, null, null, SQLiteHelper.RECORD_ID + " DESC");

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			PushRecord record = cursor2Record(cursor);
			records.add(record);
			cursor.moveToNext();
		}
		cursor.close();
		return records;
	}
	
	public Set<String> getRecordCodesByType(int type) {
		// A hash set drops duplicate codes and does not keep the query's id ordering.
		Set<String> noticeRecords = new HashSet<String>();
		Cursor cursor = database.query(SQLiteHelper.TABLE_PUSH_RECORD, allColumns,	SQLiteHelper.TYPE + " = " + type, null, null, null, SQLiteHelper.RECORD_ID + " DESC");

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			PushRecord r = cursor2Record(cursor);
			noticeRecords.add(r.criteria1Code);
			cursor.moveToNext();
		}
		cursor.close();
		
		return noticeRecords;
	}

}
