package com.telmetia.boomoji.statistics.model;

import com.telmetia.boomoji.statistics.converter.MapInListConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

/**
 * Describes StatisticsModel to ObjectBox: its name and entity id, six properties, four to-one
 * relations, and the id getter and cursor factory returned by the EntityInfo methods. Each
 * relation pairs this entity with a target's descriptor and with the long property holding the
 * target id. It also supplies a ToOneGetter so the library can reach the matching ToOne field on
 * an instance. StatisticsModelCursor reads its property ids from here when it writes a row.
 */
public final class StatisticsModel_ implements EntityInfo<StatisticsModel> {

    public static final String __DB_NAME = "StatisticsModel";
    public static final String __ENTITY_NAME = "StatisticsModel";
 
    @Internal
    static final StatisticsModelIdGetter __ID_GETTER = new StatisticsModelIdGetter();
    /**
     * Declared before every Property and RelationInfo that takes it; static fields initialize in
     * textual order, so a later declaration would hand them null.
     */
    public static final StatisticsModel_ __INSTANCE = new StatisticsModel_();
    public static final int __ENTITY_ID = 5;

    public static final Property<StatisticsModel> id = new Property<StatisticsModel>(StatisticsModel_.__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * The list of event maps is stored as a String column; the converter class and the List entity
     * type are recorded so values can be converted between the two.
     */
    public static final Property<StatisticsModel> events = new Property<StatisticsModel>(StatisticsModel_.__INSTANCE, 1, 2, String.class, "events", false, "events", MapInListConverter.class,List.class);
    /**
     * StatisticsModel has no field with this name; the cursor fills this column from
     * appModelToOne.getTargetId(), and the same holds for the next three link properties.
     */
    public static final Property<StatisticsModel> appModelToOneId = new Property<StatisticsModel>(StatisticsModel_.__INSTANCE, 2, 3, long.class, "appModelToOneId", true);
    public static final Property<StatisticsModel> deviceModelToOneId = new Property<StatisticsModel>(StatisticsModel_.__INSTANCE, 3, 4, long.class, "deviceModelToOneId", true);
    public static final Property<StatisticsModel> sessionModelToOneId = new Property<StatisticsModel>(StatisticsModel_.__INSTANCE, 4, 5, long.class, "sessionModelToOneId", true);
    public static final Property<StatisticsModel> userModelToOneId = new Property<StatisticsModel>(StatisticsModel_.__INSTANCE, 5, 6, long.class, "userModelToOneId", true);

    /**
     * Entries follow the positions 0 through 5 given to each property.
     */
    public final static Property<StatisticsModel>[] __ALL_PROPERTIES = new Property[] {
            id,
            events,
            appModelToOneId,
            deviceModelToOneId,
            sessionModelToOneId,
            userModelToOneId
            };
    public static final Property<StatisticsModel> __ID_PROPERTY = id;
    /**
     * Must come after appModelToOneId and __INSTANCE, which it references. The getter returns the
     * entity's current ToOne field, so replacing that field object changes which link the library
     * sees.
     */
    public static final RelationInfo<StatisticsModel, AppModel> appModelToOne = new RelationInfo<StatisticsModel, AppModel>(__INSTANCE, AppModel_.__INSTANCE, appModelToOneId, new ToOneGetter<StatisticsModel>() {
            @Override
            public ToOne<com.telmetia.boomoji.statistics.model.AppModel> getToOne(com.telmetia.boomoji.statistics.model.StatisticsModel entity) {
                return entity.appModelToOne;
            }
        });
    public static final RelationInfo<StatisticsModel, DeviceModel> deviceModelToOne = new RelationInfo<StatisticsModel, DeviceModel>(__INSTANCE, DeviceModel_.__INSTANCE, deviceModelToOneId, new ToOneGetter<StatisticsModel>() {
            @Override
            public ToOne<com.telmetia.boomoji.statistics.model.DeviceModel> getToOne(com.telmetia.boomoji.statistics.model.StatisticsModel entity) {
                return entity.deviceModelToOne;
            }
        });
    public static final RelationInfo<StatisticsModel, SessionModel> sessionModelToOne = new RelationInfo<StatisticsModel, SessionModel>(__INSTANCE, SessionModel_.__INSTANCE, sessionModelToOneId, new ToOneGetter<StatisticsModel>() {
            @Override
            public ToOne<com.telmetia.boomoji.statistics.model.SessionModel> getToOne(com.telmetia.boomoji.statistics.model.StatisticsModel entity) {
                return entity.sessionModelToOne;
            }
        });
    public static final RelationInfo<StatisticsModel, UserModel> userModelToOne = new RelationInfo<StatisticsModel, UserModel>(__INSTANCE, UserModel_.__INSTANCE, userModelToOneId, new ToOneGetter<StatisticsModel>() {
            @Override
            public ToOne<com.telmetia.boomoji.statistics.model.UserModel> getToOne(com.telmetia.boomoji.statistics.model.StatisticsModel entity) {
                return entity.userModelToOne;
            }
        });

    public static final Class<StatisticsModel> __ENTITY_CLASS = StatisticsModel.class;
    /**
     * A single factory instance is returned to every caller of getCursorFactory.
     */
    public static final CursorFactory<StatisticsModel> __CURSOR_FACTORY = new StatisticsModelCursor.Factory();

    @Override
    public Class<StatisticsModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<StatisticsModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<StatisticsModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<StatisticsModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<StatisticsModel> getCursorFactory() {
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
    static final class StatisticsModelIdGetter implements IdGetter<StatisticsModel> {
        @Override
        public long getId(StatisticsModel object) {
            return object.id;
        }
    }

}
