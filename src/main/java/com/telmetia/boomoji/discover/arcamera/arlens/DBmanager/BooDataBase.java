/*
 * Keeps a local SQLite store of AR lens groups ("grouplens") and lenses ("lens") and builds the
 * lists the lens picker shows. Callers get the single shared instance from getDBInstence; each
 * public method except updateAction opens the database on first use and then runs plain queries
 * and updates on the one SQLiteDatabase. Group rows are written by insertGroup and their lenses by
 * insertlens. The read methods join each group to the lenses of getLens, filtered by the sex value
 * stored in SharedPreferencesUtil. Most lens updates match on lenid alone, so they change that
 * lens in every group it belongs to.
 */
package com.telmetia.boomoji.discover.arcamera.arlens.DBmanager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.friend.util.SharedPreferencesUtil;
import com.telmetia.boomoji.homes.arlens.dbmanager.grouplens;
import com.telmetia.boomoji.homes.arlens.dbmanager.grouplensdata;
import com.telmetia.boomoji.util.generalutils.LogUtil;

import java.util.ArrayList;

/**
 * Holds the static SELF instance; the helper and database handle are created once and reused by
 * every later call.
 */
public class BooDataBase {
	/**
	 * Replaced by each getDBInstence call; only the first database open uses it.
	 */
	private Context mContext = null;
	private DBHelper mDbHelper;
	/**
	 * Writable handle from mDbHelper, set together with it in openDBSucceed.
	 */
	private SQLiteDatabase mDb;

	private String tag = "BooDataBase";
	private String DB_NAME = "boo_base";
	private static BooDataBase SELF;

	private BooDataBase(Context context) {
	}

	/**
	 * Creates the instance only on the first call, but stores the given context every time, so the
	 * most recent caller's context is the one held.
	 */
	public static final BooDataBase getDBInstence(Context context) {
		if (SELF == null) {
			SELF = new BooDataBase(context);
		}
		SELF.mContext = context;
		return SELF;
	}

	/**
	 * Opens "boo_base.db" on first use. Every method runs this first except updateAction, which
	 * needs the database already opened by an earlier call.
	 */
	private void checkDestoryed() {
		if (SELF == null) {
			throw new UnsupportedOperationException("You can't call this method after onDestory.");
		}
		if (mDbHelper == null) {
			if (!openDBSucceed()) {
				throw new UnsupportedOperationException("You can't call this method before user info setted.");
			}
		}
	}

	/**
	 * Returns true on each path; the first call builds the helper for "boo_base.db" and opens a
	 * writable handle, and later calls return at once.
	 */
	private boolean openDBSucceed() {
		if (mDbHelper != null) {
			return true;
		}
		String dbName = DB_NAME + ".db";
		mDbHelper = new DBHelper(mContext, dbName, null);
		mDb = mDbHelper.getWritableDatabase();
		return true;
	}
	/**
	 * False until initDatazt runs; insertlens reads it to decide whether newly inserted lenses
	 * start as new.
	 */
	private boolean isfristlens=false;
	/**
	 * Sets isfristlens to whether the grouplens table already has any row, so it should run before
	 * insertlens.
	 */
	public void initDatazt() {
		checkDestoryed();
		Cursor c = mDb.query("grouplens", null, null, null, null, null, null);
		if (c.getCount() > 0) {
			isfristlens=true;
			
		}else{
			isfristlens=false;
		}
		c.close();
		
	}
	
	/**
	 * A null or empty list leaves the table as it is.
	 */
	public void insertGroup(ArrayList<grouplens> grouplens) {
		if (grouplens != null && grouplens.size() > 0) {
			checkDestoryed();
			// Clearing first means the update below can only match rows written earlier in this
			// same loop.
			mDb.delete("grouplens", null, null);
			for (int a = 0; a < grouplens.size(); a++) {
				ContentValues values = grouplens.get(a).setContentValues();
				String where = "groupid=?";
				String[] groupid = { String.valueOf(grouplens.get(a).groupid) };
				// With a duplicate groupid in the list, the later entry overwrites the earlier
				// one; for example two entries with groupid "5" leave one row holding the second
				// entry's values.
				int affected = mDb.update("grouplens", values, where, groupid);
				if (affected == 0) {
					mDb.insert("grouplens", null, values);
				}
			}
		}

	}

	/**
	 * Returns one entry per grouplens row in _id order, each with its lenses and leading empty
	 * lens objects added as placeholders.
	 */
	public ArrayList<grouplensdata> getGroupLens() {
		ArrayList<grouplensdata> data = new ArrayList<grouplensdata>();
		checkDestoryed();
		Cursor c = mDb.query("grouplens", null, null, null, null, null, "_id asc");
		if (c.getCount() == 0) {
			c.close();
		} else {
			while (c.moveToNext()) {
				grouplensdata grouplensdata1 = new grouplensdata();
				grouplens grouplens1 = new grouplens();
				grouplens1._id = c.getInt(c.getColumnIndex("_id"));
				grouplens1.icon = c.getString(c.getColumnIndex("icon"));
				grouplens1.groupid = c.getString(c.getColumnIndex("groupid"));
				grouplens1.localicon = c.getString(c.getColumnIndex("localicon"));
				grouplens1.isnew = c.getInt(c.getColumnIndex("isnew"));
				// Only groupids "0", "1" and "2" get a type here; other rows keep whatever type a
				// new grouplens object holds.
				if (grouplens1.groupid.equals("0")) {
					grouplens1.type = "my";
				} else if (grouplens1.groupid.equals("1")) {
					grouplens1.type = "hot";
				} else if (grouplens1.groupid.equals("2")) {
					grouplens1.type = "new";
				}
				// Lenses are already limited to the stored sex value by getLens.
				ArrayList<lens> lens = getLens(grouplens1.groupid);
				if (lens != null && lens.size() > 0 || grouplens1.type.equals("my") || grouplens1.type.equals("hot")|| grouplens1.type.equals("new")) {
					grouplensdata1.group = grouplens1;
					int downloadcount;
					// Runs a full query of downloaded lenses once per group row.
					downloadcount = getDownloadLenstruecount();												
					if (grouplens1.type.equals("my") || grouplens1.type.equals("hot")|| grouplens1.type.equals("new")) {
						// Group "0" gets a second placeholder when anything is downloaded; for
						// example 3 lenses with 2 downloads give an arraylens of 5 entries.
						if (grouplens1.type.equals("my") && downloadcount > 0) {
							lens.add(0, new lens());
						}
						lens.add(0, new lens());
						grouplensdata1.arraylens = lens;
						data.add(grouplensdata1);
					} else {
						// Other groups are shown only if they have at least one matching lens,
						// with one placeholder in front.
						if (lens.size() > 0) {
							lens.add(0, new lens());
							grouplensdata1.arraylens = lens;
							data.add(grouplensdata1);
						}
					}
				}
			}
			c.close();
		}
		return data;
	}

	/**
	 * Like getGroupLens, but grouped by groupid so a repeated groupid yields one row, and
	 * "doubleframe" groups are skipped.
	 */
	public ArrayList<grouplensdata> getSingleGroupLens() {
		ArrayList<grouplensdata> data = new ArrayList<grouplensdata>();
		checkDestoryed();
		Cursor c;
		if(mDb!=null){
		    c = mDb.query("grouplens", null, null, null, "groupid", null, "_id asc");
		}else{
			LogUtil.e("lensData","获取lens 列表==kokokokokokok===更新 "+mDb+"==mDbHelper="+mDbHelper);
		  // Reopens a writable handle from the existing helper if mDb is still null.
		  mDb = mDbHelper.getWritableDatabase();
		  c = mDb.query("grouplens", null, null, null, "groupid", null, "_id asc");
		}
		if (c.getCount() == 0) {
			c.close();
		} else {
			while (c.moveToNext()) {
				grouplensdata grouplensdata1 = new grouplensdata();
				grouplens grouplens1 = new grouplens();
				grouplens1._id = c.getInt(c.getColumnIndex("_id"));
				grouplens1.icon = c.getString(c.getColumnIndex("icon"));
				grouplens1.groupid = c.getString(c.getColumnIndex("groupid"));
				grouplens1.localicon = c.getString(c.getColumnIndex("localicon"));
				grouplens1.isnew = c.getInt(c.getColumnIndex("isnew"));
				if (grouplens1.groupid.equals("0")) {
					grouplens1.type = "my";
				} else if (grouplens1.groupid.equals("1")) {
					grouplens1.type = "hot";
				} else if (grouplens1.groupid.equals("2")) {
					grouplens1.type = "new";
				}
				// Skipped before getLens runs, so no lens query is made for these groups.
				if(grouplens1.localicon.equalsIgnoreCase("doubleframe")){
					continue;
				}
				
				ArrayList<lens> lens = getLens(grouplens1.groupid);
				if (lens != null && lens.size() > 0 || grouplens1.type.equals("my") || grouplens1.type.equals("hot")|| grouplens1.type.equals("new")) {
					grouplensdata1.group = grouplens1;
					int downloadcount = getDownloadLenstruecount();

					if (grouplens1.type.equals("my") || grouplens1.type.equals("hot")|| grouplens1.type.equals("new")) {
						if (grouplens1.type.equals("my") && downloadcount > 0) {
							lens.add(0, new lens());
						}
						lens.add(0, new lens());
						grouplensdata1.arraylens = lens;
						// Whether an entry counts as already present depends on how grouplensdata
						// defines equality.
						if(!data.contains(grouplensdata1)) {
							data.add(grouplensdata1);
						}
					} else {
						if (lens.size() > 0) {
							lens.add(0, new lens());
							grouplensdata1.arraylens = lens;
							if(!data.contains(grouplensdata1)) {
								data.add(grouplensdata1);
							}
						}
					}
				}
				
			}
			c.close();
		}
		return data;
	}
	
	
	/**
	 * The counterpart of getSingleGroupLens: keeps only groups whose localicon is "doubleframe"
	 * (ignoring case), with the same placeholder rules.
	 */
	public ArrayList<grouplensdata> getDoubleGroupLens() {
		ArrayList<grouplensdata> data = new ArrayList<grouplensdata>();
		checkDestoryed();
		Cursor c = mDb.query("grouplens", null, null, null, null, null, "_id asc");
		if (c.getCount() == 0) {
			c.close();
		} else {
			while (c.moveToNext()) {
				grouplensdata grouplensdata1 = new grouplensdata();
				grouplens grouplens1 = new grouplens();
				grouplens1._id = c.getInt(c.getColumnIndex("_id"));
				grouplens1.icon = c.getString(c.getColumnIndex("icon"));
				grouplens1.groupid = c.getString(c.getColumnIndex("groupid"));
				grouplens1.localicon = c.getString(c.getColumnIndex("localicon"));
				grouplens1.isnew = c.getInt(c.getColumnIndex("isnew"));
                String sexstatus=SharedPreferencesUtil.share().getString(Constant.getSex());
				if (grouplens1.groupid.equals("0")) {
					grouplens1.type = "my";
				} else if (grouplens1.groupid.equals("1")) {
					grouplens1.type = "hot";
				} else if (grouplens1.groupid.equals("2")) {
					grouplens1.type = "new";
				}
				if(grouplens1.localicon.equalsIgnoreCase("doubleframe")){
				
					ArrayList<lens> lens = getLens(grouplens1.groupid);
					if (lens != null && lens.size() > 0 || grouplens1.type.equals("my") || grouplens1.type.equals("hot")|| grouplens1.type.equals("new")) {
						grouplensdata1.group = grouplens1;
						int downloadcount = getDownloadLenstruecount();

						if (grouplens1.type.equals("my") || grouplens1.type.equals("hot")|| grouplens1.type.equals("new")) {
							if (grouplens1.type.equals("my") && downloadcount > 0) {
								lens.add(0, new lens());
							}
							lens.add(0, new lens());
							grouplensdata1.arraylens = lens;
							data.add(grouplensdata1);
						} else {
							if (lens.size() > 0) {
								lens.add(0, new lens());
								grouplensdata1.arraylens = lens;
								data.add(grouplensdata1);
							}
						}
					}
					
				}
			}
			c.close();
		}

		return data;
	}
	public void insertlens(ArrayList<lens> lens, String groupid) {
		checkDestoryed();
		// the fixed groups "0", "1" and "2" are only rewritten when a non-empty list is given
		if ((groupid.equals("0") || groupid.equals("1") || groupid.equals("2")) && (lens == null || lens.size() == 0)) {
			return;
		}
		// Removes lenses of this group that are absent from the new list; an empty list for any
		// other group deletes all of that group's lenses.
		String sql = "delete from lens where groupid=? ";
		ArrayList<String> bindArgs = new ArrayList<String>();
		bindArgs.add(groupid);
		if (lens.size() > 0) {
			String where = "";
			// Adds one "and lenid!=?" per lens; for groupid "7" with lenids a and b the statement
			// becomes "delete from lens where groupid='7' and lenid!='a' and lenid!='b'".
			for (int a = 0; a < lens.size(); a++) {

				where = where + " and lenid!=?";
				bindArgs.add(String.valueOf(lens.get(a).lenid));
			}
			if (lens != null && lens.size() > 0) {
				sql = sql + where;
			}
		}
		mDb.execSQL(sql, bindArgs.toArray());
		for (int a = 0; a < lens.size(); a++) {
			ContentValues values = lens.get(a).setContentValues1();
			ContentValues values1 = new ContentValues();
			String where = "groupid=? and lenid=? ";

			// Matches on the lens object's own groupid, not on the groupid argument.
			String[] lenid = { String.valueOf(lens.get(a).groupid), String.valueOf(lens.get(a).lenid) };

			// Existing rows are refreshed with setContentValues1; only rows not found are inserted
			// with the full setContentValues.
			int affected = mDb.update("lens", values, where, lenid);
			if (affected == 0) {
				ContentValues values2 = lens.get(a).setContentValues();
				// When groups already existed, a new lens is marked new and every other row with
				// the same lenid, in any group, is reset to not downloaded and new.
				if(isfristlens){
					values2.put("isnew", 1);
					values1.put("isdownload", 0);
					values1.put("isnew", 1);
					String where1 = " lenid=? ";
					String[] lenid1= { String.valueOf(lens.get(a).lenid) };
					int affected1 = mDb.update("lens", values1, where1, lenid1);
				}else{
					values2.put("isnew", 0);
					values1.put("isnew", 0);
				}
				
				long timelong = System.currentTimeMillis();
				mDb.insert("lens", null, values2);
			}
		}
	}
	/**
	 * 更新互动类型
	 * @param lenid
	 * @param ismusic
	 * @param mouthopen
	 * @param eyebrow
	 */
	public void updateAction( String lenid,String ismusic,String mouthopen,String eyebrow){
		// No checkDestoryed call here, so the database must already be open.
		ContentValues values1 = new ContentValues();
		values1.put("mouthopen",mouthopen);
		values1.put("eyebrow",eyebrow);
		// getLens keeps only lenses whose ismusic equals the stored sex value, so this value
		// decides where the lens is listed.
		values1.put("ismusic",ismusic);
		String where1 = " lenid=? ";
		String[] lenid1= { String.valueOf(lenid) };
		// Matches on lenid alone, so every group holding this lens is changed.
		int affected1 = mDb.update("lens", values1, where1, lenid1);
	}

    /**
     * Returns the given lenses that have no row under groupid yet, one query per lens; null or
     * empty input gives an empty list.
     */
    public ArrayList<lens> getNewAiLens(ArrayList<lens> lens,String groupid) {
        checkDestoryed();
        ArrayList<lens> arrayList = new ArrayList<lens>();
        if (lens == null || lens.size() == 0) {
            return arrayList;
        }
        for (int i=0;i<lens.size();i++){
            String where = "groupid=? and lenid=? ";
            String[] lenid = {String.valueOf(groupid), String.valueOf(lens.get(i).lenid)};
            Cursor c =mDb.query("lens", null, where, lenid, null, null, null);
            if(c.getCount()<=0){
                arrayList.add(lens.get(i));
            }
            c.close();
        }
        return arrayList;
    }

	/**
	 * Sets the group's isnew to 1 or 0 and only logs when no row matches.
	 */
	public void updateNewGroup(String groupid, boolean isnew) {
		checkDestoryed();
		ContentValues values = new ContentValues();
		if (isnew) {
			values.put("isnew", 1);
		} else {
			values.put("isnew", 0);
		}
		String where1 = "groupid=?";
		String[] lensid1 = { String.valueOf(groupid) };
		int affected = mDb.update("grouplens", values, where1, lensid1);
		if (affected == 0) {
			Log.e("update", "update error");
		}
	}

	/**
	 * Marks each listed group as new; an empty array changes nothing.
	 */
	public void updateNewGroup(String[] groupids) {
		checkDestoryed();
		if (groupids.length > 0) {
			for (int a = 0; a < groupids.length; a++) {
				checkDestoryed();
				String where1 = "groupid=?";
				String[] lensid1 = { String.valueOf(groupids[a]) };
				ContentValues values = new ContentValues();
				values.put("isnew", 1);
				int affected = mDb.update("grouplens", values, where1, lensid1);
				if (affected == 0) {
					Log.e("update", "update error");
				}
			}
		}

	}

	/**
	 * Clears the new flag of one group.
	 */
	public void updateNewGroup(String groupid) {
		checkDestoryed();
		String where1 = "groupid=?";
		String[] lensid1 = { groupid };
		ContentValues values = new ContentValues();
		values.put("isnew", 0);
		int affected = mDb.update("grouplens", values, where1, lensid1);
		if (affected == 0) {
			Log.e("update", "update error");
		}
	}

	/**
	 * Reads a group's lenses in display order and keeps only those whose ismusic equals the stored
	 * sex value, ignoring case.
	 */
	public ArrayList<lens> getLens(String groupid) {
		String sexstatus=SharedPreferencesUtil.share().getString(Constant.getSex());

		ArrayList<lens> data = new ArrayList<lens>();
		checkDestoryed();
		String where = "groupid=? ";
		// This filter applies only when the argument is the literal "my"; it hides lenses whose
		// download failed.
		if (groupid.equals("my")) {
			where = where + "and isdownload!=2";
		}
		String[] lensid1 = { String.valueOf(groupid) };
		String orderby = "lenindex asc";
		// Group "0" is listed newest first by createdate, every other group by lenindex.
		if (groupid.equals("0")) {
			orderby = "createdate  desc";
		}
		Cursor c = mDb.query("lens", null, where, lensid1, null, null, orderby);
		if (c.getCount() == 0) {
			c.close();
		} else {
			while (c.moveToNext()) {
				lens lens = new lens();
				lens._id = c.getInt(c.getColumnIndex("_id"));
				lens.groupid = c.getString(c.getColumnIndex("groupid"));
				lens.lenid = c.getString(c.getColumnIndex("lenid"));
				lens.data = c.getString(c.getColumnIndex("data"));
				lens.icon = c.getString(c.getColumnIndex("icon"));
				lens.index = c.getInt(c.getColumnIndex("lenindex"));
				lens.isnew = c.getInt(c.getColumnIndex("isnew"));
				lens.isdownload = c.getInt(c.getColumnIndex("isdownload"));
				lens.effectname = c.getString(c.getColumnIndex("effectname"));
				lens.ismusic = c.getString(c.getColumnIndex("ismusic"));
				lens.mouthopen = c.getString(c.getColumnIndex("mouthopen"));
				lens.eyebrow = c.getString(c.getColumnIndex("eyebrow"));

				lens.lastSupportVersion =c.getString(c.getColumnIndex("lastSupportVersion"));

				// extra_info and res_id are read from the cursor only when the new lens already
				// holds a non-null value there; otherwise they become empty strings.
				if(lens.extra_info==null){
					lens.extra_info="";
				}else{
					lens.extra_info =c.getString(c.getColumnIndex("extra_info"));
				}
				if(lens.res_id==null){
					lens.res_id="";
				}else{
					lens.res_id =c.getString(c.getColumnIndex("res_id"));
				}
				// A null lastSupportVersion column turns into an empty string.
				if(lens. lastSupportVersion==null){
					lens. lastSupportVersion="";
				}else{
					lens. lastSupportVersion =c.getString(c.getColumnIndex("lastSupportVersion"));
				}
				lens.islock =c.getInt(c.getColumnIndex("islock"));
				lens.isunlock =c.getInt(c.getColumnIndex("isunlock"));
				if(sexstatus.equalsIgnoreCase(lens.ismusic)) {
					data.add(lens);
				}
			}
			c.close();
		}

		return data;
	}

	/**
	 * Counts every lens row of the group, without the sex filter getLens applies.
	 */
	public int getlenscount(String groupid) {
		checkDestoryed();
		String where ="groupid=?";
		String[] lensid1 = { String.valueOf(groupid) };
		Cursor c = mDb.query("lens", null, where, lensid1, null, null, null);
		return c.getCount();
	}

	/**
	 * Marks a lens downloaded in every group it belongs to and stamps createdate, which moves it
	 * to the top of group "0" in getLens.
	 */
	public void updatelensdown(String lenid) {
		checkDestoryed();

		Long countvalue = System.currentTimeMillis();
		String where = "lenid=?";
		String[] lensid1 = { String.valueOf(lenid) };
		ContentValues values = new ContentValues();
		values.put("isdownload", 1);
		values.put("isnew", 0);
		values.put("createdate", String.valueOf(countvalue));
		int affected = mDb.update("lens", values, where, lensid1);
		if (affected == 0) {

			Log.e("update", "update error");
		}
	}
	/**
	 * 切换成锁定状态
	 * @param lenid
	 */
	public void updatelensLockType(String lenid) {
		checkDestoryed();
		Long countvalue = System.currentTimeMillis();
		String where = "lenid=?";
		String[] lensid1 = { String.valueOf(lenid) };
		ContentValues values = new ContentValues();
		// islock 0 for every row with this lenid.
		values.put("islock",0);
		int affected = mDb.update("lens", values, where, lensid1);
		if (affected == 0) {
			Log.e("update", "update error");
		}
	}
	/**
	 * 切换成解锁状态
	 * @param lenid
	 */
	public void updatelensunLockType(String	lenid) {
		checkDestoryed();
		Long countvalue = System.currentTimeMillis();
		String where = "lenid=?";
		String[] lensid1 = { String.valueOf(lenid) };
		ContentValues values = new ContentValues();
		// isunlock 1 here; updatelensunLockInvite stores 2 in the same column.
		values.put("isunlock",1);
		int affected = mDb.update("lens", values, where, lensid1);
		if (affected == 0) {
			Log.e("update", "update error");
		}
	}
	/**
	 * 切换成邀请的状态
	 * @param lenid
	 */
	public void updatelensunLockInvite(String	lenid) {
		checkDestoryed();
		Long countvalue = System.currentTimeMillis();
		String where = "lenid=?";
		String[] lensid1 = { String.valueOf(lenid) };
		ContentValues values = new ContentValues();
		// Uses value 2 of isunlock, unlike the 1 set by updatelensunLockType.
		values.put("isunlock",2);
		int affected = mDb.update("lens", values, where, lensid1);
		if (affected == 0) {
			Log.e("update", "update error");
		}
	}

	/**
	 * Clears the new flag of this lens in every group.
	 */
	public void updatelensnew(String lenid) {
		checkDestoryed();
		Long countvalue = System.currentTimeMillis();
		String where = "lenid=?";
		String[] lensid1 = { String.valueOf(lenid) };
		ContentValues values = new ContentValues();
		values.put("isnew",0);
		int affected = mDb.update("lens", values, where, lensid1);
		if (affected == 0) {
			Log.e("update", "update error");
		}
	}

	public void updatelensdownerror(String lenid) {
		checkDestoryed();
		Long countvalue = System.currentTimeMillis();
		String where = "lenid=?";
		String[] lensid1 = { String.valueOf(lenid) };
		ContentValues values = new ContentValues();
		// Download state 2 keeps the lens out of getDownloadLenstrue and, when "my" is passed, out
		// of getLens.
		values.put("isdownload", 2);
		values.put("isnew", 0);
		values.put("createdate", String.valueOf(countvalue));
		int affected = mDb.update("lens", values, where, lensid1);
		if (affected == 0) {

			Log.e("update", "update error");
		}
	}

	/**
	 * Writes a copy of the lens into the given group, stamped with the current time.
	 */
	public void insertMyLens(lens lens, String groupid) {
		checkDestoryed();
		Long countvalue = System.currentTimeMillis();
		ContentValues values = lens.setContentValues();
		values.put("createdate", String.valueOf(countvalue));
		values.put("groupid", groupid);
		String where = "groupid=? and lenid=? ";
		String[] group = { String.valueOf(groupid), lens.lenid };
		int affected = mDb.update("lens", values, where, group);
		if (affected == 0) {

			// isnew is forced to 0 only on insert; an existing row keeps the isnew that
			// setContentValues supplies.
			values.put("isnew", 0);
			mDb.insert("lens", null, values);

		}
	}

	/**
	 * Removes the lens from group "0" only, then marks it not downloaded everywhere so it stops
	 * counting as downloaded.
	 */
	public void deleteMylens(String lens) {

		checkDestoryed();
		String where = "groupid=? and lenid=?";
		String[] lensid = { "0", String.valueOf(lens) };
		int i = mDb.delete("lens", where, lensid);

		ContentValues values = new ContentValues();
		values.put("isdownload", 0);
		String where1 = " lenid=?";
		String[] lensid1 = { String.valueOf(lens) };
		int affected = mDb.update("lens", values, where1, lensid1);

	}

	/**
	 * Returns downloaded lenses (isdownload 1), newest first.
	 */
	public ArrayList<lens> getDownloadLenstrue() {
		ArrayList<lens> lens = new ArrayList<lens>();
		checkDestoryed();
		String where = "isdownload=?";
		String[] lensid1 = { String.valueOf(1) };
		// Grouping by lenid lists a lens found in several groups once.
		Cursor c = mDb.query("lens", null, where, lensid1, "lenid", null, "createdate desc");
		if (c.getCount() == 0) {
			c.close();
		} else {
			while (c.moveToNext()) {
				lens lens1 = new lens();
				lens1._id = c.getInt(c.getColumnIndex("_id"));
				lens1.groupid=c.getString(c.getColumnIndex("groupid"));
				lens1.lenid = c.getString(c.getColumnIndex("lenid"));
				lens1.data = c.getString(c.getColumnIndex("data"));
				lens1.icon = c.getString(c.getColumnIndex("icon"));
				lens1.index = c.getInt(c.getColumnIndex("lenindex"));
				lens1.isnew = c.getInt(c.getColumnIndex("isnew"));
				lens1.isdownload = c.getInt(c.getColumnIndex("isdownload"));
				lens1.effectname = c.getString(c.getColumnIndex("effectname"));
				lens.add(lens1);

			}
			c.close();
		}

		return lens;
	}

	/**
	 * Runs the same query as getDownloadLenstrue, so the count is the number of distinct
	 * downloaded lenids.
	 */
	public int getDownloadLenstruecount() {
		checkDestoryed();
		ArrayList<lens> lens = new ArrayList<lens>();
		checkDestoryed();
		String where = "isdownload=?";
		String[] lensid1 = { String.valueOf(1) };
		Cursor c = mDb.query("lens", null, where, lensid1, "lenid", null, "createdate desc");
		if (c.getCount() == 0) {
			c.close();
		} else {
			while (c.moveToNext()) {
				lens lens1 = new lens();
				lens1._id = c.getInt(c.getColumnIndex("_id"));
				lens1.groupid=c.getString(c.getColumnIndex("groupid"));
				lens1.lenid = c.getString(c.getColumnIndex("lenid"));
				lens1.data = c.getString(c.getColumnIndex("data"));
				lens1.icon = c.getString(c.getColumnIndex("icon"));
				lens1.index = c.getInt(c.getColumnIndex("lenindex"));
				lens1.isnew = c.getInt(c.getColumnIndex("isnew"));
				lens1.isdownload = c.getInt(c.getColumnIndex("isdownload"));
				lens1.effectname = c.getString(c.getColumnIndex("effectname"));
				lens.add(lens1);
			}
			c.close();
		}
		return lens.size();
	}

	/**
	 * True only when group "2" exists and its isnew flag is 1, as set by updateNewGroup.
	 */
	public boolean lensNew() {
		checkDestoryed();
		String where = "groupid=? and isnew=1  ";
		String[] lensid1 = { String.valueOf(2) };
		Cursor c = mDb.query("grouplens", null, where, lensid1, null, null, null);
		if (c.getCount() == 0) {
			c.close();
			return false;
		} else {
			c.close();
			return true;
		}

	}

}
