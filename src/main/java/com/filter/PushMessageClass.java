/*
 * Plain holder whose fields start as false, zero or empty; the date string is kept beside its
 * numeric parts.
 */
package com.filter;

/**
 * One entry of the catalog's "notify" list, as FileJsonClass.getpushMessage fills it: the text and
 * the date it is due, split into its parts.
 */
public class PushMessageClass {
	public boolean isphus = false;
	public int request = 0;
	public String pushnr = "";
	public String date = "";
	public int year = 0;
	public int month = 0;
	public int day = 0;
	public int hour = 0;
	public int minute = 0;
}
