/*
 * Writes SessionModel entities into the object store in one native call and reads back their ids;
 * the Factory builds a cursor for each transaction.
 */
package com.telmetia.boomoji.statistics.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for SessionModel
 *
 */
public final class SessionModelCursor extends Cursor<SessionModel> {
    private static final SessionModel_.SessionModelIdGetter ID_GETTER = SessionModel_.__ID_GETTER;



    public SessionModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SessionModel_.__INSTANCE,boxStore);
    }

    @Override
    public final long getId(SessionModel entity) {
        return ID_GETTER.getId(entity);
    }



    private static final int __ID_sessionStatus = SessionModel_.sessionStatus.id;
    private static final int __ID_sessionId = SessionModel_.sessionId.id;
    private static final int __ID_startTime = SessionModel_.startTime.id;
    private static final int __ID_endTime = SessionModel_.endTime.id;

    @Override
    public final long put(SessionModel entity) {
        String sessionId = entity.sessionId;
        // A null sessionId gets id 0, so the string is not written.
        int __id2 = sessionId != null ? __ID_sessionId : 0;


        // Flags 3 open and complete the record at once. sessionId takes the first string slot, and
        // the other string and byte slots are zeroed. startTime, endTime and sessionStatus fill
        // the three long slots, with the status widened from int.
        long __assignedId = collect313311(cursor, entity.id, 3,
            __id2, sessionId, 0, null, 0, null,
            0, null, __ID_startTime, entity.startTime,
            __ID_endTime, entity.endTime, __ID_sessionStatus, entity.sessionStatus,
            0, 0, 0, 0,
            0, 0, 0, 0.0f,
            0, 0.0);
        // The id from the store is written back so a later put updates the same record.
        entity.id = __assignedId;

        return __assignedId;
    }

    /** INTERNAL: the actual factory to instantiate SessionModelCursor. */
    @Internal
    static final class Factory implements CursorFactory<SessionModel> {
        @Override
        public Cursor<SessionModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SessionModelCursor(tx, cursor, boxStore);
        }
    }
}
