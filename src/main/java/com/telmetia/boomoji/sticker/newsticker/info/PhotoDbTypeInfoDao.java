/*
 * Persists PhotoDbTypeInfo through greenDAO's AbstractDao, which handles queries and sessions and
 * calls back into the overrides here for this table. createTable and dropTable manage the schema.
 * bindValues writes an entity into statement parameters 1 to 5, and readEntity and readKey read
 * cursor columns at offset plus 0 to 4. After an insert, updateKeyAfterInsert writes the new row
 * id back into the entity. The Property ordinals, column order, parameter numbers and cursor
 * indexes must all change together.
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
 * Maps PhotoDbTypeInfo to PHOTO_DB_TYPE_INFO, with id stored in the "_id" column as the key.
 */
public class PhotoDbTypeInfoDao extends AbstractDao<PhotoDbTypeInfo, Long> {

    public static final String TABLENAME = "PHOTO_DB_TYPE_INFO";

    /**
     * Properties of entity PhotoDbTypeInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag tie the id field to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * TYPE_ID carries a UNIQUE constraint in createTable.
         */
        public final static Property Type_id = new Property(1, String.class, "type_id", false, "TYPE_ID");
        public final static Property Show_name = new Property(2, String.class, "show_name", false, "SHOW_NAME");
        public final static Property Icon_url = new Property(3, String.class, "icon_url", false, "ICON_URL");
        public final static Property Order = new Property(4, int.class, "order", false, "ORDER");
    }


    public PhotoDbTypeInfoDao(DaoConfig config) {
        super(config);
    }
    
    public PhotoDbTypeInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Picks between failing on an existing table and silently skipping creation.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TYPE_ID is UNIQUE, so inserting a second row with the same non-null value fails with a
        // constraint error. Multiple NULL type_id rows are still allowed, because SQLite treats
        // NULLs as distinct under UNIQUE.
        db.execSQL("CREATE TABLE " + constraint + "\"PHOTO_DB_TYPE_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE_ID\" TEXT UNIQUE ," + // 1: type_id
                "\"SHOW_NAME\" TEXT," + // 2: show_name
                "\"ICON_URL\" TEXT," + // 3: icon_url
                "\"ORDER\" INTEGER NOT NULL );"); // 4: order
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, a missing table causes an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PHOTO_DB_TYPE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PhotoDbTypeInfo entity) {
        // Clears bindings left from the previous use of the reused statement, so a null field
        // becomes NULL rather than an old value.
        stmt.clearBindings();

        Long id = entity.getId();
        // An unbound id leaves the primary key NULL, and SQLite then assigns the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String type_id = entity.getType_id();
        if (type_id != null) {
            stmt.bindString(2, type_id);
        }

        String show_name = entity.getShow_name();
        if (show_name != null) {
            stmt.bindString(3, show_name);
        }

        String icon_url = entity.getIcon_url();
        if (icon_url != null) {
            stmt.bindString(4, icon_url);
        }
        // The primitive order is always bound; 0 if never set.
        stmt.bindLong(5, entity.getOrder());
    }

    /**
     * Mirrors the DatabaseStatement version for SQLiteStatement; both must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PhotoDbTypeInfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String type_id = entity.getType_id();
        if (type_id != null) {
            stmt.bindString(2, type_id);
        }

        String show_name = entity.getShow_name();
        if (show_name != null) {
            stmt.bindString(3, show_name);
        }

        String icon_url = entity.getIcon_url();
        if (icon_url != null) {
            stmt.bindString(4, icon_url);
        }
        stmt.bindLong(5, entity.getOrder());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL key column instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PhotoDbTypeInfo readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal. With offset 0, type_id comes from column
        // 1 and order from column 4.
        PhotoDbTypeInfo entity = new PhotoDbTypeInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // show_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // icon_url
            cursor.getInt(offset + 4) // order
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PhotoDbTypeInfo entity, int offset) {
        // Refills an existing instance in place, in the same column order as the constructor
        // variant.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setShow_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIcon_url(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOrder(cursor.getInt(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PhotoDbTypeInfo entity, long rowId) {
        // Writes the assigned row id into the entity so later key-based operations find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PhotoDbTypeInfo entity) {
        // Null-tolerant, unlike hasKey, which calls getId on the entity directly.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PhotoDbTypeInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows greenDAO to set the key on the entity after insert.
        return true;
    }
    
}
