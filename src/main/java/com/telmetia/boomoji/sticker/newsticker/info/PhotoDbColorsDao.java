/*
 * greenDAO DAO that writes and reads PhotoDbColors rows. Properties fixes each field's column
 * index and name, and createTable builds the columns in that same order. bindValues fills
 * statement parameters 1 to 7 in that order, and readEntity reads cursor columns offset+0 to
 * offset+6, so all four must change together. A null id leaves parameter 1 unbound, so SQLite
 * assigns the AUTOINCREMENT key, which updateKeyAfterInsert then copies back into the entity.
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
 * Maps PhotoDbColors to PHOTO_DB_COLORS, with id stored in the "_id" column as the key.
 */
public class PhotoDbColorsDao extends AbstractDao<PhotoDbColors, Long> {

    public static final String TABLENAME = "PHOTO_DB_COLORS";

    /**
     * Properties of entity PhotoDbColors.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with true marks id as the primary key; its column is named _id rather than ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Rgb = new Property(2, String.class, "rgb", false, "RGB");
        public final static Property Alpha = new Property(3, int.class, "alpha", false, "ALPHA");
        public final static Property Lock = new Property(4, int.class, "lock", false, "LOCK");
        public final static Property Order = new Property(5, int.class, "order", false, "ORDER");
        public final static Property IsSelectColor = new Property(6, int.class, "isSelectColor", false, "IS_SELECT_COLOR");
    }


    public PhotoDbColorsDao(DaoConfig config) {
        super(config);
    }
    
    public PhotoDbColorsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Every identifier below is double-quoted, because ORDER is an SQL keyword and would not
        // parse as a bare column name.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PHOTO_DB_COLORS\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"RGB\" TEXT," + // 2: rgb
                "\"ALPHA\" INTEGER NOT NULL ," + // 3: alpha
                "\"LOCK\" INTEGER NOT NULL ," + // 4: lock
                "\"ORDER\" INTEGER NOT NULL ," + // 5: order
                "\"IS_SELECT_COLOR\" INTEGER NOT NULL );"); // 6: isSelectColor
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there is no error; with false, SQLite
        // reports one.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PHOTO_DB_COLORS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PhotoDbColors entity) {
        // Clearing first matters when the statement is reused: a null name or rgb is skipped
        // below, and without this the previous entity's value would stay bound in that parameter.
        stmt.clearBindings();

        Long id = entity.getId();
        // With a null id, parameter 1 stays NULL, so an insert lets SQLite pick the next
        // AUTOINCREMENT value.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            // SQL parameters are 1-based, so the property with ordinal n binds at n+1; for
            // example, Rgb with ordinal 2 binds at parameter 3.
            stmt.bindString(2, name);
        }

        String rgb = entity.getRgb();
        if (rgb != null) {
            stmt.bindString(3, rgb);
        }
        // The four int fields are always bound, since their columns are NOT NULL; an int that was
        // never set goes in as 0.
        stmt.bindLong(4, entity.getAlpha());
        stmt.bindLong(5, entity.getLock());
        stmt.bindLong(6, entity.getOrder());
        stmt.bindLong(7, entity.getIsSelectColor());
    }

    /**
     * Same bindings for the platform SQLiteStatement. The two overloads must stay in step, or rows
     * written through one statement type would differ from rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PhotoDbColors entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String rgb = entity.getRgb();
        if (rgb != null) {
            stmt.bindString(3, rgb);
        }
        stmt.bindLong(4, entity.getAlpha());
        stmt.bindLong(5, entity.getLock());
        stmt.bindLong(6, entity.getOrder());
        stmt.bindLong(7, entity.getIsSelectColor());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor; with offset 3, _id is read
        // from column 3 and IS_SELECT_COLOR from column 9.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PhotoDbColors readEntity(Cursor cursor, int offset) {
        // Only id, name and rgb are checked with isNull, because createTable declares the four int
        // columns NOT NULL.
        PhotoDbColors entity = new PhotoDbColors( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // rgb
            cursor.getInt(offset + 3), // alpha
            cursor.getInt(offset + 4), // lock
            cursor.getInt(offset + 5), // order
            cursor.getInt(offset + 6) // isSelectColor
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PhotoDbColors entity, int offset) {
        // Fills an existing instance instead of making a new one, reading the same columns in the
        // same order as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRgb(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAlpha(cursor.getInt(offset + 3));
        entity.setLock(cursor.getInt(offset + 4));
        entity.setOrder(cursor.getInt(offset + 5));
        entity.setIsSelectColor(cursor.getInt(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PhotoDbColors entity, long rowId) {
        // Writes the SQLite row id back so that the entity now has a key; for an INTEGER PRIMARY
        // KEY column, the row id and _id are the same value.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PhotoDbColors entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PhotoDbColors entity) {
        // Unlike getKey, this reads entity directly, so it needs a non-null argument; it returns
        // true once an id has been set or assigned on insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update calls rewrite these rows.
        return true;
    }
    
}
