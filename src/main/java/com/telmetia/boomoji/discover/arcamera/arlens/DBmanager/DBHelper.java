/*
 * Defines and migrates the app's local SQLite schema for filters, lens pages, lens classes, lens
 * groups and individual lenses, and can report whether a table exists. Android's SQLiteOpenHelper
 * calls onCreate when the database file is new and onUpgrade when the stored version is below
 * DB_VERSION. onCreate builds every table at the current shape. onUpgrade brings older files
 * forward step by step. The lens table's name and full definition come from lens, so this helper
 * and that row class must agree on column names.
 */
package com.telmetia.boomoji.discover.arcamera.arlens.DBmanager;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class DBHelper extends SQLiteOpenHelper {

    public DBHelper(final Context con, final String name,
                    final SQLiteDatabase.CursorFactory fact) {
        // Every open passes DB_VERSION. Raising it makes the next open call onUpgrade with the
        // stored version as oldVersion.
        super(con, name, fact, DB_VERSION);
    }

    private static final int DB_VERSION = 15;

    @Override
    public void onCreate(final SQLiteDatabase db) {
        // onCreate runs only for a brand-new database, so this first table needs no "if not
        // exists" guard.
        db.execSQL("CREATE TABLE Filter(_id INTEGER PRIMARY KEY, effect_name TEXT, download_url TEXT, effect_icon_name TEXT, indexx INTEGER, date TEXT); ");
        db.execSQL("CREATE TABLE if not exists lenspagelist(_id INTEGER PRIMARY KEY, pagename TEXT, isfree INTEGER, isdownload INTEGER, pageicon TEXT, createdAt TEXT, updatedAt TEXT, desc TEXT, icon1 TEXT, icon2 TEXT, banner TEXT, copyright TEXT, top INTEGER, product_id TEXT, subtitle TEXT, isdelete INTEGER, serverid TEXT, ishot INTEGER ,txt1 TEXT, txt2 TEXT, txt3 TEXT,  txt4 TEXT, txt5 TEXT); ");
        db.execSQL("CREATE TABLE if not exists lensclass(_id INTEGER PRIMARY KEY, name TEXT, isfree INTEGER, isupdate INTEGER, createdAt TEXT, updatedAt TEXT, desc TEXT, icon TEXT, tags TEXT, id TEXT, data TEXT, top INTEGER, isdownload INTEGER, pageid TEXT, txt1 TEXT, txt2 TEXT, txt3 TEXT,  txt4 TEXT, txt5 TEXT); ");
        db.execSQL("CREATE TABLE if not exists grouplens(_id INTEGER PRIMARY KEY, groupid TEXT, icon TEXT, isnew INTEGER,localicon TEXT); ");
        // The lens definition already has every column that onUpgrade adds, so a fresh install at
        // version 15 never runs those ALTER steps.
        db.execSQL(lens.CREATE_TABLE);
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, int oldVersion, int newVersion) {

        // The version blocks are cumulative. A file at version 8 runs both blocks, while one at
        // versions 9 to 14 runs only the second.
        if (oldVersion < 9) {
            db.execSQL("CREATE TABLE if not exists grouplens(_id INTEGER PRIMARY KEY, groupid TEXT, icon TEXT, isnew INTEGER,localicon TEXT); ");
            db.execSQL(lens.CREATE_TABLE);
        }

        // Each column is added only when checkColumnExists misses it. ALTER TABLE ADD COLUMN fails
        // on a column that already exists, and the lens table may have been created with these
        // columns by the block above.
        if (oldVersion < 15) {
            if (!checkColumnExists(db, lens.TABLE_NAME, "ismusic")) {
                db.execSQL("ALTER TABLE " + lens.TABLE_NAME + " ADD COLUMN ismusic TEXT ;");
            }
            if (!checkColumnExists(db, lens.TABLE_NAME, "mouthopen")) {
                db.execSQL("ALTER TABLE " + lens.TABLE_NAME + " ADD COLUMN mouthopen TEXT ;");
            }
            if (!checkColumnExists(db, lens.TABLE_NAME, "eyebrow")) {
                db.execSQL("ALTER TABLE " + lens.TABLE_NAME + " ADD COLUMN eyebrow TEXT ;");
            }
            if (!checkColumnExists(db, lens.TABLE_NAME, "islock")) {
                db.execSQL("ALTER TABLE " + lens.TABLE_NAME + " ADD COLUMN islock INTEGER ;");
            }
            if (!checkColumnExists(db, lens.TABLE_NAME, "res_id")) {
                db.execSQL("ALTER TABLE " + lens.TABLE_NAME + " ADD COLUMN res_id TEXT ;");
            }
            if (!checkColumnExists(db, lens.TABLE_NAME, "extra_info")) {
                db.execSQL("ALTER TABLE " + lens.TABLE_NAME + " ADD COLUMN extra_info TEXT ;");
            }
            if (!checkColumnExists(db, lens.TABLE_NAME, "lastSupportVersion")) {
                db.execSQL("ALTER TABLE " + lens.TABLE_NAME + " ADD COLUMN lastSupportVersion TEXT ;");
            }
            if (!checkColumnExists(db, lens.TABLE_NAME, "isunlock")) {
                db.execSQL("ALTER TABLE " + lens.TABLE_NAME + " ADD COLUMN isunlock INTEGER ;");
            }
        }
    }

    private void upgrade(SQLiteDatabase db, int oldVersion) {
        if (oldVersion < 15) {
            db.execSQL("CREATE TABLE if not exists grouplens(_id INTEGER PRIMARY KEY, groupid TEXT, icon TEXT, isnew INTEGER,localicon TEXT); ");
            db.execSQL(lens.CREATE_TABLE);
        }
    }

    /**
     * Reads the table's stored CREATE statement from sqlite_master and LIKE-matches the column
     * name as a substring. It reports true whenever the name appears anywhere in that text,
     * including inside a longer word. SQLite's LIKE ignores ASCII case. Any exception yields
     * false, so the caller then attempts the ALTER.
     */
    private boolean checkColumnExists(SQLiteDatabase db, String tableName
            , String columnName) {
        boolean result = false;
        Cursor cursor = null;

        try {
            cursor = db.rawQuery("select * from sqlite_master where name = ? " +
                            "and sql like ?"
                    , new String[]{tableName, "%" + columnName + "%"});
            if (null != cursor && cursor.moveToFirst()) {
                result = true;
            }

        } catch (Exception e) {
            // a failed lookup counts as a missing column
        } finally {
            if (null != cursor && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * A null name returns false without opening anything, and other names are trimmed before
     * lookup. getReadableDatabase can itself trigger onCreate or onUpgrade. Query errors propagate
     * to the caller, but the finally block still closes the cursor.
     */
    public boolean tabIsExist(String tabName) {
        boolean result = false;
        if (tabName == null) {
            return false;
        }
        Cursor cursor = null;
        try {
            SQLiteDatabase db = this.getReadableDatabase();
            String sql = "select count(*) as c from sqlite_master where type ='table' and name = ?";
            cursor = db.rawQuery(sql, new String[]{tabName.trim()});
            // count(*) always yields one row, so the answer depends on whether that count is above
            // zero.
            if (cursor.moveToNext()) {
                int count = cursor.getInt(0);
                if (count > 0) {
                    result = true;
                }
            }

        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return result;
    }
}
