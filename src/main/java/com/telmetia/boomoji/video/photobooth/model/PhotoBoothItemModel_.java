/*
 * Describes the PhotoBoothItemModel entity to ObjectBox: its names, entity id 12, one Property
 * descriptor per stored field, the cursor factory and the id reader. The EntityInfo getters only
 * hand back the static constants set up here. Each Property carries its position in the field list
 * and a separate property id, and __ALL_PROPERTIES lists them in position order. Static fields
 * initialize in textual order, so __INSTANCE exists before the descriptors that point back at it,
 * and the static block fills the array only after every descriptor has been created.
 */
package com.telmetia.boomoji.video.photobooth.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class PhotoBoothItemModel_ implements EntityInfo<PhotoBoothItemModel> {

    public static final String __DB_NAME = "PhotoBoothItemModel";
    /**
     * Must agree with the literal returned by getEntityId below; changing one without the other
     * leaves two different ids for the same entity.
     */
    public static final int __ENTITY_ID = 12;
    public static final String __ENTITY_NAME = "PhotoBoothItemModel";
    public static final Class<PhotoBoothItemModel> __ENTITY_CLASS = PhotoBoothItemModel.class;
    public static final CursorFactory<PhotoBoothItemModel> __CURSOR_FACTORY = new PhotoBoothItemModelCursor.Factory();
    /**
     * Lets the store read an object's id directly; it returns photoboothId, the same field that
     * __ID_PROPERTY names.
     */
    @Internal
    static final PhotoBoothItemModelIdGetter __ID_GETTER = new PhotoBoothItemModelIdGetter();
    /**
     * Created before any Property below, because each descriptor is handed this instance as its
     * owner; moved after them, it would still be null when they are built.
     */
    public static final PhotoBoothItemModel_ __INSTANCE = new PhotoBoothItemModel_();
    public static final Property<PhotoBoothItemModel>[] __ALL_PROPERTIES;
    /**
     * The true flag marks photoboothId as the id property, at position 0 with property id 1.
     */
    public static final Property<PhotoBoothItemModel> photoboothId =
            new Property<>(__INSTANCE, 0, 1, long.class, "photoboothId", true, "photoboothId");
    public static final Property<PhotoBoothItemModel> id =
            new Property<>(__INSTANCE, 1, 2, String.class, "id");
    public static final Property<PhotoBoothItemModel> downloadUrl =
            new Property<>(__INSTANCE, 2, 3, String.class, "downloadUrl");
    public static final Property<PhotoBoothItemModel> showName =
            new Property<>(__INSTANCE, 3, 4, String.class, "showName");
    public static final Property<PhotoBoothItemModel> resId =
            new Property<>(__INSTANCE, 4, 5, String.class, "resId");
    public static final Property<PhotoBoothItemModel> resVersion =
            new Property<>(__INSTANCE, 5, 6, int.class, "resVersion");
    /**
     * Position and property id differ here: sex sits at position 6 but uses property id 26, the
     * highest in the list, so ids are not always position plus one. The next field returns to
     * matching numbers, with resName at position 7 and id 7.
     */
    public static final Property<PhotoBoothItemModel> sex =
            new Property<>(__INSTANCE, 6, 26, int.class, "sex");
    public static final Property<PhotoBoothItemModel> resName =
            new Property<>(__INSTANCE, 7, 7, String.class, "resName");
    public static final Property<PhotoBoothItemModel> size =
            new Property<>(__INSTANCE, 8, 8, long.class, "size");
    public static final Property<PhotoBoothItemModel> lastSupAppVersion =
            new Property<>(__INSTANCE, 9, 9, String.class, "lastSupAppVersion");
    public static final Property<PhotoBoothItemModel> extraInfo =
            new Property<>(__INSTANCE, 10, 10, String.class, "extraInfo");
    public static final Property<PhotoBoothItemModel> order =
            new Property<>(__INSTANCE, 11, 11, long.class, "order");
    public static final Property<PhotoBoothItemModel> lock_type =
            new Property<>(__INSTANCE, 12, 12, int.class, "lock_type");
    public static final Property<PhotoBoothItemModel> iconUrl =
            new Property<>(__INSTANCE, 13, 13, String.class, "iconUrl");
    public static final Property<PhotoBoothItemModel> type =
            new Property<>(__INSTANCE, 14, 14, String.class, "type");
    public static final Property<PhotoBoothItemModel> localPath =
            new Property<>(__INSTANCE, 15, 15, String.class, "localPath");
    public static final Property<PhotoBoothItemModel> localZipPath =
            new Property<>(__INSTANCE, 16, 16, String.class, "localZipPath");
    public static final Property<PhotoBoothItemModel> localGifPath =
            new Property<>(__INSTANCE, 17, 17, String.class, "localGifPath");
    public static final Property<PhotoBoothItemModel> localSequencePath =
            new Property<>(__INSTANCE, 18, 18, String.class, "localSequencePath");
    public static final Property<PhotoBoothItemModel> firstSequencePath =
            new Property<>(__INSTANCE, 19, 19, String.class, "firstSequencePath");
    public static final Property<PhotoBoothItemModel> temp1 =
            new Property<>(__INSTANCE, 20, 20, String.class, "temp1");
    public static final Property<PhotoBoothItemModel> temp2 =
            new Property<>(__INSTANCE, 21, 21, String.class, "temp2");
    public static final Property<PhotoBoothItemModel> temp3 =
            new Property<>(__INSTANCE, 22, 22, String.class, "temp3");
    public static final Property<PhotoBoothItemModel> temp4 =
            new Property<>(__INSTANCE, 23, 23, String.class, "temp4");
    public static final Property<PhotoBoothItemModel> temp5 =
            new Property<>(__INSTANCE, 24, 24, String.class, "temp5");
    public static final Property<PhotoBoothItemModel> status =
            new Property<>(__INSTANCE, 25, 25, int.class, "status");
    /**
     * Alias of photoboothId, returned by getIdProperty.
     */
    public static final Property<PhotoBoothItemModel> __ID_PROPERTY = photoboothId;

    static {
        //noinspection unchecked
        __ALL_PROPERTIES = new Property[]{
                photoboothId,
                id,
                downloadUrl,
                showName,
                resId,
                resVersion,
                sex,
                resName,
                size,
                lastSupAppVersion,
                extraInfo,
                order,
                lock_type,
                iconUrl,
                type,
                localPath,
                localZipPath,
                localGifPath,
                localSequencePath,
                firstSequencePath,
                temp1,
                temp2,
                temp3,
                temp4,
                temp5,
                status
        };
    }

    @Override
    public Class<PhotoBoothItemModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<PhotoBoothItemModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PhotoBoothItemModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PhotoBoothItemModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PhotoBoothItemModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    static final class PhotoBoothItemModelIdGetter implements IdGetter<PhotoBoothItemModel> {
        @Override
        public long getId(PhotoBoothItemModel object) {
            // No null check, so a null object throws NullPointerException here.
            return object.getPhotoboothId();
        }
    }

    @Override
    public int getEntityId() {
        // Same value as __ENTITY_ID, written again as a literal.
        return 12;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }
}
