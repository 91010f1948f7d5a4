/*
 * Holds one tractor appointment: container number, appointment date and hour, container status,
 * pick location, and the JSONObject they came from. These five strings are set by the constructor
 * and can be replaced through setters, while the remaining fields keep their declared values.
 */
package com.peltezo.app.model;

import org.json.JSONObject;

public class TractorAppointmentItem {
	/**
	 * time, content and contentChi have getters, but nothing assigns them, so every instance
	 * returns these same literals.
	 */
	private String time = "2010/10/31 12:18";
	private String content = "special announcement content";
	private String contentChi = "特別通告";
	private String containerNumber;
	private String appDate;
	private String appHour;
	private String containerStatus;
	private String pickLoc;
	/**
	 * lastUpdateTime and msgId likewise keep these initial values, since no constructor or setter
	 * assigns them.
	 */
	private String lastUpdateTime="2013-11-07 17:32";
	private String msgId = "";
	private JSONObject TractorAppointmentObj;


	public TractorAppointmentItem(String containerNumber, String appDate, String appHour,String containerStatus,String pickLoc,JSONObject TractorAppointmentObj) {
		this.containerNumber= containerNumber;
		this.appDate 	= appDate;
		this.appHour 	= appHour;
		this.containerStatus=containerStatus;
		this.pickLoc = pickLoc;

		this.TractorAppointmentObj=TractorAppointmentObj;
	}
	
	public String getTime() {
		return time;
	}

	public String getContent() {
		return content;
	}
	
	public String getContentChi() {
		return contentChi;
	}

	public String getContainerNumber() {
		return containerNumber;
	}

	public void setContainerNumber(String containerNumber) {
		this.containerNumber = containerNumber;
	}

	public String getAppDate() {
		return appDate;
	}

	public void setAppDate(String appDate) {
		this.appDate = appDate;
	}

	public String getAppHour() {
		return appHour;
	}

	public void setAppHour(String appHour) {
		this.appHour = appHour;
	}

	public String getContainerStatus() {
		return containerStatus;
	}

	public void setContainerStatus(String containerStatus) {
		this.containerStatus = containerStatus;
	}



	public String getPickLoc() {
		return pickLoc;
	}

	public void setPickLoc(String pickLoc) {
		this.pickLoc = pickLoc;
	}


	/**
	 * Returns the object given to the constructor itself, so changes made through it are seen by
	 * every holder.
	 */
	public JSONObject getTractorAppointmentObj() {
		return TractorAppointmentObj;
	}

}
