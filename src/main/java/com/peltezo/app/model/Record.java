/*
 * Search history row. SearchHistoryManager.addHistoryRecord sets every field except recordID, with
 * recordDateTime in yyyy-MM-dd HH:mm:ss.
 */
package com.peltezo.app.model;

public class Record {
	public int recordID;
	public int terminalID;
	public int type;
	public String recordDateTime;
	public String criteria1Name;
	public String criteria2Name;
	public String criteria1Code;
	public String criteria2Code;

}
