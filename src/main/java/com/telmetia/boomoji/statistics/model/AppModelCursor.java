/*
 * Writes AppModel entities into the object store in one native call and reads their ids. AppModel_
 * hands out the Factory, which lets the store build a cursor for each transaction.
 */
package com.telmetia.boomoji.statistics.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for AppModel
 *
 */
public final class AppModelCursor extends Cursor<AppModel> {
    private static final AppModel_.AppModelIdGetter ID_GETTER = AppModel_.__ID_GETTER;



    public AppModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AppModel_.__INSTANCE,boxStore);
    }

    @Override
    public final long getId(AppModel entity) {
        return ID_GETTER.getId(entity);
    }



    /**
     * Read from AppModel_ when this class loads: displayName is 2, bundleId is 3 and version is 4.
     */
    private static final int __ID_displayName = AppModel_.displayName.id;
    private static final int __ID_bundleId = AppModel_.bundleId.id;
    private static final int __ID_version = AppModel_.version.id;

    @Override
    public final long put(AppModel entity) {
        String displayName = entity.displayName;
        // A null string gets id 0, which marks its slot as unused, so it is not written; for
        // example, a null version gives __id3 = 0.
        int __id1 = displayName != null ? __ID_displayName : 0;
        String bundleId = entity.bundleId;
        int __id2 = bundleId != null ? __ID_bundleId : 0;
        String version = entity.version;
        int __id3 = version != null ? __ID_version : 0;

        // Flags 3 open and complete the record in this single call; the three strings fill the
        // string slots and every other slot is zeroed.
        long __assignedId = collect313311(cursor, entity.id, 3,
            __id1, displayName, __id2, bundleId, __id3, version,
            0, null, 0, 0L, 0, 0L,
            0, 0L, 0, 0,
            0, 0, 0, 0,
            0, 0.0f, 0, 0.0);
        // The store assigns a new id when entity.id is 0; writing it back makes a later put update
        // the same record.
        entity.id = __assignedId;

        return __assignedId;
    }

    /** INTERNAL: the actual factory to instantiate AppModelCursor. */
    @Internal
    static final class Factory implements CursorFactory<AppModel> {
        @Override
        public Cursor<AppModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AppModelCursor(tx, cursor, boxStore);
        }
    }
}
