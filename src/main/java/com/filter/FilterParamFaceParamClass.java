package com.filter;

/**
 * Face animation settings: frame count, base path and name. They start as 0 and empty strings, and
 * setters will store null.
 */
public class FilterParamFaceParamClass{
	private int all_frames = 0;
	private String base_path = "";
	private String animation_name = "";
	
	public void setall_frames(int _all_frames){this.all_frames =_all_frames;}
	public void setbase_path(String _base_path){this.base_path =_base_path;}
	public void setanimation_name(String _animation_name){this.animation_name =_animation_name;}
	
	public int getall_frames(){return this.all_frames;}
	public String getbase_path(){return this.base_path;}
	public String getanimation_name(){return this.animation_name;}
}
