/*
 * Opens the sticker action SQLite database file, or creates it, and makes its single table on
 * first use. getInstance lazily creates one shared helper from the first context it gets, and the
 * manager asks it for readable or writable databases.
 */
package com.telmetia.boomoji.homes.unity.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telmetia.boomoji.util.generalutils.LogUtil;

public class StickerActionOpenHelper extends SQLiteOpenHelper{

  private static StickerActionOpenHelper instance;

  private Context mContext = null;

  /**
   * There is no primary key or unique constraint, so duplicate URLs are allowed. The URL column is
   * declared INT, so under SQLite type affinity, values that look like numbers are stored as
   * numbers and sort before text values.
   */
  private static final String USERNAME_TABLE_CREATE =
          "CREATE TABLE "+ StickerActionDao.TABLE_NAME +" (" +
                  "bemoji_action_gender TEXT" +", " +
                  "bemoji_action_version TEXT" + ", " +
                  "bemoji_action_id TEXT" + ", " +
                  "bemoji_action_order INT" + ", " +
                  "bemoji_action_name TEXT" + ", "  +
                  "bemoji_action_url INT"  + ", "  +
                  "bemoji_action_zip_path TEXT" + ", "  +
                  "bemoji_action_unzip_path TEXT" +" );";


  /**
   * Raising this value makes SQLiteOpenHelper call onUpgrade with the old version on the next
   * open.
   */
  public static int DATABASE_VERSION = 1;

  private static String getUserDatabaseName() {
    return  "bemoji_sticker_action.db";
  }

  private StickerActionOpenHelper(Context context)
  {
    // A null cursor factory gives SQLite's default cursors.
    super(context, getUserDatabaseName(), null, DATABASE_VERSION);
    this.mContext = context;
  }

  public static StickerActionOpenHelper getInstance(Context context)
  {
    if (instance == null) {
      instance = new StickerActionOpenHelper(context);
    }

    return instance;
  }

  @Override
  public void onCreate(SQLiteDatabase db)
  {
    db.execSQL(USERNAME_TABLE_CREATE);
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
  {
    // Upgrading from version 1 changes nothing, so the existing table and rows are kept.
    switch (oldVersion) {
      case 1:
        break;

      default:
    }
  }

  /**
   * Checks whether the table's CREATE text in sqlite_master contains columnName, using LIKE, so
   * any substring counts as a match. For example, "bemoji_action" matches every column here.
   * Returns false on any error.
   */
  private boolean checkColumnExists(SQLiteDatabase db,String tableName, String columnName) {
    Cursor cursor = null;
    boolean result = false;
    try {
      cursor = db.rawQuery("select * from sqlite_master where name = ? and sql like ?", new String[] {tableName, "%" +columnName + "%"});
      result = null != cursor && cursor.moveToFirst();
    }catch (Exception e) {
      LogUtil.e("checkColumnExists..." + e.getMessage());
    } finally {
      if (null != cursor && !cursor.isClosed()) {
        cursor.close();
      }
    }
    return result;
  }

}
