/*
 * Describes the UserModel entity to ObjectBox: a single shared instance reports its name, entity
 * id, twelve property descriptors, id getter and cursor factory through the EntityInfo methods.
 * UserModelCursor takes each property's id from the constants here, so changing a property id here
 * changes the slot that put writes to.
 */
package com.telmetia.boomoji.statistics.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class UserModel_ implements EntityInfo<UserModel> {

    public static final String __DB_NAME = "UserModel";
    public static final String __ENTITY_NAME = "UserModel";
 
    @Internal
    static final UserModelIdGetter __ID_GETTER = new UserModelIdGetter();
    /**
     * Kept above the property constants, which all receive it; static fields initialize top to
     * bottom, so moving it down would give them null.
     */
    public static final UserModel_ __INSTANCE = new UserModel_();
    public static final int __ENTITY_ID = 4;

    /**
     * The second number is the property id that UserModelCursor reads through .id; the first is
     * the position in __ALL_PROPERTIES. The flag and name mark the primary key.
     */
    public static final Property<UserModel> id = new Property<UserModel>(UserModel_.__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<UserModel> locale = new Property<UserModel>(UserModel_.__INSTANCE, 1, 2, String.class, "locale");
    public static final Property<UserModel> timeZone = new Property<UserModel>(UserModel_.__INSTANCE, 2, 3, String.class, "timeZone");
    public static final Property<UserModel> country = new Property<UserModel>(UserModel_.__INSTANCE, 3, 4, String.class, "country");
    public static final Property<UserModel> language = new Property<UserModel>(UserModel_.__INSTANCE, 4, 5, String.class, "language");
    public static final Property<UserModel> gender = new Property<UserModel>(UserModel_.__INSTANCE, 5, 6, String.class, "gender");
    /**
     * longitude and latitude are double columns, written by the final collect002033 call in
     * UserModelCursor along with loginStatus.
     */
    public static final Property<UserModel> longitude = new Property<UserModel>(UserModel_.__INSTANCE, 6, 7, double.class, "longitude");
    public static final Property<UserModel> latitude = new Property<UserModel>(UserModel_.__INSTANCE, 7, 8, double.class, "latitude");
    public static final Property<UserModel> userId = new Property<UserModel>(UserModel_.__INSTANCE, 8, 9, String.class, "userId");
    public static final Property<UserModel> loginStatus = new Property<UserModel>(UserModel_.__INSTANCE, 9, 10, int.class, "loginStatus");
    public static final Property<UserModel> school = new Property<UserModel>(UserModel_.__INSTANCE, 10, 11, String.class, "school");
    /**
     * Maps UserModel's schoolId, which UserModelCursor reads through getSchoolId().
     */
    public static final Property<UserModel> schoolId = new Property<UserModel>(UserModel_.__INSTANCE, 11, 12, String.class, "schoolId");

    /**
     * Order follows the positions 0 through 11 given above, so index i holds the property whose
     * first number is i.
     */
    public final static Property<UserModel>[] __ALL_PROPERTIES = new Property[] {
            id,
            locale,
            timeZone,
            country,
            language,
            gender,
            longitude,
            latitude,
            userId,
            loginStatus,
            school,
            schoolId
            };
    public static final Property<UserModel> __ID_PROPERTY = id;
    public static final Class<UserModel> __ENTITY_CLASS = UserModel.class;
    /**
     * A single factory instance serves every cursor request for this entity.
     */
    public static final CursorFactory<UserModel> __CURSOR_FACTORY = new UserModelCursor.Factory();

    @Override
    public Class<UserModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<UserModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<UserModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<UserModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<UserModel> getCursorFactory() {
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
    static final class UserModelIdGetter implements IdGetter<UserModel> {
        @Override
        public long getId(UserModel object) {
            return object.id;
        }
    }

}
