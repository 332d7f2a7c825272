/*
 * Describes the SessionModel entity to ObjectBox: a single shared instance reports its name,
 * entity id, five property descriptors, an id getter and a cursor factory through the EntityInfo
 * methods. Static fields are built in declaration order, so the instance exists before the
 * property constants that take it as their owner.
 */
package com.telmetia.boomoji.statistics.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class SessionModel_ implements EntityInfo<SessionModel> {

    public static final String __DB_NAME = "SessionModel";
    public static final String __ENTITY_NAME = "SessionModel";
 
    @Internal
    static final SessionModelIdGetter __ID_GETTER = new SessionModelIdGetter();
    /**
     * Must stay above the property constants: static initializers run top to bottom, and each
     * Property below receives this instance, which would still be null if it were declared later.
     */
    public static final SessionModel_ __INSTANCE = new SessionModel_();
    public static final int __ENTITY_ID = 2;

    /**
     * The two numbers are the property's position in __ALL_PROPERTIES and its property id; the
     * true flag with the "id" name marks this as the primary key that SessionModelIdGetter reads.
     */
    public static final Property<SessionModel> id = new Property<SessionModel>(SessionModel_.__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<SessionModel> sessionStatus = new Property<SessionModel>(SessionModel_.__INSTANCE, 1, 2, int.class, "sessionStatus");
    public static final Property<SessionModel> sessionId = new Property<SessionModel>(SessionModel_.__INSTANCE, 2, 3, String.class, "sessionId");
    public static final Property<SessionModel> startTime = new Property<SessionModel>(SessionModel_.__INSTANCE, 3, 4, long.class, "startTime");
    public static final Property<SessionModel> endTime = new Property<SessionModel>(SessionModel_.__INSTANCE, 4, 5, long.class, "endTime");

    /**
     * Order follows the positions 0 through 4 passed to each Property, so an index into this array
     * lands on the matching property.
     */
    public final static Property<SessionModel>[] __ALL_PROPERTIES = new Property[] {
            id,
            sessionStatus,
            sessionId,
            startTime,
            endTime
            };
    public static final Property<SessionModel> __ID_PROPERTY = id;
    public static final Class<SessionModel> __ENTITY_CLASS = SessionModel.class;
    /**
     * The factory wraps each transaction's native cursor handle in a SessionModelCursor.
     */
    public static final CursorFactory<SessionModel> __CURSOR_FACTORY = new SessionModelCursor.Factory();

    @Override
    public Class<SessionModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<SessionModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<SessionModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SessionModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SessionModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Internal
    static final class SessionModelIdGetter implements IdGetter<SessionModel> {
        @Override
        public long getId(SessionModel object) {
            return object.id;
        }
    }

}
