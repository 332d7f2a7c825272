/*
 * Holds the Filter table schema and a plain set of fields for one row; it has no ContentValues
 * method.
 */
package com.telmetia.boomoji.homes.arlens.dbmanager;

public class SqlFilterClass {

	public static final String TABLE_NAME = "Filter";

	// 建表语句
	public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME
			+ "(" + "_id INTEGER PRIMARY KEY, " + "effect_name TEXT, "
			+ "download_url TEXT, " + "effect_icon_name TEXT, "
			+ "indexx INTEGER, " + "date TEXT); ";

	public String effect_name = "";
	public String download_url = "";
	public String effect_icon_name = "";
	/**
	 * Stored in the column named indexx.
	 */
	public int index = 0;
	public String date = "";

	public SqlFilterClass() {

	}
}
