/*
 * Persists StickerDbTag through greenDAO's AbstractDao, which does queries and session handling
 * and calls these overrides for table-specific steps. createTable and dropTable manage the schema.
 * bindValues writes an entity into statement parameters 1 to 6, and readEntity and readKey read
 * cursor columns at offset plus 0 to 5. updateKeyAfterInsert copies the new row id back into the
 * entity. Property ordinals, column order, parameter numbers and cursor indexes all follow one
 * order that must be kept in sync.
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
 * Maps StickerDbTag to STICKER_DB_TAG, with id stored in the "_id" column as the key.
 */
public class StickerDbTagDao extends AbstractDao<StickerDbTag, Long> {

    public static final String TABLENAME = "STICKER_DB_TAG";

    /**
     * Properties of entity StickerDbTag.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag maps id to "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Tag = new Property(1, String.class, "tag", false, "TAG");
        public final static Property Taglow = new Property(2, String.class, "taglow", false, "TAGLOW");
        public final static Property Color = new Property(3, String.class, "color", false, "COLOR");
        /**
         * Declared int.class because SHOW is a NOT NULL integer column backed by a primitive
         * field.
         */
        public final static Property Show = new Property(4, int.class, "show", false, "SHOW");
        public final static Property Order = new Property(5, int.class, "order", false, "ORDER");
    }


    public StickerDbTagDao(DaoConfig config) {
        super(config);
    }
    
    public StickerDbTagDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With false, creating an existing table fails; with true, the statement does nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TAG is UNIQUE, so inserting a duplicate non-null tag fails with a constraint error,
        // while several NULL tags are allowed under SQLite's UNIQUE rules. SHOW and ORDER are NOT
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"STICKER_DB_TAG\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TAG\" TEXT UNIQUE ," + // 1: tag
                "\"TAGLOW\" TEXT," + // 2: taglow
                "\"COLOR\" TEXT," + // 3: color
                "\"SHOW\" INTEGER NOT NULL ," + // 4: show
                "\"ORDER\" INTEGER NOT NULL );"); // 5: order
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STICKER_DB_TAG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StickerDbTag entity) {
        // Removes bindings from the statement's previous use so that a null field binds as NULL,
        // not as the last row's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves the key NULL, so SQLite assigns a new row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(2, tag);
        }

        String taglow = entity.getTaglow();
        if (taglow != null) {
            stmt.bindString(3, taglow);
        }

        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(4, color);
        }
        // show and order are primitives and always bound, as 0 when never set.
        stmt.bindLong(5, entity.getShow());
        stmt.bindLong(6, entity.getOrder());
    }

    /**
     * Same column binding for the platform SQLiteStatement; edits must be made in both versions.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, StickerDbTag entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(2, tag);
        }

        String taglow = entity.getTaglow();
        if (taglow != null) {
            stmt.bindString(3, taglow);
        }

        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(4, color);
        }
        stmt.bindLong(5, entity.getShow());
        stmt.bindLong(6, entity.getOrder());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column becomes null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public StickerDbTag readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal. With offset 2, tag comes from cursor column 3
        // and order from column 7.
        StickerDbTag entity = new StickerDbTag( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // tag
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // taglow
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // color
            cursor.getInt(offset + 4), // show
            cursor.getInt(offset + 5) // order
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, StickerDbTag entity, int offset) {
        // Refreshes an existing instance in place using the same column positions as the
        // constructor variant.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTag(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTaglow(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setColor(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setShow(cursor.getInt(offset + 4));
        entity.setOrder(cursor.getInt(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(StickerDbTag entity, long rowId) {
        // Copies the SQLite-assigned row id into the entity so later key-based loads, updates and
        // deletes match the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(StickerDbTag entity) {
        // Returns null for a null entity, whereas hasKey dereferences its argument directly.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StickerDbTag entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO write keys back into entity fields after insert.
        return true;
    }
    
}
