// Stand-in for the Constant class of the app's modified SlidingMenu library (not served): the
// flag the app's swipe list sets while it owns a horizontal gesture.
package com.jeremyfeinstein.slidingmenu.lib;

public class Constant {

    public static boolean isScroll = true;
}
