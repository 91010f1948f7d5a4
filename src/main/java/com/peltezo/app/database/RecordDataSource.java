/*
 * Stores and reads records in the record table, matching them for de-duplication by type, two
 * codes and a terminal number. As with the push record source, the first object constructed
 * becomes the shared instance, and open must run before use. Quote-doubling on write is reversed
 * in cursor2Record. createRecord removes matching earlier rows before it inserts, so the newest
 * entry replaces them.
 */
package com.peltezo.app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.peltezo.app.model.Record;

import java.util.ArrayList;

public class RecordDataSource {
	private SQLiteDatabase database;
	private SQLiteHelper dbHelper;
	/**
	 * Indexes 0 to 7 in cursor2Record follow this order: id, date-time, type, the two names, the
	 * two codes, terminal.
	 */
	private String[] allColumns = { SQLiteHelper.RECORD_ID, SQLiteHelper.RECORD_DATE_TIME,
			SQLiteHelper.TYPE, SQLiteHelper.CRITERIA1_NAME, SQLiteHelper.CRITERIA2_NAME,
			SQLiteHelper.CRITERIA1_CODE, SQLiteHelper.CRITERIA2_CODE, SQLiteHelper.TERMINAL };
	
	private static RecordDataSource instance;
	
	/**
	 * Later constructions return early without a helper, and getInstance keeps returning the first
	 * object.
	 */
	public RecordDataSource(final Context context) {
		if (isInited()) {
			return;
		}
		dbHelper = new SQLiteHelper(context);
		instance = this;
	}

	public static boolean isInited() {
		return instance != null;
	}

	public static RecordDataSource getInstance() {
		return instance;
	}
	
	public void open() throws SQLException {
		database = dbHelper.getWritableDatabase();
	}
	
	public void close() {
		dbHelper.close();
	}
	
	/**
	 * Doubles single quotes in all four fields, so O'Neil becomes O''Neil. unescapeQuotes undoes
	 * this on read. None may be null.
	 */
	public void escapeQuotes(Record record) {
		record.criteria1Name = record.criteria1Name.replace("'", "''");
		record.criteria2Name = record.criteria2Name.replace("'", "''");
		record.criteria1Code = record.criteria1Code.replace("'", "''");
		record.criteria2Code = record.criteria2Code.replace("'", "''");
	}
	
	public void unescapeQuotes(Record record) {
		record.criteria1Name = record.criteria1Name.replace("''", "'");
		record.criteria2Name = record.criteria2Name.replace("''", "'");
		record.criteria1Code = record.criteria1Code.replace("''", "'");
		record.criteria2Code = record.criteria2Code.replace("''", "'");
	}
	
	// Create Record
	public void createRecord(Record record) {
		// The record is escaped in place before both the delete and the insert, so both use the
		// stored form.
		this.escapeQuotes(record);
		deleteSameRecord(record);
		
		ContentValues values = new ContentValues();
		
		values.put(SQLiteHelper.RECORD_DATE_TIME, record.recordDateTime);
		values.put(SQLiteHelper.TERMINAL, record.terminalID);
		values.put(SQLiteHelper.TYPE, record.type);
		values.put(SQLiteHelper.CRITERIA1_NAME, record.criteria1Name);
		values.put(SQLiteHelper.CRITERIA2_NAME, record.criteria2Name);
		values.put(SQLiteHelper.CRITERIA1_CODE, record.criteria1Code);
		values.put(SQLiteHelper.CRITERIA2_CODE, record.criteria2Code);
		
		database.insert(SQLiteHelper.TABLE_RECORD, null, values);
	}
	
	// Delete records with the same type, codes and terminal
	public void deleteSameRecord(Record record) {
		// A row is deleted only when all four conditions hold. Type and terminal go in as numbers,
		// and the two codes as bound LIKE arguments. For example, type 1, codes A and B and
		// terminal 3 removes a row holding 1, a, b, 3 but keeps one with terminal 4.
		String deleteStatement = SQLiteHelper.TYPE + " = " + record.type 
				+ " AND " + SQLiteHelper.CRITERIA1_CODE + " LIKE ?"
				+ " AND " + SQLiteHelper.CRITERIA2_CODE + " LIKE ?"
				+ " AND " + SQLiteHelper.TERMINAL + " = " + record.terminalID;
		
		database.delete(SQLiteHelper.TABLE_RECORD, deleteStatement,
				new String[] { String.valueOf(record.criteria1Code), String.valueOf(record.criteria2Code) });
	}

	private Record cursor2Record(Cursor cursor) {
		Record record = new Record();
		record.recordID = cursor.getInt(0);
		record.recordDateTime = cursor.getString(1);
		record.type = cursor.getInt(2);
		record.criteria1Name = cursor.getString(3);
		record.criteria2Name = cursor.getString(4);
		record.criteria1Code = cursor.getString(5);
		record.criteria2Code = cursor.getString(6);
		record.terminalID = cursor.getInt(7);
		// The four text columns must be non-null, because unescapeQuotes calls replace on each.
		this.unescapeQuotes(record);
		return record;
	}

	// Delete Record
	public void deleteRecord(Record record) {
		System.out.println("Comment deleted with id: " + record.recordID);
		database.delete(SQLiteHelper.TABLE_RECORD, SQLiteHelper.RECORD_ID + " = " + record.recordID, null);
	}

	public ArrayList<Record> getAllRecord() {
		return this.getAllRecord(SQLiteHelper.TABLE_RECORD);
	}
	
	/**
	 * The table must have every column in allColumns, and push_record lacks the criteria2 columns,
	 * so only record fits. Rows come newest id first, and an empty table gives an empty list.
	 */
	public ArrayList<Record> getAllRecord(String tableName) {
		ArrayList<Record> records = new ArrayList<>();

		Cursor cursor = database.query(tableName,
				allColumns, null, null, null, null, SQLiteHelper.RECORD_ID + " DESC");

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			Record record = cursor2Record(cursor);
			records.add(record);
			cursor.moveToNext();
		}
		return records;
	}
}
