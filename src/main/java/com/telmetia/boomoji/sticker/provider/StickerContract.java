/*
 * Declares the provider authority, one content Uri per table, each table's column names, and
 * helpers that append a row id to a table's Uri. StickerDbHelper builds its CREATE TABLE
 * statements from these column names. StickerProvider registers the same authority and path
 * segments with its UriMatcher. Renaming a constant therefore changes both the stored schema and
 * the Uris that clients must use.
 */
package com.telmetia.boomoji.sticker.provider;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.BaseColumns;

public class StickerContract {

    //1.当有多个StickerProvider时，它们的AUTHORITY不能相同
    public static final String AUTHORITY = "com.telmetia.bmoji.sticker.provider";

    //创建三个表对应Uri
    public static final Uri STICKER_CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/sticker");
    /**
     * The path segment is "stickerType" in camel case, but the table behind it is sticker_type,
     * and the gif path likewise differs from sticker_gif. StickerProvider.getTableName converts
     * path to table, so the path and the table name can differ.
     */
    public static final Uri STICKER_TYPE_CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/stickerType");
    public static final Uri STICKER_GIF_CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/stickerGif");

    //2.创建的表对应字段 继承自BaseColumns
    interface StickerColumn extends BaseColumns {
        String COLUMN_STICKER_ID = "sticker_id";             //贴纸包id
        String COLUMN_DOWNLOAD_URL = "download_url";         //贴纸包zip网络地址
        String COLUMN_SHOW_NAME = "show_name";               //贴纸包显示名字
        String COLUMN_SEX = "sex";                           //性别
        String COLUMN_RES_ID = "res_id";                     //贴纸包对应资源ID
        String COLUMN_RES_VERSION = "res_version";           //贴纸包对应资源版本
        String COLUMN_RES_NAME = "res_name";                 //贴纸包资源名称
        String COLUMN_SIZE = "size";                         //贴纸包zip包的大小
        String COLUMN_LAST_SUP_APP_VERSION = "last_sup_app_version";     //最后支持的app版本
        String COLUMN_EXTRA_INFO = "extra_info";             //扩展字段
        String COLUMN_ORDER = "sticker_order";               //贴纸包，顺序
        String COLUMN_SHOW_ORDER = "sticker_show_order";     //贴纸包，显示顺序
        String COLUMN_TYPE = "type";                         //贴纸包类型
        String COLUMN_LOCAL_PATH = "local_Path";             //贴纸在本地存储路径(文件路径)
        String COLUMN_LOCAL_ZIP_PATH = "local_zip_path";     //zip包在本地存储路径（文件路径）
        String COLUMN_LOCK_TYPE = "lock_type";               //贴纸包锁的类型
        String COLUMN_STICKER_USER_ID = "sticker_user_id";     //贴纸包锁的userId
        String COLUMN_STATUS = "status";                     //下载状态
    }

    static class Sticker implements StickerColumn {
        public static Uri buildUri(long id) {
            return ContentUris.withAppendedId(STICKER_CONTENT_URI, id);
        }
    }

    interface StickerTypeColumn extends BaseColumns {
        String COLUMN_STICKER_ID = "sticker_id";          //贴纸包id
        String COLUMN_TYPE_ID = "type_id";                //当前标签ID
        String COLUMN_TYPE = "type";                      //标签名称
        String COLUMN_SEX = "sex";                        //性别
        String COLUMN_NORMAL_ICON = "normal_icon";        //普通图标 url
        String COLUMN_PRESSED_ICON = "pressed_icon";      //按压图标 url
        String COLUMN_ORDER = "type_order";               //显示顺序
        String COLUMN_EXTRA_INFO = "extra_info";          //扩展字段
    }

    /**
     * Same as Sticker.buildUri, on the stickerType path.
     */
    static class StickerType implements StickerTypeColumn {
        public static Uri buildUri(long id) {
            return ContentUris.withAppendedId(STICKER_TYPE_CONTENT_URI, id);
        }
    }

    /**
     * The "sticker_id" column name also appears in the sticker and sticker_type tables, so the
     * three tables share that column name.
     */
    interface StickerGifColumn extends BaseColumns {
        String COLUMN_BOO_ID = "boo_id";                       //当前用户ID
        String COLUMN_RES_ID = "res_id";                       //当前资源ID
        String COLUMN_STICKER_ID = "sticker_id";               //当前贴纸包ID
        String COLUMN_LOCAL_SEQUENCE_PATH = "local_sequence_path"; //当前贴纸包顺序图集合 本地地址
        String COLUMN_FIRST_SEQUENCE_PATH = "first_sequence_path"; //当前贴纸包第一张顺序图 本地地址
        String COLUMN_LOCAL_GIF_PATH = "local_gif_path";       //当前贴纸包GIF 本地地址
        String COLUMN_STATUS = "status";                           //当前贴纸包GIF 下载状态
    }

    /**
     * Same as Sticker.buildUri, on the stickerGif path.
     */
    static class StickerGif implements StickerGifColumn {
        public static Uri buildUri(long id) {
            return ContentUris.withAppendedId(STICKER_GIF_CONTENT_URI, id);
        }
    }
}
