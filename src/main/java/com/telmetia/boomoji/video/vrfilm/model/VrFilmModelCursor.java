/*
 * Writes VrFilmModel objects into an ObjectBox store using the entity description in VrFilmModel_.
 * Property IDs are read once from VrFilmModel_ into static ints; put then passes the string fields
 * to the native cursor in four batches of four, and a final call carrying the key and the numeric
 * fields completes the record and yields its ID. The nested Factory is how the store gets a cursor
 * bound to a transaction.
 */
package com.telmetia.boomoji.video.vrfilm.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class VrFilmModelCursor extends Cursor<VrFilmModel> {

    /**
     * Shared key reader taken from VrFilmModel_, so getId and the store agree that vrfilmId is the
     * key.
     */
    private static final VrFilmModel_.VrFilmModelIdGetter ID_GETTER = VrFilmModel_.__ID_GETTER;

    /**
     * Cached property IDs from VrFilmModel_ (id is 2, status is 23); put relies on them matching
     * the store's model, so they change only together with VrFilmModel_.
     */
    private final static int __ID_id = VrFilmModel_.id.id;
    private final static int __ID_downloadUrl = VrFilmModel_.downloadUrl.id;
    private final static int __ID_showName = VrFilmModel_.showName.id;
    private final static int __ID_resId = VrFilmModel_.resId.id;
    private final static int __ID_resVersion = VrFilmModel_.resVersion.id;
    private final static int __ID_resName = VrFilmModel_.resName.id;
    private final static int __ID_size = VrFilmModel_.size.id;
    private final static int __ID_lastSupAppVersion = VrFilmModel_.lastSupAppVersion.id;
    private final static int __ID_extraInfo = VrFilmModel_.extraInfo.id;
    private final static int __ID_order = VrFilmModel_.order.id;
    private final static int __ID_lock_type = VrFilmModel_.lock_type.id;
    private final static int __ID_iconUrl = VrFilmModel_.iconUrl.id;
    private final static int __ID_userCount = VrFilmModel_.userCount.id;
    private final static int __ID_type = VrFilmModel_.type.id;
    private final static int __ID_localPath = VrFilmModel_.localPath.id;
    private final static int __ID_localZipPath = VrFilmModel_.localZipPath.id;
    private final static int __ID_temp1 = VrFilmModel_.temp1.id;
    private final static int __ID_temp2 = VrFilmModel_.temp2.id;
    private final static int __ID_temp3 = VrFilmModel_.temp3.id;
    private final static int __ID_temp4 = VrFilmModel_.temp4.id;
    private final static int __ID_temp5 = VrFilmModel_.temp5.id;
    private final static int __ID_status = VrFilmModel_.status.id;


    /**
     * Binds the cursor to a transaction, a native cursor handle and the store, with the single
     * VrFilmModel_ instance as entity description.
     */
    public VrFilmModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, VrFilmModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(VrFilmModel entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Note: this method may change the ID property of the entity object.
     */
    @Override
    public final long put(VrFilmModel entity) {

        // A null string is passed with property ID 0, which leaves that slot unused instead of
        // writing a value; every string field below follows the same pattern.
        int __id1 = entity.getId() != null ? __ID_id : 0;
        String id = entity.getId();
        int __id3 = entity.getDownloadUrl() != null ? __ID_downloadUrl : 0;
        String downloadUrl = entity.getDownloadUrl();
        int __id4 = entity.getShowName() != null ? __ID_showName : 0;
        String showName = entity.getShowName();
        int __id5 = entity.getResId() != null ? __ID_resId : 0;
        String resId = entity.getResId();
        // PUT_FLAG_FIRST opens the write, so this batch must come first; the later batches pass 0
        // as flags and add to the same pending record.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, id, __id3, downloadUrl, __id4, showName, __id5, resId);
        int __id6 = entity.getResName() != null ? __ID_resName : 0;
        String resName = entity.getResName();
        int __id8 = entity.getLastSupAppVersion() != null ? __ID_lastSupAppVersion : 0;
        String lastSupAppVersion = entity.getLastSupAppVersion();
        int __id9 = entity.getExtraInfo() != null ? __ID_extraInfo : 0;
        String extraInfo = entity.getExtraInfo();
        int __id10 = entity.getIconUrl() != null ? __ID_iconUrl : 0;
        String iconUrl = entity.getIconUrl();
        collect400000(cursor, 0, 0,
                __id6, resName, __id8, lastSupAppVersion, __id9, extraInfo, __id10, iconUrl);
        int __id11 = entity.getType() != null ? __ID_type : 0;
        String type = entity.getType();
        int __id12 = entity.getLocalPath() != null ? __ID_localPath : 0;
        String localPath = entity.getLocalPath();
        int __id13 = entity.getLocalZipPath() != null ? __ID_localZipPath : 0;
        String localZipPath = entity.getLocalZipPath();
        int __id14 = entity.getTemp1() != null ? __ID_temp1 : 0;
        String temp1 = entity.getTemp1();
        collect400000(cursor, 0, 0,
                __id11, type, __id12, localPath, __id13, localZipPath, __id14, temp1);
        int __id15 = entity.getTemp2() != null ? __ID_temp2 : 0;
        String temp2 = entity.getTemp2();
        int __id16 = entity.getTemp3() != null ? __ID_temp3 : 0;
        String temp3 = entity.getTemp3();
        int __id17 = entity.getTemp4() != null ? __ID_temp4 : 0;
        String temp4 = entity.getTemp4();
        int __id18 = entity.getTemp5() != null ? __ID_temp5 : 0;
        String temp5 = entity.getTemp5();
        collect400000(cursor, 0, 0,
                __id15, temp2, __id16, temp3, __id17, temp4, __id18, temp5);
        // Last call of the sequence: it passes the entity's current key, leaves its string slots
        // as 0 and null, writes the six numeric properties and ends with PUT_FLAG_COMPLETE,
        // returning the ID the record was stored under, a new one when the key was 0.
        long __assignedId = collect313311(cursor, entity.getVrfilmId(),
                PUT_FLAG_COMPLETE, 0, null, 0, null, 0, null, 0, null,
                __ID_size, entity.getSize(), __ID_order, entity.getOrder(), __ID_resVersion, entity.getResVersion(), __ID_lock_type, entity.getLock_type(), __ID_userCount, entity.getUserCount(), __ID_status, entity.getStatus(),
                0, 0, 0, 0);
        // Writing the assigned key back makes a second put of the same object update that row
        // rather than insert another.
        entity.setVrfilmId(__assignedId);
        return __assignedId;
    }

    /**
     * Used to create a cursor instance by EntityInfo by BoxStore.
     */
    @Internal
    static final class Factory implements CursorFactory<VrFilmModel> {
        @Override
        public Cursor<VrFilmModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            // Builds a fresh cursor per request; VrFilmModel_.__CURSOR_FACTORY is the instance the
            // store receives.
            return new VrFilmModelCursor(tx, cursor, boxStore);
        }
    }
}
