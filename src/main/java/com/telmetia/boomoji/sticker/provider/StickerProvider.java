/*
 * Exposes the three sticker tables to other components through a ContentResolver. Each call first
 * maps its Uri to a table name with the static UriMatcher and getTableName, and an unmatched Uri
 * throws IllegalArgumentException. The call then runs on the single writable database opened in
 * onCreate. Queries go through a strict SQLiteQueryBuilder limited to that table's projection map.
 * Inserts, updates and deletes that change at least one row notify observers registered on the
 * Uri. Paths and column names come from StickerContract, and table names from StickerDbHelper.
 */
package com.telmetia.boomoji.sticker.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class StickerProvider extends ContentProvider {

    /**
     * Codes returned by sUriMatcher.match for the registered paths. getTableName and the switches
     * in delete and update branch on them.
     */
    public static final int STICKER_URI_CODE = 0;
    public static final int STICKER_TYPE_URI_CODE = 1;
    public static final int STICKER_GIF_URI_CODE = 2;
    public static final int STICKER_NO = 3;

    /**
     * Only the three bare paths are registered, so a Uri with any further segment matches nothing
     * and getTableName returns null for it. The sticker path is the STICKER_TABLE_NAME constant,
     * whose value "sticker" equals the last segment of STICKER_CONTENT_URI.
     */
    private static final UriMatcher sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    /**
     * Each map sends a column name a caller may request to the same name. With a map set,
     * SQLiteQueryBuilder rejects a plain projection column that is not a key, and a null
     * projection selects every mapped column.
     */
    private static final Map<String, String> sStickerMap = new HashMap<>();
    private static final Map<String, String> sStickerTypeMap = new HashMap<>();
    private static final Map<String, String> sStickerGifMap = new HashMap<>();

    static {
        sUriMatcher.addURI(StickerContract.AUTHORITY, StickerDbHelper.STICKER_TABLE_NAME, STICKER_URI_CODE);
        sUriMatcher.addURI(StickerContract.AUTHORITY, "stickerType", STICKER_TYPE_URI_CODE);
        sUriMatcher.addURI(StickerContract.AUTHORITY, "stickerGif", STICKER_GIF_URI_CODE);

        // Includes the two columns added in version 5. A new column in StickerContract must also
        // be put here, or queries naming it are rejected.
        sStickerMap.put(StickerContract.StickerColumn._ID, StickerContract.StickerColumn._ID);
        sStickerMap.put(StickerContract.StickerColumn.COLUMN_STICKER_ID, StickerContract.StickerColumn.COLUMN_STICKER_ID);
        sStickerMap.put(StickerContract.StickerColumn.COLUMN_DOWNLOAD_URL, StickerContract.StickerColumn.COLUMN_DOWNLOAD_URL);
        sStickerMap.put(StickerContract.StickerColumn.COLUMN_SHOW_NAME, StickerContract.StickerColumn.COLUMN_SHOW_NAME);
        sStickerMap.put(StickerContract.StickerColumn.COLUMN_SEX, StickerContract.StickerColumn.COLUMN_SEX);
        sStickerMap.put(StickerContract.StickerColumn.COLUMN_RES_ID, StickerContract.StickerColumn.COLUMN_RES_ID);
        sStickerMap.put(StickerContract.StickerColumn.COLUMN_RES_VERSION, StickerContract.StickerColumn.COLUMN_RES_VERSION);
        sStickerMap.put(StickerContract.StickerColumn.COLUMN_RES_NAME, StickerContract.StickerColumn.COLUMN_RES_NAME);
        sStickerMap.put(StickerContract.StickerColumn.COLUMN_SIZE, StickerContract.StickerColumn.COLUMN_SIZE);
        sStickerMap.put(StickerContract.StickerColumn.COLUMN_LAST_SUP_APP_VERSION, StickerContract.StickerColumn.COLUMN_LAST_SUP_APP_VERSION);
        sStickerMap.put(StickerContract.StickerColumn.COLUMN_EXTRA_INFO, StickerContract.StickerColumn.COLUMN_EXTRA_INFO);
        sStickerMap.put(StickerContract.StickerColumn.COLUMN_ORDER, StickerContract.StickerColumn.COLUMN_ORDER);
        sStickerMap.put(StickerContract.StickerColumn.COLUMN_SHOW_ORDER, StickerContract.StickerColumn.COLUMN_SHOW_ORDER);
        sStickerMap.put(StickerContract.StickerColumn.COLUMN_TYPE, StickerContract.StickerColumn.COLUMN_TYPE);
        sStickerMap.put(StickerContract.StickerColumn.COLUMN_LOCAL_PATH, StickerContract.StickerColumn.COLUMN_LOCAL_PATH);
        sStickerMap.put(StickerContract.StickerColumn.COLUMN_LOCAL_ZIP_PATH, StickerContract.StickerColumn.COLUMN_LOCAL_ZIP_PATH);
        sStickerMap.put(StickerContract.StickerColumn.COLUMN_STATUS, StickerContract.StickerColumn.COLUMN_STATUS);
        sStickerMap.put(StickerContract.StickerColumn.COLUMN_LOCK_TYPE, StickerContract.StickerColumn.COLUMN_LOCK_TYPE);
        sStickerMap.put(StickerContract.StickerColumn.COLUMN_STICKER_USER_ID, StickerContract.StickerColumn.COLUMN_STICKER_USER_ID);


        sStickerTypeMap.put(StickerContract.StickerTypeColumn._ID, StickerContract.StickerTypeColumn._ID);
        sStickerTypeMap.put(StickerContract.StickerTypeColumn.COLUMN_STICKER_ID, StickerContract.StickerTypeColumn.COLUMN_STICKER_ID);
        sStickerTypeMap.put(StickerContract.StickerTypeColumn.COLUMN_TYPE_ID, StickerContract.StickerTypeColumn.COLUMN_TYPE_ID);
        sStickerTypeMap.put(StickerContract.StickerTypeColumn.COLUMN_TYPE, StickerContract.StickerTypeColumn.COLUMN_TYPE);
        sStickerTypeMap.put(StickerContract.StickerTypeColumn.COLUMN_SEX, StickerContract.StickerTypeColumn.COLUMN_SEX);
        sStickerTypeMap.put(StickerContract.StickerTypeColumn.COLUMN_NORMAL_ICON, StickerContract.StickerTypeColumn.COLUMN_NORMAL_ICON);
        sStickerTypeMap.put(StickerContract.StickerTypeColumn.COLUMN_PRESSED_ICON, StickerContract.StickerTypeColumn.COLUMN_PRESSED_ICON);
        sStickerTypeMap.put(StickerContract.StickerTypeColumn.COLUMN_ORDER, StickerContract.StickerTypeColumn.COLUMN_ORDER);
        sStickerTypeMap.put(StickerContract.StickerTypeColumn.COLUMN_EXTRA_INFO, StickerContract.StickerTypeColumn.COLUMN_EXTRA_INFO);


        sStickerGifMap.put(StickerContract.StickerGifColumn._ID, StickerContract.StickerGifColumn._ID);
        sStickerGifMap.put(StickerContract.StickerGifColumn.COLUMN_BOO_ID, StickerContract.StickerGifColumn.COLUMN_BOO_ID);
        sStickerGifMap.put(StickerContract.StickerGifColumn.COLUMN_RES_ID, StickerContract.StickerGifColumn.COLUMN_RES_ID);
        sStickerGifMap.put(StickerContract.StickerGifColumn.COLUMN_STICKER_ID, StickerContract.StickerGifColumn.COLUMN_STICKER_ID);
        sStickerGifMap.put(StickerContract.StickerGifColumn.COLUMN_LOCAL_SEQUENCE_PATH, StickerContract.StickerGifColumn.COLUMN_LOCAL_SEQUENCE_PATH);
        sStickerGifMap.put(StickerContract.StickerGifColumn.COLUMN_FIRST_SEQUENCE_PATH, StickerContract.StickerGifColumn.COLUMN_FIRST_SEQUENCE_PATH);
        sStickerGifMap.put(StickerContract.StickerGifColumn.COLUMN_LOCAL_GIF_PATH, StickerContract.StickerGifColumn.COLUMN_LOCAL_GIF_PATH);
        sStickerGifMap.put(StickerContract.StickerGifColumn.COLUMN_STATUS, StickerContract.StickerGifColumn.COLUMN_STATUS);

    }

    private SQLiteDatabase mDb;
    private Context mContext;


    @Override
    public boolean onCreate() {
        // Opening the database here runs StickerDbHelper.onCreate or onUpgrade when needed. The
        // one mDb is then shared by every query and write on this provider.
        mContext = getContext();
        StickerDbHelper mDbHelper = new StickerDbHelper(mContext);
        mDb = mDbHelper.getWritableDatabase();
        return false;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {

        // A null name means the Uri matched none of the three paths.
        String tableName = getTableName(uri);
        if (TextUtils.isEmpty(tableName)) {
            throw new IllegalArgumentException("Unsupported URI: " + uri);
        }

        SQLiteQueryBuilder sqLiteQueryBuilder = new SQLiteQueryBuilder();
        // Makes the builder check that the caller's selection cannot change the statement beyond
        // its WHERE clause.
        sqLiteQueryBuilder.setStrict(true);
        sqLiteQueryBuilder.setTables(tableName);
        // Picks the projection map by table, so a sticker query can only name sticker columns.
        if (tableName.equals(StickerDbHelper.STICKER_TABLE_NAME)) {
            sqLiteQueryBuilder.setProjectionMap(sStickerMap);
        } else if (tableName.equals(StickerDbHelper.STICKER_TYPE_TABLE_NAME)) {
            sqLiteQueryBuilder.setProjectionMap(sStickerTypeMap);
        } else if (tableName.equals(StickerDbHelper.STICKER_GIF_TABLE_NAME)) {
            sqLiteQueryBuilder.setProjectionMap(sStickerGifMap);
        }
        // groupBy, having and limit are null. The returned Cursor stays open, and the caller must
        // close it.
        return sqLiteQueryBuilder.query(mDb, projection, selection, selectionArgs, null, null, sortOrder, null);
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {

        String tableName = getTableName(uri);
        if (TextUtils.isEmpty(tableName)) {
            throw new IllegalArgumentException("Unsupported URI: " + uri);
        }
        // SQLiteDatabase.insert returns -1 instead of throwing when the insert fails, for example
        // when values is null or empty, since no nullColumnHack is given.
        long rowId = mDb.insert(tableName, null, values);
        // On success, observers of the table Uri are notified and the row's Uri is returned. For
        // example, rowId 12 in sticker gives …/sticker/12.
        if (rowId != -1) {
            mContext.getContentResolver().notifyChange(uri, null);
            if (StickerDbHelper.STICKER_TABLE_NAME.equals(tableName)) {
                return StickerContract.Sticker.buildUri(rowId);
            } else if (StickerDbHelper.STICKER_TYPE_TABLE_NAME.equals(tableName)) {
                return StickerContract.StickerType.buildUri(rowId);
            } else if (StickerDbHelper.STICKER_GIF_TABLE_NAME.equals(tableName)) {
                return StickerContract.StickerGif.buildUri(rowId);
            }
        }
        // Reached only when the insert failed.
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        // getTableName throws for an unmatched Uri before the switch runs.
        String tableName = getTableName(uri);
        if (TextUtils.isEmpty(tableName)) {
            throw new IllegalArgumentException("Unsupported URI: " + uri);
        }
        int count = 0;
        switch (sUriMatcher.match(uri)) {
            case STICKER_URI_CODE:
                // A null selection deletes every row of the table and returns how many were
                // removed.
                count = mDb.delete(tableName, selection, selectionArgs);
                break;
            case STICKER_TYPE_URI_CODE:
                count = mDb.delete(tableName, selection, selectionArgs);
                break;
            case STICKER_GIF_URI_CODE:
                count = mDb.delete(tableName, selection, selectionArgs);
                break;
            case STICKER_NO:
                //  selectionArgs[0] = id; selectionArgs[1] = name
                count = mDb.delete(tableName, "id=? and name=?", selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Unsupported URI: " + uri);
        }
        // Observers are told only when something was removed.
        if (count > 0) {
            mContext.getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {

        // Unmatched Uris are rejected here, before the switch.
        String tableName = getTableName(uri);
        if (TextUtils.isEmpty(tableName)) {
            throw new IllegalArgumentException("Unsupported URI: " + uri);
        }
        int count = 0;
        switch (sUriMatcher.match(uri)) {
            case STICKER_URI_CODE:
                // SQLiteDatabase.update throws IllegalArgumentException for null or empty values.
                // A null selection updates every row.
                count = mDb.update(tableName, values, selection, selectionArgs);
                break;
            case STICKER_TYPE_URI_CODE:
                count = mDb.update(tableName, values, selection, selectionArgs);
                break;
            case STICKER_GIF_URI_CODE:
                count = mDb.update(tableName, values, selection, selectionArgs);
                break;
            case STICKER_NO:
                //  selectionArgs[0] = id; selectionArgs[1] = name
                count = mDb.delete(tableName, "id=? and name=?", selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Unsupported URI: " + uri);
        }
        // Observers are notified only when at least one row changed.
        if (count > 0) {
            mContext.getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    /**
     * Converts a matched path to its table. For example, …/stickerGif gives "sticker_gif". Any
     * other match result falls through and leaves null, which each public method turns into
     * IllegalArgumentException via TextUtils.isEmpty.
     */
    private String getTableName(Uri uri) {
        String tableName = null;
        switch (sUriMatcher.match(uri)) {
            case STICKER_URI_CODE:
                tableName = StickerDbHelper.STICKER_TABLE_NAME;
                break;
            case STICKER_TYPE_URI_CODE:
                tableName = StickerDbHelper.STICKER_TYPE_TABLE_NAME;
                break;
            case STICKER_GIF_URI_CODE:
                tableName = StickerDbHelper.STICKER_GIF_TABLE_NAME;
                break;
        }
        return tableName;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }
}
