/*
 * Vessel voyage details in public fields. Each field starts as "", so an item can be read before
 * every field is filled, and the constructor sets nothing.
 */
package com.peltezo.app.model;

public class VoyageItem {
	
	public String vesselName="";
    public String inboundVoyage="";
    public String outboundVoyage="";
    public String berthTML="";
    public String gateInTML="";
    public String berthingTime="";
    public String departureTime="";
    public String berthingTimeStatus="";
    public String departureTimeStatus="";
    public String lastUpdateTime="";

	public VoyageItem() {
		
	}
	
	
	


}
