/*
 * Describes DeviceModel to the object store: its entity name and id, twelve properties, the id
 * getter and the cursor factory. The EntityInfo getters only return these static fields, and
 * DeviceModelCursor reads each property id from here when it loads. The cookie property carries
 * its converter and Java type, so the store knows its string column holds a converted map.
 */
package com.telmetia.boomoji.statistics.model;

import com.telmetia.boomoji.statistics.converter.MapConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Map;

/**
 * Properties for entity "DeviceModel". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DeviceModel_ implements EntityInfo<DeviceModel> {

    // Constants for Java entity
    public static final Class<DeviceModel> __ENTITY_CLASS = DeviceModel.class;
    public static final String __DB_NAME = "DeviceModel";
    public static final int __ENTITY_ID = 3;
    public static final String __ENTITY_NAME = "DeviceModel";
    public static final CursorFactory<DeviceModel> __CURSOR_FACTORY = new DeviceModelCursor.Factory();
    @Internal
    static final DeviceModelIdGetter __ID_GETTER = new DeviceModelIdGetter();
    /**
     * Must come before the properties: static fields initialise top to bottom, and every Property
     * below takes this instance, so declaring it lower would pass null.
     */
    public final static DeviceModel_ __INSTANCE = new DeviceModel_();

    /**
     * The arguments are entity info, index in __ALL_PROPERTIES, property id, type and name; true
     * marks the id property, with database name "id".
     */
    public final static Property<DeviceModel> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<DeviceModel> deviceBrand = new Property<>(__INSTANCE, 1, 2, String.class, "deviceBrand");

    public final static Property<DeviceModel> carrierName = new Property<>(__INSTANCE, 2, 3, String.class, "carrierName");

    public final static Property<DeviceModel> clientModel = new Property<>(__INSTANCE, 3, 4, String.class, "clientModel");

    public final static Property<DeviceModel> deviceUuid = new Property<>(__INSTANCE, 4, 5, String.class, "deviceUuid");

    /**
     * Index and id differ here, 5 and 12: the cursor writes with id 12, while the index keeps the
     * array order.
     */
    public final static Property<DeviceModel> deviceGAID = new Property<>(__INSTANCE, 5, 12, String.class, "deviceGAID");

    public final static Property<DeviceModel> osVersion = new Property<>(__INSTANCE, 6, 6, String.class, "osVersion");

    public final static Property<DeviceModel> osName = new Property<>(__INSTANCE, 7, 7, String.class, "osName");

    public final static Property<DeviceModel> deviceModel = new Property<>(__INSTANCE, 8, 8, String.class, "deviceModel");

    public final static Property<DeviceModel> deviceType = new Property<>(__INSTANCE, 9, 9, String.class, "deviceType");

    public final static Property<DeviceModel> userDeviceName = new Property<>(__INSTANCE, 10, 10, String.class, "userDeviceName");

    /**
     * Stored as a String named "cookie" and not an id property; MapConverter and Map.class tell
     * the store how to turn the column into the entity's map.
     */
    public final static Property<DeviceModel> cookie = new Property<>(__INSTANCE, 11, 11, String.class, "cookie", false, "cookie", MapConverter.class, Map.class);

    /**
     * Ordered by each Property's index, 0 to 11.
     */
    public final static Property<DeviceModel>[] __ALL_PROPERTIES = new Property[]{
        id,
        deviceBrand,
        carrierName,
        clientModel,
        deviceUuid,
        deviceGAID,
        osVersion,
        osName,
        deviceModel,
        deviceType,
        userDeviceName,
        cookie
    };
    public final static Property<DeviceModel> __ID_PROPERTY = id;

    @Override
    public Class<DeviceModel> getEntityClass() {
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
    public Property<DeviceModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DeviceModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DeviceModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DeviceModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /** Lookup for easy retrieval of the ID/PK from entities. */
    @Internal
    static final class DeviceModelIdGetter implements IdGetter<DeviceModel> {
        @Override
        public long getId(DeviceModel object) {
            // Reads the package-private id directly, which works because this class is in the same
            // package as DeviceModel.
            return object.id;
        }
    }
}
