/*
 * Opens the greenDAO database and, when the schema version changes, keeps the stored data by
 * migrating it instead of dropping it. onUpgrade runs the parent's upgrade first. MigrationHelper
 * then saves the rows of the ten listed sticker and photo tables, drops and recreates all tables
 * through the DaoMaster callbacks, and restores the saved rows into the new tables.
 */
package com.telmetia.boomoji.sticker.newsticker.dbutils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.telmetia.boomoji.sticker.newsticker.info.DaoMaster;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbBackgroundDao;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbColorsDao;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfoDao;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbFilterDao;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbFrameDao;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbRecommendInfoDao;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbTypeInfoDao;
import com.telmetia.boomoji.sticker.newsticker.info.StickerDbInfoDao;
import com.telmetia.boomoji.sticker.newsticker.info.StickerDbTagDao;
import com.telmetia.boomoji.sticker.newsticker.info.StickerDbTypeInfoDao;
import com.github.yuweiguocn.library.greendao.MigrationHelper;

import org.greenrobot.greendao.database.Database;

public class MySQLiteOpenHelper extends DaoMaster.OpenHelper{

    private static final String TAG = "MySQLiteOpenHelper";

    /**
     * Both constructors pass straight through to the greenDAO helper, with name as the database
     * file name.
     */
    public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    public MySQLiteOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
        // 迁移所有表的数据，表结构由DaoMaster重建
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }
            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, StickerDbTypeInfoDao.class, StickerDbTagDao.class,
                StickerDbInfoDao.class, PhotoDbTypeInfoDao.class,
                PhotoDbBackgroundDao.class, PhotoDbColorsDao.class,
                PhotoDbDetailInfoDao.class, PhotoDbFrameDao.class,
                PhotoDbRecommendInfoDao.class, PhotoDbFilterDao.class);
        Log.e(TAG, "onUpgrade: " +oldVersion+" newVersion = "+newVersion );


    }
}
