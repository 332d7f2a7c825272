// Stand-in for the keyboard library's Logger (not served): where the app sets the provider the
// library's log output goes to; none of the library's logging is here, so it is not kept.
package com.anysoftkeyboard.base.utils;

public class Logger {

    public static void setLogProvider(LogProvider provider) {
    }
}
