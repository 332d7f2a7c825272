/*
 * Asks the subscription server whether a store purchase is still active, then passes the answer to
 * the view, to a stored preference and to an EventBus event. Each checking method builds a
 * SubUpdateInfo holding the package name, SKU and purchase token. It sends that with update_check
 * on the IO scheduler and handles the reply on the main thread. A purchase counts as active only
 * when the reply code is 200 and expiry_time is strictly greater than server_time. setCheckSub and
 * checkPuschase call each other to walk a list of purchases one index at a time, and onstop clears
 * every pending request.
 */
package com.telmetia.boomoji.subscription;

import android.util.Log;

import com.telmetia.boomoji.management.utils.BooException;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.subscription.event.SubChangeEvent;
import com.telmetia.boomoji.subscription.event.info.SubSkuBean;
import com.telmetia.boomoji.subscription.info.FcmInfo;
import com.telmetia.boomoji.subscription.info.FcmSucessInfo;
import com.telmetia.boomoji.subscription.info.SubSucessInfo;
import com.telmetia.boomoji.subscription.info.SubUpdateInfo;
import com.telmetia.boomoji.subscription.service.SubService;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.telmetia.boomoji.util.viewutils.TextUtil;
import com.google.firebase.iid.FirebaseInstanceId;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class SubcriptPresent extends SubcriptContract.Presenter {
    /**
     * Replies that arrive before onstop are delivered to this view on the main thread; after
     * onstop clears the disposables, pending replies are dropped.
     */
    private final SubcriptContract.View view;
    /**
     * Index of the next purchase in the list walk; setCheckSub resets it to 0, and checkPuschase
     * sets it to subType + 1 just before re-entering setCheckSub.
     */
    private int purchaseType;
    private SubService subService;
    private CompositeDisposable compositeDisposable;
    /**
     * Becomes true once a checked purchase is found active; setCheckSub resets it to false on
     * every call, including each step of the walk.
     */
    private boolean isPurchase = false;

    public SubcriptPresent(SubcriptContract.View view) {
        this.view = view;
        subService = new SubService();
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void setUpdatePurchase(SubUpdateInfo subUpdateInfo, String purchase) {
        // Runs the same active test as the list walk, but passes the caller's purchase string to
        // the view unchanged. A reply code other than 200 leaves the preference, the event and the
        // view untouched, and a network error is only logged.
        compositeDisposable.add(subService.getSubApi().update_check(subUpdateInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SubSucessInfo>() {
                    @Override
                    public void accept(SubSucessInfo subSucessInfo) throws Exception {
                        if (subSucessInfo.getCode() == 200) {
                            LogUtil.d("  购买成功" + (subSucessInfo.getData().getExpiry_time() > subSucessInfo.getData().getServer_time()));
                            //如果超过了执行时间表示服务到期，需要续费
                            if (subSucessInfo.getData().getExpiry_time() > subSucessInfo.getData().getServer_time()) {
                                // The stored flag, the posted SubChangeEvent and the view all
                                // receive the same boolean, so listeners elsewhere see the same
                                // state the view shows.
                                PreferenceManager.getInstance().setSubPurchase(true);
                                SubChangeEvent subChangeEvent = new SubChangeEvent();
                                subChangeEvent.setAvatarPath(true);
                                EventBus.getDefault().post(subChangeEvent);
                                view.showSubSubcessUsbid(true, purchase);
                            } else {
                                PreferenceManager.getInstance().setSubPurchase(false);
                                SubChangeEvent subChangeEvent = new SubChangeEvent();
                                subChangeEvent.setAvatarPath(false);
                                EventBus.getDefault().post(subChangeEvent);
                                view.showSubSubcessUsbid(false, purchase);
                            }
                        }
                    }
                }, new BooException() {
                    @Override
                    protected void handleException(Throwable e) {
                        LogUtil.d("购买成功请求接口失败");
                    }
                }));
    }

    /**
     * Checks the entries one at a time, starting at index subType. subType must be below
     * checkSub.size(), or get() throws. An empty list is reported as not subscribed without any
     * request.
     */
    @Override
    public void setCheckSub(List<SubSkuBean> checkSub, int subType) {
        // Both fields are reset at each step of the walk, because checkPuschase re-enters this
        // method with the next index.
        purchaseType=0;
        isPurchase = false;
        SubUpdateInfo subUpdate = new SubUpdateInfo();
        SubUpdateInfo.DataBean dataBean = new SubUpdateInfo.DataBean();

        // Every non-empty size takes the same path: the entry at subType supplies the SKU and
        // token, and checkPuschase sends them.
        if (checkSub.size() > 0) {
            if (isPurchase) {
                return;
            }
            if (checkSub.size() == 1) {
                SubSkuBean subSkuBean = checkSub.get(subType);
                dataBean.setPackage_name("com.telmetia.bmoji");
                dataBean.setSku(subSkuBean.getmSku());
                dataBean.setToken(subSkuBean.getmPurchaseToken());
                subUpdate.setData(dataBean);
                checkPuschase(subUpdate, checkSub, subType);
            } else if (checkSub.size() == 2) {
                SubSkuBean subSkuBean = checkSub.get(subType);
                dataBean.setPackage_name("com.telmetia.bmoji");
                dataBean.setSku(subSkuBean.getmSku());
                dataBean.setToken(subSkuBean.getmPurchaseToken());
                subUpdate.setData(dataBean);
                checkPuschase(subUpdate, checkSub, subType);
            } else if (checkSub.size() >= 3) {
                SubSkuBean subSkuBean = checkSub.get(subType);
                dataBean.setPackage_name("com.telmetia.bmoji");
                dataBean.setSku(subSkuBean.getmSku());
                dataBean.setToken(subSkuBean.getmPurchaseToken());
                subUpdate.setData(dataBean);
                checkPuschase(subUpdate, checkSub, subType);
            }
        } else {
            // With nothing to check, the event and the view report not subscribed, while the
            // stored preference keeps whatever value it had.
            SubChangeEvent subChangeEvent = new SubChangeEvent();
            subChangeEvent.setAvatarPath(false);
            EventBus.getDefault().post(subChangeEvent);
            view.showSubSubcessUsbid(false,"");
        }
    }

    /**
     * Verifies the subscription at index subType; if it has expired, moves on to the next one in the list.
     */
    private void checkPuschase(SubUpdateInfo subUpdate, List<SubSkuBean> checkSub, int subType) {
        // The request is sent on the IO scheduler and the handler runs on the main thread, so
        // accept can call the view directly.
        compositeDisposable.add(subService.getSubApi().update_check(subUpdate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SubSucessInfo>() {
                    @Override
                    public void accept(SubSucessInfo subSucessInfo) throws Exception {
                        // A reply whose code is not 200 ends the walk without changing the
                        // preference, posting an event or calling the view.
                        if (subSucessInfo.getCode() == 200) {
                            Log.d("BillingUpdatesListener", "是否过期=" + (subSucessInfo.getData().getExpiry_time() > subSucessInfo.getData().getServer_time()));

                            // Equal times count as expired because the comparison is strict.
                            if (subSucessInfo.getData().getExpiry_time() > subSucessInfo.getData().getServer_time()) {
                                isPurchase = true;
                                PreferenceManager.getInstance().setSubPurchase(true);
                                SubChangeEvent subChangeEvent = new SubChangeEvent();
                                subChangeEvent.setAvatarPath(true);
                                EventBus.getDefault().post(subChangeEvent);
                                view.showSubSubcessUsbid(true,"");
                            } else {
                                // Example with three purchases, starting at 0: if index 0 is
                                // expired, the walk calls setCheckSub(list, 1). If index 1 is
                                // expired, it calls setCheckSub(list, 2). If index 2 is expired,
                                // size 3 equals subType + 1, so the walk ends and stores and
                                // reports not subscribed.
                                if (checkSub.size() == subType + 1) {
                                    view.showSubSubcessUsbid(false, "");
                                    PreferenceManager.getInstance().setSubPurchase(false);
                                    SubChangeEvent subChangeEvent = new SubChangeEvent();
                                    subChangeEvent.setAvatarPath(false);
                                    EventBus.getDefault().post(subChangeEvent);
                                    view.showSubSubcessUsbid(false,"");
                                } else {
                                    // Moves on by re-entering setCheckSub, which sends one new
                                    // request from inside this reply handler, so requests within
                                    // one walk run one after another.
                                    purchaseType = subType;
                                    purchaseType++;
                                    setCheckSub(checkSub, purchaseType);
                                }
                            }
                        }
                    }
                }, new BooException() {
                    @Override
                    protected void handleException(Throwable e) {
                        // A failed request stops the walk, and the view gets the last stored flag,
                        // which may come from an earlier run.
                        view.showSubSubcessUsbid(PreferenceManager.getInstance().getSubPurchase(),"");
                        LogUtil.d("BillingUpdatesListener  购买成功请求接口失败");
                    }
                }));
    }

    @Override
    public void checkBuySub(String checkSku, String purchaseToken, String buySku) {
        LogUtil.d("buySubscribe", "checkBuySub, checkSku: " + checkSku + ", purchaseToken: " + purchaseToken + "， buySku: " + buySku);
        // Checks one purchase and reports the answer only to the view, keyed by buySku. The
        // preference and EventBus are not touched, and neither a non-200 reply nor an error
        // reaches the view.
        SubUpdateInfo subUpdate = new SubUpdateInfo();
        SubUpdateInfo.DataBean dataBean = new SubUpdateInfo.DataBean();
        dataBean.setPackage_name("com.telmetia.bmoji");
        dataBean.setSku(checkSku);
        dataBean.setToken(purchaseToken);
        subUpdate.setData(dataBean);

        compositeDisposable.add(subService.getSubApi().update_check(subUpdate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SubSucessInfo>() {
                    @Override
                    public void accept(SubSucessInfo subSucessInfo) throws Exception {
                        if (subSucessInfo.getCode() == 200) {
                            LogUtil.d("  购买成功" + (subSucessInfo.getData().getExpiry_time() > subSucessInfo.getData().getServer_time()));
                            //如果超过了执行时间表示服务到期，需要续费
                            if (subSucessInfo.getData().getExpiry_time() > subSucessInfo.getData().getServer_time()) {
                                view.checkBuySubResult(buySku, true);
                            } else {
                                view.checkBuySubResult(buySku, false);
                            }
                        }
                    }
                }, new BooException() {
                    @Override
                    protected void handleException(Throwable e) {
                        LogUtil.d("购买成功请求接口失败");
                    }
                }));
    }

    @Override
    public void onstop() {
        // clear disposes every pending request so no handler runs after this, and the container
        // stays usable for later calls.
        compositeDisposable.clear();
    }

    @Override
    public void updateFcmToken() {
        LogUtil.e("updateFcmToken:== " + FirebaseInstanceId.getInstance().getToken());
        // The upload is skipped when TextUtil.isNull reports the token. Otherwise the token is
        // read from FirebaseInstanceId again below instead of being reused.
        if (!TextUtil.isNull(FirebaseInstanceId.getInstance().getToken())) {
            FcmInfo updateInfo = new FcmInfo();
            String FCMToken = FirebaseInstanceId.getInstance().getToken();// 获取fcmtoken
            // This is the country code of the device's default locale, and it is sent together
            // with the token.
            String country = Locale.getDefault().getCountry();// 获取国家
            updateInfo.setCountry(country);
            updateInfo.setFcm_token(FCMToken);
            LogUtil.e("updateFcmToken:当前token== " + FirebaseInstanceId.getInstance().getToken());
            LogUtil.e("updateFcmToken:当前国家== " + country);

            //上传FcmToken
            compositeDisposable.add(subService.getSubApi().updatFcm(updateInfo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<FcmSucessInfo>() {
                        @Override
                        public void accept(FcmSucessInfo fcmSucessInfo) throws Exception {
                            // Success and failure of the upload are only logged; no state changes
                            // either way.
                            LogUtil.e("updateFcmToken:token上传成功");
                        }
                    }, new BooException() {
                        @Override
                        protected void handleException(Throwable e) {
                            LogUtil.e("updateFcmToken:token上传失败");
                        }
                    }));
        }
    }

    @Override
    public void onlyCheckBuySub(String checkSku, String purchaseToken) {
        // Verifies one purchase for logging only: the result changes no state and reaches neither
        // the view nor the event bus.
        SubUpdateInfo subUpdate = new SubUpdateInfo();
        SubUpdateInfo.DataBean dataBean = new SubUpdateInfo.DataBean();
        dataBean.setPackage_name("com.telmetia.bmoji");
        dataBean.setSku(checkSku);
        dataBean.setToken(purchaseToken);
        subUpdate.setData(dataBean);
        LogUtil.d("onlyCheckBuySub===首次购买校验");
        compositeDisposable.add(subService.getSubApi().update_check(subUpdate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SubSucessInfo>() {
                    @Override
                    public void accept(SubSucessInfo subSucessInfo) throws Exception {
                        if (subSucessInfo.getCode() == 200) {
                            LogUtil.d("onlyCheckBuySub===购买成功");
                            LogUtil.d("  购买成功" + (subSucessInfo.getData().getExpiry_time() > subSucessInfo.getData().getServer_time()));
                        }
                    }
                }, new BooException() {
                    @Override
                    protected void handleException(Throwable e) {
                        LogUtil.d("onlyCheckBuySub===购买成功请求接口失败");
                    }
                }));

    }
}
