/*
 * Describes the VrFilmModel entity to ObjectBox: its names, numeric entity ID, one Property per
 * stored field, which property is the key, how to read the key from an object and which factory
 * opens cursors. The store reaches these through the EntityInfo methods at the bottom, which
 * return the same static values, while VrFilmModelCursor reads the property IDs and the ID getter
 * directly.
 */
package com.telmetia.boomoji.video.vrfilm.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class VrFilmModel_ implements EntityInfo<VrFilmModel> {

    public static final String __DB_NAME = "VrFilmModel";

    public static final int __ENTITY_ID = 11;

    public static final String __ENTITY_NAME = "VrFilmModel";

    public static final Class<VrFilmModel> __ENTITY_CLASS = VrFilmModel.class;

    /**
     * Must stay declared before the Property fields: each Property receives __INSTANCE during
     * static initialization and would get null if this came later.
     */
    @SuppressWarnings("unchecked")
    public static final VrFilmModel_ __INSTANCE = new VrFilmModel_();

// Suppress warnings for internal, unavoidable raw type use in generated code.
// region Property Definition

    /**
     * see {@link VrFilmModel#vrfilmId}
     */
    public static final Property<VrFilmModel> vrfilmId = new Property<>(__INSTANCE, 0, 1, long.class, "vrfilmId", true, "vrfilmId");
    /**
     * Like vrfilmId above, whose extra true flag marks it as the key, each Property takes the
     * owner, a position matching its place in __ALL_PROPERTIES (0 to 22), a property ID one higher
     * (1 to 23), the Java type and the field name; VrFilmModelCursor copies these IDs, so one may
     * not change without the other.
     */
    public static final Property<VrFilmModel> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");
    public static final Property<VrFilmModel> downloadUrl = new Property<>(__INSTANCE, 2, 3, String.class, "downloadUrl");
    public static final Property<VrFilmModel> showName = new Property<>(__INSTANCE, 3, 4, String.class, "showName");
    public static final Property<VrFilmModel> resId = new Property<>(__INSTANCE, 4, 5, String.class, "resId");
    public static final Property<VrFilmModel> resVersion = new Property<>(__INSTANCE, 5, 6, int.class, "resVersion");
    public static final Property<VrFilmModel> resName = new Property<>(__INSTANCE, 6, 7, String.class, "resName");
    public static final Property<VrFilmModel> size = new Property<>(__INSTANCE, 7, 8, long.class, "size");
    public static final Property<VrFilmModel> lastSupAppVersion = new Property<>(__INSTANCE, 8, 9, String.class, "lastSupAppVersion");
    public static final Property<VrFilmModel> extraInfo = new Property<>(__INSTANCE, 9, 10, String.class, "extraInfo");
    public static final Property<VrFilmModel> order = new Property<>(__INSTANCE, 10, 11, long.class, "order");
    public static final Property<VrFilmModel> lock_type = new Property<>(__INSTANCE, 11, 12, int.class, "lock_type");
    public static final Property<VrFilmModel> iconUrl = new Property<>(__INSTANCE, 12, 13, String.class, "iconUrl");
    public static final Property<VrFilmModel> userCount = new Property<>(__INSTANCE, 13, 14, int.class, "userCount");
    public static final Property<VrFilmModel> type = new Property<>(__INSTANCE, 14, 15, String.class, "type");
    public static final Property<VrFilmModel> localPath = new Property<>(__INSTANCE, 15, 16, String.class, "localPath");
    public static final Property<VrFilmModel> localZipPath = new Property<>(__INSTANCE, 16, 17, String.class, "localZipPath");
    public static final Property<VrFilmModel> temp1 = new Property<>(__INSTANCE, 17, 18, String.class, "temp1");
    public static final Property<VrFilmModel> temp2 = new Property<>(__INSTANCE, 18, 19, String.class, "temp2");
    public static final Property<VrFilmModel> temp3 = new Property<>(__INSTANCE, 19, 20, String.class, "temp3");
    public static final Property<VrFilmModel> temp4 = new Property<>(__INSTANCE, 20, 21, String.class, "temp4");
    public static final Property<VrFilmModel> temp5 = new Property<>(__INSTANCE, 21, 22, String.class, "temp5");

    /**
     * see {@link VrFilmModel#status}
     */
    public static final Property<VrFilmModel> status = new Property<>(__INSTANCE, 22, 23, int.class, "status");

    /**
     * Holds all 23 properties in position order; getAllProperties hands out this same array
     * object.
     */
    @SuppressWarnings("unchecked")
    public static final Property<VrFilmModel>[] __ALL_PROPERTIES = new Property[]{
            vrfilmId,
            id,
            downloadUrl,
            showName,
            resId,
            resVersion,
            resName,
            size,
            lastSupAppVersion,
            extraInfo,
            order,
            lock_type,
            iconUrl,
            userCount,
            type,
            localPath,
            localZipPath,
            temp1,
            temp2,
            temp3,
            temp4,
            temp5,
            status
    };

    /**
     * Has to be the property defined with the key flag, vrfilmId, the same field
     * VrFilmModelIdGetter reads.
     */
    public static final Property<VrFilmModel> __ID_PROPERTY = vrfilmId;

    /**
     * Created once; the store obtains it through getCursorFactory whenever it needs a
     * VrFilmModelCursor.
     */
    public static final CursorFactory<VrFilmModel> __CURSOR_FACTORY = new VrFilmModelCursor.Factory();

    /**
     * Reads the ID of an entity.
     */
    @Internal
    static final class VrFilmModelIdGetter implements IdGetter<VrFilmModel> {
        /**
         * Reads the key straight from the object, which is 0 unless a put or setVrfilmId has
         * assigned one.
         */
        @Override
        public long getId(VrFilmModel object) {
            return object.getVrfilmId();
        }
    }

    /**
     * Single shared getter, returned by getIdGetter and also held by VrFilmModelCursor as
     * ID_GETTER.
     */
    @Internal
    static final VrFilmModelIdGetter __ID_GETTER = new VrFilmModelIdGetter();

    @Override
    public Class<VrFilmModel> getEntityClass() {
        return VrFilmModel.class;
    }

    /**
     * Returns a literal rather than the constants above, so a rename must update __ENTITY_NAME,
     * __DB_NAME, getEntityName and getDbName together.
     */
    @Override
    public String getEntityName() {
        return "VrFilmModel";
    }

    @Override
    public Property<VrFilmModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return "VrFilmModel";
    }

    @Override
    public Property<VrFilmModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<VrFilmModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<VrFilmModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Same value as __ENTITY_ID but written as a literal; the two must be kept equal.
     */
    @Override
    public int getEntityId() {
        return 11;
    }

}
