/*
 * Holds a terminal location with an image URL and the JSONObject it came from. The location and
 * the URL can be replaced through setters.
 */
package com.peltezo.app.model;

import org.json.JSONObject;

public class BlockYardLocationItem {
	/**
	 * No constructor or setter assigns time or msgId, so getTime returns this initial value for
	 * every instance.
	 */
	private String time = "2010/10/31 12:18";
	private String terminalLocation;
	private String imageUrl;
	private String msgId = "";
	private JSONObject blockYardLocationObj;


	public BlockYardLocationItem(String terminalLocation, String imageUrl,JSONObject blockYardLocationObj) {
		this.terminalLocation=terminalLocation;
		this.imageUrl 	= imageUrl;
		this.blockYardLocationObj=blockYardLocationObj;
	}
	
	public String getTime() {
		return time;
	}

	public String getTerminalLocation(){
		return terminalLocation;
	}

	public void setTerminalLocation(String terminalLocation){
		this.terminalLocation = terminalLocation;
	}

	public String getImageUrl(){
		return imageUrl;
	}

	public void setImageUrl(String imageUrl){
		this.imageUrl = imageUrl;
	}

	public JSONObject getBlockYardLocationObj() {
		return blockYardLocationObj;
	}
}
