/*
 * Maps PhotoDbBackground objects to the PHOTO_DB_BACKGROUND table for greenDAO's AbstractDao,
 * which drives every call here. Writes go through bindValues, which fills an insert or update
 * statement column by column. Reads go through readEntity, which rebuilds an object from a cursor
 * row starting at a caller-given offset. After an insert the base class calls updateKeyAfterInsert
 * so the object carries its new row id, and getKey and hasKey then let it find and cache that row.
 * DaoMaster calls the static createTable and dropTable when the schema is built or wiped.
 */
package com.telmetia.boomoji.sticker.newsticker.info;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class PhotoDbBackgroundDao extends AbstractDao<PhotoDbBackground, Long> {

    /**
     * Must match the quoted name in createTable and dropTable, which repeat it as a literal.
     */
    public static final String TABLENAME = "PHOTO_DB_BACKGROUND";

    /**
     * Properties of entity PhotoDbBackground.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first number of each Property is its column index, which must equal the bind
         * position minus one and the cursor offset used in readEntity; the last string is the
         * column name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Icon_url = new Property(1, String.class, "icon_url", false, "ICON_URL");
        public final static Property Res_name = new Property(2, String.class, "res_name", false, "RES_NAME");
        public final static Property Lock = new Property(3, int.class, "lock", false, "LOCK");
        public final static Property Res_url = new Property(4, String.class, "res_url", false, "RES_URL");
        public final static Property Res_id = new Property(5, String.class, "res_id", false, "RES_ID");
        /**
         * ORDER is an SQL keyword, so the column can only be created and queried because
         * createTable quotes every column name.
         */
        public final static Property Order = new Property(6, int.class, "order", false, "ORDER");
        public final static Property Res_out_path = new Property(7, String.class, "res_out_path", false, "RES_OUT_PATH");
        public final static Property IsSelectBg = new Property(8, int.class, "isSelectBg", false, "IS_SELECT_BG");
    }


    public PhotoDbBackgroundDao(DaoConfig config) {
        super(config);
    }
    
    public PhotoDbBackgroundDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is kept as it is, even if its columns differ
        // from those below.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id makes SQLite never reuse a row id, even after the highest row is
        // deleted; the int fields get NOT NULL because they can never hold null.
        db.execSQL("CREATE TABLE " + constraint + "\"PHOTO_DB_BACKGROUND\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ICON_URL\" TEXT," + // 1: icon_url
                "\"RES_NAME\" TEXT," + // 2: res_name
                "\"LOCK\" INTEGER NOT NULL ," + // 3: lock
                "\"RES_URL\" TEXT," + // 4: res_url
                "\"RES_ID\" TEXT," + // 5: res_id
                "\"ORDER\" INTEGER NOT NULL ," + // 6: order
                "\"RES_OUT_PATH\" TEXT," + // 7: res_out_path
                "\"IS_SELECT_BG\" INTEGER NOT NULL );"); // 8: isSelectBg
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PHOTO_DB_BACKGROUND\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PhotoDbBackground entity) {
        // Statements are reused, so clearing first is needed: a null field is left unbound and
        // writes NULL rather than a value left from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so an insert lets SQLite assign the next row id.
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
        // Primitive ints are always bound, so a fresh object writes 0 for lock.
        stmt.bindLong(4, entity.getLock());
 
        String res_url = entity.getRes_url();
        if (res_url != null) {
            stmt.bindString(5, res_url);
        }
 
        String res_id = entity.getRes_id();
        if (res_id != null) {
            stmt.bindString(6, res_id);
        }
        stmt.bindLong(7, entity.getOrder());
 
        String res_out_path = entity.getRes_out_path();
        if (res_out_path != null) {
            stmt.bindString(8, res_out_path);
        }
        // Bind positions run 1 to 9, one above the Property index of the same column.
        stmt.bindLong(9, entity.getIsSelectBg());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PhotoDbBackground entity) {
        // Same binding as above for a raw SQLite statement; the two must be changed together
        // whenever a column changes.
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
        stmt.bindLong(4, entity.getLock());
 
        String res_url = entity.getRes_url();
        if (res_url != null) {
            stmt.bindString(5, res_url);
        }
 
        String res_id = entity.getRes_id();
        if (res_id != null) {
            stmt.bindString(6, res_id);
        }
        stmt.bindLong(7, entity.getOrder());
 
        String res_out_path = entity.getRes_out_path();
        if (res_out_path != null) {
            stmt.bindString(8, res_out_path);
        }
        stmt.bindLong(9, entity.getIsSelectBg());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; with offset 3 the key is
        // read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PhotoDbBackground readEntity(Cursor cursor, int offset) {
        // Each String column and the id are checked with isNull so SQL NULL becomes Java null; the
        // int columns are read directly.
        PhotoDbBackground entity = new PhotoDbBackground(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // icon_url
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // res_name
            cursor.getInt(offset + 3), // lock
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // res_url
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // res_id
            cursor.getInt(offset + 6), // order
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // res_out_path
            cursor.getInt(offset + 8) // isSelectBg
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PhotoDbBackground entity, int offset) {
        // Refills an existing object in place, as refresh does, using the same offsets as the
        // constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIcon_url(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRes_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLock(cursor.getInt(offset + 3));
        entity.setRes_url(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRes_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOrder(cursor.getInt(offset + 6));
        entity.setRes_out_path(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsSelectBg(cursor.getInt(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PhotoDbBackground entity, long rowId) {
        // rowId is SQLite's rowid for the new row, which equals _id because _id is an INTEGER
        // PRIMARY KEY, so it can be stored straight into the object.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PhotoDbBackground entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(PhotoDbBackground entity) {
        // Unlike getKey, dereferences the entity directly, so a null entity throws
        // NullPointerException.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // true allows update calls through the base class, which find the row by the id that
        // getKey returns.
        return true;
    }
    
}
