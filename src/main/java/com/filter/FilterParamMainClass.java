/*
 * Holds one effect entry's name strings, download and loading flags, a progress int and a nested
 * FilterParamSecondClass object, with plain setters and getters.
 */
package com.filter;

public class FilterParamMainClass{
	private String download_url = "";
	private String effect_icon_name = "";
	private String effect_name = "";
	private boolean isdownload = false;
	private int process = 0;
	private boolean isloading = false;
	private String date = "";
	/**
	 * Starts as a new instance, so the getter returns a non-null object unless the setter is given
	 * null. The getter hands back the held reference, so changes made through it alter this
	 * object's nested settings.
	 */
	private FilterParamSecondClass filterParamSecondClass = new FilterParamSecondClass();

	public void setDate(String _date){this.date =_date;}
	public void setDownLoad_url(String _download_url){this.download_url =_download_url;}
	public void setEffect_Icon_Name(String _effect_icon_name){this.effect_icon_name =_effect_icon_name;}
	public void setEffe_Name(String _effe_Name){this.effect_name =_effe_Name;}
	/**
	 * Takes a boxed Boolean that is unboxed into the primitive field, so passing null throws
	 * NullPointerException.
	 */
	public void setIsDownload(Boolean _isdownload){this.isdownload =_isdownload;}
	public void setfilterParamSecondClass(FilterParamSecondClass _filterParamSecondClass){this.filterParamSecondClass =_filterParamSecondClass;}
	public void setprocess(int _process){this.process =_process;}
	public void setloading(boolean _isloading){this.isloading =_isloading;}
	
	public String getDate(){return this.date;}
	public String getDownLoad_url(){return this.download_url;}
	public String getEffect_Icon_Name(){return this.effect_icon_name;}
	public boolean getIsDownload(){return this.isdownload;}
	public FilterParamSecondClass getfilterParamSecondClass(){return this.filterParamSecondClass;}
	public String getEffe_Name(){return this.effect_name;}
	public int getprocess(){return this.process;}
	public boolean getloading(){return this.isloading;}
}
