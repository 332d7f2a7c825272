/*
 * Gives access to the ten entity DAOs built from a DaoMaster's config map, all sharing one
 * database handle. The constructor clones each shared DaoConfig so the identity scope it then
 * starts belongs to this session alone, builds the DAO on that clone with this session as owner,
 * and registers the DAO under its entity class so the base session's generic calls can find it.
 * clear empties every scope at once. The getters hand out the same DAO instances for the whole
 * life of the session.
 */
package com.telmetia.boomoji.sticker.newsticker.info;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session clones of the master's configs; each holds the identity scope that clear
     * empties.
     */
    private final DaoConfig photoDbBackgroundDaoConfig;
    private final DaoConfig photoDbColorsDaoConfig;
    private final DaoConfig photoDbDetailInfoDaoConfig;
    private final DaoConfig photoDbFilterDaoConfig;
    private final DaoConfig photoDbFrameDaoConfig;
    private final DaoConfig photoDbRecommendInfoDaoConfig;
    private final DaoConfig photoDbTypeInfoDaoConfig;
    private final DaoConfig stickerDbInfoDaoConfig;
    private final DaoConfig stickerDbTagDaoConfig;
    private final DaoConfig stickerDbTypeInfoDaoConfig;

    /**
     * Built once in the constructor and returned by the getters below; each is bound to this
     * session and to the matching config clone.
     */
    private final PhotoDbBackgroundDao photoDbBackgroundDao;
    private final PhotoDbColorsDao photoDbColorsDao;
    private final PhotoDbDetailInfoDao photoDbDetailInfoDao;
    private final PhotoDbFilterDao photoDbFilterDao;
    private final PhotoDbFrameDao photoDbFrameDao;
    private final PhotoDbRecommendInfoDao photoDbRecommendInfoDao;
    private final PhotoDbTypeInfoDao photoDbTypeInfoDao;
    private final StickerDbInfoDao stickerDbInfoDao;
    private final StickerDbTagDao stickerDbTagDao;
    private final StickerDbTypeInfoDao stickerDbTypeInfoDao;

    /**
     * Throws NullPointerException if the map lacks any of the ten DAO classes, because get returns
     * null before clone is called on it.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning leaves the master's config untouched, so sessions made from one master never
        // share an entity cache.
        photoDbBackgroundDaoConfig = daoConfigMap.get(PhotoDbBackgroundDao.class).clone();
        // With IdentityScopeType.None no cache is kept for this entity.
        photoDbBackgroundDaoConfig.initIdentityScope(type);

        photoDbColorsDaoConfig = daoConfigMap.get(PhotoDbColorsDao.class).clone();
        photoDbColorsDaoConfig.initIdentityScope(type);

        photoDbDetailInfoDaoConfig = daoConfigMap.get(PhotoDbDetailInfoDao.class).clone();
        photoDbDetailInfoDaoConfig.initIdentityScope(type);

        photoDbFilterDaoConfig = daoConfigMap.get(PhotoDbFilterDao.class).clone();
        photoDbFilterDaoConfig.initIdentityScope(type);

        photoDbFrameDaoConfig = daoConfigMap.get(PhotoDbFrameDao.class).clone();
        photoDbFrameDaoConfig.initIdentityScope(type);

        photoDbRecommendInfoDaoConfig = daoConfigMap.get(PhotoDbRecommendInfoDao.class).clone();
        photoDbRecommendInfoDaoConfig.initIdentityScope(type);

        photoDbTypeInfoDaoConfig = daoConfigMap.get(PhotoDbTypeInfoDao.class).clone();
        photoDbTypeInfoDaoConfig.initIdentityScope(type);

        stickerDbInfoDaoConfig = daoConfigMap.get(StickerDbInfoDao.class).clone();
        stickerDbInfoDaoConfig.initIdentityScope(type);

        stickerDbTagDaoConfig = daoConfigMap.get(StickerDbTagDao.class).clone();
        stickerDbTagDaoConfig.initIdentityScope(type);

        stickerDbTypeInfoDaoConfig = daoConfigMap.get(StickerDbTypeInfoDao.class).clone();
        stickerDbTypeInfoDaoConfig.initIdentityScope(type);

        // The DAOs are made only after every config has its scope, since each DAO reads its
        // config's identity scope when it is constructed.
        photoDbBackgroundDao = new PhotoDbBackgroundDao(photoDbBackgroundDaoConfig, this);
        photoDbColorsDao = new PhotoDbColorsDao(photoDbColorsDaoConfig, this);
        photoDbDetailInfoDao = new PhotoDbDetailInfoDao(photoDbDetailInfoDaoConfig, this);
        photoDbFilterDao = new PhotoDbFilterDao(photoDbFilterDaoConfig, this);
        photoDbFrameDao = new PhotoDbFrameDao(photoDbFrameDaoConfig, this);
        photoDbRecommendInfoDao = new PhotoDbRecommendInfoDao(photoDbRecommendInfoDaoConfig, this);
        photoDbTypeInfoDao = new PhotoDbTypeInfoDao(photoDbTypeInfoDaoConfig, this);
        stickerDbInfoDao = new StickerDbInfoDao(stickerDbInfoDaoConfig, this);
        stickerDbTagDao = new StickerDbTagDao(stickerDbTagDaoConfig, this);
        stickerDbTypeInfoDao = new StickerDbTypeInfoDao(stickerDbTypeInfoDaoConfig, this);

        // Maps entity class to DAO so base-session calls such as insert or load on an entity
        // object pick the matching DAO; an entity class missing here cannot use those calls.
        registerDao(PhotoDbBackground.class, photoDbBackgroundDao);
        registerDao(PhotoDbColors.class, photoDbColorsDao);
        registerDao(PhotoDbDetailInfo.class, photoDbDetailInfoDao);
        registerDao(PhotoDbFilter.class, photoDbFilterDao);
        registerDao(PhotoDbFrame.class, photoDbFrameDao);
        registerDao(PhotoDbRecommendInfo.class, photoDbRecommendInfoDao);
        registerDao(PhotoDbTypeInfo.class, photoDbTypeInfoDao);
        registerDao(StickerDbInfo.class, stickerDbInfoDao);
        registerDao(StickerDbTag.class, stickerDbTagDao);
        registerDao(StickerDbTypeInfo.class, stickerDbTypeInfoDao);
    }

    /**
     * Empties only the in-memory caches; database rows are untouched, and later loads build new
     * objects instead of returning ones handed out before.
     */
    public void clear() {
        photoDbBackgroundDaoConfig.clearIdentityScope();
        photoDbColorsDaoConfig.clearIdentityScope();
        photoDbDetailInfoDaoConfig.clearIdentityScope();
        photoDbFilterDaoConfig.clearIdentityScope();
        photoDbFrameDaoConfig.clearIdentityScope();
        photoDbRecommendInfoDaoConfig.clearIdentityScope();
        photoDbTypeInfoDaoConfig.clearIdentityScope();
        stickerDbInfoDaoConfig.clearIdentityScope();
        stickerDbTagDaoConfig.clearIdentityScope();
        stickerDbTypeInfoDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the same instance on every call, sharing this session's cache.
     */
    public PhotoDbBackgroundDao getPhotoDbBackgroundDao() {
        return photoDbBackgroundDao;
    }

    public PhotoDbColorsDao getPhotoDbColorsDao() {
        return photoDbColorsDao;
    }

    public PhotoDbDetailInfoDao getPhotoDbDetailInfoDao() {
        return photoDbDetailInfoDao;
    }

    public PhotoDbFilterDao getPhotoDbFilterDao() {
        return photoDbFilterDao;
    }

    public PhotoDbFrameDao getPhotoDbFrameDao() {
        return photoDbFrameDao;
    }

    public PhotoDbRecommendInfoDao getPhotoDbRecommendInfoDao() {
        return photoDbRecommendInfoDao;
    }

    public PhotoDbTypeInfoDao getPhotoDbTypeInfoDao() {
        return photoDbTypeInfoDao;
    }

    public StickerDbInfoDao getStickerDbInfoDao() {
        return stickerDbInfoDao;
    }

    public StickerDbTagDao getStickerDbTagDao() {
        return stickerDbTagDao;
    }

    public StickerDbTypeInfoDao getStickerDbTypeInfoDao() {
        return stickerDbTypeInfoDao;
    }

}
