/*
 * Holds the configuration of one effect as plain mutable state: on/off flags, names, a product id,
 * price text, two lists of item parameters and a set of nested parameter objects. Each value is
 * written through a set method and read back through the matching get method, with no checks or
 * derived values in between. Every nested parameter object and both lists start as fresh empty
 * instances, so their getters return non-null values unless a caller stores null through a setter.
 * Getters hand out the stored objects themselves, so a change made through one reference is seen
 * by every other holder of this instance.
 */
package com.filter;

import java.util.ArrayList;

public class FilterParamSecondClass {
	/**
	 * These three flags are Boolean objects, but their setters take primitive boolean. They can
	 * therefore only hold true or false, and their boolean getters unbox them without meeting
	 * null.
	 */
	private Boolean b_use_face_mask = false;
	private Boolean b_use_face_mask_action = false;
	private Boolean b_multi_face =false;
	private boolean b_has_deformation = false;
	private boolean b_need_pay = false;
	/**
	 * effect_name, effect_icon_name and product_id stay null until their setters run, unlike the
	 * flags, which all start at false.
	 */
	private String effect_name;
	private String effect_icon_name;
	/**
	 * Public and written directly by callers rather than through a setter; starts at 0 and has no
	 * getter.
	 */
	public int issel = 0;
	/**
	 * Kept apart from b_need_pay: each has its own setter and getter, and neither is derived from
	 * the other.
	 */
	private boolean issale = false;
	
	private boolean b_has_music = false;
	private boolean b_has_action = false;
	private boolean b_has_music_all = false;
	private boolean b_has_filter = false;
	private boolean b_has_deformation_action = false;
	private boolean b_use_face_filter = false;
	private String product_id;
	/**
	 * These three are primitive fields whose setters take Boolean. Passing null to those setters
	 * throws NullPointerException on unboxing instead of storing null.
	 */
	private boolean b_support_mouth_ani = false;
	private boolean b_support_eye_ani = false;
	private boolean b_has_music_action = false;
	
	/**
	 * Public price text with a fixed default, read and written directly; nothing in this class
	 * links it to product_id.
	 */
	public String strprice = "$0.99";
	
	/**
	 * Two independent, append-only lists kept in insertion order. The add methods accept
	 * duplicates and null, and this class has no way to remove or clear entries.
	 */
	private ArrayList<FilterParamItemClass> filterParamItemClass = new ArrayList<FilterParamItemClass>();
	private ArrayList<FilterParamItemClass> nextfilterParamItemClass = new ArrayList<FilterParamItemClass>();
	/**
	 * Each nested parameter object is created eagerly here and replaced wholesale by its setter.
	 * The effect, music and face types each fill a plain slot and an action-named slot, and the
	 * music type also fills a third slot named all.
	 */
	private FilterParamDeformationParamActionClass filterParamDeformationParamActionClass = new FilterParamDeformationParamActionClass();
	private FilterParamDeformationParamClass filterParamDeformationParamClass = new FilterParamDeformationParamClass();
	private FilterParamEffectParamClass filterParamEffectParamClass = new FilterParamEffectParamClass();
	private FilterParamEffectParamClass filterParamEffectParamActionClass = new FilterParamEffectParamClass();
	private FilterParamMusicParamActionClass filterParamMusicParamActionClass = new FilterParamMusicParamActionClass();
	private FilterParamMusicParamClass filterParamMusicParamClass = new FilterParamMusicParamClass();
	private FilterParamMusicParamClass filterParamMusicParamallClass = new FilterParamMusicParamClass();
	private FilterParamFaceParamClass filterParamFaceParamClass = new FilterParamFaceParamClass();
	private FilterParamFaceParamClass filterParamFaceParamClassAction = new FilterParamFaceParamClass();

	/**
	 * Stored as a raw int with no range check; the setter accepts any value.
	 */
	private int action_animation_type = 0;
	private boolean b_has_filter_action = false;
	private boolean b_use_3d = false;
	public void setb_use_face_mask(boolean _b_use_face_mask)
	{
		b_use_face_mask = _b_use_face_mask;
	}
	public void setb_use_face_mask_action(boolean _b_use_face_mask_action)
	{
		b_use_face_mask_action = _b_use_face_mask_action;
	}
	
	public void setb_multi_face(boolean _b_multi_face)
	{
		b_multi_face = _b_multi_face;
	}
	public void setb_has_deformation(boolean _b_has_deformation)
	{
		b_has_deformation = _b_has_deformation;
	}
	
	public void setissale(boolean _true)
	{
		issale = _true;
	}
	
	public void setb_need_pay(boolean _true)
	{
		b_need_pay = _true;
	}
	public void seteffect_name(String _effect_name)
	{
		effect_name = _effect_name;
	}
	public void seteffect_icon_name(String _name)
	{
		effect_icon_name = _name;
	}
	public void setb_has_music(boolean _b_has_music)
	{
		b_has_music = _b_has_music;
	}
	
	public void setb_has_music_all(boolean _b_has_music)
	{
		b_has_music_all = _b_has_music;
	}
	public void setb_has_action(boolean _b_has_action)
	{
		b_has_action = _b_has_action;
	}
	
	public void setb_has_filter(boolean _b_has_filter)
	{
		b_has_filter = _b_has_filter;
	}
	public void setb_has_deformation_action(boolean _b_has_deformation_action)
	{
		b_has_deformation_action = _b_has_deformation_action;
	}
	
	public void setb_use_face_filter(boolean _b_use_face_filter)
	{
		b_use_face_filter = _b_use_face_filter;
	}
	public void setproduct_id(String _product_id)
	{
		product_id = _product_id;
	}
	/**
	 * Unboxes its argument into a primitive field, so a null argument throws NullPointerException
	 * rather than clearing the flag.
	 */
	public void setb_support_mouth_ani(Boolean _b_support_mouth_ani)
	{
		b_support_mouth_ani = _b_support_mouth_ani;
	}

	public void setb_support_eye_ani(Boolean _b_support_eye_ani)
	{
		b_support_eye_ani = _b_support_eye_ani;
	}
	public void setb_has_music_action(Boolean _b_has_music_action)
	{
		b_has_music_action = _b_has_music_action;
	}
	public void setaction_animation_type(int _action_animation_type)
	{
		action_animation_type = _action_animation_type;
	}
	public void setb_has_filter_action(boolean _b_has_filter_action)
	{
		b_has_filter_action =_b_has_filter_action;
	}
	public void setb_use_3d(boolean _b_use_3d)
	{
		b_use_3d = _b_use_3d;
	}
	/**
	 * Appends to the end of the list without checking for an existing equal item, so adding the
	 * same item twice stores it twice.
	 */
	public void addfilterParamItemClass(FilterParamItemClass _filterParamItemClass)
	{
		filterParamItemClass.add(_filterParamItemClass);
	}
	public void addnextfilterParamItemClass(FilterParamItemClass _filterParamItemClass)
	{
		nextfilterParamItemClass.add(_filterParamItemClass);
	}
	
	
	/**
	 * Replaces the stored object by reference. Passing null makes the matching getter return null
	 * instead of the default instance.
	 */
	public void setfilterParamDeformationParamActionClass(FilterParamDeformationParamActionClass _filterParamDeformationParamActionClass)
	{
		filterParamDeformationParamActionClass = _filterParamDeformationParamActionClass;
	}
	public void setfilterParamDeformationParamClass(FilterParamDeformationParamClass _filterParamDeformationParamClass)
	{
		filterParamDeformationParamClass = _filterParamDeformationParamClass;
	}
	public void setfilterParamEffectParamClass(FilterParamEffectParamClass _filterParamEffectParamClass)
	{
		filterParamEffectParamClass = _filterParamEffectParamClass;
	}
	public void setfilterParamEffectParamActionClass(FilterParamEffectParamClass _filterParamEffectParamActionClass)
	{
		filterParamEffectParamActionClass = _filterParamEffectParamActionClass;
	}
	public void setfilterParamMusicParamActionClass(FilterParamMusicParamActionClass _filterParamMusicParamActionClass)
	{
		filterParamMusicParamActionClass = _filterParamMusicParamActionClass;
	}
	public void setfilterParamMusicParamClass(FilterParamMusicParamClass _filterParamMusicParamClass)
	{
		filterParamMusicParamClass = _filterParamMusicParamClass;
	}
	public void setfilterParamMusicParamallClass(FilterParamMusicParamClass _filterParamMusicParamClass)
	{
		filterParamMusicParamallClass = _filterParamMusicParamClass;
	}

	public void setfilterParamFaceParamClass(FilterParamFaceParamClass _filterParamFaceParamClass)
	{
		filterParamFaceParamClass = _filterParamFaceParamClass;
	}
	public void setfilterParamFaceParamClassAction(FilterParamFaceParamClass _filterParamFaceParamClass)
	{
		filterParamFaceParamClassAction = _filterParamFaceParamClass;
	}
	
	/**
	 * Unboxes the Boolean field; because its only setter takes a primitive, the value is never
	 * null here.
	 */
	public boolean getb_use_face_mask()
	{
		return b_use_face_mask;
	}
	public boolean getb_use_face_mask_action()
	{
		return b_use_face_mask_action;
	}
	public boolean getb_multi_face()
	{
		return b_multi_face;
	}
	public boolean getb_has_deformation()
	{
		return b_has_deformation;
	}
	
	public boolean getb_need_pay()
	{
		return b_need_pay;
	}
	
	public boolean getissale()
	{
		return issale;
	}
	
	public String geteffect_name()
	{
		return effect_name;
	}
	public String geteffect_icon_name()
	{
		return effect_icon_name;
	}
	public boolean getb_has_music()
	{
		return b_has_music;
	}
	
	public boolean getb_has_music_all()
	{
		return b_has_music_all;
	}
	public boolean getb_has_action()
	{
		return b_has_action;
	}
	public boolean getb_has_filter()
	{
		return b_has_filter;
	}
	public boolean getb_has_deformation_action()
	{
		return b_has_deformation_action;
	}
	public boolean getb_use_face_filter()
	{
		return b_use_face_filter;
	}
	public String getproduct_id()
	{
		return product_id;
	}
	/**
	 * Boxes the primitive field, so the result is never null even though the return type allows
	 * it.
	 */
	public Boolean getb_support_mouth_ani()
	{
		return b_support_mouth_ani;
	}
	public Boolean getb_support_eye_ani()
	{
		return b_support_eye_ani;
	}
	public Boolean getb_has_music_action()
	{
		return b_has_music_action;
	}
	public int getaction_animation_type()
	{
		return action_animation_type;
	}
	public boolean getb_has_filter_action()
	{
		return b_has_filter_action;
	}
	public boolean getb_use_3d()
	{
		return b_use_3d;
	}
	
	/**
	 * Returns the live list, not a copy, so callers that add or remove entries change this
	 * object's state.
	 */
	public ArrayList<FilterParamItemClass> getfilterParamItemClass()
	{
		return filterParamItemClass;
	}
	public ArrayList<FilterParamItemClass> getnextfilterParamItemClass()
	{
		return nextfilterParamItemClass;
	}
	/**
	 * Returns the stored object itself; it is non-null unless null was passed to the setter,
	 * because the field starts as a new instance.
	 */
	public FilterParamDeformationParamActionClass getfilterParamDeformationParamActionClass()
	{
		return filterParamDeformationParamActionClass;
	}
	public FilterParamDeformationParamClass getfilterParamDeformationParamClass()
	{
		return filterParamDeformationParamClass;
	}
	public FilterParamEffectParamClass getfilterParamEffectParamClass()
	{
		return filterParamEffectParamClass;
	}
	public FilterParamEffectParamClass getfilterParamEffectParamActionClass()
	{
		return filterParamEffectParamActionClass;
	}
	public FilterParamMusicParamActionClass getfilterParamMusicParamActionClass()
	{
		return filterParamMusicParamActionClass;
	}
	public FilterParamMusicParamClass getfilterParamMusicParamClass()
	{
		return filterParamMusicParamClass;
	}
	public FilterParamMusicParamClass getfilterParamMusicParamallClass()
	{
		return filterParamMusicParamallClass;
	}
	public FilterParamFaceParamClass getfilterParamFaceParamClass()
	{
		return filterParamFaceParamClass;
	}
	public FilterParamFaceParamClass getfilterParamFaceParamClassAction()
	{
		return filterParamFaceParamClassAction;
	}
}
