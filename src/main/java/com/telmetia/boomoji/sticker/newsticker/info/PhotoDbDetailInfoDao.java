/*
 * Converts PhotoDbDetailInfo objects to and from rows of a 20-column SQLite table through
 * greenDAO's AbstractDao. The base class calls bindValues to fill prepared write statements,
 * readEntity and readKey to turn cursor rows back into objects, and updateKeyAfterInsert to copy
 * the generated row id into the entity. Every method addresses columns by position, so the
 * Properties ordinals, the CREATE TABLE column order, the bind indices and the cursor offsets form
 * one layout that must change together. Strings and the id may be null and are then left unbound.
 * The int and double fields map to NOT NULL columns and are always written.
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
 * Maps PhotoDbDetailInfo to PHOTO_DB_DETAIL_INFO, with id stored in the "_id" column as the key.
 */
public class PhotoDbDetailInfoDao extends AbstractDao<PhotoDbDetailInfo, Long> {

    /**
     * Must stay equal to the quoted table name written into the createTable and dropTable SQL,
     * which spell it out rather than use this constant.
     */
    public static final String TABLENAME = "PHOTO_DB_DETAIL_INFO";

    /**
     * Properties of entity PhotoDbDetailInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes a 0-based ordinal, the Java type, the entity field name, a
         * primary-key flag and the column name. Only ordinal 0 is a primary key, and each ordinal
         * plus one is its bind index in bindValues, so Id binds at 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Local_zip_path = new Property(1, String.class, "local_zip_path", false, "LOCAL_ZIP_PATH");
        public final static Property Local_unzip_path = new Property(2, String.class, "local_unzip_path", false, "LOCAL_UNZIP_PATH");
        public final static Property TypeIcon_url = new Property(3, String.class, "typeIcon_url", false, "TYPE_ICON_URL");
        public final static Property Show_name = new Property(4, String.class, "show_name", false, "SHOW_NAME");
        /**
         * Declared as primitive int, so this and the other int and double properties map to NOT
         * NULL columns and never read back as null.
         */
        public final static Property TypeOrder = new Property(5, int.class, "typeOrder", false, "TYPE_ORDER");
        public final static Property Type_id = new Property(6, String.class, "type_id", false, "TYPE_ID");
        public final static Property Uid = new Property(7, String.class, "uid", false, "UID");
        public final static Property Lock = new Property(8, int.class, "lock", false, "LOCK");
        public final static Property Res_name = new Property(9, String.class, "res_name", false, "RES_NAME");
        public final static Property Tag_3 = new Property(10, String.class, "tag_3", false, "TAG_3");
        public final static Property Ratio = new Property(11, double.class, "ratio", false, "RATIO");
        public final static Property Icon_url = new Property(12, String.class, "icon_url", false, "ICON_URL");
        public final static Property Res_id = new Property(13, String.class, "res_id", false, "RES_ID");
        public final static Property Max_user = new Property(14, int.class, "max_user", false, "MAX_USER");
        public final static Property Tag_1 = new Property(15, String.class, "tag_1", false, "TAG_1");
        public final static Property Tag_2 = new Property(16, String.class, "tag_2", false, "TAG_2");
        public final static Property Res_url = new Property(17, String.class, "res_url", false, "RES_URL");
        public final static Property Is_video = new Property(18, int.class, "is_video", false, "IS_VIDEO");
        /**
         * ORDER is an SQL keyword; createTable wraps it in double quotes so SQLite reads it as a
         * column name rather than as a keyword.
         */
        public final static Property Order = new Property(19, int.class, "order", false, "ORDER");
    }


    public PhotoDbDetailInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Session-aware constructor; the session is passed to AbstractDao unchanged.
     */
    public PhotoDbDetailInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing. With false, an existing table makes
        // execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals. AUTOINCREMENT on _id makes SQLite
        // assign a new, never-reused key whenever the bound id is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PHOTO_DB_DETAIL_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LOCAL_ZIP_PATH\" TEXT," + // 1: local_zip_path
                "\"LOCAL_UNZIP_PATH\" TEXT," + // 2: local_unzip_path
                "\"TYPE_ICON_URL\" TEXT," + // 3: typeIcon_url
                "\"SHOW_NAME\" TEXT," + // 4: show_name
                "\"TYPE_ORDER\" INTEGER NOT NULL ," + // 5: typeOrder
                "\"TYPE_ID\" TEXT," + // 6: type_id
                "\"UID\" TEXT," + // 7: uid
                "\"LOCK\" INTEGER NOT NULL ," + // 8: lock
                "\"RES_NAME\" TEXT," + // 9: res_name
                "\"TAG_3\" TEXT," + // 10: tag_3
                "\"RATIO\" REAL NOT NULL ," + // 11: ratio
                "\"ICON_URL\" TEXT," + // 12: icon_url
                "\"RES_ID\" TEXT," + // 13: res_id
                "\"MAX_USER\" INTEGER NOT NULL ," + // 14: max_user
                "\"TAG_1\" TEXT," + // 15: tag_1
                "\"TAG_2\" TEXT," + // 16: tag_2
                "\"RES_URL\" TEXT," + // 17: res_url
                "\"IS_VIDEO\" INTEGER NOT NULL ," + // 18: is_video
                "\"ORDER\" INTEGER NOT NULL );"); // 19: order
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table is an error from execSQL; in either case
        // all rows are lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PHOTO_DB_DETAIL_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement for greenDAO's Database wrapper. Bind indices are
     * 1-based, one more than each Property ordinal: typeOrder, ordinal 5, binds at 6, and order,
     * ordinal 19, binds at 20.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PhotoDbDetailInfo entity) {
        // A statement may be reused across entities, and null fields below are skipped rather than
        // bound. Without clearing, a null field would keep the previous entity's value; cleared
        // parameters are bound as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays NULL, so the AUTOINCREMENT column generates a key on insert; a set id
        // writes that exact row.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String local_zip_path = entity.getLocal_zip_path();
        if (local_zip_path != null) {
            stmt.bindString(2, local_zip_path);
        }

        String local_unzip_path = entity.getLocal_unzip_path();
        if (local_unzip_path != null) {
            stmt.bindString(3, local_unzip_path);
        }

        String typeIcon_url = entity.getTypeIcon_url();
        if (typeIcon_url != null) {
            stmt.bindString(4, typeIcon_url);
        }

        String show_name = entity.getShow_name();
        if (show_name != null) {
            stmt.bindString(5, show_name);
        }
        // Primitive getters cannot return null, so the int and double columns are bound
        // unconditionally, matching their NOT NULL constraints.
        stmt.bindLong(6, entity.getTypeOrder());

        String type_id = entity.getType_id();
        if (type_id != null) {
            stmt.bindString(7, type_id);
        }

        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(8, uid);
        }
        stmt.bindLong(9, entity.getLock());

        String res_name = entity.getRes_name();
        if (res_name != null) {
            stmt.bindString(10, res_name);
        }

        String tag_3 = entity.getTag_3();
        if (tag_3 != null) {
            stmt.bindString(11, tag_3);
        }
        // ratio is the one REAL column; ordinal 11 gives bind index 12.
        stmt.bindDouble(12, entity.getRatio());

        String icon_url = entity.getIcon_url();
        if (icon_url != null) {
            stmt.bindString(13, icon_url);
        }

        String res_id = entity.getRes_id();
        if (res_id != null) {
            stmt.bindString(14, res_id);
        }
        stmt.bindLong(15, entity.getMax_user());

        String tag_1 = entity.getTag_1();
        if (tag_1 != null) {
            stmt.bindString(16, tag_1);
        }

        String tag_2 = entity.getTag_2();
        if (tag_2 != null) {
            stmt.bindString(17, tag_2);
        }

        String res_url = entity.getRes_url();
        if (res_url != null) {
            stmt.bindString(18, res_url);
        }
        stmt.bindLong(19, entity.getIs_video());
        // order, the last ordinal (19), takes the last index, 20.
        stmt.bindLong(20, entity.getOrder());
    }

    /**
     * Same bindings as the DatabaseStatement overload, but on a raw Android SQLiteStatement. Edit
     * both overloads together, or the two statement paths would write different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PhotoDbDetailInfo entity) {
        // Cleared for the same reason as the other overload: skipped nulls would otherwise keep
        // old values.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String local_zip_path = entity.getLocal_zip_path();
        if (local_zip_path != null) {
            stmt.bindString(2, local_zip_path);
        }

        String local_unzip_path = entity.getLocal_unzip_path();
        if (local_unzip_path != null) {
            stmt.bindString(3, local_unzip_path);
        }

        String typeIcon_url = entity.getTypeIcon_url();
        if (typeIcon_url != null) {
            stmt.bindString(4, typeIcon_url);
        }

        String show_name = entity.getShow_name();
        if (show_name != null) {
            stmt.bindString(5, show_name);
        }
        stmt.bindLong(6, entity.getTypeOrder());

        String type_id = entity.getType_id();
        if (type_id != null) {
            stmt.bindString(7, type_id);
        }

        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(8, uid);
        }
        stmt.bindLong(9, entity.getLock());

        String res_name = entity.getRes_name();
        if (res_name != null) {
            stmt.bindString(10, res_name);
        }

        String tag_3 = entity.getTag_3();
        if (tag_3 != null) {
            stmt.bindString(11, tag_3);
        }
        stmt.bindDouble(12, entity.getRatio());

        String icon_url = entity.getIcon_url();
        if (icon_url != null) {
            stmt.bindString(13, icon_url);
        }

        String res_id = entity.getRes_id();
        if (res_id != null) {
            stmt.bindString(14, res_id);
        }
        stmt.bindLong(15, entity.getMax_user());

        String tag_1 = entity.getTag_1();
        if (tag_1 != null) {
            stmt.bindString(16, tag_1);
        }

        String tag_2 = entity.getTag_2();
        if (tag_2 != null) {
            stmt.bindString(17, tag_2);
        }

        String res_url = entity.getRes_url();
        if (res_url != null) {
            stmt.bindString(18, res_url);
        }
        stmt.bindLong(19, entity.getIs_video());
        stmt.bindLong(20, entity.getOrder());
    }

    /**
     * Reads only the key column, which comes first among the entity's columns. offset is where
     * those columns begin in the cursor row.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from one cursor row, where column offset + n feeds constructor argument
     * n; with offset 3, id comes from column 3 and order from column 22. Nullable columns are
     * checked with isNull so SQL NULL becomes Java null. NOT NULL columns are read directly.
     */
    @Override
    public PhotoDbDetailInfo readEntity(Cursor cursor, int offset) {
        PhotoDbDetailInfo entity = new PhotoDbDetailInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // local_zip_path
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // local_unzip_path
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // typeIcon_url
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // show_name
            cursor.getInt(offset + 5), // typeOrder
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // type_id
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // uid
            cursor.getInt(offset + 8), // lock
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // res_name
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // tag_3
            cursor.getDouble(offset + 11), // ratio
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // icon_url
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // res_id
            cursor.getInt(offset + 14), // max_user
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // tag_1
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // tag_2
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // res_url
            cursor.getInt(offset + 18), // is_video
            cursor.getInt(offset + 19) // order
        );
        return entity;
    }
     
    /**
     * Refills an existing instance in place, using the same column mapping as the constructor
     * form. It overwrites every field, including setting id to null when the key column is NULL.
     */
    @Override
    public void readEntity(Cursor cursor, PhotoDbDetailInfo entity, int offset) {
        // A NULL key column leaves the entity without an id, so hasKey then returns false.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLocal_zip_path(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLocal_unzip_path(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTypeIcon_url(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setShow_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTypeOrder(cursor.getInt(offset + 5));
        entity.setType_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUid(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLock(cursor.getInt(offset + 8));
        entity.setRes_name(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTag_3(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRatio(cursor.getDouble(offset + 11));
        entity.setIcon_url(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setRes_id(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setMax_user(cursor.getInt(offset + 14));
        entity.setTag_1(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTag_2(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setRes_url(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setIs_video(cursor.getInt(offset + 18));
        entity.setOrder(cursor.getInt(offset + 19));
     }
    
    /**
     * Called after an insert with the row id SQLite assigned. Storing it gives the entity its
     * generated key, so hasKey then returns true and later updates or deletes target that row.
     */
    @Override
    protected final Long updateKeyAfterInsert(PhotoDbDetailInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for one that has not been inserted yet.
     */
    @Override
    public Long getKey(PhotoDbDetailInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences entity, so the argument must not be null.
     */
    @Override
    public boolean hasKey(PhotoDbDetailInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
