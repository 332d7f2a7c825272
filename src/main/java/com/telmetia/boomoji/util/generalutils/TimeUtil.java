/*
 * Formats the current time as a sortable stamp and tells whether a stored time is at least a day
 * old.
 */
package com.telmetia.boomoji.util.generalutils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time stamps.
 */
public class TimeUtil {
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms.
     */
    private static final long ONE_DAY = 24 * 60 * 60 * 1000L;

    /**
     * The current time as yyyyMMddHHmmssSSS, used to make file names unique.
     */
    public static String getCurrentTime() {
        // Locale.US keeps the digits ASCII whatever the device language, and a new formatter per
        // call means no SimpleDateFormat instance is shared between threads. 2:05:09.042 pm ends
        // in 140509042.
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date());
    }

    /**
     * True when a day or more has passed since time (ms since the epoch).
     */
    public static boolean isTimeOutOneDay(long time) {
        // A time in the future gives a negative difference and false; time 0 gives true.
        return System.currentTimeMillis() - time >= ONE_DAY;
    }
}
