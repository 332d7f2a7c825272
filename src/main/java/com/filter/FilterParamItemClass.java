/*
 * Holds per-item animation settings as independent mutable fields: frame counts and start frames
 * for left, right, main and action sequences, a centre point with float offsets, rotate-line
 * values, a pupil type and several flags. Setters store values as given and getters return them,
 * with no checks between fields, so callers must keep counts, starts and totals consistent
 * themselves.
 */
package com.filter;

public class FilterParamItemClass{
	/**
	 * Frame fields come in from/frames pairs for left, right, animation and their action variants,
	 * plus all_frames. All of them default to 0 and none is checked against another, so a
	 * combination such as left_from 10, left_frames 5 and all_frames 8 is kept exactly as set.
	 */
	private int left_action_frames = 0;
	/**
	 * Every boolean flag in this class starts false and stays false until its own setter is
	 * called, because no setter changes any other field.
	 */
	private boolean b_3d = false;
	private boolean b_has_normal_animation = false;
	private boolean b_has_action_animation = false;
	private int left_frames = 0;
	private int animation_frames = 0;
	private float point_center_offset_x = 0.0f;
	private int right_action_from = 0;
	private int left_action_from = 0;
	private int all_frames = 0;
	private int right_from = 0;
	private int left_from = 0;
	private int right_frames = 0;
	/**
	 * The centre point, both rotate-line fields and pupil_type default to -1 rather than 0, so an
	 * unset value differs from an explicit 0. The two offsets are floats that default to 0.0.
	 */
	private int point_center_x = -1;
	private int point_center_y = -1;
	private boolean b_full_screen_animation = false;
	private float point_center_offset_y = 0.0f;
	private int rotate_line_right = -1;
	private int rotate_line_left = -1;
	private boolean b_action_main = false;
	private String animation_name = "";
	private String base_path = "";
	private boolean b_face_rect_animation = false;
	private int animation_from = 0;
	private int animation_action_from = 0;
	private int right_action_frames = 0;
	private int animation_action_frames = 0;
	private boolean b_for_pupil = false;
	private int pupil_type = -1;
	
	public void setleft_action_frames(int _left_action_frames){this.left_action_frames =_left_action_frames;}
	public void setb_3d(boolean _b_3d){this.b_3d =_b_3d;}
	public void setb_has_normal_animation(boolean _b_has_normal_animation){this.b_has_normal_animation =_b_has_normal_animation;}
	public void setb_has_action_animation(boolean _b_has_action_animation){this.b_has_action_animation =_b_has_action_animation;}
	/**
	 * Setters keep the value passed, including negative ints and null strings. No setter adjusts a
	 * related field, so changing animation_from leaves animation_frames and all_frames as they
	 * were.
	 */
	public void setleft_frames(int _left_frames){this.left_frames =_left_frames;}
	public void setanimation_frames(int _animation_frames){this.animation_frames =_animation_frames;}
	public void setpoint_center_offset_x(float _point_center_offset_x){this.point_center_offset_x =_point_center_offset_x;}
	public void setright_action_from(int _right_action_from){this.right_action_from =_right_action_from;}
	public void setleft_action_from(int _left_action_from){this.left_action_from =_left_action_from;}
	public void setall_frames(int _all_frames){this.all_frames =_all_frames;}
	public void setright_from(int _right_from){this.right_from =_right_from;}
	public void setleft_from(int _left_from){this.left_from =_left_from;}
	public void setright_frames(int _right_frames){this.right_frames =_right_frames;}
	public void setpoint_center_x(int _point_center_x){this.point_center_x =_point_center_x;}
	public void setpoint_center_y(int _point_center_y){this.point_center_y =_point_center_y;}
	public void setb_full_screen_animation(boolean _b_full_screen_animation){this.b_full_screen_animation =_b_full_screen_animation;}
	public void setpoint_center_offset_y(float _point_center_offset_y){this.point_center_offset_y =_point_center_offset_y;}
	public void setrotate_line_right(int _rotate_line_right){this.rotate_line_right =_rotate_line_right;}
	public void setrotate_line_left(int _rotate_line_left){this.rotate_line_left =_rotate_line_left;}
	public void setb_action_main(boolean _b_action_main){this.b_action_main =_b_action_main;}
	public void setanimation_name(String _animation_name){this.animation_name =_animation_name;}
	public void setbase_path(String _base_path){this.base_path =_base_path;}
	public void setb_face_rect_animation(boolean _b_face_rect_animation){this.b_face_rect_animation =_b_face_rect_animation;}
	public void setanimation_from(int _animation_from){this.animation_from =_animation_from;}
	public void setanimation_action_from(int _animation_action_from){this.animation_action_from =_animation_action_from;}
	public void setright_action_frames(int _right_action_frames){this.right_action_frames =_right_action_frames;}
	public void setanimation_action_frames(int _animation_action_frames){this.animation_action_frames =_animation_action_frames;}
	public void setb_for_pupil(boolean _b_for_pupil){this.b_for_pupil =_b_for_pupil;}
	public void setpupil_type(int _pupil_type){this.pupil_type =_pupil_type;}
	
	public int getleft_action_frames(){return this.left_action_frames;}
	public boolean getb_3d(){return this.b_3d;}
	public boolean getb_has_normal_animation(){return this.b_has_normal_animation;}
	public boolean getb_has_action_animation(){return this.b_has_action_animation;}
	/**
	 * left_frames is read back through gettleft_frames, and point_center_x through
	 * gettpoint_center_x further down.
	 */
	public int gettleft_frames(){return this.left_frames;}
	public int getanimation_frames(){return this.animation_frames;}
	public float getpoint_center_offset_x(){return this.point_center_offset_x;}
	public int getright_action_from(){return this.right_action_from;}
	public int getleft_action_from(){return this.left_action_from;}
	public int getall_frames(){return this.all_frames;}
	public int getright_from(){return this.right_from;}
	public int getleft_from(){return this.left_from;}
	public int getright_frames(){return this.right_frames;}
	public int gettpoint_center_x(){return this.point_center_x;}
	public int getpoint_center_y(){return this.point_center_y;}
	public boolean getb_full_screen_animation(){return this.b_full_screen_animation;}
	public float getpoint_center_offset_y(){return this.point_center_offset_y;}
	public int getrotate_line_right(){return this.rotate_line_right;}
	public int getrotate_line_left(){return this.rotate_line_left;}
	public boolean getb_action_main(){return this.b_action_main;}
	/**
	 * String getters return the stored reference, which is the empty string until a setter
	 * replaces it.
	 */
	public String getanimation_name(){return this.animation_name;}
	public String getbase_path(){return this.base_path;}
	public boolean getb_face_rect_animation(){return this.b_face_rect_animation;}
	public int getanimation_from(){return this.animation_from;}
	public int getanimation_action_from(){return this.animation_action_from;}
	public int getright_action_frames(){return this.right_action_frames;}
	public int getanimation_action_frames(){return this.animation_action_frames;}
	public boolean getb_for_pupil(){return this.b_for_pupil;}
	/**
	 * pupil_type reads -1 until setpupil_type is called, regardless of b_for_pupil, which nothing
	 * in this class consults.
	 */
	public int getpupil_type(){return this.pupil_type;}
}
