/*
 * Holds one row of the lens table and its SQL definition, and converts a row to ContentValues for
 * writing. DBHelper uses TABLE_NAME and CREATE_TABLE to create and migrate the table. The two
 * converters differ only in which columns they include.
 */
package com.telmetia.boomoji.discover.arcamera.arlens.DBmanager;

import android.content.ContentValues;

public class lens {
    public static final String TABLE_NAME = "lens";

    public static final String CREATE_TABLE = "CREATE TABLE if not exists "
            + TABLE_NAME
            + "(_id INTEGER PRIMARY KEY, groupid TEXT, icon TEXT, lenindex INTEGER, lenid TEXT, isnew INTEGER, data TEXT, effectname TEXT, createdate TEXT, ismusic TEXT, mouthopen TEXT, eyebrow TEXT, res_id TEXT, lastSupportVersion,extra_info TEXT, islock INTEGER,isunlock INTEGER, isdownload INTEGER); ";

    /**
     * Only issel starts at -1. _id, isnew and index start at 0.
     */
    public int _id, isnew, index, issel = -1;
    public String groupid = "", icon = "", data = "", res_id = "",lenid = "", extra_info= "", effectname = "", createdate = "";
    /**
     * These flags and issel have no column in CREATE_TABLE and are never written by either
     * converter, so they are not persisted.
     */
    public boolean isload = false, issel1 = false, isloadicon = false, isloadunity = false;
    public int isdownload = 0;
    public String ismusic = "1";
    public String mouthopen = "";
    public String eyebrow = "";
    public int islock = 0;
    public int isunlock = 0;
    /**
     * Starts null, and null is what gets stored unless it is set first.
     */
    public String lastSupportVersion;

    /**
     * Writes every persisted field except _id, mouthopen, eyebrow and isunlock. The index field
     * goes to the lenindex column.
     */
    public ContentValues setContentValues() {
        final ContentValues initialValues = new ContentValues();
        initialValues.put("groupid", groupid);
        initialValues.put("icon", icon);
        initialValues.put("data", data);
        initialValues.put("lenindex", index);
        initialValues.put("lenid", lenid);
        initialValues.put("isnew", isnew);
        initialValues.put("isdownload", isdownload);
        initialValues.put("effectname", effectname);
        initialValues.put("createdate", createdate);
        initialValues.put("ismusic", ismusic);
        initialValues.put("res_id", res_id);
        initialValues.put("extra_info", extra_info);
        initialValues.put("islock", islock);
        initialValues.put("lastSupportVersion",lastSupportVersion);
        return initialValues;
    }

    /**
     * Identical to setContentValues but omits isnew and isdownload, so a write using it does not
     * set those two columns.
     */
    public ContentValues setContentValues1() {
        final ContentValues initialValues = new ContentValues();
        initialValues.put("groupid", groupid);
        initialValues.put("icon", icon);
        initialValues.put("data", data);
        initialValues.put("lenindex", index);
        initialValues.put("lenid", lenid);
        initialValues.put("effectname", effectname);
        initialValues.put("createdate", createdate);
        initialValues.put("ismusic", ismusic);
        initialValues.put("extra_info", extra_info);
        initialValues.put("res_id", res_id);
        initialValues.put("islock", islock);
        initialValues.put("lastSupportVersion",lastSupportVersion);
        return initialValues;
    }
}
