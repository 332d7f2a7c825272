/*
 * Stores PhotoDbFilter objects in a six-column table and reads them back, with greenDAO's
 * AbstractDao driving the calls. bindValues fills statements for writes, readEntity and readKey
 * map cursor rows, and updateKeyAfterInsert stores the generated id. The boolean selection flag
 * has no SQLite type of its own, so it is written as 1 or 0 and read back with nonzero meaning
 * true. Column positions are shared by Properties, createTable, the bind indices and the cursor
 * offsets, so any column change must update all of them.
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
 * Maps PhotoDbFilter to PHOTO_DB_FILTER, with id stored in the "_id" column as the key.
 */
public class PhotoDbFilterDao extends AbstractDao<PhotoDbFilter, Long> {

    public static final String TABLENAME = "PHOTO_DB_FILTER";

    /**
     * Properties of entity PhotoDbFilter.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Icon_url = new Property(2, String.class, "icon_url", false, "ICON_URL");
        public final static Property Lock = new Property(3, int.class, "lock", false, "LOCK");
        public final static Property Order = new Property(4, int.class, "order", false, "ORDER");
        /**
         * A boolean property backed by the INTEGER column M_IS_SEL; this DAO only ever writes 0 or
         * 1 to it.
         */
        public final static Property MIsSel = new Property(5, boolean.class, "mIsSel", false, "M_IS_SEL");
    }


    public PhotoDbFilterDao(DaoConfig config) {
        super(config);
    }
    
    public PhotoDbFilterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id makes SQLite generate a never-reused key whenever the id parameter
        // is left NULL. ORDER works as a column name only because it is quoted.
        db.execSQL("CREATE TABLE " + constraint + "\"PHOTO_DB_FILTER\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"ICON_URL\" TEXT," + // 2: icon_url
                "\"LOCK\" INTEGER NOT NULL ," + // 3: lock
                "\"ORDER\" INTEGER NOT NULL ," + // 4: order
                "\"M_IS_SEL\" INTEGER NOT NULL );"); // 5: mIsSel
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PHOTO_DB_FILTER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PhotoDbFilter entity) {
        // Clearing first matters because a null name or icon_url is skipped, and a reused
        // statement would otherwise keep the previous entity's values; cleared parameters are
        // NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String icon_url = entity.getIcon_url();
        if (icon_url != null) {
            stmt.bindString(3, icon_url);
        }
        stmt.bindLong(4, entity.getLock());
        stmt.bindLong(5, entity.getOrder());
        // Converts the flag to 1L or 0L; index 6 is ordinal 5 plus one.
        stmt.bindLong(6, entity.ismIsSel() ? 1L: 0L);
    }

    /**
     * Must mirror the DatabaseStatement overload exactly; both bind the same six values at the
     * same indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PhotoDbFilter entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String icon_url = entity.getIcon_url();
        if (icon_url != null) {
            stmt.bindString(3, icon_url);
        }
        stmt.bindLong(4, entity.getLock());
        stmt.bindLong(5, entity.getOrder());
        stmt.bindLong(6, entity.ismIsSel() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new filter from columns offset through offset + 5. The flag is read with getShort
     * and compared to 0, so a stored 1 gives true, 0 gives false, and any other nonzero value also
     * reads as true.
     */
    @Override
    public PhotoDbFilter readEntity(Cursor cursor, int offset) {
        PhotoDbFilter entity = new PhotoDbFilter( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // icon_url
            cursor.getInt(offset + 3), // lock
            cursor.getInt(offset + 4), // order
            cursor.getShort(offset + 5) != 0 // mIsSel
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PhotoDbFilter entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIcon_url(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLock(cursor.getInt(offset + 3));
        entity.setOrder(cursor.getInt(offset + 4));
        // Uses setMIsSel, which writes the same field as setmIsSel.
        entity.setMIsSel(cursor.getShort(offset + 5) != 0);
     }
    
    /**
     * Copies the row id from the insert back into the entity, so later updates and deletes find
     * that row.
     */
    @Override
    protected final Long updateKeyAfterInsert(PhotoDbFilter entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PhotoDbFilter entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Requires a non-null entity, unlike getKey, which returns null for null.
     */
    @Override
    public boolean hasKey(PhotoDbFilter entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
