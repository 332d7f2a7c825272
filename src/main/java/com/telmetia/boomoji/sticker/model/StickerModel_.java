/*
 * Metadata that ObjectBox uses for StickerModel: the entity name and id, one Property per stored
 * field, the id property, the id getter and the cursor factory. Each is exposed through an
 * EntityInfo method that returns a static constant. StickerModelCursor reads its property ids from
 * these Property objects, and queries can refer to them.
 */
package com.telmetia.boomoji.sticker.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "StickerModel". Can be used for QueryBuilder and for referencing DB names.
 */
public final class StickerModel_ implements EntityInfo<StickerModel> {

    /**
     * Name of the entity as stored; here it is the same as __ENTITY_NAME.
     */
    public final static String __DB_NAME = "StickerModel";

    /**
     * Entity id returned by getEntityId.
     */
    public final static int __ENTITY_ID = 10;

    public final static String __ENTITY_NAME = "StickerModel";

    public final static Class<StickerModel> __ENTITY_CLASS = StickerModel.class;

    public final static CursorFactory<StickerModel> __CURSOR_FACTORY = new StickerModelCursor.Factory();

    @Internal
    final static StickerModelIdGetter __ID_GETTER = new StickerModelIdGetter();

    /**
     * This must be declared before the Property fields, which pass it to their constructors.
     * Static fields initialise from top to bottom, so moving it below them would give them null.
     */
    public final static StickerModel_ __INSTANCE = new StickerModel_();

    /**
     * The arguments are the owner, the position, the property id, the Java type and the name,
     * followed, for the id only, by an isId flag and a database name. Position follows field order
     * but the property id does not: resId is at position 2 with id 19. StickerModelCursor keys its
     * writes by the property id.
     */
    public final static Property<StickerModel> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<StickerModel> stickerId = new Property<>(__INSTANCE, 1, 2, String.class, "stickerId");
    public final static Property<StickerModel> resId = new Property<>(__INSTANCE, 2, 19, String.class, "resId");
    public final static Property<StickerModel> downloadUrl = new Property<>(__INSTANCE, 3, 3, String.class, "downloadUrl");
    public final static Property<StickerModel> showName = new Property<>(__INSTANCE, 4, 4, String.class, "showName");
    public final static Property<StickerModel> sex = new Property<>(__INSTANCE, 5, 5, int.class, "sex");
    public final static Property<StickerModel> resVersion = new Property<>(__INSTANCE, 6, 6, int.class, "resVersion");
    public final static Property<StickerModel> resName = new Property<>(__INSTANCE, 7, 7, String.class, "resName");
    public final static Property<StickerModel> size = new Property<>(__INSTANCE, 8, 8, long.class, "size");
    public final static Property<StickerModel> lastSupAppVersion = new Property<>(__INSTANCE, 9, 9, String.class, "lastSupAppVersion");
    public final static Property<StickerModel> extraInfo = new Property<>(__INSTANCE, 10, 10, String.class, "extraInfo");
    public final static Property<StickerModel> lock_type = new Property<>(__INSTANCE, 11, 21, int.class, "lock_type");
    public final static Property<StickerModel> order = new Property<>(__INSTANCE, 12, 11, long.class, "order");
    public final static Property<StickerModel> type = new Property<>(__INSTANCE, 13, 12, String.class, "type");
    public final static Property<StickerModel> localPath = new Property<>(__INSTANCE, 14, 13, String.class, "localPath");
    public final static Property<StickerModel> localZipPath = new Property<>(__INSTANCE, 15, 14, String.class, "localZipPath");
    public final static Property<StickerModel> localGifPath = new Property<>(__INSTANCE, 16, 15, String.class, "localGifPath");
    public final static Property<StickerModel> localSequencePath = new Property<>(__INSTANCE, 17, 16, String.class, "localSequencePath");
    public final static Property<StickerModel> firstSequencePath = new Property<>(__INSTANCE, 18, 17, String.class, "firstSequencePath");
    public final static Property<StickerModel> status = new Property<>(__INSTANCE, 19, 18, int.class, "status");
    public final static Property<StickerModel> showOrder = new Property<>(__INSTANCE, 20, 20, long.class, "showOrder");
    public final static Property<StickerModel> user_id = new Property<>(__INSTANCE, 21, 22, String.class, "user_id");
    public final static Property<StickerModel> sticker_user_id = new Property<>(__INSTANCE, 22, 23, String.class, "sticker_user_id");

    /**
     * All properties in position order with id first, matching the second constructor argument
     * above.
     */
    @SuppressWarnings("unchecked")
    public final static Property<StickerModel>[] __ALL_PROPERTIES = new Property[]
        {id, stickerId, resId, downloadUrl, showName, sex, resVersion, resName, size, lastSupAppVersion,
                extraInfo, lock_type, order, type, localPath, localZipPath, localGifPath,
                localSequencePath, firstSequencePath, status, showOrder, user_id, sticker_user_id};

    public final static Property<StickerModel> __ID_PROPERTY = id;

    @Override
    public Property<StickerModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<StickerModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<StickerModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public IdGetter<StickerModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<StickerModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the key through StickerModel.getId; StickerModelCursor.getId uses it through
     * __ID_GETTER.
     */
    @Internal
    static final class StickerModelIdGetter implements IdGetter<StickerModel> {
        @Override
        public long getId(StickerModel object) {
            return object.getId();
        }
    }

}
