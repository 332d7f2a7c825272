/*
 * Models one row of the lenspagelist table and also groups that page's LensClass entries in
 * memory; setContentValues maps the stored fields to ContentValues for writing.
 */
package com.telmetia.boomoji.homes.arlens.dbmanager;

import android.content.ContentValues;

import java.util.ArrayList;

public class LensPageList {

	public static final String TABLE_NAME = "lenspagelist";

	// 建表语句
	public static final String CREATE_TABLE = "CREATE TABLE if not exists "
			+ TABLE_NAME
			+ "("
			+ "_id INTEGER PRIMARY KEY, "
			+ "pagename TEXT, isfree INTEGER, isdownload INTEGER, "
			+ "pageicon TEXT, "
			+ "createdAt TEXT, updatedAt TEXT, desc TEXT, "
			+ "icon1 TEXT, icon2 TEXT, "
			+ "banner TEXT, copyright TEXT, "
			+ "top INTEGER, product_id TEXT, "
			+ "subtitle TEXT, isdelete INTEGER, "
			+ "serverid TEXT, ishot INTEGER ,"
			+ "txt1 TEXT, txt2 TEXT, txt3 TEXT,  txt4 TEXT, txt5 TEXT); ";

	public int _id = -1;
	public String pagename = "";
	public int isfree = 0;
	public int isdownload = 0;
	public String createdAt = "";
	public String updatedAt = "";
	public String desc = "";
	public String icon1 = "";
	public String icon2 = "";
	public String banner = "";
	public String copyright = "";
	public int top = 0;
	public String product_id = "";
	public String subtitle = "";
	public int isdelete = 0;
	public String serverid = "";
	/**
	 * This is a boxed Boolean, so it can hold null, and it has no column in the table.
	 */
	public Boolean isload = false;
	public String txt1 = "";
	public String txt2 = "";
	public String txt3 = "";
	public String txt4 = "";
	public String txt5 = "";

	/**
	 * arrayLensClass, preindex and intsel exist only in memory and are never written to the table.
	 */
	public ArrayList<LensClass> arrayLensClass = new ArrayList<LensClass>();

	public int preindex = -1;
	public int intsel = 0;

	public LensPageList() {

	}

	/**
	 * Puts 19 keys and leaves _id for SQLite to assign. The isdownload, pageicon and ishot columns
	 * are never set here, so an insert leaves them NULL and an update keeps their stored values.
	 */
	public ContentValues setContentValues() {

		ContentValues cv = new ContentValues();
		cv.put("pagename", pagename);
		cv.put("isfree", isfree);
		cv.put("serverid", serverid);
		cv.put("createdAt", createdAt);
		cv.put("updatedAt", updatedAt);
		cv.put("desc", desc);
		cv.put("icon1", icon1);
		cv.put("icon2", icon2);
		cv.put("banner", banner);
		cv.put("copyright", copyright);
		cv.put("top", top);
		cv.put("product_id", product_id);
		cv.put("subtitle", subtitle);
		cv.put("isdelete", isdelete);
		cv.put("txt1", txt1);
		cv.put("txt2", txt2);
		cv.put("txt3", txt3);
		cv.put("txt4", txt4);
		cv.put("txt5", txt5);
		return cv;
	}

}
