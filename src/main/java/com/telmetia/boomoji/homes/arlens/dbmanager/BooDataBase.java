/*
 * Keeps a local SQLite store of lens groups (table grouplens) and lenses (table lens) behind one
 * shared instance, and turns those rows into the lists the caller displays. Methods call
 * checkDestoryed before touching the database, and the first such call opens it through DBHelper,
 * so mDb is set from then on. insertGroup and insertlens sync server lists into the two tables.
 * initDatazt should run before insertlens, because the flag it sets decides whether newly inserted
 * lenses are marked new. The three group readers build each group's lens list through getLens and
 * prepend placeholder entries, while the updatelens methods change download state that
 * getDownloadLenstruecount counts.
 */
package com.telmetia.boomoji.homes.arlens.dbmanager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.discover.arcamera.arlens.DBmanager.lens;
import com.telmetia.boomoji.friend.util.SharedPreferencesUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;

import java.util.ArrayList;

public class BooDataBase {

	private String tag = "BooDataBase";

	/**
	 * The single shared instance, created by getDBInstence; checkDestoryed refuses to work while
	 * it is null.
	 */
	private static BooDataBase SELF = null;
	private Context mContext = null;

	private DBHelper mDbHelper;

	private SQLiteDatabase mDb;

	/**
	 * The database file opened is this name plus ".db".
	 */
	private String DB_NAME = "boo_base";

	/**
	 * Set by initDatazt to true when grouplens already holds rows; insertlens then marks newly
	 * inserted lenses isnew=1 instead of 0.
	 */
	private boolean isfristlens = false;

	/**
	 * The context argument is ignored here; getDBInstence stores it right after construction.
	 */
	private BooDataBase(Context mContext) {

	}

	/**
	 * Each call replaces the stored context with the latest one. That context is only used when
	 * the database is first opened, so a later call does not reopen with the new context.
	 */
	public final static BooDataBase getDBInstence(Context mContext) {
		if (SELF == null)
			SELF = new BooDataBase(mContext);
		SELF.mContext = mContext;
		return SELF;
	}

	/**
	 * Opens the database lazily on first use; exceptions thrown while opening propagate to the
	 * caller.
	 */
	private void checkDestoryed() {
		if (SELF == null) {
			throw new UnsupportedOperationException(
					"You can't call this method after onDestory.");
		}
		if (mDbHelper == null) {
			if (!openDBSucceed()) {
				throw new UnsupportedOperationException(
						"You can't call this method before user info setted.");
			}
		}
	}

	private boolean openDBSucceed() {

		LogUtil.e("lensData", "获取lens 列表==6666666===mDb " + mDb
				+ "==mDbHelper=" + mDbHelper);
		mDbHelper = new DBHelper(mContext, DB_NAME + ".db", null);

		mDb = mDbHelper.getWritableDatabase();

		return true;
	}

	/** 检测本地是否已有组数据 **/
	public void initDatazt() {
		// Only the row count matters here, as a test for whether group data has ever been stored.
		checkDestoryed();

		Cursor gc = mDb.query("grouplens", null, null, null, null,
				null, null);
		if (gc.getCount() > 0) {
			isfristlens = true;
		} else {
			isfristlens = false;
		}
		gc.close();

	}

	/** 插入主的face 的种类 **/
	public void insertGroup(ArrayList<grouplens> listWrapper) {
		// A null or empty list returns before the delete, so stored groups survive an empty
		// response.
		if (listWrapper == null || listWrapper.size() <= 0) {
			return;
		}
		checkDestoryed();
		// The table is cleared first, so the update below can only match rows inserted earlier in
		// this same loop. A list holding groupid "4" twice ends with one row carrying the later
		// entry's values.
		mDb.delete("grouplens", null, null);

		for (int i = 0; i < listWrapper.size(); i++) {
			ContentValues arg = listWrapper.get(i).setContentValues();
			String where = "groupid=?";
			String args[] = { String.valueOf(listWrapper.get(i).groupid) };
			if (mDb.update("grouplens", arg, where, args) == 0) {
				mDb.insert("grouplens", null, arg);
			}

		}

	}

	/** 获取组lens face的list **/
	public ArrayList<grouplensdata> getGroupLens() {
		// Builds one wrapper per stored group in _id order, pairing it with its lenses from
		// getLens.
		ArrayList<grouplensdata> listWrapper = new ArrayList<grouplensdata>();
		checkDestoryed();

		Cursor gc = mDb.query("grouplens", null, null, null, null,
				null, "_id asc");

		if (gc.getCount() == 0) {
			gc.close();
			return listWrapper;
		}
		while (gc.moveToNext()) {
			grouplensdata wrapper = new grouplensdata();
			grouplens mGroup = new grouplens();
			mGroup._id = gc.getInt(gc.getColumnIndex("_id"));
			mGroup.icon = gc.getString(gc.getColumnIndex("icon"));
			mGroup.groupid = gc.getString(gc.getColumnIndex("groupid"));
			mGroup.localicon = gc.getString(gc.getColumnIndex("localicon"));
			mGroup.isnew = gc.getInt(gc.getColumnIndex("isnew")); // 0，更新；1新增
			// Group ids "0", "1" and "2" are the fixed groups; the type names are what the checks
			// below test against.
			if (mGroup.groupid.equals("0")) {
				mGroup.type = "my";
			} else if (mGroup.groupid.equals("1")) {
				mGroup.type = "hot";
			} else if (mGroup.groupid.equals("2")) {
				mGroup.type = "new";
			}

			ArrayList<lens> listLens = getLens(mGroup.groupid);

			// A group with no lenses is kept only if it is one of the fixed groups.
			if ((listLens != null && listLens.size() > 0)
					|| mGroup.type.equals("my") || mGroup.type.equals("hot")
					|| mGroup.type.equals("new")) {
				wrapper.group = mGroup;

				// Number of distinct downloaded lenses, queried again for every group row.
				int number = getDownloadLenstruecount();

				if (!mGroup.type.equals("my") && !mGroup.type.equals("hot")
						&& !mGroup.type.equals("new")) {
					if (listLens.size() > 0) {
						// Ordinary groups get a single placeholder lens at index 0 ahead of their
						// real lenses.
						listLens.add(0, new lens());
						wrapper.arraylens = listLens;
						listWrapper.add(wrapper);
					}

				} else {
					// Example: the "my" group with 3 downloaded lenses and lenses [a, b] becomes
					// [blank, blank, a, b]. With none downloaded it becomes [blank, a, b]. The
					// "hot" group [a] becomes [blank, a], and an empty fixed group still gets one
					// blank.
					if (mGroup.type.equals("my")) {
						if (number > 0) {
							listLens.add(0, new lens());
						}
					}
					listLens.add(0, new lens());
					wrapper.arraylens = listLens;
					listWrapper.add(wrapper);
				}
			}
		}
		gc.close();

		return listWrapper;

	}

	/** 获取组lens face的list **/
	public ArrayList<grouplensdata> getSingleGroupLens() {
		// Same result as getGroupLens, except that groups whose localicon equals "doubleframe"
		// (ignoring case) are left out; only getDoubleGroupLens returns those.
		ArrayList<grouplensdata> listWrapper = new ArrayList<grouplensdata>();
		checkDestoryed();

		Cursor gc = mDb.query("grouplens", null, null, null, null,
				null, "_id asc");

		if (gc.getCount() == 0) {
			gc.close();
			return listWrapper;
		}
		while (gc.moveToNext()) {
			grouplensdata wrapper = new grouplensdata();
			grouplens mGroup = new grouplens();
			mGroup._id = gc.getInt(gc.getColumnIndex("_id"));
			mGroup.icon = gc.getString(gc.getColumnIndex("icon"));
			mGroup.groupid = gc.getString(gc.getColumnIndex("groupid"));
			mGroup.localicon = gc.getString(gc.getColumnIndex("localicon"));
			mGroup.isnew = gc.getInt(gc.getColumnIndex("isnew")); // 0，更新；1新增
			if (mGroup.groupid.equals("0")) {
				mGroup.type = "my";
			} else if (mGroup.groupid.equals("1")) {
				mGroup.type = "hot";
			} else if (mGroup.groupid.equals("2")) {
				mGroup.type = "new";
			}

			// Skipping here, before getLens, saves the lens query for excluded groups.
			if (mGroup.localicon.equalsIgnoreCase("doubleframe"))
				continue;
			ArrayList<lens> listLens = getLens(mGroup.groupid);
			if ((listLens != null && listLens.size() > 0)
					|| mGroup.type.equals("my") || mGroup.type.equals("hot")
					|| mGroup.type.equals("new")) {
				wrapper.group = mGroup;

				int number = getDownloadLenstruecount();

				if (!mGroup.type.equals("my") && !mGroup.type.equals("hot")
						&& !mGroup.type.equals("new")) {
					if (listLens.size() > 0) {
						listLens.add(0, new lens());
						wrapper.arraylens = listLens;
						listWrapper.add(wrapper);
					}

				} else {
					if (mGroup.type.equals("my")) {
						if (number > 0) {
							listLens.add(0, new lens());
						}
					}
					listLens.add(0, new lens());
					wrapper.arraylens = listLens;
					listWrapper.add(wrapper);
				}
			}
		}
		gc.close();

		return listWrapper;

	}

	/** 获取组lens face的list **/
	public ArrayList<grouplensdata> getDoubleGroupLens() {
		// Mirror of getSingleGroupLens: returns only the groups whose localicon is "doubleframe",
		// built with the same placeholder rules.
		ArrayList<grouplensdata> listWrapper = new ArrayList<grouplensdata>();
		checkDestoryed();

		Cursor gc = mDb.query("grouplens", null, null, null, null,
				null, "_id asc");

		if (gc.getCount() == 0) {
			gc.close();
			return listWrapper;
		}
		while (gc.moveToNext()) {
			grouplensdata wrapper = new grouplensdata();
			grouplens mGroup = new grouplens();
			mGroup._id = gc.getInt(gc.getColumnIndex("_id"));
			mGroup.icon = gc.getString(gc.getColumnIndex("icon"));
			mGroup.groupid = gc.getString(gc.getColumnIndex("groupid"));
			mGroup.localicon = gc.getString(gc.getColumnIndex("localicon"));
			mGroup.isnew = gc.getInt(gc.getColumnIndex("isnew")); // 0，更新；1新增

			SharedPreferencesUtil.share().getString(Constant.getSex());
			if (mGroup.groupid.equals("0")) {
				mGroup.type = "my";
			} else if (mGroup.groupid.equals("1")) {
				mGroup.type = "hot";
			} else if (mGroup.groupid.equals("2")) {
				mGroup.type = "new";
			}
			if (!mGroup.localicon.equalsIgnoreCase("doubleframe"))
				continue;
			ArrayList<lens> listLens = getLens(mGroup.groupid);

			if ((listLens != null && listLens.size() > 0)
					|| mGroup.type.equals("my") || mGroup.type.equals("hot")
					|| mGroup.type.equals("new")) {
				wrapper.group = mGroup;

				int number = getDownloadLenstruecount();

				if (!mGroup.type.equals("my") && !mGroup.type.equals("hot")
						&& !mGroup.type.equals("new")) {
					if (listLens.size() > 0) {
						listLens.add(0, new lens());
						wrapper.arraylens = listLens;
						listWrapper.add(wrapper);
					}

				} else {
					if (mGroup.type.equals("my")) {
						if (number > 0) {
							listLens.add(0, new lens());
						}
					}
					listLens.add(0, new lens());
					wrapper.arraylens = listLens;
					listWrapper.add(wrapper);
				}
			}
		}
		gc.close();
		return listWrapper;

	}

	/** 插入lens **/
	public void insertlens(ArrayList<lens> listWrapper, String groupid) {
		// For fixed groups "0", "1" and "2", an empty list leaves the table untouched. For any
		// other group, an empty list deletes every lens stored for that group.
		checkDestoryed();
		if (groupid.equals("0") || groupid.equals("1") || groupid.equals("2")) {
			if (listWrapper == null || listWrapper.size() == 0) {
				return;
			}
		}

		// 删除该组中不在新列表里的lens
		String sql = "delete from lens where groupid="
				+ DatabaseUtils.sqlEscapeString(groupid) + " ";
		// Each listed lenid adds a quoted exclusion. For group "3" with lenids 5 and 7, the
		// statement is: delete from lens where groupid='3' and lenid!='5' and lenid!='7'.
		if (listWrapper.size() > 0) {
			String modelid = "";
			for (int i = 0; i < listWrapper.size(); i++) {
				modelid += " and lenid!="
						+ DatabaseUtils.sqlEscapeString(String
								.valueOf(listWrapper.get(i).lenid));
			}
			if (listWrapper != null && listWrapper.size() > 0) {
				sql = sql + modelid;
			}
		}
		LogUtil.e("lensData", "获取lens 列表==77777777===更新 ");
		LogUtil.e("lensData", "获取lens 列表==fffffffff===mDb " + mDb
				+ "==mDbHelper=" + mDbHelper);
		// mDb is normally set by checkDestoryed above; otherwise it is taken again from the
		// helper.
		if (mDb != null) {
			mDb.execSQL(sql);
		} else {
			LogUtil.e("lensData", "获取lens 列表==kokokokokokok===更新 " + mDb
					+ "==mDbHelper=" + mDbHelper);
			mDb = mDbHelper.getWritableDatabase();
			mDb.execSQL(sql);
		}

		LogUtil.e("lensData", "获取lens 列表==9999999===更新 ");

		// Rows already present for the same (groupid, lenid) are updated with setContentValues1
		// fields. Only when no row matches is a full row from setContentValues inserted.
		for (int i = 0; i < listWrapper.size(); i++) {
			ContentValues arg = listWrapper.get(i).setContentValues1();
			ContentValues arg1 = new ContentValues();
			String where = "groupid=? and lenid=? ";
			String args[] = { String.valueOf(listWrapper.get(i).groupid),
					String.valueOf(listWrapper.get(i).lenid) };
			if (mDb.update("lens", arg, where, args) == 0) {
				ContentValues args1 = listWrapper.get(i).setContentValues();

				// When groups already existed, every row with this lenid in any group is first
				// reset to not downloaded, marked new and given the incoming lock value; the new
				// row is then inserted with isnew=1.
				if (isfristlens) {
					args1.put("isnew", 1); // 0，更新；1新增
					arg1.put("isdownload", 0);
					arg1.put("isnew", 1);
					arg1.put("islock", listWrapper.get(i).islock);
					LogUtil.e("lensData", "获取lens 列表==55555===更新 "
							+ listWrapper.get(i).islock);
					String where1 = " lenid=? ";
					String args2[] = { String.valueOf(listWrapper.get(i).lenid) };
					mDb.update("lens", arg1, where1, args2);

				} else {
					args1.put("isnew", 0); // 0，更新；1新增
					arg1.put("isnew", 0);
				}

				System.currentTimeMillis();
				mDb.insert("lens", null, args1);
			}
		}

	}

	/** 更新lens的动作信息 **/
	public void updateAction(String lenid, String ismusic, String mouthopen,
			String eyebrow) {
		// Writes to every row with this lenid across all groups. It skips checkDestoryed, so the
		// database must already have been opened by an earlier call.
		ContentValues args1 = new ContentValues();
		args1.put("mouthopen", mouthopen);
		args1.put("eyebrow", eyebrow);
		args1.put("ismusic", ismusic);
		String where = " lenid=? ";
		String args[] = { lenid };
		mDb.update("lens", args1, where, args);
	}

	/** 比对本地和网络数据，返回本地没有的lens **/
	public ArrayList<lens> getNewAiLens(ArrayList<lens> listWrapper,
			String groupid) {
		checkDestoryed();
		// Runs one query per incoming lens and returns, in input order, those with no row for this
		// groupid and lenid.
		ArrayList<lens> mlenslist = new ArrayList<lens>();
		if (listWrapper == null || listWrapper.size() == 0) {
			return mlenslist;
		}
		for (int i = 0; i < listWrapper.size(); i++) {
			String where = "groupid=? and lenid=? ";
			String args[] = { String.valueOf(groupid),
					String.valueOf(listWrapper.get(i).lenid) };
			Cursor gc = mDb.query("lens", null, where, args, null,
					null, null);
			if (!(gc.getCount() > 0)) {
				mlenslist.add(listWrapper.get(i));
			}
			gc.close();
		}

		return mlenslist;

	}

	/** 更新主lens new标志 **/
	public void updateNewGroup(String groupid, boolean isnew) {
		checkDestoryed();
		ContentValues arg = new ContentValues();
		if (isnew) {
			arg.put("isnew", 1); // 0，更新；1新增
		} else {
			arg.put("isnew", 0); // 0，更新；1新增
		}

		String where = "groupid=?";
		String args[] = { String.valueOf(groupid) };
		// A groupid with no row is only logged; no row is created.
		if (mDb.update("grouplens", arg, where, args) == 0) {
			Log.e("update", "update error");
			return;
		}

	}

	/** 更新主lens new标志 **/
	public void updateNewGroup(String[] group) {

		checkDestoryed();
		// Marks each listed group new; missing ids are logged and skipped, and an empty array
		// changes nothing.
		if (group.length > 0) {
			for (int j = 0; j < group.length; j++) {
				checkDestoryed();
				String where = "groupid=?";
				String args[] = { String.valueOf(group[j]) };
				ContentValues arg = new ContentValues();
				arg.put("isnew", 1); // 0，更新；1新增

				if (mDb.update("grouplens", arg, where, args) == 0) {
					Log.e("update", "update error");
				}

			}

		}
	}

	/** 更新主lens new标志 **/
	public void updateNewGroup(String group) {

		// Clears the new flag for one group; unknown ids are only logged.
		checkDestoryed();
		String where = "groupid=?";
		String args[] = { group };
		ContentValues arg = new ContentValues();
		arg.put("isnew", 0); // 0，更新；1新增

		if (mDb.update("grouplens", arg, where, args) == 0) {
			Log.e("update", "update error");
			return;
		}

	}

	/** 获取lens的list **/
	public ArrayList<lens> getLens(String groupid) {
		// Read before the query; each row's ismusic column is compared against this stored
		// preference value.
		String currentSex = SharedPreferencesUtil.share().getString(
				Constant.getSex());
		ArrayList<lens> listWrapper = new ArrayList<lens>();
		checkDestoryed();
		String myFilter = "groupid=? ";
		// The literal id "my" also excludes lenses whose download ended in error (isdownload 2).
		if (groupid.equals("my")) {
			myFilter = "groupid=? and isdownload!=2";
		}
		String args[] = { String.valueOf(groupid) };
		String defaultSort = null;

		// Group "0" lists the most recently stamped createdate first; other groups follow their
		// server index.
		if (groupid.equals("0")) {
			defaultSort = "createdate  desc";
		} else {
			defaultSort = "lenindex asc";
		}
		Cursor gc = mDb.query("lens", null, myFilter, args, null,
				null, defaultSort);

		if (gc.getCount() == 0) {
			gc.close();
			return listWrapper;
		}
		while (gc.moveToNext()) {
			lens mItem = new lens();

			mItem._id = gc.getInt(gc.getColumnIndex("_id"));
			mItem.groupid = gc.getString(gc.getColumnIndex("groupid"));
			mItem.lenid = gc.getString(gc.getColumnIndex("lenid"));
			mItem.data = gc.getString(gc.getColumnIndex("data"));
			mItem.icon = gc.getString(gc.getColumnIndex("icon"));
			mItem.index = gc.getInt(gc.getColumnIndex("lenindex"));
			mItem.isnew = gc.getInt(gc.getColumnIndex("isnew")); // 0，更新；1新增
			mItem.isdownload = gc.getInt(gc.getColumnIndex("isdownload")); // 0，未下载；1已下载；2错误
			mItem.effectname = gc.getString(gc.getColumnIndex("effectname"));
			mItem.ismusic = gc.getString(gc.getColumnIndex("ismusic"));
			mItem.mouthopen = gc.getString(gc.getColumnIndex("mouthopen"));
			mItem.eyebrow = gc.getString(gc.getColumnIndex("eyebrow"));
			mItem.extra_info = (mItem.extra_info == null) ? "" : gc
					.getString(gc.getColumnIndex("extra_info"));
			mItem.res_id = (mItem.res_id == null) ? "" : gc.getString(gc
					.getColumnIndex("res_id"));

			mItem.islock = gc.getInt(gc.getColumnIndex("islock"));

			// Rows whose ismusic does not match the stored preference (case ignored) are dropped,
			// so the result can be shorter than the stored count.
			if (currentSex.equalsIgnoreCase(mItem.ismusic)) {
				listWrapper.add(mItem);
			}

		}
		gc.close();
		return listWrapper;

	}

	/** 获取组lens 当前组 数量 **/
	public int getlenscount(String groupid) {
		checkDestoryed();
		String args[] = { String.valueOf(groupid) };
		String where = "groupid=?";
		Cursor gc = mDb.query("lens", null, where, args, null,
				null, null);
		return gc.getCount();
	}

	/** 更新单个下载的lens **/
	public void updatelensdown(String lenid) {
		// Applies to every row with this lenid in any group. The millisecond timestamp, stored as
		// text, drives the createdate ordering in getLens and getDownloadLenstrue.
		checkDestoryed();
		Long createtime = System.currentTimeMillis();
		String where = "lenid=?";
		String args[] = { String.valueOf(lenid) };
		ContentValues arg = new ContentValues();
		arg.put("isdownload", 1); // 1，已下载
		arg.put("isnew", 0); // 0，更新；1新增
		arg.put("createdate", String.valueOf(createtime));

		if (mDb.update("lens", arg, where, args) == 0) {
			Log.e("update", "update error");
			return;
		}

	}

	/** 更新单个lens new标志 **/
	public void updatelensnew(String lenid) {
		// Clears the new flag on every row with this lenid, across all groups.
		checkDestoryed();
		System.currentTimeMillis();
		String where = "lenid=?";
		String args[] = { String.valueOf(lenid) };
		ContentValues arg = new ContentValues();
		arg.put("isnew", 0);
		if (mDb.update("lens", arg, where, args) == 0) {
			Log.e("update", "update error");
			return;
		}

	}

	/** 更新单个下载的lens 下载错误 **/
	public void updatelensdownerror(String lenid) {
		// State 2 marks a failed download, which getLens filters out for the "my" id; createdate
		// is stamped here too.
		checkDestoryed();
		Long createtime = System.currentTimeMillis();
		String where = "lenid=?";
		String args[] = { String.valueOf(lenid) };
		ContentValues arg = new ContentValues();
		arg.put("isdownload", 2); // 2，错误
		arg.put("isnew", 0); // 0，更新；1新增
		arg.put("createdate", String.valueOf(createtime));

		if (mDb.update("lens", arg, where, args) == 0) {
			Log.e("update", "update error");
			return;
		}

	}

	/** 插入MyLens **/
	public void insertMyLens(lens lensItem, String groupid) {
		// Inserts or refreshes the lens under the given group with a fresh createdate, so it sorts
		// first in group "0"; a newly inserted row always starts with isnew 0.
		checkDestoryed();
		Long createtime = System.currentTimeMillis();

		ContentValues arg = lensItem.setContentValues();
		arg.put("createdate", String.valueOf(createtime));
		arg.put("groupid", groupid);

		String where = "groupid=? and lenid=? ";
		String args[] = { String.valueOf(groupid), lensItem.lenid };
		if (mDb.update("lens", arg, where, args) == 0) {
			arg.put("isnew", 0); // 0，更新；1新增
			mDb.insert("lens", null, arg);

		}

	}

	/** 删除“我”下lens **/
	public void deleteMylens(String lenid) {
		// Removes the lens from group "0", then resets isdownload to 0 on its rows in other
		// groups, so it also drops out of the downloaded count.
		checkDestoryed();
		String groupid_where = "groupid=? and lenid=?";
		String args[] = { "0", String.valueOf(lenid) };

		mDb.delete("lens", groupid_where, args);

		ContentValues arg = new ContentValues();
		arg.put("isdownload", 0); // 0，未下载

		String where = "lenid=?"; // 根据编号修改
		String args1[] = { String.valueOf(lenid) };

		mDb.update("lens", arg, where, args1);

	}

	/** 获取已下载的lens **/
	public ArrayList<lens> getDownloadLenstrue() {
		ArrayList<lens> listWrapper = new ArrayList<lens>();
		checkDestoryed();

		String myFileter = "isdownload=?";
		String args[] = { String.valueOf(1) };
		String defaultSort = "createdate desc";

		// Grouping by lenid yields one entry per lens even when it is downloaded under several
		// groups; for example, lenid 9 stored in groups "1" and "0" appears once.
		Cursor gc = mDb.query("lens", null, myFileter, args,
				"lenid", null, defaultSort);
		if (gc.getCount() == 0) {
			gc.close();
			return listWrapper;
		}
		while (gc.moveToNext()) {
			lens mItem = new lens();

			mItem._id = gc.getInt(gc.getColumnIndex("_id"));
			mItem.groupid = gc.getString(gc.getColumnIndex("groupid"));
			mItem.lenid = gc.getString(gc.getColumnIndex("lenid"));
			mItem.data = gc.getString(gc.getColumnIndex("data"));
			mItem.icon = gc.getString(gc.getColumnIndex("icon"));
			mItem.index = gc.getInt(gc.getColumnIndex("lenindex"));
			mItem.isnew = gc.getInt(gc.getColumnIndex("isnew")); // 0，更新；1新增
			mItem.isdownload = gc.getInt(gc.getColumnIndex("isdownload")); // 0，未下载；1已下载；2错误
			mItem.effectname = gc.getString(gc.getColumnIndex("effectname"));
			listWrapper.add(mItem);

		}
		gc.close();
		return listWrapper;

	}

	/** 获取已下载的lens数量 **/
	public int getDownloadLenstruecount() {
		// Runs the same grouped query as getDownloadLenstrue and returns only its row count.
		checkDestoryed();
		new ArrayList<lens>();
		checkDestoryed();

		String myFileter = "isdownload=?";
		String args[] = { String.valueOf(1) };
		String defaultSort = "createdate desc";

		Cursor gc = mDb.query("lens", null, myFileter, args,
				"lenid", null, defaultSort);
		int count = gc.getCount();
		gc.close();
		return count;
	}

	/** 判断new组是否带new标志 **/
	public boolean lensNew() {
		// True when the group with id "2" has isnew=1, the flag that the updateNewGroup methods
		// set and clear.
		checkDestoryed();

		String where = "groupid=? and isnew=1  ";
		String args[] = { String.valueOf(2) };

		Cursor gc = mDb.query("grouplens", null, where, args, null,
				null, null);

		if (gc.getCount() == 0) {
			gc.close();
			return false;
		} else {
			gc.close();
			return true;
		}
	}
}
