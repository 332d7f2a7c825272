/*
 * Keeps a list of BemojiAdsBean entries as one JSON string in shared preferences under
 * BEMOJI_OPEN_ADS. insertAds reads the stored list, puts the new entry at the front and writes the
 * whole list back. getBemojiOpenAds parses the stored string afresh on every call. The stored
 * string is what carries the list between calls, and newInstance hands out one lazily created
 * shared instance.
 */
package com.telmetia.boomoji.video.photobooth.ads;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.telmetia.boomoji.discover.share.BemojiAdsBean;
import com.telmetia.boomoji.friend.util.SharedPreferencesUtil;
import com.telmetia.boomoji.management.utils.JSONUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class BemojiPhotoAdsManage {
    private static BemojiPhotoAdsManage bemojiAdsManage;

    /**
     * The context argument is not used; the instance is created on the first call and reused after
     * that.
     */
    public static BemojiPhotoAdsManage newInstance(Context context) {
        if (bemojiAdsManage == null) {
            bemojiAdsManage = new BemojiPhotoAdsManage();
        }
        return bemojiAdsManage;
    }


    public static final String BEMOJI_OPEN_ADS = "bemoji_open_photoBooth_ads";
    private List<BemojiAdsBean> adsList;
    private List<BemojiAdsBean> adsOpenList;


    public void insertAds(BemojiAdsBean bemojiAdsBean) {
        String adsJson = SharedPreferencesUtil.share().getString(BEMOJI_OPEN_ADS);
        // A missing or empty string means nothing is stored yet, so a fresh list is started
        // instead of parsing.
        if (null != adsJson && !adsJson.equals("")) {
            if (adsList != null && adsList.size() > 0) {
                adsList.clear();
            }
            adsList = JSONUtils.fromJson(adsJson, new TypeToken<ArrayList<BemojiAdsBean>>() {}
            );
            // The new entry goes to index 0, so the stored order is newest first; for example,
            // stored [A, B] plus C becomes [C, A, B]. Duplicates are not checked.
            adsList.add(0, bemojiAdsBean);
        } else {
            adsList = new ArrayList<>();
            adsList.add(0, bemojiAdsBean);
        }
        if (adsList != null && adsList.size() > 0) {
            String json = JSON.toJSONString(adsList);
            saveAdsList(json);
        }
    }

    private void saveAdsList(String json) {
        SharedPreferencesUtil.share().save(BEMOJI_OPEN_ADS, json);
    }


    public List<BemojiAdsBean> getBemojiOpenAds() {
        String json = SharedPreferencesUtil.share().getString(BEMOJI_OPEN_ADS);
        // Returns null rather than an empty list when nothing is stored, so callers must check for
        // null.
        if (null != json && !json.equals("")) {
            adsOpenList = JSONUtils.fromJson(json, new TypeToken<ArrayList<BemojiAdsBean>>() {
            });
            return adsOpenList;
        } else {
            return null;
        }
    }
}
