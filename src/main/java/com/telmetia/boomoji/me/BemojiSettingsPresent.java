/*
 * Checks whether the user holds an active subscription by posting SKU and purchase-token pairs to
 * a subscription API, then records the answer in PreferenceManager and reports it to the view.
 * Requests run on the io scheduler and results come back on the Android main thread; every
 * subscription goes into one CompositeDisposable that onstop clears. setCheckSub checks a single
 * pair, while setCheckMoreSub and checkPuschase walk a list one index at a time and stop at the
 * first entry whose expiry is after the server time. A failed request reports the last stored
 * preference value instead of a fresh answer.
 */
package com.telmetia.boomoji.me;

import android.util.Log;

import com.telmetia.boomoji.activity.service.SplashService;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.management.utils.BooException;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.subscription.event.info.SubSkuBean;
import com.telmetia.boomoji.subscription.info.SubSucessInfo;
import com.telmetia.boomoji.subscription.info.SubUpdateInfo;
import com.telmetia.boomoji.util.generalutils.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class BemojiSettingsPresent extends BemojiSettingsContract.Presenter {

    private final BemojiSettingsContract.View mView;
    /**
     * Holds in-flight requests so onstop can cancel them; clear leaves the container usable, so
     * checks started after onstop still run.
     */
    private CompositeDisposable compositeDisposable;
    private boolean isPurchase=false;
    private SplashService splashService;
    /**
     * Next list index to check, written just before each recursive step.
     */
    private int purchaseType;

    public BemojiSettingsPresent(BemojiSettingsContract.View mView) {
        this.mView = mView;
        splashService = new SplashService();
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    protected void onstop() {
        compositeDisposable.clear();
    }
    @Override
    protected void setCheckSub(String checkSubSku, String checkPurchaseTokenSku) {
        LogUtil.d("buySubscribe", "checkBuySub, checkSku: " + checkSubSku);
        // The request carries the app's package name together with the given SKU and token.
        SubUpdateInfo subUpdateInfo = new SubUpdateInfo();
        SubUpdateInfo.DataBean dataBean = new SubUpdateInfo.DataBean();
        dataBean.setPackage_name(Constant.APP_NAME);
        dataBean.setSku(checkSubSku);
        dataBean.setToken(checkPurchaseTokenSku);
        subUpdateInfo.setData(dataBean);
        compositeDisposable.add(splashService.getSubApi().update_check(subUpdateInfo).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SubSucessInfo>() {
                    @Override
                    public void accept(SubSucessInfo subSucessInfo) throws Exception {
                        // Only code 200 is acted on; any other code leaves both the stored
                        // preference and the view untouched.
                        if (subSucessInfo.getCode() == 200) {
                            LogUtil.d( "  购买成功" + (subSucessInfo.getData().getExpiry_time() > subSucessInfo.getData().getServer_time()));
                            // Active means expiry_time strictly greater than server_time, both
                            // taken from the response; equal values count as not subscribed.
                            if (subSucessInfo.getData().getExpiry_time() > subSucessInfo.getData().getServer_time()) {
                                //会员
                                PreferenceManager.getInstance().setSubPurchase(true);
                                mView.checkSubResult(true);
                            } else {//不是会员
                                PreferenceManager.getInstance().setSubPurchase(false);
                                mView.checkSubResult(false);
                            }
                        }
                    }
                }, new BooException() {
                    @Override
                    protected void handleException(Throwable e) {
                        LogUtil.d("购买成功请求接口失败");
                        // On a request failure the cached flag stands in for the answer, so the
                        // view still gets a result.
                        mView.checkSubResult(PreferenceManager.getInstance().getSubPurchase());
                    }
                }));
    }
    @Override
    public void setCheckMoreSub(List<SubSkuBean> checkSub, int permanentSub) {
        // Resets per-call state; each call checks only the entry at permanentSub.
        purchaseType=0;
        isPurchase = false;
        SubUpdateInfo subUpdateInfo = new SubUpdateInfo();
        SubUpdateInfo.DataBean dataBean = new SubUpdateInfo.DataBean();
        if (isPurchase) {
            return;
        }
        // Lists of size 1, 2 and 3 are handled the same way; an empty list or one longer than
        // three sends no request and the view gets no callback. permanentSub must be below the
        // size, or get throws IndexOutOfBoundsException.
        if (checkSub.size() == 1) {
            SubSkuBean subSkuBean = checkSub.get(permanentSub);
            dataBean.setPackage_name(Constant.APP_NAME);
            dataBean.setSku(subSkuBean.getmSku());
            dataBean.setToken(subSkuBean.getmPurchaseToken());
            subUpdateInfo.setData(dataBean);
            checkPuschase(subUpdateInfo,checkSub,permanentSub);
        } else if (checkSub.size() == 2) {
            SubSkuBean subSkuBean = checkSub.get(permanentSub);
            dataBean.setPackage_name(Constant.APP_NAME);
            dataBean.setSku(subSkuBean.getmSku());
            dataBean.setToken(subSkuBean.getmPurchaseToken());
            subUpdateInfo.setData(dataBean);
            checkPuschase(subUpdateInfo, checkSub, permanentSub);
        } else if (checkSub.size() == 3) {
            SubSkuBean subSkuBean = checkSub.get(permanentSub);
            dataBean.setPackage_name(Constant.APP_NAME);
            dataBean.setSku(subSkuBean.getmSku());
            dataBean.setToken(subSkuBean.getmPurchaseToken());
            subUpdateInfo.setData(dataBean);
            checkPuschase(subUpdateInfo, checkSub, permanentSub);

        }
    }

    /**
     * Sends one check and, if that entry has expired, recurses into setCheckMoreSub with the next
     * index. Example with three entries starting at 0: index 0 expired, then 1 expired, then 2
     * expired, and since size 3 equals 2 + 1 the preference is set false and the view is told
     * false. Had index 1 been active, index 2 would never be checked.
     */
    private void checkPuschase(SubUpdateInfo subUpdateInfo, List<SubSkuBean> checkSub, int permanentSub) {
        compositeDisposable.add(splashService.getSubApi().update_check(subUpdateInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SubSucessInfo>() {
                    @Override
                    public void accept(SubSucessInfo subSucessInfo) throws Exception {
                        if (subSucessInfo.getCode() == 200) {
                            Log.d("BillingUpdatesListener", "是否过期=" + (subSucessInfo.getData().getExpiry_time() > subSucessInfo.getData().getServer_time()));
                            if (subSucessInfo.getData().getExpiry_time() > subSucessInfo.getData().getServer_time()) {
                                isPurchase = true;
                                PreferenceManager.getInstance().setSubPurchase(true);
                                mView.checkSubResult(true);
                            } else {
                                // Only the last index produces a negative result; earlier expired
                                // entries move on to the next index.
                                if (checkSub.size() == permanentSub + 1) {
                                    PreferenceManager.getInstance().setSubPurchase(false);
                                    mView.checkSubResult(false);
                                } else {
                                    purchaseType = permanentSub;
                                    purchaseType++;
                                    setCheckMoreSub(checkSub, purchaseType);
                                }
                            }
                        }
                    }
                }, new BooException() {
                    @Override
                    protected void handleException(Throwable e) {
                        // An error at any index ends the walk and reports the cached flag.
                        mView.checkSubResult(PreferenceManager.getInstance().getSubPurchase());
                        LogUtil.d("BillingUpdatesListener  购买成功请求接口失败");
                    }
                }));
    }
}
