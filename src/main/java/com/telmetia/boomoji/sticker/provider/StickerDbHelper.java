/*
 * Creates and upgrades the SQLite database behind StickerProvider, holding three tables whose
 * columns come from StickerContract. On a fresh install, onCreate runs the three CREATE TABLE
 * statements built by the static getCreate…SQL methods. For older databases, onUpgrade adds the
 * two lock columns to the sticker table only when checkColumnExists does not find them, so the
 * upgrade does not fail if a column is already there. checkColumnExists answers by searching the
 * table's stored CREATE statement in sqlite_master.
 */
package com.telmetia.boomoji.sticker.provider;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class StickerDbHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "sticker_provider.db";
    /**
     * SQLiteOpenHelper compares this with the version stored in the file and calls onUpgrade with
     * the old value when this is higher. onUpgrade only handles oldVersion < 5, so a schema change
     * for a later version needs its own branch there.
     */
    private static final int DB_VERSION = 5;
    /**
     * The _STR forms end in ", " and go after every column except the last one. The _END forms
     * have no comma and must close the list, otherwise the statement ends in ", )" and execSQL
     * fails.
     */
    private static final String BASE_COLUMN_TYPE_INT_STR = " INTEGER, ";
    private static final String BASE_COLUMN_TYPE_INT_END = " INTEGER";

    private static final String BASE_COLUMN_TYPE_TEXT_STR = " TEXT, ";
    private static final String BASE_COLUMN_TYPE_TEXT_END = " TEXT";

    public static final String STICKER_TABLE_NAME = "sticker";
    public static final String STICKER_TYPE_TABLE_NAME = "sticker_type";
    public static final String STICKER_GIF_TABLE_NAME = "sticker_gif";


    public StickerDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not exist yet; all three tables are created in
        // this one pass.
        db.execSQL(getCreateStickerTableSQL());
        db.execSQL(getCreateStickerTypeTableSQL());
        db.execSQL(getCreateStickerGifTableSQL());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // For an old version of 3 or 4, both columns are added, and newVersion is not read.
        // Existing rows get NULL in the new columns because no default is given. The existence
        // checks keep ALTER TABLE from failing with a duplicate column name.
        if (oldVersion < 5) {
            if (!checkColumnExists(db, STICKER_TABLE_NAME, StickerContract.StickerColumn.COLUMN_LOCK_TYPE)) {
                db.execSQL("ALTER TABLE " + STICKER_TABLE_NAME + " ADD COLUMN " + StickerContract.StickerColumn.COLUMN_LOCK_TYPE + " INTEGER" + " ;");
            }
            if (!checkColumnExists(db, STICKER_TABLE_NAME, StickerContract.StickerColumn.COLUMN_STICKER_USER_ID)) {
                db.execSQL("ALTER TABLE " + STICKER_TABLE_NAME + " ADD COLUMN " + StickerContract.StickerColumn.COLUMN_STICKER_USER_ID + " TEXT" + " ;");
            }
        }
    }

    /**
     * Looks up the sqlite_master row whose name equals tableName and whose stored CREATE text
     * contains columnName anywhere. For example, the pattern "%lock_type%" is tried against the
     * sticker table's SQL. It returns true when at least one row comes back. It returns false when
     * no row matches or the query throws.
     */
    private boolean checkColumnExists(SQLiteDatabase db, String tableName, String columnName) {
        boolean result = false;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("select * from sqlite_master where name =? and sql like ? ", new String[]{tableName, "%" + columnName + "%"});
            if (null != cursor && cursor.moveToFirst()) {
                result = true;
            }
        } catch (Exception e) {
            // 查询失败时视为列不存在
        } finally {
            // Runs on every path, including after a caught exception, so the cursor is not left
            // open.
            if (null != cursor && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Produces "CREATE TABLE sticker (_id INTEGER primary key autoincrement, sticker_id TEXT, …,
     * sticker_user_id TEXT, status INTEGER)". Column order follows the concatenation, and status
     * is last, so it uses the _END suffix. A new column must go before status or take over the
     * _END suffix.
     */
    public static String getCreateStickerTableSQL() {
        String sticker_create_str = "CREATE TABLE ";
        String sticker_id_column = "_id INTEGER primary key autoincrement, ";
        String sticker_sql_create = sticker_create_str + STICKER_TABLE_NAME + " (" +
                sticker_id_column +
                StickerContract.StickerColumn.COLUMN_STICKER_ID + BASE_COLUMN_TYPE_TEXT_STR + //贴纸包ID
                StickerContract.StickerColumn.COLUMN_DOWNLOAD_URL + BASE_COLUMN_TYPE_TEXT_STR +//贴纸包zip网络地址
                StickerContract.StickerColumn.COLUMN_SHOW_NAME + BASE_COLUMN_TYPE_TEXT_STR +//贴纸包显示名字
                StickerContract.StickerColumn.COLUMN_SEX + BASE_COLUMN_TYPE_INT_STR +//性别
                StickerContract.StickerColumn.COLUMN_RES_ID + BASE_COLUMN_TYPE_TEXT_STR +//贴纸包对应资源ID
                StickerContract.StickerColumn.COLUMN_RES_VERSION + BASE_COLUMN_TYPE_INT_STR +//贴纸包对应资源版本
                StickerContract.StickerColumn.COLUMN_RES_NAME + BASE_COLUMN_TYPE_TEXT_STR +//贴纸包资源名称
                StickerContract.StickerColumn.COLUMN_SIZE + BASE_COLUMN_TYPE_INT_STR +//贴纸包zip包的大小
                StickerContract.StickerColumn.COLUMN_LAST_SUP_APP_VERSION + BASE_COLUMN_TYPE_TEXT_STR +//最后支持的app版本
                StickerContract.StickerColumn.COLUMN_EXTRA_INFO + BASE_COLUMN_TYPE_TEXT_STR +//扩展字段
                StickerContract.StickerColumn.COLUMN_ORDER + BASE_COLUMN_TYPE_INT_STR +//贴纸包，顺序
                StickerContract.StickerColumn.COLUMN_SHOW_ORDER + BASE_COLUMN_TYPE_INT_STR +//贴纸包，显示顺序
                StickerContract.StickerColumn.COLUMN_TYPE + BASE_COLUMN_TYPE_TEXT_STR +//贴纸包类型
                StickerContract.StickerColumn.COLUMN_LOCAL_PATH + BASE_COLUMN_TYPE_TEXT_STR +//贴纸在本地存储路径(文件路径)
                StickerContract.StickerColumn.COLUMN_LOCAL_ZIP_PATH + BASE_COLUMN_TYPE_TEXT_STR +//zip包在本地存储路径
                StickerContract.StickerColumn.COLUMN_LOCK_TYPE + BASE_COLUMN_TYPE_INT_STR +//贴纸包锁的类型
                StickerContract.StickerColumn.COLUMN_STICKER_USER_ID + BASE_COLUMN_TYPE_TEXT_STR +//贴纸包锁的userId
                StickerContract.StickerColumn.COLUMN_STATUS + BASE_COLUMN_TYPE_INT_END +//状态
                ")";
        return sticker_sql_create.trim();
    }

    /**
     * Produces the sticker_type table, with extra_info as the closing column using the _END
     * suffix. The public static methods let callers get the SQL without a helper instance.
     */
    public static String getCreateStickerTypeTableSQL() {
        String sticker_type_create_str = "CREATE TABLE ";
        String sticker_type_column = "_id INTEGER primary key autoincrement, ";
        String sticker_type_sql_create = sticker_type_create_str + STICKER_TYPE_TABLE_NAME + " ("
                + sticker_type_column
                + StickerContract.StickerTypeColumn.COLUMN_STICKER_ID + BASE_COLUMN_TYPE_TEXT_STR + //贴纸包id
                StickerContract.StickerTypeColumn.COLUMN_TYPE_ID + BASE_COLUMN_TYPE_TEXT_STR +        //当前标签ID
                StickerContract.StickerTypeColumn.COLUMN_TYPE + BASE_COLUMN_TYPE_TEXT_STR +          //标签名称
                StickerContract.StickerTypeColumn.COLUMN_SEX + BASE_COLUMN_TYPE_INT_STR +          //性别
                StickerContract.StickerTypeColumn.COLUMN_NORMAL_ICON + BASE_COLUMN_TYPE_TEXT_STR + //普通图标url
                StickerContract.StickerTypeColumn.COLUMN_PRESSED_ICON + BASE_COLUMN_TYPE_TEXT_STR + //按压图标 url
                StickerContract.StickerTypeColumn.COLUMN_ORDER + BASE_COLUMN_TYPE_INT_STR +          //显示顺序
                StickerContract.StickerTypeColumn.COLUMN_EXTRA_INFO + BASE_COLUMN_TYPE_TEXT_END + //扩展字段
                ")";
        return sticker_type_sql_create.trim();
    }

    /**
     * Produces the sticker_gif table, with status as the closing column. Its columns match
     * StickerContract.StickerGifColumn one to one.
     */
    public static String getCreateStickerGifTableSQL() {
        String sticker_gif_create_str = "CREATE TABLE ";
        String sticker_gif_column = "_id INTEGER primary key autoincrement, ";
        String sticker_gif_sql_create = sticker_gif_create_str + STICKER_GIF_TABLE_NAME + " ("
                + sticker_gif_column
                + StickerContract.StickerGifColumn.COLUMN_BOO_ID + BASE_COLUMN_TYPE_TEXT_STR +    //当前用户ID
                StickerContract.StickerGifColumn.COLUMN_RES_ID + BASE_COLUMN_TYPE_TEXT_STR +        //当前资源ID
                StickerContract.StickerGifColumn.COLUMN_STICKER_ID + BASE_COLUMN_TYPE_TEXT_STR + //当前贴纸包ID
                StickerContract.StickerGifColumn.COLUMN_LOCAL_SEQUENCE_PATH + BASE_COLUMN_TYPE_INT_STR +//当前贴纸包顺序图集合 本地地址
                StickerContract.StickerGifColumn.COLUMN_FIRST_SEQUENCE_PATH + BASE_COLUMN_TYPE_TEXT_STR +   //当前贴纸包第一张顺序图 本地地址
                StickerContract.StickerGifColumn.COLUMN_LOCAL_GIF_PATH + BASE_COLUMN_TYPE_TEXT_STR +                   //当前贴纸包GIF 本地地址
                StickerContract.StickerGifColumn.COLUMN_STATUS + BASE_COLUMN_TYPE_INT_END +                             //当前贴纸包GIF 下载状态
                ")";

        return sticker_gif_sql_create.trim();
    }
}
