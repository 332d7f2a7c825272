// Stand-in for the keyboard library's Logger (not served): holds the provider the library's log
// output goes to.
package com.anysoftkeyboard.base.utils;

public class Logger {

    private static LogProvider logProvider = new NullLogProvider();

    public static void setLogProvider(LogProvider provider) {
        logProvider = provider;
    }
}
