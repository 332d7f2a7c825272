/*
 * Sets up the greenDAO schema for ten entity tables at schema version 2. Static helpers create or
 * drop every table, the constructor registers each DAO class with the base master, and newSession
 * builds a DaoSession from the resulting config map. OpenHelper ties an Android SQLite file to
 * this version and builds all tables when the file is first created. DevOpenHelper answers any
 * version change by dropping and recreating every table, which discards all stored rows. A
 * DaoMaster must be built on an open database before sessions are taken from it.
 */
package com.telmetia.boomoji.sticker.newsticker.info;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helper; raising it sends an existing database file through onUpgrade,
     * which in DevOpenHelper wipes all ten tables.
     */
    public static final int SCHEMA_VERSION = 2;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each call runs one CREATE TABLE; with ifNotExists false, a table that already exists
        // makes SQLite reject the statement.
        PhotoDbBackgroundDao.createTable(db, ifNotExists);
        PhotoDbColorsDao.createTable(db, ifNotExists);
        PhotoDbDetailInfoDao.createTable(db, ifNotExists);
        PhotoDbFilterDao.createTable(db, ifNotExists);
        PhotoDbFrameDao.createTable(db, ifNotExists);
        PhotoDbRecommendInfoDao.createTable(db, ifNotExists);
        PhotoDbTypeInfoDao.createTable(db, ifNotExists);
        StickerDbInfoDao.createTable(db, ifNotExists);
        StickerDbTagDao.createTable(db, ifNotExists);
        StickerDbTypeInfoDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        PhotoDbBackgroundDao.dropTable(db, ifExists);
        PhotoDbColorsDao.dropTable(db, ifExists);
        PhotoDbDetailInfoDao.dropTable(db, ifExists);
        PhotoDbFilterDao.dropTable(db, ifExists);
        PhotoDbFrameDao.dropTable(db, ifExists);
        PhotoDbRecommendInfoDao.dropTable(db, ifExists);
        PhotoDbTypeInfoDao.dropTable(db, ifExists);
        StickerDbInfoDao.dropTable(db, ifExists);
        StickerDbTagDao.dropTable(db, ifExists);
        StickerDbTypeInfoDao.dropTable(db, ifExists);
    }

    /**
     * onCreate builds every table without the IF NOT EXISTS guard, which holds up because
     * SQLiteOpenHelper calls it only for a newly created database.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file, running onCreate or the dropping onUpgrade as
        // the stored version requires, before the master wraps it.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Registration fills the base class's daoConfigMap with one config per DAO class; DaoSession
     * looks each one up by class, so a DAO left out here would make that lookup return null.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(PhotoDbBackgroundDao.class);
        registerDaoClass(PhotoDbColorsDao.class);
        registerDaoClass(PhotoDbDetailInfoDao.class);
        registerDaoClass(PhotoDbFilterDao.class);
        registerDaoClass(PhotoDbFrameDao.class);
        registerDaoClass(PhotoDbRecommendInfoDao.class);
        registerDaoClass(PhotoDbTypeInfoDao.class);
        registerDaoClass(StickerDbInfoDao.class);
        registerDaoClass(StickerDbTagDao.class);
        registerDaoClass(StickerDbTypeInfoDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches entities by key, so repeated loads of one row return the same
        // object until clear is called on the session.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Drops all tables on upgrade and recreates them.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drops with IF EXISTS so a missing table does not stop the upgrade, then recreates
            // everything through onCreate; all stored rows are lost.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
