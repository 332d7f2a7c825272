/*
 * Static device lookups with no state of their own; getPublicNetworkIP writes its results into
 * PreferenceManager instead of returning them.
 */
package com.telmetia.boomoji.management.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.telmetia.boomoji.util.AppUtil;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Device facts for the splash: an install-independent id, time zone, network address, version.
 */
public class PhoneInfo {

    /**
     * An id made from the device's build properties, so it is the same on every install on the
     * same device model and build, and needs no permission.
     */
    public static String getUniquePsuedoID() {
        // The concatenated build fields become a name-based MD5 UUID through nameUUIDFromBytes,
        // using the default charset. Equal inputs give equal ids, so devices that share every
        // field share the id.
        String build = Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE + Build.MANUFACTURER
                + Build.MODEL + Build.PRODUCT + Build.FINGERPRINT;
        return UUID.nameUUIDFromBytes(build.getBytes()).toString();
    }

    public static String getTimeZone(Context context) {
        // The context is not read; the result is the JVM default zone id, e.g. Europe/Paris.
        return TimeZone.getDefault().getID();
    }

    /**
     * Stores the device's IPv4 address on its active network and the network's country code
     * (from the SIM operator, else the locale). Nothing is stored for a missing value.
     */
    public static void getPublicNetworkIP(Context context) {
        try {
            // Every non-loopback IPv4 address is stored in turn, so the last one enumerated is the
            // one that remains, in the order the system lists interfaces.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        PreferenceManager.getInstance().setPhoneNetwordIp(address.getHostAddress());
                    }
                }
            }
        } catch (Exception e) {
            // Any error here, including a null interface list, is printed, and the country lookup
            // below still runs.
            e.printStackTrace();
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String country = tm == null ? "" : tm.getNetworkCountryIso();
        if (country == null || country.isEmpty()) {
            country = context.getResources().getConfiguration().locale.getCountry();
        }
        if (!country.isEmpty()) {
            // The code is stored in upper case, e.g. "us" becomes "US"; an empty locale country
            // stores nothing.
            PreferenceManager.getInstance().setPhoneNetwordCoutrySx(country.toUpperCase());
        }
    }

    /**
     * "" when the package cannot be read.
     */
    public static String getVersionName(Context context) {
        return AppUtil.getLocalVersionName(context);
    }
}
