/*
 * Maps StickerDbInfo objects to rows of the SQLite table STICKER_DB_INFO through the greenDAO
 * AbstractDao base class, with a Long row id as the key. createTable and dropTable manage the
 * schema. On writes, bindValues copies the 36 entity fields into statement parameters in column
 * order. On reads, readEntity turns a cursor row back into an entity, either new or refreshed in
 * place. The column order in Properties, the CREATE TABLE text, both bindValues overloads and both
 * readEntity overloads must stay in step, because each step addresses columns by position rather
 * than by name.
 */
package com.telmetia.boomoji.sticker.newsticker.info;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Data access object for StickerDbInfo rows, keyed by the nullable Long id that maps to the "_id"
 * column; the base class drives the binding, reading and key methods below.
 */
public class StickerDbInfoDao extends AbstractDao<StickerDbInfo, Long> {

    /**
     * The same table name is also written out literally inside createTable and dropTable, so
     * renaming the table means changing all three places.
     */
    public static final String TABLENAME = "STICKER_DB_INFO";

    /**
     * Properties of entity StickerDbInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position, which is also the cursor index readEntity
         * uses; the boolean true marks this as the primary key property, and "_id" is its column
         * name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property StickerType = new Property(2, String.class, "stickerType", false, "STICKER_TYPE");
        /**
         * Properties typed with a primitive class such as int.class or long.class match the
         * columns declared INTEGER NOT NULL, while String and Long properties match nullable
         * columns.
         */
        public final static Property Size = new Property(3, int.class, "size", false, "SIZE");
        public final static Property Type = new Property(4, int.class, "type", false, "TYPE");
        public final static Property Icon_url = new Property(5, String.class, "icon_url", false, "ICON_URL");
        public final static Property Show_name = new Property(6, String.class, "show_name", false, "SHOW_NAME");
        public final static Property Last_sup_app_version = new Property(7, String.class, "last_sup_app_version", false, "LAST_SUP_APP_VERSION");
        public final static Property Download_url = new Property(8, String.class, "download_url", false, "DOWNLOAD_URL");
        public final static Property Sex = new Property(9, int.class, "sex", false, "SEX");
        public final static Property Res_name = new Property(10, String.class, "res_name", false, "RES_NAME");
        public final static Property Res_version = new Property(11, String.class, "res_version", false, "RES_VERSION");
        public final static Property Lock_type = new Property(12, int.class, "lock_type", false, "LOCK_TYPE");
        public final static Property Tag_1 = new Property(13, String.class, "tag_1", false, "TAG_1");
        public final static Property Tag_2 = new Property(14, String.class, "tag_2", false, "TAG_2");
        public final static Property Tag_3 = new Property(15, String.class, "tag_3", false, "TAG_3");
        public final static Property Res_id = new Property(16, String.class, "res_id", false, "RES_ID");
        public final static Property Order = new Property(17, int.class, "order", false, "ORDER");
        public final static Property Name = new Property(18, String.class, "name", false, "NAME");
        public final static Property Share_sucess = new Property(19, String.class, "share_sucess", false, "SHARE_SUCESS");
        /**
         * A long-typed property is read with getLong and bound with bindLong, so it keeps its full
         * 64-bit range, unlike the int-typed columns.
         */
        public final static Property Use_sticker_time = new Property(20, long.class, "use_sticker_time", false, "USE_STICKER_TIME");
        public final static Property LocalPath = new Property(21, String.class, "localPath", false, "LOCAL_PATH");
        public final static Property LocalZipPath = new Property(22, String.class, "localZipPath", false, "LOCAL_ZIP_PATH");
        public final static Property LocalGifPath = new Property(23, String.class, "localGifPath", false, "LOCAL_GIF_PATH");
        public final static Property LocalSequencePath = new Property(24, String.class, "localSequencePath", false, "LOCAL_SEQUENCE_PATH");
        public final static Property FirstSequencePath = new Property(25, String.class, "firstSequencePath", false, "FIRST_SEQUENCE_PATH");
        public final static Property Status = new Property(26, int.class, "status", false, "STATUS");
        /**
         * Stored as a long and read back with cursor.getLong at position 27, matching the long
         * type given here.
         */
        public final static Property ShowOrder = new Property(27, long.class, "showOrder", false, "SHOW_ORDER");
        public final static Property User_id = new Property(28, String.class, "user_id", false, "USER_ID");
        public final static Property Sticker_user_id = new Property(29, String.class, "sticker_user_id", false, "STICKER_USER_ID");
        public final static Property Temp1 = new Property(30, String.class, "temp1", false, "TEMP1");
        public final static Property Temp2 = new Property(31, String.class, "temp2", false, "TEMP2");
        public final static Property Temp3 = new Property(32, String.class, "temp3", false, "TEMP3");
        public final static Property Temp4 = new Property(33, String.class, "temp4", false, "TEMP4");
        public final static Property Temp5 = new Property(34, String.class, "temp5", false, "TEMP5");
        /**
         * Temp6 is at position 35, the highest ordinal, so the table has 36 columns and the bind
         * parameters run from 1 to 36.
         */
        public final static Property Temp6 = new Property(35, String.class, "temp6", false, "TEMP6");
    }


    /**
     * Builds the DAO from a configuration alone, with no session attached.
     */
    public StickerDbInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO with the session that created it, so the base class can use that session for
     * related operations.
     */
    public StickerDbInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes "CREATE TABLE IF NOT EXISTS ...", which does
        // nothing when the table already exists instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on the INTEGER PRIMARY KEY makes SQLite hand out ids that are never
        // reused, even after rows are deleted. Each column marked NOT NULL is filled from a
        // primitive entity field, which bindValues always binds.
        db.execSQL("CREATE TABLE " + constraint + "\"STICKER_DB_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UID\" TEXT," + // 1: uid
                "\"STICKER_TYPE\" TEXT," + // 2: stickerType
                "\"SIZE\" INTEGER NOT NULL ," + // 3: size
                "\"TYPE\" INTEGER NOT NULL ," + // 4: type
                "\"ICON_URL\" TEXT," + // 5: icon_url
                "\"SHOW_NAME\" TEXT," + // 6: show_name
                "\"LAST_SUP_APP_VERSION\" TEXT," + // 7: last_sup_app_version
                "\"DOWNLOAD_URL\" TEXT," + // 8: download_url
                "\"SEX\" INTEGER NOT NULL ," + // 9: sex
                "\"RES_NAME\" TEXT," + // 10: res_name
                "\"RES_VERSION\" TEXT," + // 11: res_version
                "\"LOCK_TYPE\" INTEGER NOT NULL ," + // 12: lock_type
                "\"TAG_1\" TEXT," + // 13: tag_1
                "\"TAG_2\" TEXT," + // 14: tag_2
                "\"TAG_3\" TEXT," + // 15: tag_3
                "\"RES_ID\" TEXT," + // 16: res_id
                "\"ORDER\" INTEGER NOT NULL ," + // 17: order
                "\"NAME\" TEXT," + // 18: name
                "\"SHARE_SUCESS\" TEXT," + // 19: share_sucess
                "\"USE_STICKER_TIME\" INTEGER NOT NULL ," + // 20: use_sticker_time
                "\"LOCAL_PATH\" TEXT," + // 21: localPath
                "\"LOCAL_ZIP_PATH\" TEXT," + // 22: localZipPath
                "\"LOCAL_GIF_PATH\" TEXT," + // 23: localGifPath
                "\"LOCAL_SEQUENCE_PATH\" TEXT," + // 24: localSequencePath
                "\"FIRST_SEQUENCE_PATH\" TEXT," + // 25: firstSequencePath
                "\"STATUS\" INTEGER NOT NULL ," + // 26: status
                "\"SHOW_ORDER\" INTEGER NOT NULL ," + // 27: showOrder
                "\"USER_ID\" TEXT," + // 28: user_id
                "\"STICKER_USER_ID\" TEXT," + // 29: sticker_user_id
                "\"TEMP1\" TEXT," + // 30: temp1
                "\"TEMP2\" TEXT," + // 31: temp2
                "\"TEMP3\" TEXT," + // 32: temp3
                "\"TEMP4\" TEXT," + // 33: temp4
                "\"TEMP5\" TEXT," + // 34: temp5
                "\"TEMP6\" TEXT);"); // 35: temp6
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an error from the
        // database; with true it is silently skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STICKER_DB_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Fills the parameters of an insert or update statement from the entity. Parameter numbers are
     * 1-based, so each one is the property's position plus one; for example size at position 3 is
     * parameter 4, and temp6 at position 35 is parameter 36.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, StickerDbInfo entity) {
        // Clearing first resets every parameter to NULL, so a field skipped below because it is
        // null is written as NULL rather than keeping a value bound for an earlier entity.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, so on insert SQLite assigns the next row id. A
        // non-null id is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Every nullable String field follows this pattern: bound only when non-null, otherwise
        // left as the NULL set by clearBindings.
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String stickerType = entity.getStickerType();
        if (stickerType != null) {
            stmt.bindString(3, stickerType);
        }
        // Primitive fields are bound unconditionally, because they cannot be null and their
        // columns are declared NOT NULL.
        stmt.bindLong(4, entity.getSize());
        stmt.bindLong(5, entity.getType());
 
        String icon_url = entity.getIcon_url();
        if (icon_url != null) {
            stmt.bindString(6, icon_url);
        }
 
        String show_name = entity.getShow_name();
        if (show_name != null) {
            stmt.bindString(7, show_name);
        }
 
        String last_sup_app_version = entity.getLast_sup_app_version();
        if (last_sup_app_version != null) {
            stmt.bindString(8, last_sup_app_version);
        }
 
        String download_url = entity.getDownload_url();
        if (download_url != null) {
            stmt.bindString(9, download_url);
        }
        stmt.bindLong(10, entity.getSex());
 
        String res_name = entity.getRes_name();
        if (res_name != null) {
            stmt.bindString(11, res_name);
        }
 
        String res_version = entity.getRes_version();
        if (res_version != null) {
            stmt.bindString(12, res_version);
        }
        stmt.bindLong(13, entity.getLock_type());
 
        String tag_1 = entity.getTag_1();
        if (tag_1 != null) {
            stmt.bindString(14, tag_1);
        }
 
        String tag_2 = entity.getTag_2();
        if (tag_2 != null) {
            stmt.bindString(15, tag_2);
        }
 
        String tag_3 = entity.getTag_3();
        if (tag_3 != null) {
            stmt.bindString(16, tag_3);
        }
 
        String res_id = entity.getRes_id();
        if (res_id != null) {
            stmt.bindString(17, res_id);
        }
        // The order value goes into the column named ORDER, an SQL keyword, which works only
        // because createTable quotes every column name.
        stmt.bindLong(18, entity.getOrder());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(19, name);
        }
 
        String share_sucess = entity.getShare_sucess();
        if (share_sucess != null) {
            stmt.bindString(20, share_sucess);
        }
        // use_sticker_time is a long, so bindLong stores its full value with no narrowing.
        stmt.bindLong(21, entity.getUse_sticker_time());
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(22, localPath);
        }
 
        String localZipPath = entity.getLocalZipPath();
        if (localZipPath != null) {
            stmt.bindString(23, localZipPath);
        }
 
        String localGifPath = entity.getLocalGifPath();
        if (localGifPath != null) {
            stmt.bindString(24, localGifPath);
        }
 
        String localSequencePath = entity.getLocalSequencePath();
        if (localSequencePath != null) {
            stmt.bindString(25, localSequencePath);
        }
 
        String firstSequencePath = entity.getFirstSequencePath();
        if (firstSequencePath != null) {
            stmt.bindString(26, firstSequencePath);
        }
        stmt.bindLong(27, entity.getStatus());
        // showOrder is also a long field, bound as parameter 28 for property position 27.
        stmt.bindLong(28, entity.getShowOrder());
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(29, user_id);
        }
 
        String sticker_user_id = entity.getSticker_user_id();
        if (sticker_user_id != null) {
            stmt.bindString(30, sticker_user_id);
        }
 
        String temp1 = entity.getTemp1();
        if (temp1 != null) {
            stmt.bindString(31, temp1);
        }
 
        String temp2 = entity.getTemp2();
        if (temp2 != null) {
            stmt.bindString(32, temp2);
        }
 
        String temp3 = entity.getTemp3();
        if (temp3 != null) {
            stmt.bindString(33, temp3);
        }
 
        String temp4 = entity.getTemp4();
        if (temp4 != null) {
            stmt.bindString(34, temp4);
        }
 
        String temp5 = entity.getTemp5();
        if (temp5 != null) {
            stmt.bindString(35, temp5);
        }
 
        String temp6 = entity.getTemp6();
        if (temp6 != null) {
            // temp6 is the last parameter, 36, which must match the 36th placeholder of the
            // statement the base class prepares for this table.
            stmt.bindString(36, temp6);
        }
    }

    /**
     * The same binding as the overload above, written against the Android SQLiteStatement type.
     * Any column change must be made in both overloads with identical parameter numbers, or the
     * two write paths will store different data.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, StickerDbInfo entity) {
        // As in the other overload, clearing the bindings stops values from one entity carrying
        // over into the next.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL here too, so an insert gets a new row id from SQLite.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String stickerType = entity.getStickerType();
        if (stickerType != null) {
            stmt.bindString(3, stickerType);
        }
        stmt.bindLong(4, entity.getSize());
        stmt.bindLong(5, entity.getType());
 
        String icon_url = entity.getIcon_url();
        if (icon_url != null) {
            stmt.bindString(6, icon_url);
        }
 
        String show_name = entity.getShow_name();
        if (show_name != null) {
            stmt.bindString(7, show_name);
        }
 
        String last_sup_app_version = entity.getLast_sup_app_version();
        if (last_sup_app_version != null) {
            stmt.bindString(8, last_sup_app_version);
        }
 
        String download_url = entity.getDownload_url();
        if (download_url != null) {
            stmt.bindString(9, download_url);
        }
        stmt.bindLong(10, entity.getSex());
 
        String res_name = entity.getRes_name();
        if (res_name != null) {
            stmt.bindString(11, res_name);
        }
 
        String res_version = entity.getRes_version();
        if (res_version != null) {
            stmt.bindString(12, res_version);
        }
        stmt.bindLong(13, entity.getLock_type());
 
        String tag_1 = entity.getTag_1();
        if (tag_1 != null) {
            stmt.bindString(14, tag_1);
        }
 
        String tag_2 = entity.getTag_2();
        if (tag_2 != null) {
            stmt.bindString(15, tag_2);
        }
 
        String tag_3 = entity.getTag_3();
        if (tag_3 != null) {
            stmt.bindString(16, tag_3);
        }
 
        String res_id = entity.getRes_id();
        if (res_id != null) {
            stmt.bindString(17, res_id);
        }
        // The int order field is widened to long for bindLong; an int value always fits.
        stmt.bindLong(18, entity.getOrder());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(19, name);
        }
 
        String share_sucess = entity.getShare_sucess();
        if (share_sucess != null) {
            stmt.bindString(20, share_sucess);
        }
        stmt.bindLong(21, entity.getUse_sticker_time());
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(22, localPath);
        }
 
        String localZipPath = entity.getLocalZipPath();
        if (localZipPath != null) {
            stmt.bindString(23, localZipPath);
        }
 
        String localGifPath = entity.getLocalGifPath();
        if (localGifPath != null) {
            stmt.bindString(24, localGifPath);
        }
 
        String localSequencePath = entity.getLocalSequencePath();
        if (localSequencePath != null) {
            stmt.bindString(25, localSequencePath);
        }
 
        String firstSequencePath = entity.getFirstSequencePath();
        if (firstSequencePath != null) {
            stmt.bindString(26, firstSequencePath);
        }
        stmt.bindLong(27, entity.getStatus());
        // Position 27 (showOrder) is parameter 28, keeping the plus-one mapping.
        stmt.bindLong(28, entity.getShowOrder());
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(29, user_id);
        }
 
        String sticker_user_id = entity.getSticker_user_id();
        if (sticker_user_id != null) {
            stmt.bindString(30, sticker_user_id);
        }
 
        String temp1 = entity.getTemp1();
        if (temp1 != null) {
            stmt.bindString(31, temp1);
        }
 
        String temp2 = entity.getTemp2();
        if (temp2 != null) {
            stmt.bindString(32, temp2);
        }
 
        String temp3 = entity.getTemp3();
        if (temp3 != null) {
            stmt.bindString(33, temp3);
        }
 
        String temp4 = entity.getTemp4();
        if (temp4 != null) {
            stmt.bindString(34, temp4);
        }
 
        String temp5 = entity.getTemp5();
        if (temp5 != null) {
            stmt.bindString(35, temp5);
        }
 
        String temp6 = entity.getTemp6();
        if (temp6 != null) {
            // The final parameter, 36; the parameter numbers here must stay the same as in the
            // DatabaseStatement overload.
            stmt.bindString(36, temp6);
        }
    }

    /**
     * Reads only the primary key from the current cursor row, at the given offset.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the row's columns start somewhere other than index 0, as happens when a
        // query selects other columns first. A NULL key comes back as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public StickerDbInfo readEntity(Cursor cursor, int offset) {
        // The arguments are passed by position, so their order must match both the StickerDbInfo
        // constructor's parameter list and the column order. A swap between two String columns
        // would compile and silently mix up their data.
        StickerDbInfo entity = new StickerDbInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // stickerType
            cursor.getInt(offset + 3), // size
            cursor.getInt(offset + 4), // type
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // icon_url
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // show_name
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // last_sup_app_version
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // download_url
            cursor.getInt(offset + 9), // sex
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // res_name
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // res_version
            cursor.getInt(offset + 12), // lock_type
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // tag_1
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // tag_2
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // tag_3
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // res_id
            cursor.getInt(offset + 17), // order
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // name
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // share_sucess
            cursor.getLong(offset + 20), // use_sticker_time
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // localPath
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // localZipPath
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // localGifPath
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // localSequencePath
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // firstSequencePath
            cursor.getInt(offset + 26), // status
            cursor.getLong(offset + 27), // showOrder
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // user_id
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // sticker_user_id
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // temp1
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // temp2
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // temp3
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // temp4
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // temp5
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35) // temp6
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, StickerDbInfo entity, int offset) {
        // The id is reset as well, so after this call the entity carries whatever key is in the
        // row it was read from.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStickerType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSize(cursor.getInt(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
        entity.setIcon_url(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setShow_name(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLast_sup_app_version(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDownload_url(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSex(cursor.getInt(offset + 9));
        entity.setRes_name(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRes_version(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLock_type(cursor.getInt(offset + 12));
        entity.setTag_1(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTag_2(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTag_3(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setRes_id(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setOrder(cursor.getInt(offset + 17));
        entity.setName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setShare_sucess(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        // Like the constructor path, the long field is read with getLong so its full range
        // survives the round trip.
        entity.setUse_sticker_time(cursor.getLong(offset + 20));
        entity.setLocalPath(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setLocalZipPath(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setLocalGifPath(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setLocalSequencePath(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setFirstSequencePath(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setStatus(cursor.getInt(offset + 26));
        // showOrder is read with getLong at offset + 27, mirroring bindLong for parameter 28.
        entity.setShowOrder(cursor.getLong(offset + 27));
        entity.setUser_id(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setSticker_user_id(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setTemp1(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setTemp2(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setTemp3(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setTemp4(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setTemp5(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        // The last column, offset + 35. Adding a column means extending this method, the
        // constructor call above, both bindValues overloads and the Properties list together.
        entity.setTemp6(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(StickerDbInfo entity, long rowId) {
        // Writing the id back means a later update or delete of this entity targets the row that
        // was just inserted.
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns the entity's key, or null when given a null entity.
     */
    @Override
    public Long getKey(StickerDbInfo entity) {
        // This check makes getKey tolerate a null entity, returning null instead of failing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Reports whether the entity already has a key, that is, whether a row id has been assigned.
     */
    @Override
    public boolean hasKey(StickerDbInfo entity) {
        // Unlike getKey there is no null check here, so the entity passed in must not be null.
        return entity.getId() != null;
    }

    /**
     * Returning true lets the base class run update operations on StickerDbInfo rows in place.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
