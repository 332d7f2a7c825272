// Stand-in for jPCT-AE's com.threed.jpct.Logger (the renderer is not served): logs to logcat.
package com.threed.jpct;

import android.util.Log;

public class Logger {
	public static void log(String message) {
		Log.i("jPCT", message);
	}
}
