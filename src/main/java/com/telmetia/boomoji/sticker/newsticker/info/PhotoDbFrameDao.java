/*
 * Persists PhotoDbFrame objects in a ten-column table through greenDAO's AbstractDao. The base
 * class calls bindValues to fill write statements, readEntity and readKey to map cursor rows back
 * to objects, and updateKeyAfterInsert to store the generated id. All mapping is positional: the
 * Properties ordinals, the CREATE TABLE order, the bind indices (ordinal plus one) and the cursor
 * columns (offset plus ordinal) describe one layout that must change together. Nullable strings
 * and the id are left unbound when null; int fields always bind.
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
 * Maps PhotoDbFrame to PHOTO_DB_FRAME, with id stored in the "_id" column as the key.
 */
public class PhotoDbFrameDao extends AbstractDao<PhotoDbFrame, Long> {

    public static final String TABLENAME = "PHOTO_DB_FRAME";

    /**
     * Properties of entity PhotoDbFrame.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name; only Id
         * is marked as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Icon_url = new Property(1, String.class, "icon_url", false, "ICON_URL");
        public final static Property Res_name = new Property(2, String.class, "res_name", false, "RES_NAME");
        public final static Property Have_color = new Property(3, int.class, "have_color", false, "HAVE_COLOR");
        public final static Property Lock = new Property(4, int.class, "lock", false, "LOCK");
        public final static Property Res_url = new Property(5, String.class, "res_url", false, "RES_URL");
        public final static Property Res_id = new Property(6, String.class, "res_id", false, "RES_ID");
        /**
         * ORDER is an SQL keyword, usable as a column name here only because createTable wraps it
         * in double quotes.
         */
        public final static Property Order = new Property(7, int.class, "order", false, "ORDER");
        public final static Property Res_out_path = new Property(8, String.class, "res_out_path", false, "RES_OUT_PATH");
        /**
         * isSelectFrame is an int property, so it maps to INTEGER NOT NULL and keeps its stored
         * number rather than becoming a boolean.
         */
        public final static Property IsSelectFrame = new Property(9, int.class, "isSelectFrame", false, "IS_SELECT_FRAME");
    }


    public PhotoDbFrameDao(DaoConfig config) {
        super(config);
    }
    
    public PhotoDbFrameDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, creating the table when it already exists makes execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT gives each inserted row with a NULL _id a new key larger than any used
        // before, never reusing keys of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"PHOTO_DB_FRAME\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ICON_URL\" TEXT," + // 1: icon_url
                "\"RES_NAME\" TEXT," + // 2: res_name
                "\"HAVE_COLOR\" INTEGER NOT NULL ," + // 3: have_color
                "\"LOCK\" INTEGER NOT NULL ," + // 4: lock
                "\"RES_URL\" TEXT," + // 5: res_url
                "\"RES_ID\" TEXT," + // 6: res_id
                "\"ORDER\" INTEGER NOT NULL ," + // 7: order
                "\"RES_OUT_PATH\" TEXT," + // 8: res_out_path
                "\"IS_SELECT_FRAME\" INTEGER NOT NULL );"); // 9: isSelectFrame
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping removes all frame rows; with ifExists false, a missing table makes execSQL
        // throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PHOTO_DB_FRAME\"";
        db.execSQL(sql);
    }

    /**
     * Binds the ten fields at 1-based indices, each one more than its Property ordinal; for
     * example, res_out_path (ordinal 8) binds at 9 and isSelectFrame at 10.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PhotoDbFrame entity) {
        // A reused statement keeps old values for skipped parameters, so clearing first makes each
        // skipped null string or id go in as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // Leaving id unbound on insert lets SQLite generate the key, which updateKeyAfterInsert
        // then copies back.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String icon_url = entity.getIcon_url();
        if (icon_url != null) {
            stmt.bindString(2, icon_url);
        }

        String res_name = entity.getRes_name();
        if (res_name != null) {
            stmt.bindString(3, res_name);
        }
        // The int fields bind unconditionally, matching their NOT NULL columns; a primitive cannot
        // be null.
        stmt.bindLong(4, entity.getHave_color());
        stmt.bindLong(5, entity.getLock());

        String res_url = entity.getRes_url();
        if (res_url != null) {
            stmt.bindString(6, res_url);
        }

        String res_id = entity.getRes_id();
        if (res_id != null) {
            stmt.bindString(7, res_id);
        }
        stmt.bindLong(8, entity.getOrder());

        String res_out_path = entity.getRes_out_path();
        if (res_out_path != null) {
            stmt.bindString(9, res_out_path);
        }
        stmt.bindLong(10, entity.getIsSelectFrame());
    }

    /**
     * Same mapping for a plain Android SQLiteStatement. Edit both overloads together, since the
     * base class can use either, and they would otherwise write different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PhotoDbFrame entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String icon_url = entity.getIcon_url();
        if (icon_url != null) {
            stmt.bindString(2, icon_url);
        }

        String res_name = entity.getRes_name();
        if (res_name != null) {
            stmt.bindString(3, res_name);
        }
        stmt.bindLong(4, entity.getHave_color());
        stmt.bindLong(5, entity.getLock());

        String res_url = entity.getRes_url();
        if (res_url != null) {
            stmt.bindString(6, res_url);
        }

        String res_id = entity.getRes_id();
        if (res_id != null) {
            stmt.bindString(7, res_id);
        }
        stmt.bindLong(8, entity.getOrder());

        String res_out_path = entity.getRes_out_path();
        if (res_out_path != null) {
            stmt.bindString(9, res_out_path);
        }
        stmt.bindLong(10, entity.getIsSelectFrame());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Creates a new frame from columns offset through offset + 9; with offset 0, id comes from
     * column 0 and isSelectFrame from column 9. String columns and the id go through isNull so
     * NULL reads as Java null; int columns are read directly.
     */
    @Override
    public PhotoDbFrame readEntity(Cursor cursor, int offset) {
        PhotoDbFrame entity = new PhotoDbFrame( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // icon_url
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // res_name
            cursor.getInt(offset + 3), // have_color
            cursor.getInt(offset + 4), // lock
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // res_url
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // res_id
            cursor.getInt(offset + 7), // order
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // res_out_path
            cursor.getInt(offset + 9) // isSelectFrame
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing instance using the same positional mapping, so one
     * object can be refreshed from a row instead of building a new one.
     */
    @Override
    public void readEntity(Cursor cursor, PhotoDbFrame entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIcon_url(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRes_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHave_color(cursor.getInt(offset + 3));
        entity.setLock(cursor.getInt(offset + 4));
        entity.setRes_url(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRes_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOrder(cursor.getInt(offset + 7));
        entity.setRes_out_path(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsSelectFrame(cursor.getInt(offset + 9));
     }
    
    /**
     * rowId is the value SQLite assigned on insert; once it is stored, getKey and hasKey see the
     * entity as saved.
     */
    @Override
    protected final Long updateKeyAfterInsert(PhotoDbFrame entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PhotoDbFrame entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Dereferences entity, so it needs a non-null argument, unlike getKey.
     */
    @Override
    public boolean hasKey(PhotoDbFrame entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
