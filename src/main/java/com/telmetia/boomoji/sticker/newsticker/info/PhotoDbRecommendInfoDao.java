/*
 * Persists PhotoDbRecommendInfo through greenDAO's AbstractDao, which handles query and session
 * logic and calls back into the overrides here for table-specific work. createTable and dropTable
 * manage the schema. The bindValues pair copies an entity into the numbered statement parameters,
 * and the two readEntity methods and readKey copy cursor columns back out. After an insert, the
 * new row id is written into the entity. Column index, Property ordinal and statement parameter
 * number all follow the same fixed order, and changing one without the others misaligns every read
 * and write.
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
 * Maps PhotoDbRecommendInfo to PHOTO_DB_RECOMMEND_INFO, with id stored in the "_id" column as the key.
 */
public class PhotoDbRecommendInfoDao extends AbstractDao<PhotoDbRecommendInfo, Long> {

    /**
     * Table name used in the SQL below; it must match the quoted name in createTable and
     * dropTable.
     */
    public static final String TABLENAME = "PHOTO_DB_RECOMMEND_INFO";

    /**
     * Properties of entity PhotoDbRecommendInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal and is the position readEntity reads at offset
         * plus that number. The fourth argument marks this as the primary key, stored in "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Des = new Property(2, String.class, "des", false, "DES");
        public final static Property Icon_url = new Property(3, String.class, "icon_url", false, "ICON_URL");
        public final static Property Res_type = new Property(4, String.class, "res_type", false, "RES_TYPE");
        /**
         * Declared as int.class to match the primitive field and the NOT NULL column.
         */
        public final static Property Show_type = new Property(5, int.class, "show_type", false, "SHOW_TYPE");
        public final static Property Resouces = new Property(6, String.class, "resouces", false, "RESOUCES");
        public final static Property Order = new Property(7, int.class, "order", false, "ORDER");
    }


    /**
     * Builds the DAO without a session, so greenDAO features that need a DaoSession are not
     * available through this instance.
     */
    public PhotoDbRecommendInfoDao(DaoConfig config) {
        super(config);
    }
    
    public PhotoDbRecommendInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing; with false, it fails if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out ever-increasing ids that are not reused after
        // deletes. SHOW_TYPE and ORDER are NOT NULL because their fields are primitives and can
        // never be null.
        db.execSQL("CREATE TABLE " + constraint + "\"PHOTO_DB_RECOMMEND_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"DES\" TEXT," + // 2: des
                "\"ICON_URL\" TEXT," + // 3: icon_url
                "\"RES_TYPE\" TEXT," + // 4: res_type
                "\"SHOW_TYPE\" INTEGER NOT NULL ," + // 5: show_type
                "\"RESOUCES\" TEXT," + // 6: resouces
                "\"ORDER\" INTEGER NOT NULL );"); // 7: order
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PHOTO_DB_RECOMMEND_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PhotoDbRecommendInfo entity) {
        // Statements are reused across rows, so old bindings are cleared first; otherwise a null
        // field here would keep the previous row's value instead of becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so SQL NULL goes into the INTEGER PRIMARY KEY and
        // SQLite assigns a fresh row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String des = entity.getDes();
        if (des != null) {
            stmt.bindString(3, des);
        }

        String icon_url = entity.getIcon_url();
        if (icon_url != null) {
            stmt.bindString(4, icon_url);
        }

        String res_type = entity.getRes_type();
        if (res_type != null) {
            stmt.bindString(5, res_type);
        }
        // Primitive columns are always bound, so an unset show_type is stored as 0.
        stmt.bindLong(6, entity.getShow_type());

        String resouces = entity.getResouces();
        if (resouces != null) {
            stmt.bindString(7, resouces);
        }
        stmt.bindLong(8, entity.getOrder());
    }

    /**
     * Same binding as the DatabaseStatement version but on the platform SQLiteStatement; any
     * column change must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PhotoDbRecommendInfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String des = entity.getDes();
        if (des != null) {
            stmt.bindString(3, des);
        }

        String icon_url = entity.getIcon_url();
        if (icon_url != null) {
            stmt.bindString(4, icon_url);
        }

        String res_type = entity.getRes_type();
        if (res_type != null) {
            stmt.bindString(5, res_type);
        }
        stmt.bindLong(6, entity.getShow_type());

        String resouces = entity.getResouces();
        if (resouces != null) {
            stmt.bindString(7, resouces);
        }
        stmt.bindLong(8, entity.getOrder());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, at offset plus 0, and returns null for a NULL column so
        // callers can tell an absent key from id 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PhotoDbRecommendInfo readEntity(Cursor cursor, int offset) {
        // Every column is read at offset plus its ordinal. For example, with offset 3 the id comes
        // from cursor column 3 and order from column 10, which lets this entity's columns sit
        // after other columns in the same row.
        PhotoDbRecommendInfo entity = new PhotoDbRecommendInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // des
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // icon_url
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // res_type
            cursor.getInt(offset + 5), // show_type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // resouces
            cursor.getInt(offset + 7) // order
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PhotoDbRecommendInfo entity, int offset) {
        // Overwrites all fields of an existing instance in place, with the same column positions
        // as the constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDes(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIcon_url(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRes_type(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setShow_type(cursor.getInt(offset + 5));
        entity.setResouces(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOrder(cursor.getInt(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PhotoDbRecommendInfo entity, long rowId) {
        // Stores the row id SQLite assigned so that the in-memory entity and the row share a key;
        // a later update or delete by key depends on this.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PhotoDbRecommendInfo entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PhotoDbRecommendInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO write a read-back or inserted row id into the entity's own
        // fields instead of treating the entity as immutable.
        return true;
    }
    
}
