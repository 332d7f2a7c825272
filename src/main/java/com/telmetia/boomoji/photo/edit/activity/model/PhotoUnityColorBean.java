/*
 * Plain holder pairing an integer image type with a color string; unset fields read as zero and
 * null.
 */
package com.telmetia.boomoji.photo.edit.activity.model;

public class PhotoUnityColorBean {

	private int imageType;

	private String colorStr;

	public String getColorStr() {
		return colorStr;
	}

	public void setColorStr(String colorStr) {
		this.colorStr = colorStr;
	}

	public int getImageType() {
		return imageType;
	}

	public void setImageType(int imageType) {
		this.imageType = imageType;
	}

}
