/*
 * Maps each StickerDbTypeInfo field to a column of STICKER_DB_TYPE_INFO for greenDAO. It creates
 * and drops the table, binds an entity's fields into statements, and builds or refills entities
 * from a cursor. Every step uses the same column order, the index in Properties. The binding
 * position is that index plus one, and the cursor position is offset plus that index. The key is
 * the id field, stored in "_id" and written back after insert.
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
 * Maps StickerDbTypeInfo to STICKER_DB_TYPE_INFO, with id stored in the "_id" column as the key.
 */
public class StickerDbTypeInfoDao extends AbstractDao<StickerDbTypeInfo, Long> {

    public static final String TABLENAME = "STICKER_DB_TYPE_INFO";

    /**
     * Properties of entity StickerDbTypeInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column index shared by createTable, bindValues and readEntity.
         * Changing it in one place without the others shifts every following column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        public final static Property Sex = new Property(3, int.class, "sex", false, "SEX");
        public final static Property Normal_icon = new Property(4, String.class, "normal_icon", false, "NORMAL_ICON");
        public final static Property Pressed_icon = new Property(5, String.class, "pressed_icon", false, "PRESSED_ICON");
        public final static Property Order = new Property(6, int.class, "order", false, "ORDER");
    }


    public StickerDbTypeInfoDao(DaoConfig config) {
        super(config);
    }
    
    public StickerDbTypeInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, creating a table that already exists does nothing instead of raising
        // an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column names are quoted, which lets the ORDER column use a word SQL reserves.
        db.execSQL("CREATE TABLE " + constraint + "\"STICKER_DB_TYPE_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UID\" TEXT," + // 1: uid
                "\"TYPE\" TEXT," + // 2: type
                "\"SEX\" INTEGER NOT NULL ," + // 3: sex
                "\"NORMAL_ICON\" TEXT," + // 4: normal_icon
                "\"PRESSED_ICON\" TEXT," + // 5: pressed_icon
                "\"ORDER\" INTEGER NOT NULL );"); // 6: order
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STICKER_DB_TYPE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StickerDbTypeInfo entity) {
        // Bindings are cleared first so that a skipped null field binds as NULL rather than
        // keeping a value bound earlier on this statement.
        stmt.clearBindings();

        // A null id binds NULL to the AUTOINCREMENT key, so SQLite assigns the next row id on
        // insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
        // Primitive fields are always bound, matching their NOT NULL columns.
        stmt.bindLong(4, entity.getSex());

        String normal_icon = entity.getNormal_icon();
        if (normal_icon != null) {
            stmt.bindString(5, normal_icon);
        }

        String pressed_icon = entity.getPressed_icon();
        if (pressed_icon != null) {
            stmt.bindString(6, pressed_icon);
        }
        stmt.bindLong(7, entity.getOrder());
    }

    /**
     * Same mapping as the DatabaseStatement overload, but for the platform SQLiteStatement. The
     * two overloads must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, StickerDbTypeInfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
        stmt.bindLong(4, entity.getSex());

        String normal_icon = entity.getNormal_icon();
        if (normal_icon != null) {
            stmt.bindString(5, normal_icon);
        }

        String pressed_icon = entity.getPressed_icon();
        if (pressed_icon != null) {
            stmt.bindString(6, pressed_icon);
        }
        stmt.bindLong(7, entity.getOrder());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row. For example, with five
        // other columns before them, the key is read at position 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public StickerDbTypeInfo readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the full constructor. SQL NULL maps to null for object
        // fields, while sex and order are read directly because their columns cannot be NULL.
        StickerDbTypeInfo entity = new StickerDbTypeInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // type
            cursor.getInt(offset + 3), // sex
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // normal_icon
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // pressed_icon
            cursor.getInt(offset + 6) // order
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, StickerDbTypeInfo entity, int offset) {
        // Refills an existing entity in place with the same mapping, overwriting every field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSex(cursor.getInt(offset + 3));
        entity.setNormal_icon(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPressed_icon(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOrder(cursor.getInt(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(StickerDbTypeInfo entity, long rowId) {
        // Stores the row id produced by the insert in the entity, so it carries its key
        // afterwards. For example, row id 42 makes getId() return 42.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(StickerDbTypeInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StickerDbTypeInfo entity) {
        // An entity whose id is still null is reported as having no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Marks entities of this table as updatable by key through this DAO.
        return true;
    }
    
}
