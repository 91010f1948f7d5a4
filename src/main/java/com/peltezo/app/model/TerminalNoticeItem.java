/*
 * A plain holder filled once through the constructor, in which only the checked flag can change
 * afterwards.
 */
package com.peltezo.app.model;

import org.json.JSONObject;

/**
 * One terminal notice from getTerminalNotice with its source JSON. The checked flag marks a notice
 * already read and starts false.
 */
public class TerminalNoticeItem {
	private String terminalLocation;
	private String imageUrl;
	private String message;
	private String date;
	private String time;
	private String intro;
	private String msgId;
	private JSONObject terminalNoticeObj;

	/**
	 * Every new item starts unchecked, and setChecked is the only way to change it.
	 */
	private boolean checked = false;

	/**
	 * Values are stored as given, nulls included, with no parsing or checks here.
	 */
	public TerminalNoticeItem(String terminalLocation, String imageUrl, String message, String date, String time,
							  String intro, String msgId, JSONObject terminalNoticeObj) {
		this.terminalLocation = terminalLocation;
		this.imageUrl = imageUrl;
		this.message = message;
		this.date = date;
		this.time = time;
		this.intro = intro;
		this.msgId = msgId;
		this.terminalNoticeObj = terminalNoticeObj;
	}

	public String getTerminalLocation() {
		return terminalLocation;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getMessage() {
		return message;
	}

	public String getDate() {
		return date;
	}

	public String getTime() {
		return time;
	}

	public String getIntro() {
		return intro;
	}

	public String getMsgId() {
		return msgId;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
