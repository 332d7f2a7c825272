/*
 * Reads JSON files from disk into shared lists held as static fields of appcs. getMainFile and
 * getMainFileNew parse the "top", "promot" and "spare" arrays, in that order, into
 * FilterParamMainClass entries. They keep only entries whose "extra" object has android_support
 * true, and mark an entry as downloaded when its icon file already exists in the data folder. The
 * first appends to mFilterParamMainClassArray, and the second rebuilds
 * mFilterParamMainClassArrayTemp. getpushMessage rebuilds mPushMessageClassArray from the "notify"
 * array and splits each date into numbers. All three share the reader and parsing fields of the
 * instance, so two calls must not run on one instance at once.
 */
package com.filter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.norsavik.customfilter.appcs;
import com.soldanex.FileManage;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@TargetApi(Build.VERSION_CODES.FROYO)
public class FileJsonClass {

	private String Tag = "FileJsonClass";

	private Context c;

	/**
	 * line, fileStream, reader and dataJson are fields rather than locals, so each parse method
	 * overwrites the values left by the previous call.
	 */
	private String line;
	private InputStream fileStream = null;
	private BufferedReader reader = null;
	private JSONObject dataJson = null;
	private JSONArray jsonarray = null;
	private boolean isload = false;

	/**
	 * Data folder path with a trailing slash, set once in the constructor; isFile builds icon
	 * paths from it.
	 */
	String folderPath = "";

	public FileJsonClass(Context mc) {
		c = mc;

		folderPath = FileManage.getInstance(c).getDataFolderPath(c) + "/";
	}

	/**
	 * Appends without clearing the list, so calling it twice adds each supported entry twice. An
	 * IOException or JSONException is only printed and stops parsing at that point. Entries added
	 * before it stay in the list, so a missing "spare" key still leaves the "top" and "promot"
	 * entries.
	 */
	public void getMainFile(String JsonPath) {
		try {

			File tmp = new File(JsonPath);
			fileStream = new FileInputStream(tmp);

			reader = new BufferedReader(new InputStreamReader(fileStream,
					"UTF-8"));
			String str = "";
			// Line breaks are dropped when the lines are joined, and each pass logs the whole text
			// read so far.
			while (reader != null && (line = reader.readLine()) != null) {
				str += line;
				if (str != null)
					Log.d(Tag, "str is ==========" + str);
			}
			JSONObject root = new JSONObject(str);
			JSONArray array_top = root.getJSONArray("top");
			for (int i = 0; i < array_top.length(); i++) {
				FilterParamMainClass fic = new FilterParamMainClass();
				dataJson = array_top.getJSONObject(i);

				// Entries with no "extra" object, with no android_support, or with it set to false
				// are skipped. A non-boolean android_support throws JSONException and ends the
				// whole parse.
				if (dataJson.isNull("extra"))
					continue;
				JSONObject extra = dataJson.getJSONObject("extra");
				if (extra.isNull("android_support"))
					continue;
				boolean androidSupport = extra.getBoolean("android_support");
				if (!androidSupport)
					continue;

				// getString throws JSONException when the key is missing, which aborts the whole
				// parse rather than just this entry; an empty value is stored as an empty string.
				String effname = dataJson.getString("effect_name");
				if (effname != null && effname.length() != 0) {
					fic.setEffe_Name(effname);
				} else {
					fic.setEffe_Name("");
				}

				String down_url = dataJson.getString("download_url");
				if (down_url != null && down_url.length() != 0) {
					fic.setDownLoad_url(down_url);
				} else {
					fic.setDownLoad_url("");
				}

				String effecticon_name = dataJson
						.getString("effect_icon_name");
				if (effecticon_name != null && effecticon_name.length() != 0) {
					fic.setEffect_Icon_Name(effecticon_name);
				} else {
					fic.setEffect_Icon_Name("");
				}
				// A file with the icon's name in the data folder marks the entry as downloaded.
				if (isFile(effecticon_name)) {
					fic.setIsDownload(true);
				}
				appcs.mFilterParamMainClassArray.add(fic);
			}

			// Same filtering and mapping as for "top". The list order follows the file: "top"
			// entries first, then "promot", then "spare".
			JSONArray array_promot = root.getJSONArray("promot");
			for (int i = 0; i < array_promot.length(); i++) {
				FilterParamMainClass fic = new FilterParamMainClass();
				dataJson = array_promot.getJSONObject(i);

				if (dataJson.isNull("extra"))
					continue;
				JSONObject extra = dataJson.getJSONObject("extra");
				if (extra.isNull("android_support"))
					continue;
				boolean androidSupport = extra.getBoolean("android_support");
				if (!androidSupport)
					continue;

				String effname = dataJson.getString("effect_name");
				if (effname != null && effname.length() != 0) {
					fic.setEffe_Name(effname);
				} else {
					fic.setEffe_Name("");
				}

				String down_url = dataJson.getString("download_url");
				if (down_url != null && down_url.length() != 0) {
					fic.setDownLoad_url(down_url);
				} else {
					fic.setDownLoad_url("");
				}

				String effecticon_name = dataJson
						.getString("effect_icon_name");
				if (effecticon_name != null && effecticon_name.length() != 0) {
					fic.setEffect_Icon_Name(effecticon_name);
				} else {
					fic.setEffect_Icon_Name("");
				}
				if (isFile(effecticon_name)) {
					fic.setIsDownload(true);
				}
				appcs.mFilterParamMainClassArray.add(fic);

			}

			// Last of the three arrays; a missing key here throws after the earlier arrays have
			// already been added.
			JSONArray array_spare = root.getJSONArray("spare");
			for (int i = 0; i < array_spare.length(); i++) {
				FilterParamMainClass fic = new FilterParamMainClass();
				dataJson = array_spare.getJSONObject(i);

				if (dataJson.isNull("extra"))
					continue;
				JSONObject extra = dataJson.getJSONObject("extra");
				if (extra.isNull("android_support"))
					continue;
				boolean androidSupport = extra.getBoolean("android_support");
				if (!androidSupport)
					continue;

				String effname = dataJson.getString("effect_name");
				if (effname != null && effname.length() != 0) {
					fic.setEffe_Name(effname);
				} else {
					fic.setEffe_Name("");
				}

				String down_url = dataJson.getString("download_url");
				if (down_url != null && down_url.length() != 0) {
					fic.setDownLoad_url(down_url);
				} else {
					fic.setDownLoad_url("");
				}

				String effecticon_name = dataJson
						.getString("effect_icon_name");
				if (effecticon_name != null && effecticon_name.length() != 0) {
					fic.setEffect_Icon_Name(effecticon_name);
				} else {
					fic.setEffect_Icon_Name("");
				}
				if (isFile(effecticon_name)) {
					fic.setIsDownload(true);
				}
				appcs.mFilterParamMainClassArray.add(fic);

			}

		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Same parsing as getMainFile, but it first replaces mFilterParamMainClassArrayTemp with a new
	 * list, so each call yields only this file's entries. After an exception, the list holds the
	 * entries read before it.
	 */
	public void getMainFileNew(String JsonPath) {
		try {

			appcs.mFilterParamMainClassArrayTemp = new ArrayList<FilterParamMainClass>();

			File tmp = new File(JsonPath);
			fileStream = new FileInputStream(tmp);

			reader = new BufferedReader(new InputStreamReader(fileStream,
					"UTF-8"));
			String str = "";
			while (reader != null && (line = reader.readLine()) != null) {
				str += line;
				if (str != null)
					Log.d(Tag, "str is ==========" + str);
			}
			JSONObject root = new JSONObject(str);
			JSONArray array_top = root.getJSONArray("top");
			for (int i = 0; i < array_top.length(); i++) {
				FilterParamMainClass fic = new FilterParamMainClass();
				dataJson = array_top.getJSONObject(i);

				if (dataJson.isNull("extra"))
					continue;
				JSONObject extra = dataJson.getJSONObject("extra");
				if (extra.isNull("android_support"))
					continue;
				boolean androidSupport = extra.getBoolean("android_support");
				if (!androidSupport)
					continue;

				String effname = dataJson.getString("effect_name");
				if (effname != null && effname.length() != 0) {
					fic.setEffe_Name(effname);
				} else {
					fic.setEffe_Name("");
				}

				String down_url = dataJson.getString("download_url");
				if (down_url != null && down_url.length() != 0) {
					fic.setDownLoad_url(down_url);
				} else {
					fic.setDownLoad_url("");
				}

				String effecticon_name = dataJson
						.getString("effect_icon_name");
				if (effecticon_name != null && effecticon_name.length() != 0) {
					fic.setEffect_Icon_Name(effecticon_name);
				} else {
					fic.setEffect_Icon_Name("");
				}
				if (isFile(effecticon_name)) {
					fic.setIsDownload(true);
				}
				// Entries go to the temporary list, not to mFilterParamMainClassArray.
				appcs.mFilterParamMainClassArrayTemp.add(fic);

			}

			JSONArray array_promot = root.getJSONArray("promot");
			for (int i = 0; i < array_promot.length(); i++) {
				FilterParamMainClass fic = new FilterParamMainClass();
				dataJson = array_promot.getJSONObject(i);

				if (dataJson.isNull("extra"))
					continue;
				JSONObject extra = dataJson.getJSONObject("extra");
				if (extra.isNull("android_support"))
					continue;
				boolean androidSupport = extra.getBoolean("android_support");
				if (!androidSupport)
					continue;

				String effname = dataJson.getString("effect_name");
				if (effname != null && effname.length() != 0) {
					fic.setEffe_Name(effname);
				} else {
					fic.setEffe_Name("");
				}

				String down_url = dataJson.getString("download_url");
				if (down_url != null && down_url.length() != 0) {
					fic.setDownLoad_url(down_url);
				} else {
					fic.setDownLoad_url("");
				}

				String effecticon_name = dataJson
						.getString("effect_icon_name");
				if (effecticon_name != null && effecticon_name.length() != 0) {
					fic.setEffect_Icon_Name(effecticon_name);
				} else {
					fic.setEffect_Icon_Name("");
				}
				if (isFile(effecticon_name)) {
					fic.setIsDownload(true);
				}
				appcs.mFilterParamMainClassArrayTemp.add(fic);

			}

			JSONArray array_spare = root.getJSONArray("spare");
			for (int i = 0; i < array_spare.length(); i++) {
				FilterParamMainClass fic = new FilterParamMainClass();
				dataJson = array_spare.getJSONObject(i);

				if (dataJson.isNull("extra"))
					continue;
				JSONObject extra = dataJson.getJSONObject("extra");
				if (extra.isNull("android_support"))
					continue;
				boolean androidSupport = extra.getBoolean("android_support");
				if (!androidSupport)
					continue;

				String effname = dataJson.getString("effect_name");
				if (effname != null && effname.length() != 0) {
					fic.setEffe_Name(effname);
				} else {
					fic.setEffe_Name("");
				}

				String down_url = dataJson.getString("download_url");
				if (down_url != null && down_url.length() != 0) {
					fic.setDownLoad_url(down_url);
				} else {
					fic.setDownLoad_url("");
				}

				String effecticon_name = dataJson
						.getString("effect_icon_name");
				if (effecticon_name != null && effecticon_name.length() != 0) {
					fic.setEffect_Icon_Name(effecticon_name);
				} else {
					fic.setEffect_Icon_Name("");
				}
				if (isFile(effecticon_name)) {
					fic.setIsDownload(true);
				}
				appcs.mFilterParamMainClassArrayTemp.add(fic);

			}

		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	

	/**
	 * Replaces mPushMessageClassArray with a new list and fills it from the "notify" array. Every
	 * exception, including a missing key or a malformed date, is swallowed without a log, leaving
	 * only the entries built before it.
	 */
	public void getpushMessage(String JsonPath) {
		try {

			appcs.mPushMessageClassArray = new ArrayList<PushMessageClass>();

			File tmp = new File(JsonPath);
			fileStream = new FileInputStream(tmp);

			reader = new BufferedReader(new InputStreamReader(fileStream,
					"UTF-8"));
			String str = "";
			while (reader != null && (line = reader.readLine()) != null) {
				str += line;
				if (str != null)
					Log.d(Tag, "str is ==========" + str);
			}
			JSONArray array_top = new JSONObject(str).getJSONArray("notify");
			for (int i = 0; i < array_top.length(); i++) {
				
				PushMessageClass fic = new PushMessageClass();
				
				fic.isphus = true;
				// request holds the entry's index in the "notify" array, 0 for the first.
				fic.request = i;
				
				dataJson = array_top.getJSONObject(i);

				
				String pushmes_nr = dataJson.getString("content");
				// pushnr is set only for non-empty content; otherwise it keeps its default.
				if (pushmes_nr != null && pushmes_nr.length() != 0) {
					fic.pushnr = pushmes_nr;
				} 
				String date = dataJson.getString("date");
				fic.date = date;
				// The text is cut at each "-" into year, month, day and hour, and the rest becomes
				// the minute: "1-2-3-4-5" gives 1, 2, 3, 4 and 5. With fewer than five parts,
				// indexOf returns -1 and substring(0, -1) throws, which stops the whole array.
				// Non-numeric parts throw NumberFormatException with the same result.
				if (date != null && date.length() != 0) {
					int ret = date.indexOf("-");
					String year = date.substring(0, ret);
					fic.year = Integer.valueOf(year);
					
					date = date.substring(ret+1);
					
					ret = date.indexOf("-");
					String month = date.substring(0, ret);
					fic.month = Integer.valueOf(month);
					
					date = date.substring(ret+1);
					
					ret = date.indexOf("-");
					String day = date.substring(0, ret);
					fic.day = Integer.valueOf(day);
					
					date = date.substring(ret+1);
					
					ret = date.indexOf("-");
					String hour = date.substring(0, ret);
					fic.hour = Integer.valueOf(hour);
					
					date = date.substring(ret+1);
					
					ret = date.indexOf("-");
					// The minute is set only when no further "-" follows; with a sixth part the
					// minute stays unset but the entry is still added.
					if( ret==-1){
						fic.minute = Integer.valueOf(date);
					}
					
				}
				appcs.mPushMessageClassArray.add(fic);
			}

			

		} catch (Exception e) {
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	
	/**
	 * Tests whether folderPath + name exists. An empty name tests the data folder itself, and a
	 * null name appends the text "null".
	 */
	public boolean isFile(String name) {

		String path = folderPath + name;

		File tmp = new File(path);

		return tmp.exists();
	}
}
