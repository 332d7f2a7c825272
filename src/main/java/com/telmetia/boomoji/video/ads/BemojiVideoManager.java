/*
 * Keeps a list of ad beans as one JSON string in shared preferences under a single key. insertAds
 * adds a bean to the front of that stored list, and getBemojiOpenAds reads the whole list back.
 * Each call rereads storage, so the in-memory lists only hold the last result.
 */
package com.telmetia.boomoji.video.ads;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.telmetia.boomoji.discover.share.BemojiAdsBean;
import com.telmetia.boomoji.friend.util.SharedPreferencesUtil;
import com.telmetia.boomoji.management.utils.JSONUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class BemojiVideoManager {

    public static final String BEMOJI_OPEN_ADS = "bemoji_open_video_ads";

    private static BemojiVideoManager bemojiAdsManage;

    private List<BemojiAdsBean> adsList;

    private List<BemojiAdsBean> adsOpenList;

    /**
     * Returns one shared instance, creating it on the first call; the context argument is not
     * used.
     */
    public static BemojiVideoManager newInstance(Context context) {
        if (bemojiAdsManage == null) {
            bemojiAdsManage = new BemojiVideoManager();
        }
        return bemojiAdsManage;
    }


    public void insertAds(BemojiAdsBean adsBean) {
        String adsJson;
        adsJson = SharedPreferencesUtil.share().getString(BEMOJI_OPEN_ADS);

        if (adsJson != null && !adsJson.equals("")) {

            if (adsList != null && adsList.size() > 0) {
                adsList.clear();
            }
            // Parsing uses a TypeToken-based reader while saving uses fastjson, so the bean's JSON
            // form must round-trip between the two.
            adsList = JSONUtils.fromJson(adsJson, new TypeToken<ArrayList<BemojiAdsBean>>() {
            });
            // Newest first: stored [A, B] plus C becomes [C, A, B]. There is no duplicate check,
            // so inserting the same bean twice stores it twice.
            adsList.add(0, adsBean);
        } else {
            adsList = new ArrayList<>();
            adsList.add(0, adsBean);
        }
        if (adsList != null && adsList.size() > 0) {
            saveAdsList(JSON.toJSONString(adsList));
        }
    }

    private void saveAdsList(String json) {
        SharedPreferencesUtil.share().save(BEMOJI_OPEN_ADS, json);
    }

    /**
     * Returns null, not an empty list, when nothing or an empty string is stored, so callers must
     * null-check.
     */
    public List<BemojiAdsBean> getBemojiOpenAds() {
        String adsJson = SharedPreferencesUtil.share().getString(BEMOJI_OPEN_ADS);
        if (adsJson != null && !adsJson.equals("")) {
            adsOpenList = JSONUtils.fromJson(adsJson, new TypeToken<ArrayList<BemojiAdsBean>>() {
            });
            return adsOpenList;
        } else {
            return null;
        }
    }

}
