/*
 * Persists app state as key-value pairs in one Android SharedPreferences file, which the
 * constructor opens and every method reaches through settings. Nearly every entry has a matching
 * insert and get method tied by a literal key; insert writes with commit, which blocks until the
 * value is written, and get reads it back with a default. Many inserts take no argument and store
 * "1" as a marker, so callers test the getter for null (never set) versus "1" (set). The
 * Statistics keys differ: their string getters default to "" and their boolean getters to false,
 * while first_hold_and_talk is a boolean flag that starts true and turns false.
 */
package com.telmetia.boomoji.homes.arlens.server;

import android.content.Context;
import android.content.SharedPreferences;

public class Boosetings {

	/**
	 * Field initializers run before this body, so PREFS_NAME already holds "boosetingfile" here
	 * even though it is declared below. MODE_MULTI_PROCESS makes Android check for changes by
	 * other processes when getSharedPreferences is called, so a long-lived instance can still hold
	 * the values read at that time.
	 */
	public Boosetings(Context cxt) {
		settings = cxt.getSharedPreferences(PREFS_NAME,
				Context.MODE_MULTI_PROCESS);
	}

	/**
	 * This is read only in the constructor, so reassigning it afterwards does not switch settings
	 * to another file.
	 */
	public String PREFS_NAME = "boosetingfile";
	public String picpath = "";
	/**
	 * Every method guards on this being non-null: inserts then do nothing, and getters return
	 * null, or false for the boolean getters.
	 */
	private SharedPreferences settings = null;

	/**
	 * The String inserts below share this pattern: each call opens a new Editor, puts one key and
	 * commits at once. No two keys are written in one transaction, and each call costs one
	 * synchronous disk write.
	 */
	public void insertRecord(String value) {
		if (settings != null) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("record", value);
			editor.commit();

		}
	}

	/**
	 * This returns null both when no record was stored and when settings is null, so callers
	 * cannot tell those cases apart.
	 */
	public String getRecord() {
		if (settings != null) {
			return settings.getString("record", null);
		}

		return null;

	}

	public void insertFilterControl(String value) {
		if (settings != null) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("filterControl", value);
			editor.commit();
		}
	}

	public String getFilterControl() {
		if (settings != null) {
			return settings.getString("filterControl", null);
		}

		return null;
	}

	public void insertSave(String value) {
		if (settings != null) {
			SharedPreferences.Editor editor = settings.edit();
			// The key "Save" is capitalised, and keys are case-sensitive, so "save" would be a
			// different entry.
			editor.putString("Save", value);
			editor.commit();
		}
	}

	public String getSave() {
		if (settings != null) {
			return settings.getString("Save", null);
		}

		return null;
	}

	public void insertVision(String value) {
		if (settings != null) {
			SharedPreferences.Editor editor = settings.edit();
			// The key is spelled "vison", and getVision reads the same literal. Changing it in one
			// place, or in both, leaves values stored under the old key unreachable.
			editor.putString("vison", value);
			editor.commit();
		}
	}

	public String getVision() {
		if (settings != null) {
			return settings.getString("vison", null);
		}

		return null;
	}

	public void insertdownPic(String value) {
		if (settings != null) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("downPic", value);
			editor.commit();
		}
	}

	public String getdownPic() {
		if (settings != null) {
			return settings.getString("downPic", null);
		}

		return null;
	}

	public void insertpf(String value) {
		if (settings != null) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("pf", value);
			editor.commit();
		}
	}

	public String getpf() {
		if (settings != null) {
			return settings.getString("pf", null);
		}

		return null;
	}

	/**
	 * The entry is stored under "lengroup", not "lensgroup", and the getter below uses the same
	 * literal.
	 */
	public void insertLensgroupData(String value) {
		if (settings != null) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("lengroup", value);
			editor.commit();
		}
	}

	public String getLensgroupData() {
		if (settings != null) {
			return settings.getString("lengroup", null);
		}

		return null;
	}

	/**
	 * The argument is the key itself and "1" is the value. Any key equal to another key in this
	 * file, such as "record", overwrites that entry. gettoll returns "1" once inserted and null
	 * before.
	 */
	public void inserttoll(String key) {
		if (settings != null) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putString(key, "1");
			editor.commit();
		}
	}

	/**
	 * This reads any key, not only those written by inserttoll; gettoll("record") returns whatever
	 * insertRecord stored. On a key that holds a boolean, such as first_hold_and_talk, getString
	 * throws ClassCastException.
	 */
	public String gettoll(String key) {
		if (settings != null) {
			return settings.getString(key, null);
		}

		return null;
	}

	public void inserupdata(String value) {
		if (settings != null) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("updata", value);
			editor.commit();
		}
	}

	public String getupdata() {
		if (settings != null) {
			return settings.getString("updata", null);
		}

		return null;
	}

	/**
	 * As a marker insert, this takes no value and always stores "1". No method here removes a key,
	 * so once set the marker stays set for the life of the file.
	 */
	public void insertrecordAudiio() {
		if (settings != null) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("recordaudio", "1");
			editor.commit();
		}
	}

	public String getrecordAudiio() {
		if (settings != null) {
			return settings.getString("recordaudio", null);
		}

		return null;
	}

	/**
	 * The key "fristopenapp" is read by getFristOpenApp, whose name is spelled differently from
	 * this method's, but both use the same key.
	 */
	public void insertFirstOpenApp() {
		if (settings != null) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("fristopenapp", "1");
			editor.commit();
		}
	}

	public String getFristOpenApp() {
		if (settings != null) {
			return settings.getString("fristopenapp", null);
		}

		return null;
	}

    /**
     * This is stored with putBoolean, unlike the string markers, so reading it with getString or
     * gettoll would throw ClassCastException.
     */
    private static final String FIRST_HOLD_AND_TALK = "first_hold_and_talk";

    /**
     * This writes false, not true, so after this call isFirstHoldAndTalk returns false.
     */
    public void insertFirstHoldAndTalk() {
        if (settings != null) {
            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean(FIRST_HOLD_AND_TALK, false);
            editor.commit();
        }
    }

    /**
     * The default is true, so a fresh file reports true until insertFirstHoldAndTalk runs.
     */
    public boolean isFirstHoldAndTalk() {
        if (settings != null) {
            return settings.getBoolean(FIRST_HOLD_AND_TALK, true);
        }
        // With no settings this returns false, the opposite of the missing-key default above and
        // the same answer as after insertFirstHoldAndTalk.
        return false;
    }

	public void insertFristlens() {
		if (settings != null) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("fristlens", "1");
			editor.commit();
		}
	}

	public String getFristlens() {
		if (settings != null) {
			return settings.getString("fristlens", null);
		}

		return null;
	}

	public void insertHeaderCamera() {
		if (settings != null) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("headercamera", "1");
			editor.commit();
		}
	}

	public String getHeaderCamera() {
		if (settings != null) {
			return settings.getString("headercamera", null);
		}

		return null;
	}

	/**
	 * The key is "chatlistfrist" while the methods are named insertChatList and getChatList, and
	 * the value is the "1" marker.
	 */
	public void insertChatList() {
		if (settings != null) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("chatlistfrist", "1");
			editor.commit();
		}
	}

	public String getChatList() {
		if (settings != null) {
			return settings.getString("chatlistfrist", null);
		}

		return null;
	}

	public void insertScan() {
		if (settings != null) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("Scanfrist", "1");
			editor.commit();
		}
	}

	public String getScan() {
		if (settings != null) {
			return settings.getString("Scanfrist", null);
		}

		return null;
	}

	public void insertBooCode() {
		if (settings != null) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("BooCode", "1");
			editor.commit();
		}
	}

	public String getBooCode() {
		if (settings != null) {
			return settings.getString("BooCode", null);
		}

		return null;
	}

	public void insertedit() {
		if (settings != null) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("edit", "1");
			editor.commit();
		}
	}

	public String getedit() {
		if (settings != null) {
			return settings.getString("edit", null);
		}

		return null;
	}

	/**
	 * Unlike the "qreplay" marker below, this takes a caller value and stores it under "qrcode".
	 */
	public void insertQrcode(String value) {
		if (settings != null) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("qrcode", value);
			editor.commit();
		}
	}

	public String getQrcode() {
		if (settings != null) {
			return settings.getString("qrcode", null);
		}

		return null;
	}

	public void insertQReplay() {
		if (settings != null) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("qreplay", "1");
			editor.commit();
		}
	}

	public String getQReplay() {
		if (settings != null) {
			return settings.getString("qreplay", null);
		}

		return null;
	}

	public void insertnewmessage() {
		if (settings != null) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("newmessage", "1");
			editor.commit();
		}
	}

	public String getnewmessage() {
		if (settings != null) {
			return settings.getString("newmessage", null);
		}

		return null;
	}

	public void inserthelp() {
		if (settings != null) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("boohelp", "1");
			editor.commit();
		}
	}

	public String gethelp() {
		if (settings != null) {
			return settings.getString("boohelp", null);
		}

		return null;
	}

	/**
	 * Any string is stored under "appversion", with no comparison or parsing here.
	 */
	public void insertSysVersion(String value) {
		if (settings != null) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("appversion", value);
			editor.commit();
		}
	}

	public String getSysVersion() {
		if (settings != null) {
			return settings.getString("appversion", null);
		}

		return null;
	}

	/**
	 * The key is "datatime", and the value is stored as given, with no format check.
	 */
	public void insertData(String value) {
		if (settings != null) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("datatime", value);
			editor.commit();
		}
	}

	public String getData() {
		if (settings != null) {
			return settings.getString("datatime", null);
		}

		return null;
	}

	public void insertMyCardPath(String value) {
		if (settings != null) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("mycardpath", value);
			editor.commit();
		}
	}

	public String getMyCardPath() {
		if (settings != null) {
			return settings.getString("mycardpath", null);
		}

		return null;
	}

	public void insertGroupCardPath(String value) {
		if (settings != null) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("groupCardpath", value);
			editor.commit();
		}
	}

	public String getGroupCardPath() {
		if (settings != null) {
			return settings.getString("groupCardpath", null);
		}

		return null;
	}

	/**
	 * The key "newlenvis" matches the getter's literal; the method names say "lens" but the key
	 * does not.
	 */
	public void insertnewlensvis(String value) {
		if (settings != null) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("newlenvis", value);
			editor.commit();
		}
	}

	public String getnewlensvis() {

		if (settings != null) {
			return settings.getString("newlenvis", null);
		}

		return null;
	}

	/**
	 * The value is stored under "createTime" and read by getcreateActivity, so search by the key
	 * when tracing uses, because the method names and key differ.
	 */
	public void insertCreateActivity(String value) {
		if (settings != null) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("createTime", value);
			editor.commit();
		}
	}

	public String getcreateActivity() {
		if (settings != null) {
			return settings.getString("createTime", null);
		}

		return null;
	}

	public void insertFirstGif() {
		if (settings != null) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("firstgif", "1");
			editor.commit();
		}
	}

	public String getFirstGif() {
		if (settings != null) {
			return settings.getString("firstgif", null);
		}

		return null;
	}

	public void insertFristappTime(String value) {
		if (settings != null) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("fristapptime", value);
			editor.commit();
		}
	}

	public String getFristappTime() {
		if (settings != null) {
			return settings.getString("fristapptime", null);
		}

		return null;
	}

	/**
	 * The key "Fristapptimenum" starts with a capital F, and SharedPreferences keys are
	 * case-sensitive, so it is a separate entry from "fristapptime" above.
	 */
	public void insertFristapptimenum(String value) {
		if (settings != null) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("Fristapptimenum", value);
			editor.commit();
		}
	}

	public String getFristapptimenum() {
		if (settings != null) {
			return settings.getString("Fristapptimenum", null);
		}

		return null;
	}

	public void insertFristAilens() {
		if (settings != null) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("firstai", "1");
			editor.commit();
		}
	}

	public String getFristAilens() {
		if (settings != null) {
			return settings.getString("firstai", null);
		}

		return null;
	}

	public void insertaFristGama() {
		if (settings != null) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("fristgame", "1");
			editor.commit();
		}
	}

	public String getFristGama() {
		if (settings != null) {
			return settings.getString("fristgame", null);
		}

		return null;
	}

	/**
	 * This writes "fristgametime", a different key from the "fristgame" marker set by
	 * insertaFristGama, so setting one leaves the other unchanged.
	 */
	public void insertaDownloadGamatime(String value) {
		if (settings != null) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("fristgametime", value);
			editor.commit();
		}
	}

	public String getDownloadGamatime() {
		if (settings != null) {
			return settings.getString("fristgametime", null);
		}

		return null;
	}

	public void insertaFristanonymous() {
		if (settings != null) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("anonymous", "1");
			editor.commit();
		}
	}

	public String getFristanonymous() {
		if (settings != null) {
			return settings.getString("anonymous", null);
		}

		return null;
	}

	public void insertStatisticsLensname(String value) {
		if (settings != null) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("StatisticsLensname", value);
			editor.commit();
		}
	}

	/**
	 * A missing key yields "" here, but a null settings yields null, so callers may see either for
	 * "nothing stored". The other two Statistics string getters split the same way.
	 */
	public String getStatisticsLensname() {
		if (settings != null) {
			return settings.getString("StatisticsLensname", "");
		}

		return null;
	}

	public void insertStatisticsLensGroupname(String value) {
		if (settings != null) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("StatisticsLensGroupname", value);
			editor.commit();
		}
	}

	public String getStatisticsLensGroupname() {
		if (settings != null) {
			return settings.getString("StatisticsLensGroupname", "");
		}

		return null;
	}

	public void insertStatisticsType(String value) {
		if (settings != null) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("StatisticsType", value);
			editor.commit();
		}
	}

	public String getStatisticsType() {
		if (settings != null) {
			return settings.getString("StatisticsType", "");
		}

		return null;
	}

	/**
	 * value is unboxed for putBoolean, so passing null throws NullPointerException. The same holds for
	 * the other Statistics boolean setters.
	 */
	public void insertStatisticsFilter(Boolean value) {
		if (settings != null) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("StatisticsFilter", value);
			editor.commit();
		}
	}

	/**
	 * getBoolean returns a primitive that is boxed into Boolean, so the result is never null and
	 * defaults to false.
	 */
	public Boolean getStatisticsFilter() {
		if (settings != null) {
			return settings.getBoolean("StatisticsFilter", false);
		}

		return false;
	}

	public void insertStatisticsDoodle(Boolean value) {
		if (settings != null) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("StatisticsDoodle", value);
			editor.commit();
		}
	}

	public Boolean getStatisticsDoodle() {
		if (settings != null) {
			return settings.getBoolean("StatisticsDoodle", false);
		}

		return false;
	}

	public void insertStatisticsSticker(Boolean value) {
		if (settings != null) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("StatisticsSticker", value);
			editor.commit();
		}
	}

	public Boolean getStatisticsSticker() {
		if (settings != null) {
			return settings.getBoolean("StatisticsSticker", false);
		}

		return false;
	}

	public void insertStatisticsText(Boolean value) {
		if (settings != null) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("StatisticsText", value);
			editor.commit();
		}
	}

	public Boolean getStatisticsText() {
		if (settings != null) {
			return settings.getBoolean("StatisticsText", false);
		}

		return false;
	}

	/**
	 * Despite the set prefix, this works like the marker inserts and stores "1" under
	 * "everyplayready".
	 */
	public void setEveryPlayReady() {
		if (settings != null) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("everyplayready", "1");
			editor.commit();
		}
	}

	public String getEveryPlayReady() {
		if (settings != null) {
			return settings.getString("everyplayready", null);
		}
		// This is null both before setEveryPlayReady runs and when settings is null.
		return null;
	}

}
