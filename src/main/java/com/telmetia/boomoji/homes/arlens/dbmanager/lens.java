/*
 * Models one row of the lens table. CREATE_TABLE gives the schema, the fields hold a row plus
 * in-memory flags, and two ContentValues builders write different subsets of the columns.
 */
package com.telmetia.boomoji.homes.arlens.dbmanager;

import android.content.ContentValues;

public class lens {
	public static final String TABLE_NAME = "lens";

	// 建表语句
	public static final String CREATE_TABLE = "CREATE TABLE if not exists "
			+ TABLE_NAME
			+ "("
			+ "_id INTEGER PRIMARY KEY, "
			+ "groupid TEXT, "
			+ "icon TEXT, "
			+ "lenindex INTEGER, "
			+ "lenid TEXT, "
			+ "isnew INTEGER, "
			+ "data TEXT, "
			+ "effectname TEXT, "
            + "createdate TEXT, "
			+ "ismusic TEXT, "
			+ "mouthopen TEXT, "
			+ "eyebrow TEXT, "
			+ "res_id TEXT, "
			+ "extra_info TEXT, "
			+ "islock INTEGER, "
			+ "isdownload INTEGER); ";

	public int _id;
	public String groupid = "";
	public String icon = "";
	public String data = "";
    public String res_id = "";
	public String lenid = "";
    public String extra_info = "";
    /**
     * Written to the lenindex column; _id and index have no initializer and start at 0.
     */
    public int index;
	public int isnew = 0;
	public int isdownload = 0;
	public String effectname = "";
	public boolean isload = false;
	public String createdate = "";
	/**
	 * issel, issel1, isloadicon, isloadunity and isload have no column and are never written.
	 */
	public int issel = -1;
	public boolean issel1 = false;
	public boolean isloadicon = false;
	/**
	 * Stored as TEXT and defaults to "1".
	 */
	public String ismusic = "1";
	public boolean isloadunity = false;
	public String mouthopen = "";
	public String eyebrow = "";
	public int islock = 0;

	public lens() {

	}

	/**
	 * Puts 13 columns. _id, mouthopen and eyebrow are never set here, so an insert leaves
	 * mouthopen and eyebrow NULL.
	 */
	public ContentValues setContentValues() {

		ContentValues cv = new ContentValues();

		cv.put("groupid", groupid);
		cv.put("icon", icon);
		cv.put("data", data);
		cv.put("lenindex", index);
		cv.put("lenid", lenid);

		cv.put("isnew", isnew);
		cv.put("isdownload", isdownload);
		cv.put("effectname", effectname);
        cv.put("createdate", createdate);
		cv.put("ismusic", ismusic);
        cv.put("res_id", res_id);
        cv.put("extra_info", extra_info);
		cv.put("islock", islock);

		return cv;
	}

	/**
	 * Same as setContentValues but also omits isnew and isdownload, so an update built from it
	 * keeps those stored values.
	 */
	public ContentValues setContentValues1() {

		ContentValues cv = new ContentValues();
		
		cv.put("groupid", groupid);
		cv.put("icon", icon);
		cv.put("data", data);
		cv.put("lenindex", index);
		cv.put("lenid", lenid);
		cv.put("effectname", effectname);
        cv.put("createdate", createdate);
		cv.put("ismusic", ismusic);
        cv.put("extra_info", extra_info);
        cv.put("res_id", res_id);
		cv.put("islock", islock);
		return cv;
	}

}
