/*
 * Fetches the lens resource version from the server and, when it differs from the locally stored
 * one, asks LensNetWork to load lens data for the new version. One shared instance keeps a fetch
 * state that callers poll through isFetching and isFetchFaild. When the stream completes it runs
 * the per-call Action and then the registered OnComplete listener; an error only marks the state
 * failed.
 */
package com.telmetia.boomoji.discover.arcamera.arlens.server;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.LocalData;
import com.telmetia.boomoji.sticker.model.TypeModel;
import com.telmetia.boomoji.util.generalutils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

public class StoreLensDelegate {
    private static StoreLensDelegate sHolder;
    private static final int STATE_START = 1;
    private static final int STATE_FETCHING = 2;
    private static final int STATE_FAILED = 3;
    private static final int STATE_SUCCESS = 4;
    private LensService mLensService;
    private Context mContext;
    private int mResVersion;
    private int newResVersion;
    private OnComplete mOnComplete;
    /**
     * Starts at STATE_START; both isFetching and isFetchFaild report false there, as they do after
     * success.
     */
    private int state = STATE_START;

    private StoreLensDelegate(Context context) {
        mContext = context;
        mLensService = new LensService();
    }

    /**
     * Lazily creates the single instance, so only the context from the first call is kept and
     * later contexts are ignored.
     */
    public synchronized static StoreLensDelegate instance(Context context) {
        if (sHolder == null) {
            sHolder = new StoreLensDelegate(context);
        }
        return sHolder;
    }

    public void fetchDatas(int mTypeid, final Action action) {
        state = STATE_FETCHING;
        // A negative stored value, e.g. -1, is sent to the server as 0.
        mResVersion = BooMojiApplication.getLocalData().getInt(LocalData.LENS_RES_VERSION);
        if (mResVersion < 0) {
            mResVersion = 0;
        }
        LogUtil.e("lenDelegate:", "request lens data");
        mLensService.checkVersion(mResVersion).flatMap(new Function<JSONObject, ObservableSource<List<TypeModel>>>() {
            @Override
            public ObservableSource<List<TypeModel>> apply(JSONObject jsonObject) throws Exception {
                // A reply without res_version becomes an error, so the error consumer marks the
                // fetch failed and doOnComplete never runs.
                if (jsonObject == null || !jsonObject.containsKey("res_version")) {
                    throw new IllegalStateException("res_version missing");
                }
                newResVersion = jsonObject.getIntValue("res_version");
                LogUtil.e("lenDelegate:", "res_version" + newResVersion+"mResVersion==="+mResVersion);
                // Only a changed version triggers a load: stored 3 with server 4 loads version 4,
                // while 4 with 4 loads nothing.
                if (newResVersion !=mResVersion) {
                    LogUtil.e("lenDelegate:", "lens is change");
                    LensNetWork.getDBInstence(mContext).getLenData(newResVersion);
                }
                return Observable.empty();
            }
        }).doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                // Success is recorded before the callbacks run, so they already see isFetching as
                // false.
                state = STATE_SUCCESS;
                if (action != null) {
                    action.run();
                }

                if (mOnComplete != null) {
                    mOnComplete.complete();
                }
            }
        }).subscribe(new Consumer<List<TypeModel>>() {
            @Override
            public void accept(List<TypeModel> typeModels) throws Exception {
                if(typeModels!=null&&typeModels.size()>0){
                    LogUtil.e("lenTypeData:",""+typeModels.size());
                }else {
                    LogUtil.e("lenTypeData:","null");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // No callback runs on error; callers learn of the failure only by polling
                // isFetchFaild.
                state = STATE_FAILED;
                Log.e("BoomojiLens", String.valueOf(throwable.getMessage()), throwable);
            }
        });
    }


    public boolean isFetchFaild() {
        return state == STATE_FAILED;
    }

    public boolean isFetching() {
        return state == STATE_FETCHING;
    }

    /**
     * Replaces any earlier listener; just one is kept, and it stays registered for later fetches.
     */
    public void addOnComplete(OnComplete onComplete) {
        this.mOnComplete = onComplete;
    }

    public interface OnComplete {
        void complete();
    }
}
