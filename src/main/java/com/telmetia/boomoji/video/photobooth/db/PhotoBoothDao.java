/*
 * Names a table and its columns for stored photo booth resources as string constants, for building
 * queries elsewhere. The constructor takes a Context but keeps nothing, so instances hold no
 * state.
 */
package com.telmetia.boomoji.video.photobooth.db;

import android.content.Context;

public class PhotoBoothDao {
    public static final String TABLE_NAME = "bemoji_photo_booth_msg";
    public static final String COLUMN_PHOTO_BOOTH_ID = "photo_booth_id";
    public static final String COLUMN_PHOTO_RES_NAME = "photo_booth_res_name";
    public static final String COLUMN_PHOTO_BOOTH_RES_ID = "photo_booth_res_id";
    public static final String COLUMN_PHOTO_RES_VERSION = "photo_booth_res_version";
    public static final String COLIMN_PHOTI_BOOTH_CONFIGFILE = "photo_booth_config_file";
    public static final String COLIMN_PHOTO_BOOTH_FIRST_PATH = "photo_booth_first_path";
    public static final String COLIMN_PHOTO_BOOTH_LOCAL_GIF_PATH = "photo_booth_LOCAL_GIF_PATH";
    public static final String COLIMN_PHOTO_BOOTH_LOCAL_PATH = "photo_booth_local_path";//photobooth local path
    public static final String COLIMN_PHOTO_BOOTH_LOCAL_SEP_PATH = "photo_booth_local_sep_path";
    public static final String COLIMN_PHOTO_BOOTH_LOCAL_ZIPPATH = "photo_booth_local_zip_path";
    public static final String COLIMN_PHOTO_BOOTH_ICON_URL = "photo_booth_icon_url";
    public static final String COLUMN_PHOTO_BOOTH_DOWNLOAD_URL = "photo_booth_download_url";
    public static final String COLUMN_PHOTO_BOOTH_SHOWNAME = "photo_booth_show_name";
    /**
     * This maps to photo_booth_userid, a different column from COLUMN_PHOTO_BOOTH_USER_ID
     * (photo_booth_userinfo_id). The two constant names differ mainly in the COLIMN/COLUMN
     * spelling, so check the column string before choosing one.
     */
    public static final String COLIMN_PHOTO_BOOTH_USERID = "photo_booth_userid"; //userid
    public static final String COLUMN_PHOTO_BOOTH_ORDER = "photo_booth_order";
    public static final String COLIMN_PHOTO_BOOTH_CATEGORY = "photo_booth_category";
    public static final String COLIMN_PHOTO_BOOTH_LUCK_TYPE = "photo_booth_luck_type";
    public static final String COLIMN_PHOTO_IS_OPEN_ADS = "photo_booth_open_ads";
    public static final String COLUMN_PHOTO_BOOTH_LAST_APPVERSION = "photo_booth_lastSupAppVersion";// last appversion
    public static final String COLUMN_PHOTO_EXTRAINFO = "photo_booth_extraInfo";
    public static final String COLIMN_PHOTO_BOOTH_TEMP1 = "photo_booth_temp1";
    /**
     * COLIMN_PHOTO_BOOTH_STATUS names this same column string, so a status value and a temp2 value
     * cannot both be kept for one row; writing either overwrites the other.
     */
    public static final String COLIMN_PHOTO_BOOTH_TEMP2 = "photo_booth_temp2";
    // same column as COLIMN_PHOTO_BOOTH_TEMP2
    public static final String COLIMN_PHOTO_BOOTH_STATUS = "photo_booth_temp2";
    public static final String COLIMN_PHOTO_BOOTH_TYPE = "photo_booth_type";
    public static final String COLUMN_PHOTO_BOOTH_USER_ID = "photo_booth_userinfo_id";// user id
    public static final String COLIMN_PHOTO_BOOTH_SEX = "photo_booth_sex";// sex
    public static final String COLUMN_PHOTO_BOOTH_SIZE = "photo_booth_size";// size

    /**
     * The context is ignored and no fields are set.
     */
    public PhotoBoothDao(Context context) {
    }
}
