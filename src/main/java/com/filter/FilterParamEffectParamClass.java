/*
 * Holds one effect's settings as independent mutable fields: on/off flags for four effect kinds,
 * four numbered mask slots, blur, centre, start and end values, colour channels, several name
 * strings and a lock flag. Each setter stores its argument as given and each getter returns the
 * stored value. Nothing validates, clamps or checks one field against another, so any rule between
 * fields has to be kept by callers.
 */
package com.filter;

public class FilterParamEffectParamClass{
	/**
	 * The four effect flags start false, so on a new object every one of them reads false until
	 * its setter is called.
	 */
	private boolean b_use_broken = false;
	private boolean b_use_vignette = false;
	private boolean b_use_color_cube = false;
	private boolean b_use_tiltshift = false;
	
	/**
	 * Mask slots 1 to 4 each use three fields that share a digit: a flag, an int type and an
	 * image-name string. Nothing links them, so setting a slot's name leaves its flag false and
	 * its type 0 unless those are set too.
	 */
	private boolean b_use_mask1 = false;
	private boolean b_use_mask2 = false;
	private boolean b_use_mask3 = false;
	private boolean b_use_mask4 = false;
	private int mask_type4 = 0;
	private String mask_image_name4 = "";
	private int mask_type3 = 0;
	private String mask_image_name3 = "";
	private int mask_type2 = 0;
	private String mask_image_name2 = "";
	private int mask_type1 = 0;
	private String mask_image_name1 = "";
	
	/**
	 * These defaults hold until a setter changes them: blur 10.0, start 0.35, end 0.85 and both
	 * centre coordinates 0.5. Nothing checks that start stays below end or that any value stays
	 * within a range.
	 */
	private float blur_size = 10.0f;
	private String filter_name = "";
	private String cube_image_name = "";
	private float end = 0.85f;
	private float start = 0.35f;
	private float center_y = 0.5f;
	private float center_x = 0.5f;
	/**
	 * Colour channels are plain ints that default to 0 with no clamping, so setcolor_r(300) or a
	 * negative value is stored and returned unchanged.
	 */
	private int color_b = 0;
	private int color_g = 0;
	private int color_r = 0;
	private String for_sns = "";
	
	/**
	 * b_lock is only stored and returned, and no setter here reads it, so writes to the other
	 * fields take effect whether it is true or false.
	 */
	private boolean b_lock = false;
	
	public void setb_use_broken(boolean _b_use_broken){this.b_use_broken =_b_use_broken;}
	public void setb_use_vignette(boolean _b_use_vignette){this.b_use_vignette =_b_use_vignette;}
	
	public void setb_use_color_cube(boolean _b_use_color_cube){this.b_use_color_cube =_b_use_color_cube;}
	
	public void setb_use_tiltshift(boolean _b_use_tiltshift){this.b_use_tiltshift =_b_use_tiltshift;}
	
	public void setb_use_mask1(boolean _b_use_mask1){this.b_use_mask1 =_b_use_mask1;}
	public void setb_use_mask2(boolean _b_use_mask2){this.b_use_mask2 =_b_use_mask2;}
	public void setb_use_mask3(boolean _b_use_mask3){this.b_use_mask3 =_b_use_mask3;}
	public void setb_use_mask4(boolean _b_use_mask4){this.b_use_mask4 =_b_use_mask4;}
	
	public void setmask_type4(int _mask_type4){this.mask_type4 =_mask_type4;}
	public void setmask_image_name4(String _mask_image_name4){this.mask_image_name4 =_mask_image_name4;}
	public void setmask_type3(int _mask_type3){this.mask_type3 =_mask_type3;}
	public void setmask_image_name3(String _mask_image_name3){this.mask_image_name3 =_mask_image_name3;}
	public void setmask_type2(int _mask_type2){this.mask_type2 =_mask_type2;}
	public void setmask_image_name2(String _mask_image_name2){this.mask_image_name2 =_mask_image_name2;}
	public void setmask_type1(int _mask_type1){this.mask_type1 =_mask_type1;}
	public void setmask_image_name1(String _mask_image_name1){this.mask_image_name1 =_mask_image_name1;}
	
	public void setblur_size(float _blur_size){this.blur_size =_blur_size;}
	/**
	 * String setters keep the reference they receive, null included, in place of the empty-string
	 * default, and the matching getter then returns that same reference.
	 */
	public void setfilter_name(String _filter_name){this.filter_name =_filter_name;}
	public void setcube_image_name(String _cube_image_name){this.cube_image_name =_cube_image_name;}
	public void setend(float _end){this.end =_end;}
	public void setstart(float _start){this.start =_start;}
	public void setcenter_y(float _center_y){this.center_y =_center_y;}
	public void setcenter_x(float _center_x){this.center_x =_center_x;}
	public void setcolor_b(int _color_b){this.color_b =_color_b;}
	public void setcolor_g(int _color_g){this.color_g =_color_g;}
	public void setcolor_r(int _color_r){this.color_r =_color_r;}
	public void setfor_sns(String _for_sns){this.for_sns =_for_sns;}
	public void setb_lock(boolean _b_lock){this.b_lock =_b_lock;}
	
	public boolean getb_use_broken(){return this.b_use_broken;}
	public boolean getb_use_vignette(){return this.b_use_vignette;}
	
	public boolean getb_use_color_cube(){return this.b_use_color_cube;}
	
	public boolean getb_use_tiltshift(){return this.b_use_tiltshift;}
	
	public boolean getb_use_mask1(){return this.b_use_mask1;}
	public boolean getb_use_mask2(){return this.b_use_mask2;}
	public boolean getb_use_mask3(){return this.b_use_mask3;}
	public boolean getb_use_mask4(){return this.b_use_mask4;}
	
	public int getmask_type4(){return this.mask_type4;}
	public String getmask_image_name4(){return this.mask_image_name4;}
	public int getmask_type3(){return this.mask_type3;}
	public String getmask_image_name3(){return this.mask_image_name3;}
	public int getmask_type2(){return this.mask_type2;}
	public String getmask_image_name2(){return this.mask_image_name2;}
	public int getmask_type1(){return this.mask_type1;}
	public String getmask_image_name1(){return this.mask_image_name1;}
	
	public float getblur_size(){return this.blur_size;}
	public String getfilter_name(){return this.filter_name;}
	public String getcube_image_name(){return this.cube_image_name;}
	public float getend(){return this.end;}
	public float getstart(){return this.start;}
	public float getcenter_y(){return this.center_y;}
	public float getcenter_x(){return this.center_x;}
	public int getcolor_b(){return this.color_b;}
	public int getcolor_g(){return this.color_g;}
	public int getcolor_r(){return this.color_r;}
	public String getfor_sns(){return this.for_sns;}
	public boolean getb_lock(){return this.b_lock;}
}
