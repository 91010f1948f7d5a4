/*
 * Push record row. BadgeManager.addPushRecord sets every field except recordID.
 */
package com.peltezo.app.model;

public class PushRecord {
	public int recordID;
	public int type;
	public String recordDateTime;
	public String criteria1Name;
	public String criteria1Code;
}
