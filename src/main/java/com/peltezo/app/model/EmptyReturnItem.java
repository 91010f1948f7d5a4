package com.peltezo.app.model;

import java.io.Serializable;

/**
 * Empty-container pickup and return details, filled through public fields. Text fields start as ""
 * rather than null until assigned. Serializable so that a fragment's arguments can carry it.
 */
public class EmptyReturnItem implements Serializable {

	public String shippingLine="";
    public String containerType="";
    public String length = "";
    public String height = "";
    public String owner = "";
    public String pickupLocation = "";
    public String pickupExceptionTimeFrom = "";
    public String pickupExceptionTimeTo = "";
    public String pickupExceptionLocation = "";
    public String returnLocation = "";
    public String returnExceptionTimeFrom = "";
    public String returnExceptionTimeTo = "";
    public String returnExceptionLocation = "";
    public String voiceScriptEng = "";
    public String voiceScriptChi = "";
    public String lastUpdateTime = "";
    public boolean specialInstruction = false;
    /**
     * Both special values stay 0 unless the caller sets them.
     */
    public int pickupSpecial = 0;
    public int returnSpecial = 0;
    
    
	public EmptyReturnItem() {
	}
}
