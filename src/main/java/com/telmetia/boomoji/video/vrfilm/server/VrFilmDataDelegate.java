/*
 * Keeps the locally stored video list in step with the server. One shared instance asks the
 * service for the server's resource version. Only when that differs from the version saved in
 * local data does it download the full list and write it to the ObjectBox store. A plain state
 * field records progress for isFetching and isFetchFaild. A single registered Callback, plus an
 * optional per-call Action, hears of completion or failure.
 */
package com.telmetia.boomoji.video.vrfilm.server;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.LocalData;
import com.telmetia.boomoji.util.generalutils.DevUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.telmetia.boomoji.video.vrfilm.model.VrFilmModel;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class VrFilmDataDelegate {
    private static final String TAG = VrFilmDataDelegate.class.getSimpleName();
    private static final int STATE_START = 1;
    private static final int STATE_FETCHING = 2;
    private static final int STATE_FAILED = 3;
    private static final int STATE_SUCCESS = 4;
    final private static Box<VrFilmModel> boomojiBox;

    static {
        // Runs when the class is first loaded, so the application instance and its box store must
        // already exist by then.
        boomojiBox = BooMojiApplication.getInstance().getBoxStore().boxFor(VrFilmModel.class);
    }

    /**
     * Starts at STATE_START, so neither isFetching nor isFetchFaild reports true before the first
     * fetch.
     */
    private int state = STATE_START;
    private VrfilmService mVrfilmService;
    private BoxStore mBoxStore;
    private Context mContext;
    private int mResVersion;
    /**
     * Written in the version-check step and read in doOnComplete, where it is saved as the local
     * version that the next fetch compares against.
     */
    private int newResVersion;
    private Callback mCallback;

    private static VrFilmDataDelegate sHolder;

    private VrFilmDataDelegate(Context context) {
        mVrfilmService = new VrfilmService();
        mBoxStore = BooMojiApplication.getInstance().getBoxStore();
        mContext = context;
    }

    /**
     * Lazy singleton: only the context from the first call is kept, and later contexts are
     * ignored.
     */
    public static synchronized VrFilmDataDelegate instance(Context context) {
        if (null == sHolder)
            sHolder = new VrFilmDataDelegate(context);
        return sHolder;
    }

    public void fetchDatas(final Action callback) {
        state = STATE_FETCHING;
        mResVersion = BooMojiApplication.getLocalData().getInt(LocalData.VR_FILM_RES_VERSION);
        // A negative stored value is sent to the server as zero.
        if (mResVersion < 0) {
            mResVersion = 0;
        }

        mVrfilmService.checkVersion(mResVersion).flatMap(new io.reactivex.functions.Function<JSONObject, ObservableSource<List<VrFilmModel>>>() {
            @Override
            public ObservableSource<List<VrFilmModel>> apply(JSONObject jsonObject) throws Exception {
                newResVersion = jsonObject.getIntValue("res_version");
                // For example, stored 3 and server 4 downloads the list. Equal versions return an
                // empty Observable, which completes without emitting, so the store is left
                // untouched.
                if (newResVersion != mResVersion) {
                    LogUtil.e("ProfileDelegate:", "Profile is change");
                    return mVrfilmService.getVrFilmList();
                } else {
                    return Observable.empty();
                }
            }
        }).doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                state = STATE_SUCCESS;
                if (callback != null)
                    callback.run();
                if (mCallback != null) {
                    mCallback.complete();
                }

                BooMojiApplication.getLocalData().setInt(LocalData.VR_FILM_RES_VERSION, newResVersion);

            }
        }).subscribe(new Consumer<List<VrFilmModel>>() {
            @Override
            public void accept(List<VrFilmModel> films) throws Exception {
                // A null or empty list from the server clears every stored film.
                if (films != null && films.size() > 0) {
                    LogUtil.e("VrFilmModel model" + films.toString());
                    // The cast holds because VrfilmService emits an ArrayList. Duplicates are
                    // dropped before anything is written.
                    ArrayList<VrFilmModel> removeDatas = DevUtil.removeDuplicteDatas((ArrayList<VrFilmModel>) films);
                    updateOrInsert(removeDatas);
                } else {
                    mBoxStore.boxFor(VrFilmModel.class).removeAll();
                }
            }
        }, new Consumer<Throwable>() {
            // On error only mCallback is told. The per-call Action is not run and the saved
            // version is not updated, so the next fetch checks again against the old version.
            @Override
            public void accept(Throwable throwable) throws Exception {
                state = STATE_FAILED;
                if (mCallback != null)
                    mCallback.error(throwable.getMessage());
            }
        });
    }

    /**
     * In one transaction, calls copy on each stored film whose non-empty id matches an incoming
     * one. It then replaces the whole box contents with the incoming models.
     */
    private void updateOrInsert(final List<VrFilmModel> models) {
        mBoxStore.runInTx(new Runnable() {
            @Override
            public void run() {
                Box<VrFilmModel> filmBox = mBoxStore.boxFor(VrFilmModel.class);
                List<VrFilmModel> storedFilms = filmBox.getAll();

                for (VrFilmModel model : models) {
                    for (VrFilmModel filmModel : storedFilms) {
                            if (filmModel != null && model != null)
                                if (!TextUtils.isEmpty(filmModel.getId()) && !TextUtils.isEmpty(model.getId()))
                                    if (filmModel.getId().equals(model.getId())) {
                                        filmModel.copy(model);
                                    }
                    }
                }
                filmBox.removeAll();
                filmBox.put(models);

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
     * Holds a single listener, so each call replaces the previous one.
     */
    public void addCallback(Callback callback) {
        this.mCallback = callback;
    }

    public interface Callback {
        void complete();

        void error(String msg);
    }
}
