/*
 * Process-wide singleton that runs a fetch of lens resource data and records how it ended.
 * fetchDatas reads the stored resource version and passes it to LensService.checkVersion. It then
 * hands the version from the reply to LensNetWork.getLenData and ends the stream empty, so success
 * shows only as completion. State moves from start to fetching, then to success or failed, and
 * callers read it through isFetching and isFetchFaild.
 */
package com.telmetia.boomoji.homes.arlens.server;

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
    private static final int STATE_START    = 1;
    private static final int STATE_FETCHING = 2;
    private static final int STATE_FAILED   = 3;
    private static final int STATE_SUCCESS  = 4;

    /**
     * Starts at STATE_START, so both query methods return false before the first fetch.
     */
    private int              state          = STATE_START;

    private static StoreLensDelegate sHolder;
    private        int               newResVersion;
    private        int               mResVersion;
    private LensService mLensService ;
    private Context     mContext;
    private OnComplete  mOnComplete;

    private StoreLensDelegate(Context context) {
        mLensService = new LensService();
        this.mContext = context;
    }

    /**
     * Synchronized so two first callers cannot each build an instance. Later calls ignore their
     * context, and the first context is kept for as long as the instance lives.
     */
    public synchronized static StoreLensDelegate instance(Context mContext) {
        if(null == sHolder) {
            sHolder = new StoreLensDelegate(mContext);
        }
        return sHolder;
    }

    /**
     * The action runs only after a successful completion and may be null. A new call resets state
     * to fetching even while an earlier fetch is still running.
     */
    public void fetchDatas(int flag, Action action) {
        this.state = STATE_FETCHING;
        mResVersion = BooMojiApplication.getLocalData().getInt(LocalData.LENS_RES_VERSION);
        // A negative stored value is clamped, so -1 is sent as version 0.
        if (mResVersion<0){
            mResVersion=0;
        }
        LogUtil.e("lenDelegate:", "request lens data");
        mLensService
                .checkVersion(mResVersion)
                .flatMap(new Function<JSONObject, ObservableSource<List<TypeModel>>>() {
                    @Override
                    public ObservableSource<List<TypeModel>> apply(JSONObject json) throws Exception {
                        // A null reply or one without res_version throws, which routes to the
                        // error consumer: state becomes failed and neither action nor mOnComplete
                        // runs.
                        if (json == null || !json.containsKey("res_version")) {
                            throw new IllegalStateException("res_version missing");
                        }
                        newResVersion =json.getIntValue("res_version");
                        LogUtil.e("lenDelegate:", "res_version");
                        // A changed version is only logged. getLenData is called with the new
                        // version whether or not it differs.
                        if (newResVersion!=mResVersion){
                          LogUtil.e("lenDelegate:","lens is change");
                        }
                        LensNetWork.getDBInstence(mContext).getLenData(newResVersion);
                        // Returning an empty source means no list ever reaches the item consumer,
                        // so completion alone signals success.
                        return Observable.empty();
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // State is set before the callbacks run, so code inside them already sees
                        // isFetching return false.
                        state = STATE_SUCCESS;

                        if (null != action) {
                            action.run();
                        }

                        if(null != mOnComplete) {
                            mOnComplete.complete();
                        }
                    }
                })
                .subscribe(new Consumer<List<TypeModel>>() {
                    @Override
                    public void accept(List<TypeModel> model) throws Exception {
                        if (model != null && model.size() >0 ){
                            LogUtil.e("lenTypeData:",model.size()+"");

                        }else {
                            LogUtil.e("lenTypeData:","null");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // State stays failed until the next fetchDatas call sets it back to
                        // fetching.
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
     * Holds one callback that fires on every later successful fetch until it is replaced.
     */
    public void addOnComplete(OnComplete c) {
        mOnComplete = c;
    }

    public interface OnComplete {
        void complete();
    }

}
