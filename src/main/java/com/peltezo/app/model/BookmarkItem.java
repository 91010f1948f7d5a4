/*
 * An immutable bookmark made of a type code, a time string and two criteria strings, all fixed by
 * the constructor. The constructor takes time before type.
 */
package com.peltezo.app.model;

public class BookmarkItem {
	private int type;
	private String time;
	private String criteria1;
	private String criteria2;
	
	public BookmarkItem(String time, int type, String criteria1, String criteria2) {
		this.time 	= time;
		this.type 	= type;
		this.criteria1 	= criteria1;
        this.criteria2 	= criteria2;
	}

	public int getType() {
		return type;
	}
	
	public String getTime() {
		return time;
	}

	public String getCriteria1() {
		return criteria1;
	}
	
	public String getCriteria2() {
		return criteria2;
	}

}
