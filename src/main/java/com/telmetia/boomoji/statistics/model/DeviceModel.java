/*
 * Describes the device for statistics records. It takes the brand and user name from the build,
 * fixed "Android" values, and identifiers from PreferenceManager, and it adds a cookie map. It is
 * persisted as an object-store entity and serialised to JSON under the JSONField names. The
 * constructor fills what it can and leaves the carrier, OS and model fields null for the setters
 * to supply. The cookie map is saved as one JSON string through MapConverter.
 */
package com.telmetia.boomoji.statistics.model;

import android.os.Build;

import com.alibaba.fastjson.annotation.JSONField;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.statistics.converter.MapConverter;

import io.objectbox.annotation.Convert;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.util.HashMap;
import java.util.Map;

@Entity
public class DeviceModel {

    @Id
    long id;

    /**
     * These are static, so they are neither persisted nor put in the JSON; they only seed
     * clientModel and deviceType.
     */
    private static final String DEFAULT_CLIENT_MODEL = "Android";
    private static final String DEFAULT_DEVICE_TYPE = "Android";

    @JSONField(name = "device_brand")
    public String deviceBrand;
    @JSONField(name = "carrier_name")
    public String carrierName;
    @JSONField(name = "client_model")
    public String clientModel;
    @JSONField(name = "device_uuid")
    public String deviceUuid;
    @JSONField(name = "device_idfa")
    public String deviceGAID;
    @JSONField(name = "os_version")
    public String osVersion;
    @JSONField(name = "os_name")
    public String osName;
    @JSONField(name = "device_model")
    public String deviceModel;
    @JSONField(name = "device_type")
    public String deviceType;
    @JSONField(name = "user_device_name")
    public String userDeviceName;

    /**
     * Kept in a string column: MapConverter writes the map as JSON, and an empty map is stored as
     * null and read back as null rather than as empty.
     */
    @Convert(converter = MapConverter.class, dbType = String.class)
    public Map<String, Object> cookie;

    public static DeviceModel create() {
        return new DeviceModel();
    }

    /**
     * Needs PreferenceManager.getInstance() to be ready; carrierName, osVersion, osName and
     * deviceModel stay null here.
     */
    public DeviceModel() {
        deviceBrand = Build.BRAND;
        clientModel = DEFAULT_CLIENT_MODEL;
        deviceUuid = PreferenceManager.getInstance().getMyIdentifier();
        deviceGAID = PreferenceManager.getInstance().getGAID();
        deviceType = DEFAULT_DEVICE_TYPE;
        userDeviceName = Build.USER;

        // The map must exist before updateCookieInfo() runs, because that method puts into it
        // rather than replacing it.
        cookie = new HashMap<>();
        updateCookieInfo();
    }

    /**
     * Overwrites the "tags" and "vdid" entries with current preference values and keeps any other
     * keys; it throws NullPointerException if cookie has been set to null.
     */
    public void updateCookieInfo(){
        cookie.put("tags", PreferenceManager.getInstance().getCookietags());
        cookie.put("vdid", PreferenceManager.getInstance().getCookievdid());
    }

    /**
     * Replaces the whole map, like setCookie; passing null makes the no-argument update throw and
     * leaves the cookie out of the next put.
     */
    public void updateCookieInfo(Map<String, Object> cookie){
        this.cookie = cookie;
    }


    public String getDeviceBrand() {
        return deviceBrand;
    }

    public void setDeviceBrand(String deviceBrand) {
        this.deviceBrand = deviceBrand;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public String getClientModel() {
        return clientModel;
    }

    public void setClientModel(String clientModel) {
        this.clientModel = clientModel;
    }

    public String getDeviceUuid() {
        return deviceUuid;
    }

    public void setDeviceUuid(String deviceUuid) {
        this.deviceUuid = deviceUuid;
    }

    public String getDeviceGAID() {
        return deviceGAID;
    }

    public void setDeviceGAID(String deviceGAID) {
        this.deviceGAID = deviceGAID;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getOsName() {
        return osName;
    }

    public void setOsName(String osName) {
        this.osName = osName;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getUserDeviceName() {
        return userDeviceName;
    }

    public void setUserDeviceName(String userDeviceName) {
        this.userDeviceName = userDeviceName;
    }

    public Map<String, Object> getCookie() {
        return cookie;
    }

    public void setCookie(Map<String, Object> cookie) {
        this.cookie = cookie;
    }

}
