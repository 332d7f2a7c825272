/*
 * Wraps greenDAO access to the sticker and photo-editing tables. newInstance pulls the shared
 * DaoSession from the application object, caches one DAO per table in static fields and returns
 * the single shared manager; every instance method then queries or writes through those fields.
 * Callers must call newInstance before any other method, because the DAO fields stay null until it
 * runs. Reads build a query with where and order clauses and return list() or unique(), while
 * writes pass entities straight to update, insertOrReplace or delete. Sticker rows also carry a
 * usage timestamp and a share marker, which insertOrUpdate sets and getStickerRecentList filters
 * on.
 */
package com.telmetia.boomoji.sticker.newsticker.dbutils;

import android.content.Context;

import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.sticker.newsticker.info.DaoSession;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbBackground;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbBackgroundDao;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbColors;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbColorsDao;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfoDao;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbFilter;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbFilterDao;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbFrame;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbFrameDao;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbRecommendInfo;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbRecommendInfoDao;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbTypeInfo;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbTypeInfoDao;
import com.telmetia.boomoji.sticker.newsticker.info.StickerDbInfo;
import com.telmetia.boomoji.sticker.newsticker.info.StickerDbInfoDao;
import com.telmetia.boomoji.sticker.newsticker.info.StickerDbTag;
import com.telmetia.boomoji.sticker.newsticker.info.StickerDbTagDao;
import com.telmetia.boomoji.sticker.newsticker.info.StickerDbTypeInfo;
import com.telmetia.boomoji.sticker.newsticker.info.StickerDbTypeInfoDao;
import com.telmetia.boomoji.util.generalutils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.Query;

public class BemojiDbManager {

    /**
     * The DAO handles are static, so every caller shares them and each newInstance call reassigns
     * them; the object held in instance carries no state of its own.
     */
    private static BemojiDbManager instance;
    private static StickerDbTypeInfoDao stickerDbTypeInfoDao;
    private static PhotoDbTypeInfoDao mPhotoDbTypeInfo;//照片类型
    private static Query<StickerDbTypeInfo> notesQuery;
    private static StickerDbInfoDao stickerDbInfoDao;
    private static PhotoDbDetailInfoDao photoDbDetailInfoDao;
    private static PhotoDbFrameDao photoDbFrame;
    private static PhotoDbColorsDao photoDbColors;
    private static PhotoDbBackgroundDao photoDbBackground;
    private static PhotoDbRecommendInfoDao photoDbRecommendInfoDao;
    private static PhotoDbFilterDao photoDbFilterDao;
    private static StickerDbTagDao stickerDbTagDao;

    /**
     * Creates the manager once under the class lock, but re-reads the DaoSession and reassigns
     * every DAO on each call. The session comes from the global application context, which must be
     * a BooMojiApplication or the cast throws ClassCastException.
     */
    public static synchronized BemojiDbManager newInstance(Context context) {
        if (instance == null) {
            synchronized (BemojiDbManager.class) {
                if (instance == null) {
                    instance = new BemojiDbManager();
                }
            }
        }

        DaoSession daoSession = ((BooMojiApplication) BooMojiApplication.getAppContext()).getDaoSession();
        //获取stickerDbTypeInfoDao，这样就能拿到DAO对象了
        stickerDbTypeInfoDao = daoSession.getStickerDbTypeInfoDao();
        stickerDbTagDao = daoSession.getStickerDbTagDao();
        //查询DB中的所有类型
        notesQuery = stickerDbTypeInfoDao.queryBuilder().orderAsc(StickerDbTypeInfoDao.Properties.Uid).build();
        stickerDbInfoDao = daoSession.getStickerDbInfoDao();
        mPhotoDbTypeInfo = daoSession.getPhotoDbTypeInfoDao();
        photoDbDetailInfoDao = daoSession.getPhotoDbDetailInfoDao();
        photoDbFrame = daoSession.getPhotoDbFrameDao();
        photoDbColors = daoSession.getPhotoDbColorsDao();
        photoDbBackground = daoSession.getPhotoDbBackgroundDao();
        photoDbRecommendInfoDao = daoSession.getPhotoDbRecommendInfoDao();
        photoDbFilterDao = daoSession.getPhotoDbFilterDao();
        return instance;

    }

    // 先根据Uid查询，存在则更新，否则插入
    public void insertOrUpdate(StickerDbInfo stickerInfo) {
        // Matches on Uid rather than on the primary key, because the incoming object need not
        // carry the row id.
        List<StickerDbInfo> found = stickerDbInfoDao.queryBuilder().where(StickerDbInfoDao.Properties.Uid.eq(stickerInfo.getUid())).build().list();
        StickerDbInfo query = found.isEmpty() ? null : found.get(0);
        if (query != null) {
            // Both branches stamp the current time and the "sucess" marker, which are exactly what
            // getStickerRecentList selects and sorts on, so each call moves the sticker to the
            // front of the recent list.
            stickerInfo.setUse_sticker_time(System.currentTimeMillis());
            stickerInfo.setShare_sucess("sucess");
            // Copying the stored primary key makes update target the existing row. If several rows
            // share the Uid, only the first match is updated.
            stickerInfo.setId(query.getId());
            stickerDbInfoDao.update(stickerInfo);
        } else {
            stickerInfo.setUse_sticker_time(System.currentTimeMillis());
            stickerInfo.setShare_sucess("sucess");
            stickerDbInfoDao.insertOrReplace(stickerInfo);
        }
    }

    /**
     * Does not delete any rows. It clears each sticker's local GIF and first-frame paths and
     * resets status to 0, keeping metadata such as Uid, tags and usage time.
     */
    public void deleteAllSticker() {
        List<StickerDbInfo> list;
        list = stickerDbInfoDao.loadAll();
        for (int i = 0; i < list.size(); i++) {
            StickerDbInfo info = list.get(i);
            info.setLocalGifPath("");
            info.setFirstSequencePath("");
            info.setStatus(0);
        }
        // Writes every changed row in one transaction; on an empty table the list is empty and
        // nothing is written.
        stickerDbInfoDao.updateInTx(list);
    }

    public void insertStickerType() {
    }


    /**
     * Returns the types for one sex, dropping uires and doubleframe without regard to case; for
     * example, types "funny", "UIRES" and "doubleFrame" yield only "funny". No sort order is
     * applied, and each row's type must be non-null because equalsIgnoreCase is called on it.
     */
    public List<StickerDbTypeInfo> getAllStickerType(String sex) {
        List<StickerDbTypeInfo> list = stickerDbTypeInfoDao.queryBuilder().where(StickerDbTypeInfoDao.Properties.Sex.eq(sex)).list();
        List<StickerDbTypeInfo> visibleTypes = new ArrayList<>();

        for (StickerDbTypeInfo info : list) {
            if (!info.getType().equalsIgnoreCase("uires") && !info.getType().equalsIgnoreCase("doubleframe")) {// 过滤DB 里面的 uires 和 doubleframe
                visibleTypes.add(info);
            }
        }
        return visibleTypes;
    }

    /**
     * Applies the same filter as getAllStickerType but across both sexes; getStickerypeList
     * returns the unfiltered list.
     */
    public List<StickerDbTypeInfo> getStickerType() {
        List<StickerDbTypeInfo> list = stickerDbTypeInfoDao.queryBuilder().list();
        List<StickerDbTypeInfo> visibleTypes = new ArrayList<>();

        for (StickerDbTypeInfo info : list) {
            if (!info.getType().equalsIgnoreCase("uires") && !info.getType().equalsIgnoreCase("doubleframe")) {// 过滤DB 里面的 uires 和 doubleframe
                visibleTypes.add(info);
            }
        }
        return visibleTypes;
    }


    public StickerDbTypeInfo getStickerTypeInfo(String typeId) {
        // unique() returns null when no type has this Uid and throws DaoException when more than
        // one does.
        return stickerDbTypeInfoDao.queryBuilder().where(StickerDbTypeInfoDao.Properties.Uid.eq(typeId)).build().unique();
    }

    public List<StickerDbTypeInfo> getStickerypeList() {
        return stickerDbTypeInfoDao.queryBuilder().list();
    }

    public void updateStickerTypeInfo(StickerDbTypeInfo typeInfo) {
        stickerDbTypeInfoDao.update(typeInfo);
    }

    public void insertStickerTypeInfo(StickerDbTypeInfo typeInfo) {
        stickerDbTypeInfoDao.insertOrReplace(typeInfo);
    }

    public StickerDbInfo getdowanloadStickerInfo(String uid) {
        // Unlike getStickerInfo, this uses unique(), so it returns null on no match but throws if
        // two rows share the Uid.
        return stickerDbInfoDao.queryBuilder().where(StickerDbInfoDao.Properties.Uid.eq(uid)).build().unique();
    }

    public StickerDbInfo getStickerInfo(String uid) {
        // The first row with this Uid, or null when there is none (the callers check for null).
        List<StickerDbInfo> found = stickerDbInfoDao.queryBuilder().where(StickerDbInfoDao.Properties.Uid.eq(uid)).build().list();
        return found.isEmpty() ? null : found.get(0);
    }


    /**
     * Matches on Res_id, which several rows may share, so every match is returned.
     */
    public List<StickerDbInfo> getStickerIDInfo(String resid) {
        return stickerDbInfoDao.queryBuilder().where(StickerDbInfoDao.Properties.Res_id.eq(resid)).build().list();
    }

    /**
     * update needs the entity's primary key and changes only that row, whereas insertOrReplace
     * overwrites any row with the same key or else adds a new one.
     */
    public void updateStickerInfo(StickerDbInfo stickerInfo) {
        stickerDbInfoDao.update(stickerInfo);
    }

    public void insertStickerInfo(StickerDbInfo stickerInfo) {
        stickerDbInfoDao.insertOrReplace(stickerInfo);
    }


    /**
     * Writes the tag with insertOrReplace, exactly as insertStickerTag does, and returns nothing.
     */
    public void getStickerTag(StickerDbTag stickerTag) {
        stickerDbTagDao.insertOrReplace(stickerTag);
    }

    /**
     * Puts tags with the higher Show value first, then sorts by ascending Order within each Show
     * value; for example, (show 0, order 1), (show 1, order 5) and (show 1, order 2) come back in
     * the order 2, 5, 1.
     */
    public List<StickerDbTag> getStickerTagInfoList() {
        List<StickerDbTag> list = stickerDbTagDao.queryBuilder()
                .orderDesc(StickerDbTagDao.Properties.Show)
                .orderAsc(StickerDbTagDao.Properties.Order).list();
        return list;
    }

    public void insertStickerTag(StickerDbTag stickerTag) {
        stickerDbTagDao.insertOrReplace(stickerTag);
    }

    public void deleteStickerTag(StickerDbTag stickerTag) {
        stickerDbTagDao.delete(stickerTag);
    }

    public void deleteStickerType(StickerDbTypeInfo typeInfo) {
        stickerDbTypeInfoDao.delete(typeInfo);
    }

    public void deleteStickerInfo(StickerDbInfo stickerInfo) {
        stickerDbInfoDao.delete(stickerInfo);
    }


    /**
     * A row with this Uid must exist, because list.get(0) throws IndexOutOfBoundsException on an
     * empty result.
     */
    public StickerDbInfo getStickerInfoModel(String uid) {
        List<StickerDbInfo> list = stickerDbInfoDao.queryBuilder().where(StickerDbInfoDao.Properties.Uid.eq(uid)).list();
        return list.get(0);
    }


    /**
     * Keeps only tags whose Show equals 1, so the descending Show sort changes nothing and the
     * result is in ascending Order.
     */
    public List<StickerDbTag> getStickerTagList() {
        List<StickerDbTag> list = stickerDbTagDao.queryBuilder()
                .orderDesc(StickerDbTagDao.Properties.Show)
                .orderAsc(StickerDbTagDao.Properties.Order)
                .where(StickerDbTagDao.Properties.Show.eq(1))
                .list();
        return list;
    }

    /**
     * Matches tag as a substring of Taglow with SQL LIKE, so "%" or "_" inside tag act as
     * wildcards, and an empty tag becomes "%%", which matches every non-null Taglow. tag must be
     * non-null.
     */
    public List<StickerDbTag> getSerarchTagList(String tag) {
        List<StickerDbTag> list = stickerDbTagDao.queryBuilder().orderDesc(StickerDbTagDao.Properties.Show)
                .orderAsc(StickerDbTagDao.Properties.Order)
                .where(StickerDbTagDao.Properties.Taglow.like("%" + tag.toString() + "%")).list();
        return list;
    }

    /**
     * Returns the recent stickers for one sex: only rows carrying the "sucess" marker that
     * insertOrUpdate sets, newest Use_sticker_time first, capped at 20 rows.
     */
    public List<StickerDbInfo> getStickerRecentList(String sex) {
        List<StickerDbInfo> list = stickerDbInfoDao.queryBuilder().where(StickerDbInfoDao.Properties.Sex.eq(sex)).where(StickerDbInfoDao.Properties.Share_sucess.eq("sucess"))
                .orderDesc(StickerDbInfoDao.Properties.Use_sticker_time).limit(20)
                .list();
        return list;
    }

    /**
     * Runs one LIKE query per tag column and joins the results in Tag_1, Tag_2, Tag_3 order, with
     * each group sorted by recent use and then by Order, so the whole list is not globally sorted.
     * A sticker that matches in two columns appears twice; for example, tag "cat" against Tag_1
     * "cat" and Tag_3 "catnap" yields two entries.
     */
    public List<StickerDbInfo> getStickerSearchInfoList(String sex, String tag) {

        List<StickerDbInfo> result = new ArrayList<>();
        List<StickerDbInfo> tag1Matches = stickerDbInfoDao.queryBuilder().where(StickerDbInfoDao.Properties.Sex.eq(sex)).where(StickerDbInfoDao.Properties.Tag_1.like("%" + tag + "%"))
                .orderDesc(StickerDbInfoDao.Properties.Use_sticker_time)
                .orderAsc(StickerDbInfoDao.Properties.Order)
                .list();

        List<StickerDbInfo> tag2Matches = stickerDbInfoDao.queryBuilder().where(StickerDbInfoDao.Properties.Sex.eq(sex)).where(StickerDbInfoDao.Properties.Tag_2.like("%" + tag + "%"))
                .orderDesc(StickerDbInfoDao.Properties.Use_sticker_time)
                .orderAsc(StickerDbInfoDao.Properties.Order)
                .list();

        List<StickerDbInfo> tag3Matches = stickerDbInfoDao.queryBuilder().where(StickerDbInfoDao.Properties.Sex.eq(sex)).where(StickerDbInfoDao.Properties.Tag_3.like("%" + tag + "%"))
                .orderDesc(StickerDbInfoDao.Properties.Use_sticker_time)
                .orderAsc(StickerDbInfoDao.Properties.Order)
                .list();
        // result is freshly created, so the clear() leaves it as it was.
        result.clear();
        result.addAll(tag1Matches);
        result.addAll(tag2Matches);
        result.addAll(tag3Matches);


        return result;
    }

    /**
     * Returns the keyboard set: stickers of the given category and sex whose Type is 0. No ORDER
     * BY is set, so rows come back in database order.
     */
    public List<StickerDbInfo> getStickerKeyboardList(String sex, String type) {
        List<StickerDbInfo> list = stickerDbInfoDao.queryBuilder().where(StickerDbInfoDao.Properties.StickerType.eq(type)).where(StickerDbInfoDao.Properties.Type.eq(0))
                .where(StickerDbInfoDao.Properties.Sex.eq(sex))
                .list();
        return list;
    }

    /**
     * Uses the same category and sex filter as getStickerKeyboardList, without the Type condition,
     * sorted by ascending Order.
     */
    public List<StickerDbInfo> getStickerAppList(String sex, String type) {
        List<StickerDbInfo> list = stickerDbInfoDao.queryBuilder().where(StickerDbInfoDao.Properties.StickerType.eq(type))
                .where(StickerDbInfoDao.Properties.Sex.eq(sex))
                .orderAsc(StickerDbInfoDao.Properties.Order)
                .list();
        return list;
    }

    /**
     * Fetches the uires sticker rows that the type listings above leave out.
     */
    public List<StickerDbInfo> getStickerUiResList(String sex) {
        return stickerDbInfoDao.queryBuilder().where(StickerDbInfoDao.Properties.StickerType.eq("uires")).where(StickerDbInfoDao.Properties.Sex.eq(sex)).list();
    }

    public List<StickerDbInfo> getStickerAllList() {
        return stickerDbInfoDao.queryBuilder().list();
    }

    public List<PhotoDbTypeInfo> getPhotoypeList() {
        return mPhotoDbTypeInfo.queryBuilder().list();
    }

    /**
     * This overload of deleteStickerType is chosen by its PhotoDbTypeInfo argument and deletes
     * from the photo type table.
     */
    public void deleteStickerType(PhotoDbTypeInfo typeInfo) {
        mPhotoDbTypeInfo.delete(typeInfo);
    }

    /**
     * Photo types are matched on Type_id; the lookup returns null on no match and throws
     * DaoException on duplicates.
     */
    public PhotoDbTypeInfo getPhotoTypeInfo(String typeId) {
        return mPhotoDbTypeInfo.queryBuilder().where(PhotoDbTypeInfoDao.Properties.Type_id.eq(typeId)).build().unique();
    }

    public void updatePhotoTypeInfo(PhotoDbTypeInfo typeInfo) {
        mPhotoDbTypeInfo.update(typeInfo);
    }

    public void insertPhotoTypeInfo(PhotoDbTypeInfo typeInfo) {
        mPhotoDbTypeInfo.insertOrReplace(typeInfo);
    }


    public List<PhotoDbTypeInfo> getAllPhotoType() {
        List<PhotoDbTypeInfo> list = mPhotoDbTypeInfo.queryBuilder()
                .orderAsc(PhotoDbTypeInfoDao.Properties.Order)
                .list();

        return list;
    }


    public List<PhotoDbDetailInfo> getPhotoDetailAllList() {
        return photoDbDetailInfoDao.queryBuilder().list();
    }

    public PhotoDbDetailInfo getdowanloadPhotoInfo(String uid) {
        return photoDbDetailInfoDao.queryBuilder().where(PhotoDbDetailInfoDao.Properties.Uid.eq(uid)).build().unique();
    }


    /**
     * Never returns null: when no row has this Res_name it returns a new, unsaved
     * PhotoDbDetailInfo with default fields, so callers cannot test for absence with null. When
     * several rows match, the first one is used.
     */
    public PhotoDbDetailInfo getPhotoResInfo(String resName) {
        PhotoDbDetailInfo detailInfo = new PhotoDbDetailInfo();
        List<PhotoDbDetailInfo> list = photoDbDetailInfoDao.queryBuilder().where(PhotoDbDetailInfoDao.Properties.Res_name.eq(resName)).build().list();
        if (list != null && list.size() > 0) {
            detailInfo = list.get(0);
        }
        return detailInfo;
    }

    /**
     * Uses the same empty-object fallback as getPhotoResInfo, keyed by Uid instead of Res_name.
     */
    public PhotoDbDetailInfo getPhotoResDetailInfo(String uid) {
        PhotoDbDetailInfo detailInfo = new PhotoDbDetailInfo();
        List<PhotoDbDetailInfo> list = photoDbDetailInfoDao.queryBuilder().where(PhotoDbDetailInfoDao.Properties.Uid.eq(uid)).build().list();
        if (list != null && list.size() > 0) {
            detailInfo = list.get(0);
        }
        return detailInfo;
    }

    public List<PhotoDbDetailInfo> getPhotoResIdInfo(String resid) {
        return photoDbDetailInfoDao.queryBuilder().where(PhotoDbDetailInfoDao.Properties.Res_id.eq(resid)).build().list();
    }

    /**
     * Returns the details of one photo type in ascending Order.
     */
    public List<PhotoDbDetailInfo> getPhotoInfoList(String typeid) {
        return photoDbDetailInfoDao.queryBuilder().where(PhotoDbDetailInfoDao.Properties.Type_id.eq(typeid)).orderAsc(PhotoDbDetailInfoDao.Properties.Order).build().list();

    }

    public void deletePhotoInfo(PhotoDbDetailInfo info) {
        photoDbDetailInfoDao.delete(info);

    }

    public void updatePhotoDetailInfo(PhotoDbDetailInfo detailInfo) {
        photoDbDetailInfoDao.update(detailInfo);
    }


    /**
     * Although it shares its name with the sticker writer, this overload takes a PhotoDbDetailInfo
     * and inserts or replaces in the photo detail table.
     */
    public void insertStickerInfo(PhotoDbDetailInfo detailInfo) {
        photoDbDetailInfoDao.insertOrReplace(detailInfo);
    }


    /**
     * The frame, color, background, recommendation and filter list getters in this class each
     * return their whole table sorted by ascending Order.
     */
    public List<PhotoDbFrame> getPhotoFrameAllList() {
        List<PhotoDbFrame> list = photoDbFrame.queryBuilder()
                .orderAsc(PhotoDbFrameDao.Properties.Order)
                .list();
        return list;
    }

    public void deleteFrame(PhotoDbFrame frame) {
        photoDbFrame.delete(frame);
    }


    /**
     * Frames are looked up by Res_id with unique(), which returns null on no match and throws if
     * two frames share the id.
     */
    public PhotoDbFrame getPhotoFrameInfo(String resId) {
        return photoDbFrame.queryBuilder().where(PhotoDbFrameDao.Properties.Res_id.eq(resId)).build().unique();
    }

    public void updatePhotoFrame(PhotoDbFrame frame) {
        photoDbFrame.update(frame);
    }


    public void insertPhotoFrame(PhotoDbFrame frame) {
        photoDbFrame.insertOrReplace(frame);
    }


    public List<PhotoDbColors> getPhotoColorAllList() {
        List<PhotoDbColors> list = photoDbColors.queryBuilder()
                .orderAsc(PhotoDbColorsDao.Properties.Order)
                .list();
        return list;
    }

    public void deleteColor(PhotoDbColors color) {
        photoDbColors.delete(color);
    }

    /**
     * Colors are keyed by the Rgb string, so a second row with the same Rgb makes this lookup
     * throw.
     */
    public PhotoDbColors getPhotoColorInfo(String rgb) {
        return photoDbColors.queryBuilder().where(PhotoDbColorsDao.Properties.Rgb.eq(rgb)).build().unique();
    }

    /**
     * Logs the color name before writing, so color must be non-null or getName throws before the
     * update runs.
     */
    public void updatePhotoColor(PhotoDbColors color) {
        LogUtil.d("mPhotoDbFrame=updatePhotoColor=" + color.getName());
        photoDbColors.update(color);
    }


    public void insertPhotoColor(PhotoDbColors color) {
        LogUtil.d("mPhotoDbFrame=insertPhotoColor=" + color.getName());
        photoDbColors.insertOrReplace(color);
    }


    public List<PhotoDbBackground> getPhotoBackAllList() {
        List<PhotoDbBackground> list = photoDbBackground.queryBuilder()
                .orderAsc(PhotoDbBackgroundDao.Properties.Order)
                .list();
        return list;
    }

    public void deleteBackground(PhotoDbBackground background) {
        photoDbBackground.delete(background);
    }

    public PhotoDbBackground getPhotoBackgroundInfo(String resId) {
        return photoDbBackground.queryBuilder().where(PhotoDbBackgroundDao.Properties.Res_id.eq(resId)).build().unique();
    }

    /**
     * Logs the resource name before writing, so a null background fails at getRes_name.
     */
    public void updatePhotoBackground(PhotoDbBackground background) {
        LogUtil.d("mPhotoDbFrame==" + background.getRes_name());
        photoDbBackground.update(background);
    }

    public void insertPhotoBackground(PhotoDbBackground background) {
        photoDbBackground.insertOrReplace(background);
    }


    public List<PhotoDbRecommendInfo> getPhotoRecommendAllList() {
        List<PhotoDbRecommendInfo> list = photoDbRecommendInfoDao.queryBuilder()
                .orderAsc(PhotoDbRecommendInfoDao.Properties.Order)
                .list();
        return list;
    }

    public void deletePhotoRecommend(PhotoDbRecommendInfo recommend) {
        photoDbRecommendInfoDao.delete(recommend);
    }

    /**
     * Recommendations are matched on Title, so two entries with the same title make this lookup
     * throw.
     */
    public PhotoDbRecommendInfo getPhotoBRecommendInfo(String title) {
        return photoDbRecommendInfoDao.queryBuilder().where(PhotoDbRecommendInfoDao.Properties.Title.eq(title)).build().unique();
    }

    public void updatePhotoRecommend(PhotoDbRecommendInfo recommend) {
        photoDbRecommendInfoDao.update(recommend);
    }

    public void insertPhotoRecommend(PhotoDbRecommendInfo recommend) {
        photoDbRecommendInfoDao.insertOrReplace(recommend);
    }


    public List<PhotoDbFilter> getPhotoFilterAllList() {
        List<PhotoDbFilter> list = photoDbFilterDao.queryBuilder()
                .orderAsc(PhotoDbFilterDao.Properties.Order)
                .list();
        return list;
    }

    public void deletePhotoFilter(PhotoDbFilter filter) {
        photoDbFilterDao.delete(filter);
    }

    /**
     * Filters are matched on Name; the lookup returns null when none has that name.
     */
    public PhotoDbFilter getPhotoFilter(String name) {
        return photoDbFilterDao.queryBuilder().where(PhotoDbFilterDao.Properties.Name.eq(name)).build().unique();
    }

    public void updatePhotoFilter(PhotoDbFilter filter) {
        photoDbFilterDao.update(filter);
    }

    public void insertPhotoFilter(PhotoDbFilter filter) {
        photoDbFilterDao.insertOrReplace(filter);
    }


}
