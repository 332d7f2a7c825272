/*
 * Writes DeviceModel entities into the object store and reads their ids. Eleven properties do not
 * fit in one native call, so put splits them into three calls. The first two calls carry four
 * strings each, and the last carries the remaining two strings plus the cookie map, which this
 * cursor's own MapConverter turns into JSON. The Factory lets the store build a cursor for each
 * transaction through DeviceModel_.
 */
package com.telmetia.boomoji.statistics.model;

import com.telmetia.boomoji.statistics.converter.MapConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

import java.util.Map;

/**
 * Cursor for DeviceModel
 *
 */
public final class DeviceModelCursor extends Cursor<DeviceModel> {
    private static final DeviceModel_.DeviceModelIdGetter ID_GETTER = DeviceModel_.__ID_GETTER;



    public DeviceModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DeviceModel_.__INSTANCE,boxStore);
    }

    @Override
    public final long getId(DeviceModel entity) {
        return ID_GETTER.getId(entity);
    }



    /**
     * Read from DeviceModel_ when this class loads: deviceGAID gets 12, and the others run 2 to 11
     * in declaration order.
     */
    private static final int __ID_deviceBrand = DeviceModel_.deviceBrand.id;
    private static final int __ID_carrierName = DeviceModel_.carrierName.id;
    private static final int __ID_clientModel = DeviceModel_.clientModel.id;
    private static final int __ID_deviceUuid = DeviceModel_.deviceUuid.id;
    private static final int __ID_deviceGAID = DeviceModel_.deviceGAID.id;
    private static final int __ID_osVersion = DeviceModel_.osVersion.id;
    private static final int __ID_osName = DeviceModel_.osName.id;
    private static final int __ID_deviceModel = DeviceModel_.deviceModel.id;
    private static final int __ID_deviceType = DeviceModel_.deviceType.id;
    private static final int __ID_userDeviceName = DeviceModel_.userDeviceName.id;
    private static final int __ID_cookie = DeviceModel_.cookie.id;


    /**
     * There is one converter per cursor, used only on put, so cookie maps become JSON here and not
     * in the entity.
     */
    private final MapConverter cookieConverter = new MapConverter();


    @Override
    public final long put(DeviceModel entity) {
        String deviceBrand = entity.deviceBrand;
        // Null strings get id 0 so their slot is skipped; a fresh DeviceModel has a null
        // carrierName, so __id2 is 0.
        int __id1 = deviceBrand != null ? __ID_deviceBrand : 0;
        String carrierName = entity.carrierName;
        int __id2 = carrierName != null ? __ID_carrierName : 0;
        String clientModel = entity.clientModel;
        int __id3 = clientModel != null ? __ID_clientModel : 0;
        String deviceUuid = entity.deviceUuid;
        int __id4 = deviceUuid != null ? __ID_deviceUuid : 0;
        // Flag 1 opens the record; the key is 0 because the entity id is only passed on the last
        // call.
        collect400000(cursor, 0, 1,
            __id1, deviceBrand, __id2, carrierName, __id3, clientModel, __id4, deviceUuid);
        String deviceGAID = entity.deviceGAID;
        int __id5 = deviceGAID != null ? __ID_deviceGAID : 0;
        String osVersion = entity.osVersion;
        int __id6 = osVersion != null ? __ID_osVersion : 0;
        String osName = entity.osName;
        int __id7 = osName != null ? __ID_osName : 0;
        String deviceModel = entity.deviceModel;
        int __id8 = deviceModel != null ? __ID_deviceModel : 0;
        // Flag 0 adds four more strings to the open record without finishing it.
        collect400000(cursor, 0, 0,
            __id5, deviceGAID, __id6, osVersion, __id7, osName, __id8, deviceModel);
        String deviceType = entity.deviceType;
        int __id9 = deviceType != null ? __ID_deviceType : 0;
        String userDeviceName = entity.userDeviceName;
        int __id10 = userDeviceName != null ? __ID_userDeviceName : 0;
        Map<String, Object> cookie = entity.cookie;
        int __id11 = cookie != null ? __ID_cookie : 0;

        // Flag 2 completes the record with entity.id as the key; the converter runs only for a
        // non-null map, and every non-string slot is zeroed.
        long __assignedId = collect313311(cursor, entity.id, 2,
            __id9, deviceType, __id10, userDeviceName, __id11, __id11 != 0 ? cookieConverter.convertToDatabaseValue(cookie) : null,
            0, null, 0, 0L, 0, 0L,
            0, 0L, 0, 0,
            0, 0, 0, 0,
            0, 0.0f, 0, 0.0);
        // The id returned by the store is written back so the next put of this object updates the
        // same record.
        entity.id = __assignedId;

        return __assignedId;
    }

    /** INTERNAL: the actual factory to instantiate DeviceModelCursor. */
    @Internal
    static final class Factory implements CursorFactory<DeviceModel> {
        @Override
        public Cursor<DeviceModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DeviceModelCursor(tx, cursor, boxStore);
        }
    }
}
