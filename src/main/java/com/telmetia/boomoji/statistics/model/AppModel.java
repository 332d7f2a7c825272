/*
 * Describes the running app by its display name, package name and version name. It is an
 * object-store entity and also a JSON object whose keys come from the JSONField names. Both
 * constructors that read a context take the display name from the app's string resource, and the
 * create methods only forward to those constructors.
 */
package com.telmetia.boomoji.statistics.model;

import android.content.Context;

import com.alibaba.fastjson.annotation.JSONField;
import com.telmetia.boomoji.R;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.util.AppUtil;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class AppModel {

    @Id
    long id;

    @JSONField(name = "app_display_name")
    public String displayName;
    @JSONField(name = "app_bundle_id")
    public String bundleId;
    @JSONField(name = "app_version")
    public String version;

    public static AppModel create() {
        return new AppModel(PreferenceManager.mContext);
    }

    public static AppModel create(Context context) {
        return new AppModel(context);
    }

    /**
     * Reads the static PreferenceManager.mContext and the BooMojiApplication instance, so both
     * must be set before this runs; create() depends on the same context.
     */
    public AppModel() {
        displayName = BooMojiApplication.getInstance().getString(R.string.app_name);
        bundleId = AppUtil.getLocalPackageName(PreferenceManager.mContext);
        version = AppUtil.getLocalVersionName(PreferenceManager.mContext);
    }

    public AppModel(Context context) {
        displayName = BooMojiApplication.getInstance().getString(R.string.app_name);
        bundleId = AppUtil.getLocalPackageName(context);
        version = AppUtil.getLocalVersionName(context);
    }

    /**
     * Sets the three values as given, with no lookup, so nulls pass through and those properties
     * are not written on put.
     */
    public AppModel(String displayName, String bundleId, String version) {
        this.displayName = displayName;
        this.bundleId = bundleId;
        this.version = version;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getBundleId() {
        return bundleId;
    }

    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
