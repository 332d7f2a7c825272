/*
 * Models one row of the grouplens table; setContentValues writes every column except _id, which
 * SQLite assigns on insert.
 */
package com.telmetia.boomoji.homes.arlens.dbmanager;

import android.content.ContentValues;

public class grouplens {
	public static final String TABLE_NAME = "grouplens";

	// 建表语句
	public static final String CREATE_TABLE = "CREATE TABLE if not exists "
			+ TABLE_NAME
			+ "("
			+ "_id INTEGER PRIMARY KEY, "
			+ "groupid TEXT, "
			+ "icon TEXT, "
			+ "isnew INTEGER,"
			+ "localicon TEXT); ";

	public int _id = -1;
	public String groupid = "";
	public String icon = "";
	public String localicon = "";
	public int isnew = 0;
	/**
	 * type and isselect have no column and exist only in memory; type starts as "server".
	 */
	public String type = "server";
	public boolean isselect = false;

	public grouplens() {

	}

	public ContentValues setContentValues() {

		ContentValues cv = new ContentValues();

		cv.put("groupid", groupid);
		cv.put("icon", icon);
		cv.put("localicon", localicon);
		cv.put("isnew", isnew);

		return cv;
	}
}
