/*
 * Stores sticker action records in one SQLite table and reads them back, copying
 * HomeMaleActionBean values to and from columns one by one. The URL column is the key that
 * updates, single reads and deletes match on. Callers normally go through getInstance, which
 * shares one manager backed by the shared StickerActionOpenHelper. Every public method is
 * synchronized on the manager instance. Each method gets a database from the helper, does nothing
 * when it is not open (returning 0, an empty list or null), and never closes it.
 */
package com.telmetia.boomoji.homes.unity.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.telmetia.boomoji.homes.unity.model.HomeMaleActionBean;
import com.telmetia.boomoji.util.generalutils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class StickerActionDBManager {

  /**
   * Always the process-wide helper from StickerActionOpenHelper.getInstance, so every manager uses
   * the same database connection.
   */
  private StickerActionOpenHelper dbHelper;

  /**
   * Created lazily by getInstance; later calls ignore their context and return this one.
   */
  private static StickerActionDBManager dbMgr ;

  /**
   * Building a manager directly still shares the single open helper.
   */
  public StickerActionDBManager(Context context) {
    this.dbHelper =  StickerActionOpenHelper.getInstance(context);
  }
  /**
   * Static synchronized, so two threads cannot both see null and each create a manager.
   */
  public static synchronized StickerActionDBManager getInstance(Context context){
    if( dbMgr == null){
      dbMgr = new StickerActionDBManager(context);
    }
    return StickerActionDBManager.dbMgr;
  }


  /**
   * save a sticker
   */
  public synchronized  void saveStickerInfo( HomeMaleActionBean bean){
    // Inserts a new row without looking for an existing row with the same URL, so saving the same
    // bean twice leaves two rows.
    SQLiteDatabase db = dbHelper.getWritableDatabase();
    if(db.isOpen()){
      ContentValues values = new ContentValues();
      values.put(StickerActionDao.COLUMN_ACTION_GENDER  , bean.getGender());
      values.put(StickerActionDao.COLUMN_ACTION_VERSION , bean.getMale_version());
      values.put(StickerActionDao.COLUMN_BEMOJI_ACTION_ID, bean.getId());
      values.put(StickerActionDao.COLUMN_ACTION_ORDER , bean.getOrder());
      values.put(StickerActionDao.COLUMN_ACTION_NAME , bean.getName());
      // The URL written here is the key that every later update, lookup and delete matches on.
      values.put(StickerActionDao.COLUMN_ACTION_URL , bean.getMale_url());
      values.put(StickerActionDao.COLUMN_ACTION_ZIP_PATH , bean.getMale_zipPath());
      values.put(StickerActionDao.COLUMN_ACTION_UNZIP_PATH, bean.getMale_unzipPath());
      try {
        // insert reports a failure as -1 in this log instead of throwing; the catch keeps any
        // other exception away from the caller.
        LogUtil.d("保存sticker数据  = "+db.insert(StickerActionDao.TABLE_NAME, null, values)+" // res_name   =   "+bean.getName()+" // values = "+values);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * update the sticker stored under the given url
   */
  public synchronized int updateStoreSticker(String url,HomeMaleActionBean bean){
    // Rewrites every column except the URL on each row whose URL equals url. It returns the number
    // of rows changed; for example, two rows saved under the same URL give 2, and no match gives
    // 0.
    SQLiteDatabase db = dbHelper.getWritableDatabase();
    int number = 0;
    if(db.isOpen()){
      ContentValues values = new ContentValues();
      values.put(StickerActionDao.COLUMN_ACTION_GENDER   ,bean.getGender());
      values.put(StickerActionDao.COLUMN_ACTION_VERSION  , bean.getMale_version());
      values.put(StickerActionDao.COLUMN_BEMOJI_ACTION_ID, bean.getId());
      values.put(StickerActionDao.COLUMN_ACTION_ORDER    , bean.getOrder());
      values.put(StickerActionDao.COLUMN_ACTION_NAME     , bean.getName());
      values.put(StickerActionDao.COLUMN_ACTION_ZIP_PATH , bean.getMale_zipPath());
      values.put(StickerActionDao.COLUMN_ACTION_UNZIP_PATH, bean.getMale_unzipPath());
      // The literal column name in the where clause is the same string as COLUMN_ACTION_URL.
      number = db.update(StickerActionDao.TABLE_NAME, values,"bemoji_action_url = ?", new String[]{url});
      LogUtil.e("更新zip的下载链接 = = "+url);
    }
    return number;
  }

  /**
   * Changes only the zip path of rows matching url and returns how many rows changed, or 0 when
   * none match.
   */
  public synchronized int updateZipPath(String url,String zipPath ){
    SQLiteDatabase db = dbHelper.getWritableDatabase();
    int number = 0;
    if(db.isOpen()){
      ContentValues values = new ContentValues();
      values.put(StickerActionDao.COLUMN_ACTION_ZIP_PATH ,  zipPath);
      number = db.update(StickerActionDao.TABLE_NAME, values,"bemoji_action_url = ?", new String[]{url});
      LogUtil.e("更新zip的下载链接 = = "+url);
    }
    return number;

  }
  public synchronized int updateISAdd(String url,int isADd ){
    SQLiteDatabase db = dbHelper.getWritableDatabase();
    int number = 0;
    if(db.isOpen()){
      ContentValues values = new ContentValues();
      values.put(StickerActionDao.COLUMN_ACTION_URL , isADd);
      number = db.update(StickerActionDao.TABLE_NAME, values,"bemoji_action_url = ?", new String[]{url});
      LogUtil.e("更新zip的下载链接 = = "+url);
    }
    return number;

  }

  /**
   * Changes only the unzip path of rows matching url; the count comes back as in updateZipPath.
   */
  public synchronized int updateUnZipPath(String url,String unzipPath ){
    SQLiteDatabase db = dbHelper.getWritableDatabase();
    int number = 0;
    if(db.isOpen()){
      ContentValues values = new ContentValues();
      values.put(StickerActionDao.COLUMN_ACTION_UNZIP_PATH ,  unzipPath);
      number =  db.update(StickerActionDao.TABLE_NAME, values,"bemoji_action_url = ?", new String[]{url});
         LogUtil.e("更新zi解压p的下载链接 = = "+unzipPath);
    }
    return number;
  }


  /**
   * Empties the table but keeps it, so later saves still work.
   */
  public synchronized void  deleteAllSticker(){
    SQLiteDatabase db = dbHelper.getWritableDatabase();
    if(db.isOpen()){
      // A null where clause makes delete remove every row and return the count.
      int length = db.delete(StickerActionDao.TABLE_NAME, null, null);
      LogUtil.d("删除保存SchoolFriends刷新的数据 = "+length);
    }
  }

  /**
   * get all stickers of a gender, ordered by url
   */
  public synchronized List<HomeMaleActionBean > getLocalSticker(String gender ){
    SQLiteDatabase db = dbHelper.getReadableDatabase();
    List<HomeMaleActionBean> bBeans = new ArrayList<>();
    if(db.isOpen()){
      Cursor cursor = null ;
      try {
        String exeSql = String.format("select * from %s where %s = ? order by %s asc",
                StickerActionDao.TABLE_NAME,StickerActionDao.COLUMN_ACTION_GENDER, StickerActionDao.COLUMN_ACTION_URL);
        // gender is bound as an argument; only table and column names, taken from constants, are
        // formatted into the SQL.
        cursor = db.rawQuery(exeSql, new String[]{gender});
        // With no matching rows the method returns the empty list, never null.
        if(cursor.getCount() > 0){
          // The cursor starts before the first row, so moveToNext visits each row, the first one
          // included.
          while (cursor.moveToNext()){
            HomeMaleActionBean homeTempateMaleBean = new HomeMaleActionBean();
            // Columns are looked up by name, so their position in the table does not matter.
            String res_gender = cursor.getString(cursor.getColumnIndex(StickerActionDao.COLUMN_ACTION_GENDER));
            String res_id = cursor.getString(cursor.getColumnIndex(StickerActionDao.COLUMN_ACTION_URL));
            String bemoji_action_id = cursor.getString(cursor.getColumnIndex(StickerActionDao.COLUMN_BEMOJI_ACTION_ID));
            String bemoji_action_version = cursor.getString(cursor.getColumnIndex(StickerActionDao.COLUMN_ACTION_VERSION));
            int bemoji_action_order = cursor.getInt(cursor.getColumnIndex(StickerActionDao.COLUMN_ACTION_ORDER));
            String sticker_action_name = cursor.getString(cursor.getColumnIndex(StickerActionDao.COLUMN_ACTION_NAME));
            String sticker_action_zipPath = cursor.getString(cursor.getColumnIndex(StickerActionDao.COLUMN_ACTION_ZIP_PATH));
            String sticker_action_unzipPath = cursor.getString(cursor.getColumnIndex(StickerActionDao.COLUMN_ACTION_UNZIP_PATH));
            /** set **/
            homeTempateMaleBean.setGender(res_gender);
            homeTempateMaleBean.setId(bemoji_action_id);
            // The URL column goes back into male_url, the field saveStickerInfo reads it from, so
            // a bean read here can be saved again unchanged.
            homeTempateMaleBean.setMale_url(res_id);
            homeTempateMaleBean.setMale_version(bemoji_action_version);
            homeTempateMaleBean.setOrder(bemoji_action_order);
            homeTempateMaleBean.setName(sticker_action_name);
            homeTempateMaleBean.setMale_zipPath(sticker_action_zipPath);
            homeTempateMaleBean.setMale_unzipPath(sticker_action_unzipPath);
            /** add list**/
            bBeans.add(homeTempateMaleBean);
          }
        }
      }finally {
        // The finally block closes the cursor even when the query or a getter throws.
        if(cursor != null){
          cursor.close();
        }
      }
    }
    return bBeans;
  }
  /**
   *
   * get the sticker stored under the given url
   */
  public synchronized HomeMaleActionBean getLocalFontsSticker(String res_id ){
    // Returns the first row whose URL equals res_id, or null when there is none. With no ORDER BY,
    // which of several duplicate rows comes back is not fixed.
    SQLiteDatabase db = dbHelper.getReadableDatabase();
    HomeMaleActionBean homeTempateMaleBean = null;
    if(db.isOpen()){
      Cursor cursor = null ;
      try {
        String exeSql = String.format("select * from %s where %s = ?",StickerActionDao.TABLE_NAME, StickerActionDao.COLUMN_ACTION_URL);
        cursor = db.rawQuery(exeSql, new String[]{res_id});
        if(cursor.getCount() > 0){
          homeTempateMaleBean = new HomeMaleActionBean();
          // getCount is above zero, so moveToFirst lands on a row before any column is read.
          cursor.moveToFirst();
          String res_gender = cursor.getString(cursor.getColumnIndex(StickerActionDao.COLUMN_ACTION_GENDER));
          String res_id_back = cursor.getString(cursor.getColumnIndex(StickerActionDao.COLUMN_ACTION_URL));
          String bemoji_action_id = cursor.getString(cursor.getColumnIndex(StickerActionDao.COLUMN_BEMOJI_ACTION_ID));
          String bemoji_action_version = cursor.getString(cursor.getColumnIndex(StickerActionDao.COLUMN_ACTION_VERSION));
          int bemoji_action_order = cursor.getInt(cursor.getColumnIndex(StickerActionDao.COLUMN_ACTION_ORDER));
          String sticker_action_name = cursor.getString(cursor.getColumnIndex(StickerActionDao.COLUMN_ACTION_NAME));
          String sticker_action_zipPath = cursor.getString(cursor.getColumnIndex(StickerActionDao.COLUMN_ACTION_ZIP_PATH));
          String sticker_action_unzipPath = cursor.getString(cursor.getColumnIndex(StickerActionDao.COLUMN_ACTION_UNZIP_PATH));
            /** set **/
          homeTempateMaleBean.setGender(res_gender);
          homeTempateMaleBean.setId(bemoji_action_id);
          homeTempateMaleBean.setMale_url(res_id_back);
          homeTempateMaleBean.setMale_version(bemoji_action_version);
          homeTempateMaleBean.setOrder(bemoji_action_order);
          homeTempateMaleBean.setName(sticker_action_name);
          homeTempateMaleBean.setMale_zipPath(sticker_action_zipPath);
          homeTempateMaleBean.setMale_unzipPath(sticker_action_unzipPath);
        }
      }finally {
        if(cursor != null){
          cursor.close();
        }
      }
    }
    return homeTempateMaleBean;
  }

  /**
   *
   * get all stickers of a gender
   */
  public synchronized List<HomeMaleActionBean> getLocalFontsPackgeSticker(String gender ){
    // Same filter as getLocalSticker but without ORDER BY, so rows come back in whatever order
    // SQLite returns them.
    SQLiteDatabase db = dbHelper.getReadableDatabase();
    List<HomeMaleActionBean> bBeans = new ArrayList<>();
    if(db.isOpen()){
      Cursor cursor = null ;
      try {
        String exeSql = String.format("select * from %s where %s = ?",StickerActionDao.TABLE_NAME, StickerActionDao.COLUMN_ACTION_GENDER);
        cursor = db.rawQuery(exeSql, new String[]{gender});
        if(cursor.getCount() > 0){
          while (cursor.moveToNext()){
            HomeMaleActionBean homeTempateMaleBean = new HomeMaleActionBean();
            String res_id_back = cursor.getString(cursor.getColumnIndex(StickerActionDao.COLUMN_ACTION_URL));
            String bemoji_action_id = cursor.getString(cursor.getColumnIndex(StickerActionDao.COLUMN_BEMOJI_ACTION_ID));
            String bemoji_action_version = cursor.getString(cursor.getColumnIndex(StickerActionDao.COLUMN_ACTION_VERSION));
            int bemoji_action_order = cursor.getInt(cursor.getColumnIndex(StickerActionDao.COLUMN_ACTION_ORDER));
            String sticker_action_name = cursor.getString(cursor.getColumnIndex(StickerActionDao.COLUMN_ACTION_NAME));
            String sticker_action_zipPath = cursor.getString(cursor.getColumnIndex(StickerActionDao.COLUMN_ACTION_ZIP_PATH));
            String sticker_action_unzipPath = cursor.getString(cursor.getColumnIndex(StickerActionDao.COLUMN_ACTION_UNZIP_PATH));
            /** set **/
            homeTempateMaleBean.setGender(gender);
            homeTempateMaleBean.setId(bemoji_action_id);
            homeTempateMaleBean.setMale_url(res_id_back);
            homeTempateMaleBean.setMale_version(bemoji_action_version);
            homeTempateMaleBean.setOrder(bemoji_action_order);
            homeTempateMaleBean.setName(sticker_action_name);
            homeTempateMaleBean.setMale_zipPath(sticker_action_zipPath);
            homeTempateMaleBean.setMale_unzipPath(sticker_action_unzipPath);
         /* add list */
            bBeans.add(homeTempateMaleBean);
          }
        }
      }finally {
        if(cursor != null){
          cursor.close();
        }
      }
    }
    return bBeans;
  }

  /**
   * get all sticker
   */
  public synchronized List<HomeMaleActionBean> getAllLocalsticker(){
    // Returns every row of every gender, with no ordering, or an empty list when the table is
    // empty.
    SQLiteDatabase db = dbHelper.getReadableDatabase();
    List<HomeMaleActionBean> bBeans = new ArrayList<>();
    if(db.isOpen()){
      Cursor cursor = null ;
      try {
        String exeSql = String.format("select * from %s   ", StickerActionDao.TABLE_NAME);
        // The SQL has no placeholders, so the selection arguments are null.
        cursor = db.rawQuery(exeSql, null);
        if(cursor.getCount() > 0){
          while (cursor.moveToNext()){
            HomeMaleActionBean homeTempateMaleBean = new HomeMaleActionBean();
            String res_gender = cursor.getString(cursor.getColumnIndex(StickerActionDao.COLUMN_ACTION_GENDER));
            String res_id = cursor.getString(cursor.getColumnIndex(StickerActionDao.COLUMN_ACTION_URL));
            String bemoji_action_id = cursor.getString(cursor.getColumnIndex(StickerActionDao.COLUMN_BEMOJI_ACTION_ID));
            String bemoji_action_version = cursor.getString(cursor.getColumnIndex(StickerActionDao.COLUMN_ACTION_VERSION));
            int bemoji_action_order = cursor.getInt(cursor.getColumnIndex(StickerActionDao.COLUMN_ACTION_ORDER));
            String sticker_action_name = cursor.getString(cursor.getColumnIndex(StickerActionDao.COLUMN_ACTION_NAME));
            String sticker_action_zipPath = cursor.getString(cursor.getColumnIndex(StickerActionDao.COLUMN_ACTION_ZIP_PATH));
            String sticker_action_unzipPath = cursor.getString(cursor.getColumnIndex(StickerActionDao.COLUMN_ACTION_UNZIP_PATH));
            /** set **/
            homeTempateMaleBean.setGender(res_gender);
            homeTempateMaleBean.setId(bemoji_action_id);
            homeTempateMaleBean.setMale_url(res_id);
            homeTempateMaleBean.setMale_version(bemoji_action_version);
            homeTempateMaleBean.setOrder(bemoji_action_order);
            homeTempateMaleBean.setName(sticker_action_name);
            homeTempateMaleBean.setMale_zipPath(sticker_action_zipPath);
            homeTempateMaleBean.setMale_unzipPath(sticker_action_unzipPath);
            /** add list**/
            bBeans.add(homeTempateMaleBean);
          }
        }
      }finally {
        if(cursor != null){
          cursor.close();
        }
      }
    }
    return bBeans;
  }
  /**
   * delete the sticker stored under the given url
   * @param id the sticker's url
   */
  public synchronized void deleteSticker( String id){
    // Removes every row whose URL equals id; no match deletes nothing and logs 0.
    SQLiteDatabase db = dbHelper.getWritableDatabase();
    if(db.isOpen()){
      int deleteNum = db.delete(StickerActionDao.TABLE_NAME, StickerActionDao.COLUMN_ACTION_URL + " = ?", new String[]{id});
      LogUtil.e("删除指定的id信息 " +deleteNum+"  username = "+id);
    }
  }

}
