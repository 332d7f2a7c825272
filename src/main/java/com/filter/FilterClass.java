/*
 * Plain settings holder with public fields: an optional colour cube image, an optional vignette
 * with its centre, colour and start and end values, and four mask slots.
 */
package com.filter;

/**
 * Effect settings for AdjustFilterBackBoo, whose images are drawables named after the files. Each
 * b_use_* flag is on when it equals 1; the defaults match FilterParamEffectParamClass.
 */
public class FilterClass {
	public int b_use_color_cube = 0;
	public String cube_image_name = "";
	public int b_use_vignette = 0;
	public float center_x = 0.5f;
	public float center_y = 0.5f;
	public float color_r = 0;
	public float color_g = 0;
	public float color_b = 0;
	public float start = 0.35f;
	public float end = 0.85f;
	/**
	 * The four mask slots repeat one pattern of flag, type and image name; the first slot's fields
	 * have no number and the others end in 2, 3 and 4.
	 */
	public int b_use_mask1 = 0;
	public int mask_type = 0;
	public String mask_image_name = "";
	public int b_use_mask2 = 0;
	public int mask_type2 = 0;
	public String mask_image_name2 = "";
	public int b_use_mask3 = 0;
	public int mask_type3 = 0;
	public String mask_image_name3 = "";
	public int b_use_mask4 = 0;
	public int mask_type4 = 0;
	public String mask_image_name4 = "";
}
