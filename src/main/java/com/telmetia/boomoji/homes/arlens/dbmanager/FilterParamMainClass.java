/*
 * Holds one filter effect's name, icon name, download URL and date, together with download,
 * process and loading state, reached only through paired setters and getters that do no checks.
 */
package com.telmetia.boomoji.homes.arlens.dbmanager;

public class FilterParamMainClass {

	private String date = "";
	private String download_url = "";
	private String effect_icon_name = "";
	private String effect_name = "";
	private FilterParamSecondClass filterParamSecondClass;

	private boolean isdownload = false;

	private int process = 0;
	private boolean isloading = false;

	/**
	 * Resets the same defaults as the field initializers and creates an empty
	 * FilterParamSecondClass, so getfilterParamSecondClass returns non-null until a setter
	 * replaces it.
	 */
	public FilterParamMainClass() {
		download_url = "";
		effect_icon_name = "";
		effect_name = "";
		isdownload = false;
		process = 0;
		isloading = false;
		date = "";
		filterParamSecondClass = new FilterParamSecondClass();

	}

	public void setDate(String params) {
		date = params;
	}

	public void setDownLoad_url(String params) {
		download_url = params;
	}

	public void setEffect_Icon_Name(String params) {
		effect_icon_name = params;
	}

	public void setEffe_Name(String params) {
		effect_name = params;
	}

	/**
	 * Takes a boxed Boolean that is unboxed into the primitive field, so a null argument throws
	 * NullPointerException.
	 */
	public void setIsDownload(Boolean params) {
		isdownload = params;
	}

	public void setfilterParamSecondClass(FilterParamSecondClass params) {
		filterParamSecondClass = params;
	}

	/**
	 * Stored as given; no range is enforced.
	 */
	public void setprocess(int params) {
		process = params;
	}

	public void setloading(boolean params) {
		isloading = params;
	}

	public String getDate() {
		return date;
	}

	public String getDownLoad_url() {
		return download_url;
	}

	public String getEffect_Icon_Name() {
		return effect_icon_name;
	}

	public boolean getIsDownload() {
		return isdownload;
	}

	public FilterParamSecondClass getfilterParamSecondClass() {
		return filterParamSecondClass;
	}

	public String getEffe_Name() {
		return effect_name;
	}

	public int getprocess() {
		return process;
	}

	public boolean getloading() {
		return isloading;
	}

}
