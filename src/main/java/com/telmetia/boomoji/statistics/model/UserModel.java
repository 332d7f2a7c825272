/*
 * ObjectBox entity whose public fields fastjson writes under their own names, except where
 * @JSONField renames them to snake_case keys, for example timeZone as time_zone.
 */
package com.telmetia.boomoji.statistics.model;

import com.alibaba.fastjson.annotation.JSONField;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.util.Locale;
import java.util.TimeZone;

/**
 * The user part of a statistics record. A new one carries the device's locale, time zone, country
 * and language; the other fields stay unset until something sets them.
 */
@Entity
public class UserModel {

    @Id
    long id;

    public String locale;
    @JSONField(name = "time_zone")
    public String timeZone;
    public String country;
    public String language;
    public String gender;
    public double longitude;
    public double latitude;
    @JSONField(name = "user_id")
    public String userId;
    @JSONField(name = "login_status")
    public int loginStatus;
    public String school;
    @JSONField(name = "school_id")
    public String schoolId;

    /**
     * Same as calling the constructor; it adds no setup of its own.
     */
    public static UserModel create() {
        return new UserModel();
    }

    public UserModel() {
        // Reads the default locale once, so locale, country and language all come from one Locale;
        // for example, en_US gives "en_US", "US" and "en".
        Locale current = Locale.getDefault();
        locale = current.toString();
        timeZone = TimeZone.getDefault().getID();
        country = current.getCountry();
        language = current.getLanguage();
    }

    public String getSchoolId() {
        return schoolId;
    }
}
