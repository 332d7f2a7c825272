/*
 * Opens the app's SQLite database at schema version 15. A new file gets all five tables from the
 * row classes' CREATE_TABLE strings, and an older file is brought forward by onUpgrade.
 * checkColumnExists lets the upgrade add each lens column only when the stored schema text lacks
 * it. tabIsExist opens the database itself, which can run onCreate or onUpgrade first.
 */
package com.telmetia.boomoji.homes.arlens.dbmanager;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telmetia.boomoji.discover.arcamera.arlens.DBmanager.lens;

class DBHelper extends SQLiteOpenHelper {

    // 数据库版本号
    private static final int DB_VERSION = 15;

    public DBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // This runs only for a new file, which the Filter statement needs: it has no IF NOT EXISTS
        // and throws if the table already exists.
        String sql = SqlFilterClass.CREATE_TABLE;
        db.execSQL(sql);
        sql = LensPageList.CREATE_TABLE;
        db.execSQL(sql);
        sql = LensClass.CREATE_TABLE;
        db.execSQL(sql);

        sql = grouplens.CREATE_TABLE;
        db.execSQL(sql);

        sql = lens.CREATE_TABLE;
        db.execSQL(sql);


    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < 9) {
            String sql = grouplens.CREATE_TABLE;
            db.execSQL(sql);

            sql = lens.CREATE_TABLE;
            db.execSQL(sql);
        }
        
        // These blocks are not exclusive: upgrading from version 8 runs the block above and then
        // this one.
        if (oldVersion < 15) {
            // SQLite rejects ADD COLUMN for a name that is already present, so each column is
            // checked first.
            if (!checkColumnExists(db, "lens", "ismusic")) {
                db.execSQL("ALTER TABLE " + lens.TABLE_NAME + " ADD COLUMN ismusic TEXT ;");
            }
            if (!checkColumnExists(db, "lens", "mouthopen")) {
                db.execSQL("ALTER TABLE " + lens.TABLE_NAME + " ADD COLUMN mouthopen TEXT ;");
            }
            if (!checkColumnExists(db, "lens", "eyebrow")) {
                db.execSQL("ALTER TABLE " + lens.TABLE_NAME + " ADD COLUMN eyebrow TEXT ;");
            }
            if (!checkColumnExists(db, "lens", "islock")) {
                db.execSQL("ALTER TABLE " + lens.TABLE_NAME + " ADD COLUMN islock INTEGER ;");
            }
            if (!checkColumnExists(db, "lens", "res_id")) {
                db.execSQL("ALTER TABLE " + lens.TABLE_NAME + " ADD COLUMN res_id TEXT ;");
            }
            if (!checkColumnExists(db, "lens", "extra_info")) {
                db.execSQL("ALTER TABLE " + lens.TABLE_NAME + " ADD COLUMN extra_info TEXT ;");
            }
        }
    }

    private void upgrade(final SQLiteDatabase db, final int fromVersion) {
        if (fromVersion < 15) {
            String sql = grouplens.CREATE_TABLE;
            db.execSQL(sql);

            sql = lens.CREATE_TABLE;
            db.execSQL(sql);
        }
    }

    private boolean checkColumnExists(SQLiteDatabase db, String tableName, String columnName) {
        boolean result = false;
        Cursor cursor = null;
        try {
            // Searches the table's stored CREATE statement for the name as a substring, so
            // "res_id" counts as present if that text appears anywhere in it; no row means false.
            cursor = db.rawQuery("select * from sqlite_master where name = ? and sql like ?", new String[]{tableName, "%" + columnName + "%"});
            if (cursor != null && cursor.moveToFirst()) {
                result = true;
            }
        } catch (final Exception e) {
            // Query failure is treated as "column not found".
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return result;

    }

    public boolean tabIsExist(String tableName) {
        boolean result = false;
        if (tableName == null) {
            return false;
        }
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = this.getReadableDatabase();
            String sql = "select count(*) as c from sqlite_master where type ='table' and name =?";
            // The name is trimmed, so " lens " looks up "lens"; count(*) returns one row whose
            // value is 0 when no such table exists. Failures here are not caught and reach the
            // caller.
            cursor = db.rawQuery(sql, new String[]{tableName.trim()});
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
