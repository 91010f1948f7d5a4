/*
 * Pairs an image resource ID with a title resource ID for one menu entry. Both are fixed at
 * construction.
 */
package com.peltezo.app.model;

public class MenuItem {

	int imgResID;
	int titleResID;

	public MenuItem(int imgResID, int titleResID) {
		this.imgResID = imgResID;
		this.titleResID = titleResID;
	}
	
	public int getImgResID() {
		return imgResID;
	}
	
	public int getTitleResID() {
		return titleResID;
	}
}
