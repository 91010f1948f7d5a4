/*
 * Holds one nomination result: container, reference, move and status text, plus coupon details,
 * together with the JSONObject it came from. The fields are public and also have getters and
 * setters, so both routes read and write the same state. The short constructor fills only five
 * fields and leaves the rest at their declared defaults; the long one fills all of them.
 */
package com.peltezo.app.model;

import org.json.JSONObject;

public class NominationResultItem {

	/**
	 * Leaves pscNominationId, terminal, usedDate, couponValue, containerSize, containerType and
	 * postDate as "", and used as false.
	 */
	public NominationResultItem(String issueDate, String containerNumber, String refNo, String move, String status, JSONObject nominationResultObj) {
		this.issueDate 	= issueDate;
		this.containerNumber = containerNumber;
		this.refNo 		= refNo;
		this.move 	    = move;
		this.status = status;
		this.nominationResultObj=nominationResultObj;
	}

	/**
	 * Declared initializers run before this body even though they appear below it, so each
	 * argument replaces the "" default. A null argument leaves its field null.
	 */
	public NominationResultItem(String pscNominationId, String terminal, String usedDate, String couponValue, String containerSize, String containerType, String postDate, String issueDate, String containerNumber, String refNo, String move, String status, boolean used, JSONObject nominationResultObj) {
		this.issueDate 	= issueDate;
		this.containerNumber = containerNumber;
		this.refNo 		= refNo;
		this.move 	    = move;
		this.status = status;

		this.pscNominationId=pscNominationId;
		this.terminal = terminal;
		this.usedDate = usedDate;
		this.couponValue = couponValue;
		this.containerSize = containerSize;
		this.containerType = containerType;
		this.postDate = postDate;
		this.nominationResultObj=nominationResultObj;
		this.used = used;
	}
	
	/**
	 * Text fields start as "", so an item from the short constructor can be read without null
	 * checks on the fields it does not set.
	 */
	public String issueDate = "";
	public String containerNumber = "";
	public String refNo = "";
	public String move = "";
	public String status = "";

	public String pscNominationId = "";
	public String terminal = "";
	public String usedDate = "";
	public String couponValue = "";
	public String containerSize = "";
	public String containerType = "";
	public String postDate = "";

	/**
	 * Only the long constructor or setUsed changes this from false.
	 */
	public boolean used = false;

	/**
	 * The only private field, reachable just through its getter and setter.
	 */
	private JSONObject nominationResultObj;


	public String getPscNominationId() {
		return pscNominationId;
	}

	public void setPscNominationId(String pscNominationId) {
		this.pscNominationId = pscNominationId;
	}

	public String getTerminal() {
		return terminal;
	}

	public void setTerminal(String terminal) {
		this.terminal = terminal;
	}

	public String getUsedDate() {
		return usedDate;
	}

	public void setUsedDate(String usedDate) {
		this.usedDate = usedDate;
	}

	public String getIssueDate() {
		return issueDate;
	}

	public void setIssueDate(String issueDate) {
		this.issueDate = issueDate;
	}

	public String getCouponValue() {
		return couponValue;
	}

	public void setCouponValue(String couponValue) {
		this.couponValue = couponValue;
	}

	public String getContainerSize() {
		return containerSize;
	}

	public void setContainerSize(String containerSize) {
		this.containerSize = containerSize;
	}

	public String getContainerType() {
		return containerType;
	}

	public void setContainerType(String containerType) {
		this.containerType = containerType;
	}

	public String getPostDate() {
		return postDate;
	}

	public void setPostDate(String postDate) {
		this.postDate = postDate;
	}

	public String getContainerNumber() {
		return containerNumber;
	}

	public void setContainerNumber(String containerNumber) {
		this.containerNumber = containerNumber;
	}

	public String getRefNo() {
		return refNo;
	}

	public void setRefNo(String refNo) {
		this.refNo = refNo;
	}

	public String getMove() {
		return move;
	}

	public void setMove(String move) {
		this.move = move;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public JSONObject getNominationResultObj() {
		return nominationResultObj;
	}

	public void setNominationResultObj(JSONObject nominationResultObj) {
		this.nominationResultObj = nominationResultObj;
	}

	public boolean isUsed() {
		return used;
	}

	public void setUsed(boolean used) {
		this.used = used;
	}
}
