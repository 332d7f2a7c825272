/*
 * Holds process-wide static flags shared across the lens screens; mIsSelButton gates tab clicks in
 * both tab adapters for 500 ms after each accepted click.
 */
package com.telmetia.boomoji.homes.arlens.controller;

public class UtilCameraClass {
    public static boolean isLoadCameraAcivity = Boolean.FALSE;
    public static String showLensName = "";
    public static boolean isLoadLens = false;
    public static int everyplayready = 0;
    public static boolean isrecord = false;
    public static boolean isFace = false;
    public static boolean mIsSelButton = false;
    public static boolean isEveryInit = true;
    public static boolean isEveryReday = true;
    public static boolean ismove = true;
}
