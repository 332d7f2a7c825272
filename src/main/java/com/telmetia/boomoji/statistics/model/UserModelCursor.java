/*
 * Writes UserModel rows for ObjectBox. put gathers the eight string fields in two collect400000
 * calls, four at a time, then finishes with one collect002033 call carrying the login status,
 * longitude, latitude and the entity's id. The id that call returns is stored back on the entity.
 */
package com.telmetia.boomoji.statistics.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class UserModelCursor extends Cursor<UserModel> {

    @Internal
    static final class Factory implements CursorFactory<UserModel> {
        @Override
        public Cursor<UserModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UserModelCursor(tx, cursor, boxStore);
        }
    }

    private static final UserModel_.UserModelIdGetter ID_GETTER = UserModel_.__ID_GETTER;

    private static final int __ID_locale = UserModel_.locale.id;
    private static final int __ID_timeZone = UserModel_.timeZone.id;
    private static final int __ID_country = UserModel_.country.id;
    private static final int __ID_language = UserModel_.language.id;
    private static final int __ID_gender = UserModel_.gender.id;
    private static final int __ID_longitude = UserModel_.longitude.id;
    private static final int __ID_latitude = UserModel_.latitude.id;
    private static final int __ID_userId = UserModel_.userId.id;
    private static final int __ID_loginStatus = UserModel_.loginStatus.id;
    private static final int __ID_school = UserModel_.school.id;
    private static final int __ID_schoolId = UserModel_.schoolId.id;

    public UserModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UserModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(UserModel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(UserModel entity) {
        String locale = entity.locale;
        // A null string gets property id 0, which makes collect skip it, so nulls are left
        // unwritten rather than stored as text.
        int __id1 = locale != null ? __ID_locale : 0;
        String timeZone = entity.timeZone;
        int __id2 = timeZone != null ? __ID_timeZone : 0;
        String country = entity.country;
        int __id3 = country != null ? __ID_country : 0;
        String language = entity.language;
        int __id4 = language != null ? __ID_language : 0;

        // Flag 1 with id 0 opens the record; 0 on the next call continues it, and 2 on the last
        // completes it.
        collect400000(cursor, 0, 1, __id1, locale, __id2, timeZone, __id3, country, __id4, language);

        String gender = entity.gender;
        int __id5 = gender != null ? __ID_gender : 0;
        String userId = entity.userId;
        int __id9 = userId != null ? __ID_userId : 0;
        String school = entity.school;
        int __id10 = school != null ? __ID_school : 0;
        // schoolId is read through getSchoolId() rather than the field, so any logic in that
        // getter applies to the stored value.
        String schoolId = entity.getSchoolId();
        int __id11 = schoolId != null ? __ID_schoolId : 0;

        collect400000(cursor, 0, 0, __id5, gender, __id9, userId, __id10, school, __id11, schoolId);

        // These primitives are always written because their ids are passed unconditionally; 0 and
        // 0.0 are stored as values, not skipped.
        int loginStatus = entity.loginStatus;
        double longitude = entity.longitude;
        double latitude = entity.latitude;

        // Returns the assigned id, for example a new one when entity.id is 0, or the same id when
        // updating an existing row.
        long __assignedId = collect002033(cursor, entity.id, 2, __ID_loginStatus, loginStatus, 0, 0, 0, 0, 0, 0, 0, 0, __ID_longitude, longitude, __ID_latitude, latitude, 0, 0);
        entity.id = __assignedId;

        return __assignedId;
    }
}
