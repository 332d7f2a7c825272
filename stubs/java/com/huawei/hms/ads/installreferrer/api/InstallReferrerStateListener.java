// Stand-in for Huawei's install-referrer API (not served), which the Branch SDK names: on the JVM,
// Branch's referrer-store lookup, run when an activity resumes, cannot link without this type.
// There is no Huawei store here, so nothing implements it but Branch's own listener.
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
