/*
 * Models one row of the lensclass table. CREATE_TABLE defines its schema, the public fields hold a
 * row in memory, and setContentValues turns those fields into ContentValues for an insert or
 * update.
 */
package com.telmetia.boomoji.homes.arlens.dbmanager;

import android.content.ContentValues;

public class LensClass {
    public static final String TABLE_NAME = "lensclass";

    // 建表语句
    public static final String CREATE_TABLE = "CREATE TABLE if not exists " + TABLE_NAME + "(" + "_id INTEGER PRIMARY KEY, " +
            "name TEXT, isfree INTEGER, isupdate INTEGER, " +
            "createdAt TEXT, updatedAt TEXT, desc TEXT, " +
            "icon TEXT, tags TEXT, " +
            "id TEXT, data TEXT, " +
            "top INTEGER, isdownload INTEGER, " +
            "pageid TEXT, " +
            "txt1 TEXT, txt2 TEXT, txt3 TEXT,  txt4 TEXT, txt5 TEXT); ";

    /**
     * Not written by setContentValues, so on insert SQLite assigns the INTEGER PRIMARY KEY column
     * _id.
     */
    public int _id = -1;
    public String name = "";
    public int isfree = 0;
    public int isupdate = 0;
    public String createdAt = "";
    public String updatedAt = "";
    public String desc = "";
    public String icon = "";
    public String pageid = "";
    public int top = 0;
    public String tags = "";
    public String data = "";
    /**
     * Has a column but is not put by setContentValues: an insert leaves it NULL and an update
     * leaves the stored value unchanged.
     */
    public int isdownload = 0;
    public String id = "";
    public String txt1 = "";
    public String txt2 = "";
    public String txt3 = "";
    public String txt4 = "";
    public String txt5 = "";

    /**
     * isload and isdelete have no column in this table and exist only in memory.
     */
    public boolean isload = false;
    public int isdelete = 0;

    public LensClass() {

    }

    public ContentValues setContentValues() {
        ContentValues cv = new ContentValues();
        cv.put("name", name);
        cv.put("isfree", isfree);
        cv.put("isupdate", isupdate);
        cv.put("createdAt", createdAt);
        cv.put("updatedAt", updatedAt);
        cv.put("desc", desc);
        cv.put("icon", icon);
        cv.put("pageid", pageid);
        cv.put("top", top);
        cv.put("tags", tags);
        cv.put("data", data);
        cv.put("id", id);
        cv.put("txt1", txt1);
        cv.put("txt2", txt2);
        cv.put("txt3", txt3);
        cv.put("txt4", txt4);
        cv.put("txt5", txt5);
        return cv;
    }

}
