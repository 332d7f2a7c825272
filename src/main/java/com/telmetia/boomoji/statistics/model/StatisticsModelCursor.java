/*
 * Writes StatisticsModel rows inside an ObjectBox transaction. put first stores any linked app,
 * device, session or user record that still needs saving, each through its own cursor, so that
 * record's id exists. It then converts the event list to a string and writes the row in two
 * chained collect calls that carry the events and the four link ids. The id the store assigns is
 * copied back onto the entity, which is then attached to the box store.
 */
package com.telmetia.boomoji.statistics.model;

import com.telmetia.boomoji.statistics.converter.MapInListConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.util.List;
import java.util.Map;

public final class StatisticsModelCursor extends Cursor<StatisticsModel> {

    private final MapInListConverter eventsConverter = new MapInListConverter();

    @Internal
    static final class Factory implements CursorFactory<StatisticsModel> {
        @Override
        public Cursor<StatisticsModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new StatisticsModelCursor(tx, cursor, boxStore);
        }
    }

    private static final StatisticsModel_.StatisticsModelIdGetter ID_GETTER = StatisticsModel_.__ID_GETTER;

    /**
     * Property ids are copied once from StatisticsModel_; passing 0 in place of one of them tells
     * collect to leave that slot unwritten.
     */
    private static final int __ID_events = StatisticsModel_.events.id;
    private static final int __ID_appModelToOneId = StatisticsModel_.appModelToOneId.id;
    private static final int __ID_deviceModelToOneId = StatisticsModel_.deviceModelToOneId.id;
    private static final int __ID_sessionModelToOneId = StatisticsModel_.sessionModelToOneId.id;
    private static final int __ID_userModelToOneId = StatisticsModel_.userModelToOneId.id;

    public StatisticsModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, StatisticsModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(StatisticsModel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(StatisticsModel entity) {
        ToOne<AppModel> appModelToOne = entity.appModelToOne;
        // A target is stored only when internalRequiresPutTarget says so; the finally block closes
        // the target cursor even if that put throws.
        if (appModelToOne != null && appModelToOne.internalRequiresPutTarget()) {
            Cursor<AppModel> targetCursor = getRelationTargetCursor(AppModel.class);
            try {
                appModelToOne.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<DeviceModel> deviceModelToOne = entity.deviceModelToOne;
        if (deviceModelToOne != null && deviceModelToOne.internalRequiresPutTarget()) {
            Cursor<DeviceModel> targetCursor = getRelationTargetCursor(DeviceModel.class);
            try {
                deviceModelToOne.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<SessionModel> sessionModelToOne = entity.sessionModelToOne;
        if (sessionModelToOne != null && sessionModelToOne.internalRequiresPutTarget()) {
            Cursor<SessionModel> targetCursor = getRelationTargetCursor(SessionModel.class);
            try {
                sessionModelToOne.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<UserModel> userModelToOne = entity.userModelToOne;
        if (userModelToOne != null && userModelToOne.internalRequiresPutTarget()) {
            Cursor<UserModel> targetCursor = getRelationTargetCursor(UserModel.class);
            try {
                userModelToOne.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        List<Map<String, Object>> events = entity.events;
        // A null event list yields id 0 and skips conversion, so the column is left empty instead
        // of passing null to the converter.
        int __id2 = events != null ? __ID_events : 0;
        String eventsConverted = __id2 != 0 ? eventsConverter.convertToDatabaseValue(events) : null;

        // First of two calls on the same record: flag 1 with id 0 starts it and writes the events
        // string and three link ids. Its return value is ignored.
        collect313311(cursor, 0, 1, __id2, eventsConverted, 0, null, 0, null, 0, null, __ID_appModelToOneId, entity.appModelToOne.getTargetId(), __ID_deviceModelToOneId, entity.deviceModelToOne.getTargetId(), __ID_sessionModelToOneId, entity.sessionModelToOne.getTargetId(), 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);

        // The closing call passes the entity's own id and flag 2, adds the user link id, and
        // returns the row's id, for example a new one when entity.id was 0.
        long __assignedId = collect313311(cursor, entity.id, 2, 0, null, 0, null, 0, null, 0, null, __ID_userModelToOneId, entity.userModelToOne.getTargetId(), 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        entity.id = __assignedId;

        attachEntity(entity);
        return __assignedId;
    }

    private void attachEntity(StatisticsModel entity) {
        entity.__boxStore = boxStoreForEntities;
    }
}
