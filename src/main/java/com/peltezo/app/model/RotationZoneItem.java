/*
 * Holds a terminal location, its rotation zone and an image URL, with the JSONObject they came
 * from. All three strings can be replaced through setters.
 */
package com.peltezo.app.model;

import org.json.JSONObject;

public class RotationZoneItem {
	/**
	 * Nothing else assigns time, so getTime gives this initial value for every instance.
	 */
	private String time = "2010/10/31 12:18";
	private String terminalLocation;
	private String rotationZone;
	private String imageUrl;
	private String msgId = "";
	private JSONObject rotationZoneObj;


	public RotationZoneItem( String terminalLocation,String rotationZone,String imageUrl,JSONObject rotationZoneObj) {
		this.terminalLocation=terminalLocation;
		this.rotationZone=rotationZone;
		this.imageUrl 	= imageUrl;
		this.rotationZoneObj=rotationZoneObj;
	}
	
	public String getTime() {
		return time;
	}

	public String getTerminalLocation() {
		return terminalLocation;
	}

	public void setTerminalLocation(String terminalLocation) {
		this.terminalLocation = terminalLocation;
	}

	public String getRotationZone(){
		return rotationZone;
	}

	public void setRotationZone(String rotationZone) {
		this.rotationZone = rotationZone;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}



	public JSONObject getRotationZoneObj() {
		return rotationZoneObj;
	}
}
