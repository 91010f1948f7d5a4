/*
 * Holds one announcement for display: its time, text in three content fields, sender, message id,
 * and the JSONObject it was built from. Apart from msgId, only the checked flag can change after
 * construction.
 */
package com.peltezo.app.model;

import org.json.JSONObject;

public class AnnouncementItem {
	private String time;
	private String content;
	private String contentChi;
	private String contentChs;
	private String lastUpdateTime;
	private String senderId;
	private String msgId;

	private JSONObject AnnouncementObj;


	/**
	 * Selection state. It is false for each new item and changes only through setChecked.
	 */
	private boolean checked = false;


	public AnnouncementItem(String time, String content,String contentChi,String contentChs,String lastUpdateTime,String senderId, String msgId,JSONObject AnnouncementObj) {
		this.time 	= time;
		this.content= content;
		this.contentChi = contentChi;
		this.contentChs = contentChs;
		this.lastUpdateTime=lastUpdateTime;
		this.senderId=senderId;
		this.msgId = msgId;
		this.AnnouncementObj=AnnouncementObj;
	}

	public String getTime() {
		return time;
	}

	public String getContent(){
		return content;
	}

	public String getContentChi(){
		return contentChi;
	}

	public String getContentChs(){
		return contentChs;
	}

	public String getSenderId() {
		return senderId;
	}

	/**
	 * Returns the same object that was passed to the constructor, so changes made through it are
	 * seen by every holder.
	 */
	public JSONObject getAnnouncementObj() {
		return AnnouncementObj;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}
}
