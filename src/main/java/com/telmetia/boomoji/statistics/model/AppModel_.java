/*
 * Describes the AppModel entity to the object store: its name, entity id, four properties with
 * their index and id, how to read an entity's id and how to build its cursor. The EntityInfo
 * getters only return these static fields. AppModelCursor reads its property ids from here when it
 * loads.
 */
package com.telmetia.boomoji.statistics.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "AppModel". Can be used for QueryBuilder and for referencing DB names.
 */
public final class AppModel_ implements EntityInfo<AppModel> {

    // Constants for Java entity
    public static final Class<AppModel> __ENTITY_CLASS = AppModel.class;
    public static final String __DB_NAME = "AppModel";
    public static final int __ENTITY_ID = 6;
    public static final String __ENTITY_NAME = "AppModel";
    public static final CursorFactory<AppModel> __CURSOR_FACTORY = new AppModelCursor.Factory();
    @Internal
    static final AppModelIdGetter __ID_GETTER = new AppModelIdGetter();
    /**
     * Must stay above the Property fields: static fields initialise top to bottom, and each
     * Property takes this instance, which would still be null if it were declared below them.
     */
    public final static AppModel_ __INSTANCE = new AppModel_();

    /**
     * The arguments are entity info, index in __ALL_PROPERTIES, property id, type and name; the
     * trailing true marks the id property, with database name "id".
     */
    public final static Property<AppModel> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<AppModel> displayName = new Property<>(__INSTANCE, 1, 2, String.class, "displayName");

    public final static Property<AppModel> bundleId = new Property<>(__INSTANCE, 2, 3, String.class, "bundleId");

    public final static Property<AppModel> version = new Property<>(__INSTANCE, 3, 4, String.class, "version");

    public final static Property<AppModel>[] __ALL_PROPERTIES = new Property[]{
        id,
        displayName,
        bundleId,
        version
    };
    public final static Property<AppModel> __ID_PROPERTY = id;

    @Override
    public Class<AppModel> getEntityClass() {
        return __ENTITY_CLASS;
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
    public Property<AppModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<AppModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<AppModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<AppModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /** Lookup for easy retrieval of the ID/PK from entities. */
    @Internal
    static final class AppModelIdGetter implements IdGetter<AppModel> {
        @Override
        public long getId(AppModel object) {
            // Reads the package-private field directly, which works because this class is in the
            // same package as AppModel.
            return object.id;
        }
    }
}
