/*
 * Shows a two-column grid of VR film entries kept in an ObjectBox box, lets the user download and
 * unzip each film's archive, and gates opening a film behind a subscription page, a rewarded ad or
 * an SMS invite depending on its lock type. getVrFileData rebuilds the list on a background
 * thread, merges unlock records from BemojiVideoManager into lock_type and status, and hands the
 * result to the adapter on the main thread; it runs on each resume, after each subscription change
 * and after each unlock. The ad and invite dialogs call back into this fragment, which reads the
 * film chosen last from mVrFilmModel, so openAds or openInviteFriend must run before those
 * callbacks. Users without a subscription also get a native banner ad and a preloaded rewarded ad.
 */
package com.telmetia.boomoji.video;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.ads.IAdsTrace;
import com.telmetia.boomoji.ads.NxAdLoader;
import com.telmetia.boomoji.ads.RewardAdLoader;
import com.telmetia.boomoji.app.BaseFragment;
import com.telmetia.boomoji.app.BoomojiFileManager;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.appUpdataControllers.InterfaceManagement;
import com.telmetia.boomoji.discover.share.BemojiAdsBean;
import com.telmetia.boomoji.friend.util.PageJumpUtil;
import com.telmetia.boomoji.management.dipperHelp.DipperStatisticsHelper;
import com.telmetia.boomoji.management.utils.BooMojiUploadUtils;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.management.utils.ToastUtil;
import com.telmetia.boomoji.sticker.tools.BoomojiDownloadUtil;
import com.telmetia.boomoji.sticker.tools.StickerHelper;
import com.telmetia.boomoji.subscription.event.SubChangeEvent;
import com.telmetia.boomoji.util.fileutils.AbFileUtil;
import com.telmetia.boomoji.util.generalutils.DevUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.telmetia.boomoji.util.generalutils.RxUtil;
import com.telmetia.boomoji.video.ads.BemojiVideoManager;
import com.telmetia.boomoji.video.photobooth.widget.PhotoBoothGridLayoutManager;
import com.telmetia.boomoji.video.vrfilm.BoomojiVirfilmActivity;
import com.telmetia.boomoji.video.vrfilm.adapter.VideoVrFilmAdapter;
import com.telmetia.boomoji.video.vrfilm.dialog.OpenAdsDialog;
import com.telmetia.boomoji.video.vrfilm.dialog.OpenInviteDialog;
import com.telmetia.boomoji.video.vrfilm.model.VrFilmModel;
import com.telmetia.boomoji.video.vrfilm.server.VrFilmDataDelegate;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;

import io.objectbox.Box;
import io.objectbox.query.Query;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Implements the callback interfaces of both lock dialogs; each dialog is given this fragment
 * through setActionCallBlack before it is shown.
 */
public class VideoFragment extends BaseFragment implements OpenAdsDialog.ActionCallBlack, OpenInviteDialog.OpenInviteSms {
    private View mRootView;
    private Context mContext;
    private int mCurrentPosition = 0;
    private BooMojiUploadUtils booMojiUploadUtils;
    private VideoVrFilmAdapter videoVrFilmAdapter;
    /**
     * Backing list for the grid; click handlers index into it by adapter position, so it must line
     * up with what the adapter shows. getVrFileData replaces it with a new list, and download
     * completion clears it and then replaces it.
     */
    private List<VrFilmModel> mList = new ArrayList<>();
    private InterfaceManagement mInterfaceManagement;
    /**
     * Root folder for film bundles, set in initData; archives are downloaded to PATH/download/ and
     * unpacked into PATH/unzip/.
     */
    private String PATH = "";
    /**
     * Filter used by getVrFileData and passed to the player as the "filmtype" extra; "2" keeps
     * only films whose userCount is above 1, and any other value keeps all of them.
     */
    private String theaterType = "";
    private OpenAdsDialog openAdsDialog;
    private OpenInviteDialog openInviteDialog;
    private RewardAdLoader rewardedAd;//激励广告
    /**
     * Film whose lock dialog was opened last; set by openAds(VrFilmModel) and openInviteFriend,
     * and read by the dialog callbacks to know which film to unlock.
     */
    private  VrFilmModel mVrFilmModel;
    /**
     * Result of the last network check, refreshed in initData and again on every download click.
     */
    private boolean  isnet=true;
    private  final int SPLASH_DISPLAY_LENGHT = 1500;

    @BindView(R.id.video_recyclview)
    RecyclerView video_recyclview;
    @BindView(R.id.nav_iv_phote)
    ImageView navIvPhote;
    @BindView(R.id.nav_iv_purchase)
    ImageView nav_iv_purchase;
    /**
     * Container for the native ad, looked up by id rather than bound by ButterKnife; it is emptied
     * and hidden when the ad fails, and hidden for subscribers.
     */
    private FrameLayout bannerView;

    public static VideoFragment newInstance() {
        VideoFragment fragment = new VideoFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view recreation, so a second onCreateView returns the
        // same root, while binding, adapter creation and listener setup below still run again each
        // time.
        if (mRootView == null)
            mRootView = inflater.inflate(R.layout.fragment_video, null);
        mContext = getActivity();
        bannerView=mRootView.findViewById(R.id.ad_view);

        ButterKnife.bind(this, mRootView);
        initRecycle();
        initView();
        initData();
        // Native ads load here only for non-subscribers; onResume also calls initAds, so a fresh
        // start requests the ad twice.
        if (!PreferenceManager.getInstance().getSubPurchase()) {
            initAds();
        }
        return mRootView;
    }

    private void initRecycle() {
        PhotoBoothGridLayoutManager staggeredGridLayoutManager = new PhotoBoothGridLayoutManager(mContext, 2);
        video_recyclview.setLayoutManager(staggeredGridLayoutManager);
        videoVrFilmAdapter = new VideoVrFilmAdapter(mContext);
        video_recyclview.setAdapter(videoVrFilmAdapter);
        video_recyclview.setNestedScrollingEnabled(false);
        // setHasFixedSize lets the RecyclerView skip re-measuring itself when item content
        // changes, which holds only while its own size does not depend on that content.
        video_recyclview.setHasFixedSize(true);
        video_recyclview.setFocusable(false);
        navIvPhote.setOnClickListener(v->PageJumpUtil.jumpSettingActivity(getActivity()));
    }

    private void initAds() {
        getActivity().getResources();
        String adUnitId= "ca-app-pub-0000000000000000/NATIVE_AD_UNIT_ID";//地址

        // A failure empties and hides the banner; a loaded ad is inflated into a new view that
        // replaces whatever the banner held.
        NxAdLoader.INSTANCE.loadNativeAd(adUnitId, new IAdsTrace() {
            @Override
            public void onAdFile() {
                bannerView.removeAllViews();
                bannerView.setVisibility(View.GONE);
            }

            @Override
            public void onInflate(@NotNull UnifiedNativeAd ad) {
                // The ad can arrive after the fragment has detached; without an activity there is
                // no inflater, so the ad is dropped.
                if (getActivity() == null) {
                    return;
                }
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
                UnifiedNativeAdView adView =(UnifiedNativeAdView) inflater.inflate( R.layout.gradment_video_ads,null);
                bannerView.removeAllViews();
                bannerView.addView(adView);
                bannerView.setVisibility(View.VISIBLE);
                populateUnifiedNativeAdView(ad,adView);
            }

            @Override
            public void onAdShow(int num) {
                // Reports each ad impression to statistics.
                DipperStatisticsHelper.clickP2AFirstApp("V8_video_ad_show");
            }

            @Override
            public void onAdClicked(int num) {

            }
        });
    }

    /**
     * Binds native ad assets to their views. Each asset view is registered with the ad view and
     * filled before setNativeAd, which comes last so the ad sees the registered views. A missing
     * call-to-action or advertiser becomes INVISIBLE and keeps its layout space, while a missing
     * icon becomes GONE and frees it.
     */
    private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        adView.setImageView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        adView.setCallToActionView(adView.findViewById(R.id.text_install));
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            adView.getCallToActionView().setVisibility(View.VISIBLE);
        }


        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // 谷歌 获取视频内容。
        VideoController vc = nativeAd.getVideoController();

        LogUtil.d("获取广告的背景图=是否是视频=" +vc.hasVideoContent());
        // With video content the media area is left to the video controller; otherwise the first
        // image, if there is one, is drawn into the image view.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        } else {
            if (nativeAd.getImages() != null && nativeAd.getImages().size() > 0) {
                LogUtil.d("获取广告的背景图=是否是视频=" +nativeAd.getImages().get(0).getUri());
                ((ImageView) adView.getImageView()).setImageDrawable(nativeAd.getImages().get(0).getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
        }
        adView.setNativeAd(nativeAd);
    }


    private void initView() {
        LogUtil.e("vr film 刷新列表");
        // Adds the current list to the adapter and replaces its click listener; getVrFileData
        // calls this again after each reload.
        videoVrFilmAdapter.addList(mList);
        videoVrFilmAdapter.setOnCardItemClickListener(new VideoVrFilmAdapter.OnCardItemClickListener() {
            // Logs the tap with a tag chosen by lock type (4, then 3 or 5, then 1 or 6, else
            // free), then acts only when the film's unzipped bundle exists on disk. Subscribers
            // open the player directly; others are routed by lock type: 4 to the subscription
            // page, 3 to the rewarded-ad dialog, 1 to the invite dialog, and any other value, such
            // as 0, 5 or 6, straight to the player.
            @Override
            public void onClick(int position,VrFilmModel vrFilmModel) {

                LogUtil.e("vr film adpter" + position);
                if (mList.get(position).getLock_type()==4) {
                    DipperStatisticsHelper.enterClickVideo(mList.get(position).getResName(), "tap_s_video_sub",mList.get(position).getUserCount() + "");

                }else  if (mList.get(position).getLock_type()==3 || mList.get(position).getLock_type()==5) {
                    DipperStatisticsHelper.enterClickVideo(mList.get(position).getResName(), "tap_s_video_ads",mList.get(position).getUserCount() + "");

                }else  if (mList.get(position).getLock_type()==1 || mList.get(position).getLock_type()==6) {
                    DipperStatisticsHelper.enterClickVideo(mList.get(position).getResName(), "tap_s_video_invite",mList.get(position).getUserCount() + "");

                }else {
                    DipperStatisticsHelper.enterClickVideo(mList.get(position).getResName(), "tap_s_video_free",mList.get(position).getUserCount() + "");

                }

                // A card tap on a film with no unpacked bundle does nothing; the download button
                // handles that case.
                if (mList.get(position).getLocalZipPath() != null && new File(mList.get(position).getLocalZipPath()).exists()) {
                    if (PreferenceManager.getInstance().getSubPurchase()) {
                        // The film goes to the player as the "filmdata" extra, together with
                        // theaterType as "filmtype".
                        Intent intent = new Intent(mContext, BoomojiVirfilmActivity.class);
                        intent.putExtra("filmdata", mList.get(position));
                        intent.putExtra("filmtype", theaterType);
                        startActivity(intent);
                    } else {
                        if (vrFilmModel.getLock_type() == 4) {
                            PageJumpUtil.jumpSubActivity(getActivity(), "video", mList.get(position).getResName());

                        }else if (vrFilmModel.getLock_type() == 3) {
                            openAds(vrFilmModel);
                        }else if (mList.get(position).getLock_type() == 1) {
                            openInviteFriend(mList.get(position));
                        } else {
                            Intent intent = new Intent(mContext, BoomojiVirfilmActivity.class);
                            intent.putExtra("filmdata", mList.get(position));
                            intent.putExtra("filmtype", theaterType);
                            startActivity(intent);


                        }


                    }
                }

            }

            // Unlike a card tap, the stats tag here has no invite case, so lock types 1 and 6 are
            // logged as free. For non-subscribers, lock type 3 opens the ad dialog and 1 the
            // invite dialog instead of downloading; every other case, and every subscriber, takes
            // the download path.
            @Override
            public void onDownloadClick(VideoVrFilmAdapter.VideoHolder videoHolder, int position) {
                LogUtil.e("vr film adpter download" + position);
                // Network state is checked again on each click instead of reusing the value from
                // initData.
                isnet = mInterfaceManagement.isNetworkConnected(mContext);
                if (mList.get(position).getLock_type()==4) {
                    DipperStatisticsHelper.enterClickVideo(mList.get(position).getResName(), "tap_s_video_sub",mList.get(position).getUserCount() + "");
                }else  if (mList.get(position).getLock_type()==3 || mList.get(position).getLock_type()==5) {
                    DipperStatisticsHelper.enterClickVideo(mList.get(position).getResName(), "tap_s_video_ads",mList.get(position).getUserCount() + "");
                }else {
                    DipperStatisticsHelper.enterClickVideo(mList.get(position).getResName(), "tap_s_video_free",mList.get(position).getUserCount() + "");
                }
                if (!PreferenceManager.getInstance().getSubPurchase()) {
                    if (mList.get(position).getLock_type() == 3) {
                        openAds(mList.get(position));
                    }else if (  mList.get(position).getLock_type() == 1) {
                        openInviteFriend(mList.get(position));
                    }  else{
                        if (isnet){
                        // A film already unpacked needs no download; message 2 only redraws the
                        // grid on the main looper.
                        if (mList.get(position).getLocalZipPath() != null && new File(mList.get(position).getLocalZipPath()).exists()) {
                            redrawHandler.sendEmptyMessage(2);
                        } else {
                            // The download starts only when isNetworkUnavailable() returns true,
                            // and the card's download icon is hidden at once while progress
                            // updates arrive; a false result shows the one-page no-network toast.
                            if (isNetworkUnavailable()) {
                                VrFilmModel model = mList.get(position);
                                downloadVrFilm(videoHolder, model, position);
                                LogUtil.e("vr film adpter download gone" + position);
                                videoHolder.iv_download_vr.setVisibility(View.INVISIBLE);
                            } else {
                                ToastUtil.showOnePageNoNetworkToast(getActivity(),getActivity().getResources().getString(R.string.s_common_network_disconnected));
                            }
                        }
                        }else{
                            ToastUtil.showNoNetworkToast(mContext, getResources().getString(R.string.s_common_network_disconnected));
                        }
                    }
                } else {
                    // Subscriber path: the same download steps as above, with no lock checks.
                    if (isnet){
                    if (mList.get(position).getLocalZipPath() != null && new File(mList.get(position).getLocalZipPath()).exists()) {
                        redrawHandler.sendEmptyMessage(2);
                    } else {
                            if (isNetworkUnavailable()) {
                            VrFilmModel model = mList.get(position);
                            downloadVrFilm(videoHolder, model, position);
                            LogUtil.e("vr film adpter download gone" + position);
                            videoHolder.iv_download_vr.setVisibility(View.INVISIBLE);
                            } else {
                                ToastUtil.showOnePageNoNetworkToast(getActivity(),getActivity().getResources().getString(R.string.s_common_network_disconnected));
                            }
                        }
                    }else{
                        ToastUtil.showNoNetworkToast(mContext, getResources().getString(R.string.s_common_network_disconnected));
                    }
                }
            }
            // Lock icon tap: logs with the same tags as the download button, then routes by the
            // passed model's lock type, 4 to the subscription page, 3 to the ad dialog, 1 to the
            // invite dialog; any other lock type does nothing.
            @Override
            public void onlockClick(VrFilmModel vrFilmModel, int position) {
                if (mList.get(position).getLock_type()==4) {
                    DipperStatisticsHelper.enterClickVideo(mList.get(position).getResName(), "tap_s_video_sub",mList.get(position).getUserCount() + "");
                }else  if (mList.get(position).getLock_type()==3 || mList.get(position).getLock_type()==5) {
                    DipperStatisticsHelper.enterClickVideo(mList.get(position).getResName(), "tap_s_video_ads",mList.get(position).getUserCount() + "");

                }else {
                    DipperStatisticsHelper.enterClickVideo(mList.get(position).getResName(), "tap_s_video_free",mList.get(position).getUserCount() + "");
                }
                if (vrFilmModel.getLock_type() == 4) {
                    PageJumpUtil.jumpSubActivity(getActivity(), "video", mList.get(position).getResName());
                } else if (vrFilmModel.getLock_type() == 3) {
                    openAds(vrFilmModel);
                } else if (vrFilmModel.getLock_type() == 1) {
                    openInviteFriend(vrFilmModel);
                }

            }


        });
    }

    /**
     * Stores the film before showing the dialog, because openInvite and inviteClose read
     * mVrFilmModel, not a position.
     */
    private void openInviteFriend(VrFilmModel vrFilmModel) {
        mVrFilmModel=vrFilmModel;
        openInviteDialog = OpenInviteDialog.newInstance(0);
        openInviteDialog.setActionCallBlack(this);
        openInviteDialog.show(getFragmentManager(), "OK");
    }

    /**
     * Same pattern for the rewarded-ad dialog; openAds(int) reuses openAdsDialog and its reward
     * callback unlocks mVrFilmModel.
     */
    private void openAds(VrFilmModel vrFilmModel) {
        mVrFilmModel=vrFilmModel;
        openAdsDialog = OpenAdsDialog.newInstance(0);
        openAdsDialog.setActionCallBlack(this);
        openAdsDialog.show(getFragmentManager(), "OK");
    }

    private void initData() {
        // onCreateView can run again on the same instance, so registration is guarded; EventBus
        // throws if one subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        booMojiUploadUtils = new BooMojiUploadUtils(mContext);
        mInterfaceManagement = new InterfaceManagement();
        isnet = mInterfaceManagement.isNetworkConnected(mContext);
        if (!isnet) {
            ToastUtil.showNoNetworkToast(getActivity(), getResources().getString(R.string.s_common_network_disconnected));
        }
        PATH = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getVrfilmBundlePath();
        if (!PreferenceManager.getInstance().getSubPurchase()) {
            createAndLoadRewardedAd();
        }
        nav_iv_purchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The subscription page opens only when DevUtil.isFastClick() returns true.
                if (DevUtil.isFastClick()) {
                    PageJumpUtil.jumpSubActivity(getActivity(), "top", "");
                }
            }
        });
    }

    /**
     * 创建加载激励广告
     */
    public void createAndLoadRewardedAd() {
        // Checked again here because this also runs after a rewarded ad closes and on subscription
        // events; each call builds a new RewardAdLoader that replaces the previous one.
        if (!PreferenceManager.getInstance().getSubPurchase()) {
            String adid="ca-app-pub-0000000000000000/REWARDED_AD_UNIT_ID";//地址
            RewardAdLoader.Companion.createAD(adid);
            rewardedAd = new RewardAdLoader(getActivity());
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Rebuilds the film list off the main thread. mList is first copied into a new list, so adding
     * and clearing on the worker thread do not touch mList itself, though the film objects are
     * shared. Every row is read from the box, de-duplicated and filtered by theaterType. When the
     * box is empty, VrFilmDataDelegate is asked to fetch, and the stream emits only from its
     * complete callback; its error callback emits nothing, so the grid keeps its old content.
     */
    public void getVrFileData() {
        final List<VrFilmModel> films = new ArrayList<>(mList);
        Observable
                .create(new ObservableOnSubscribe<List<VrFilmModel>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<VrFilmModel>> e) {
                        Query<VrFilmModel> query = boomojiBox.query().build();
                        List<VrFilmModel> allVrFilm = query.find();
                        query.close();
                        allVrFilm = DevUtil.removeDuplicteDatas((ArrayList<VrFilmModel>) allVrFilm);
                        // The list is cleared only when the store returned rows. With an empty store,
                        // the current entries stay in place and the fetch callback appends to them.
                        if (allVrFilm.size() > 0) {
                            films.clear();
                        }
                        // Filter example: films with userCount 1, 2 and 5 keep only the last two
                        // under "2"; "1" and any other value keep all three.
                        if (theaterType.equalsIgnoreCase("1")) {
                            films.addAll(allVrFilm);

                        } else if (theaterType.equalsIgnoreCase("2")) {

                            for (int i = 0; i < allVrFilm.size(); i++) {
                                if (allVrFilm.get(i).getUserCount() > 1) {
                                    films.add(allVrFilm.get(i));
                                }
                            }
                        } else {
                            films.addAll(allVrFilm);

                        }
                        // With an empty store the callback registered below fires after fetchDatas
                        // and re-reads the box; the unlock loop after it runs right away over
                        // films as it stands then, that is, the earlier entries, not the fetched
                        // rows.
                        if (allVrFilm.size() == 0) {
                            VrFilmDataDelegate.instance(BooMojiApplication.getAppContext()).addCallback(new VrFilmDataDelegate.Callback() {
                                @Override
                                public void complete() {
                                    Query<VrFilmModel> query = boomojiBox.query().build();
                                    List<VrFilmModel> allVrFilm = query.find();
                                    query.close();
                                    allVrFilm = DevUtil.removeDuplicteDatas((ArrayList<VrFilmModel>) allVrFilm);
                                    if (theaterType.equalsIgnoreCase("1")) {
                                        films.addAll(allVrFilm);
                                    } else if (theaterType.equalsIgnoreCase("2")) {
                                        for (int i = 0; i < allVrFilm.size(); i++) {
                                            if (allVrFilm.get(i).getUserCount() > 1) {
                                                films.add(allVrFilm.get(i));
                                            }
                                        }
                                    } else {
                                        films.addAll(allVrFilm);
                                    }
                                    e.onNext(films);
                                    e.onComplete();
                                }

                                @Override
                                public void error(String msg) {
                                }
                            });
                            VrFilmDataDelegate.instance(BooMojiApplication.getAppContext()).fetchDatas(null);
                            List<BemojiAdsBean> bemojiAdsBeans = BemojiVideoManager.newInstance(BooMojiApplication.getAppContext()).getBemojiOpenAds();
                            // Records match films by resName: is_open_ads 1 sets lock_type 5 and
                            // is_open_ads 2 sets lock_type 6, both with status 6.
                            if (bemojiAdsBeans != null && bemojiAdsBeans.size() > 0) {
                                for (VrFilmModel resource : films) {
                                    for (BemojiAdsBean openAds : bemojiAdsBeans) {
                                        if (openAds.getBemoji_resname().equals(resource.getResName())) {
                                            if (openAds.getBemoji_is_open_ads() == 1) {
                                                resource.setLock_type(5);
                                                resource.setStatus(6);
                                            } else if (openAds.getBemoji_is_open_ads() == 2) {
                                                resource.setLock_type(6);
                                                resource.setStatus(6);
                                            }
                                        }

                                    }

                                }
                            }

                        } else {
                            // When the store has rows, any record whose resname matches sets
                            // lock_type 5 and status 6 whatever its is_open_ads, so a film with an
                            // is_open_ads 2 record also shows lock_type 5 here.
                            List<BemojiAdsBean> bemojiAdsBeans = BemojiVideoManager.newInstance(BooMojiApplication.getAppContext()).getBemojiOpenAds();

                            for (VrFilmModel resource : films) {
                                if (bemojiAdsBeans != null && bemojiAdsBeans.size() > 0) {
                                    for (BemojiAdsBean openAds : bemojiAdsBeans) {
                                        if (openAds.getBemoji_resname().equals(resource.getResName())) {
                                            resource.setLock_type(5);
                                            resource.setStatus(6);
                                        }

                                    }

                                }
                            }

                            e.onNext(films);
                            e.onComplete();

                        }


                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<VrFilmModel>>() {
                    @Override
                    public void accept(List<VrFilmModel> bemojiList) throws Exception {
                        // The emitted list replaces mList and is added to the adapter through
                        // initView; an empty result goes to showEmptyView.
                        mList = bemojiList;
                        if (mList.size() > 0) {
                            if (mCurrentPosition >= 0) {

                            }
                        }


                        if (mList.size() > 0) {
                            initView();
                        } else {
                            showEmptyView();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtil.d("获取boomoji profile 失败");
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The purchase button is shown only to non-subscribers.
        if (PreferenceManager.getInstance().getSubPurchase()) {
            nav_iv_purchase.setVisibility(View.GONE);
        } else {
            nav_iv_purchase.setVisibility(View.VISIBLE);
        }
        // The list is reloaded on each resume, so store changes since the last load appear.
        getVrFileData();

        // Subscribers lose the banner; everyone else gets a new native ad request on each resume.
        if (PreferenceManager.getInstance().getSubPurchase()) {
            bannerView.setVisibility(View.GONE);
        } else {
            bannerView.setVisibility(View.VISIBLE);
            initAds();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the download streams registered in downloadVrFilm, then stops EventBus
        // delivery; because registration happens in initData, both stay active until the fragment
        // itself is destroyed, not just its view.
        booMojiUploadUtils.dispose();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Converts dp to pixels, rounding to nearest: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0,
     * cast to 28.
     */
    public int dp2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Set when the class loads, so BooMojiApplication.getInstance() must already return a box
     * store by then; the UI thread and the IO-thread streams all use this box.
     */
    private static final Box<VrFilmModel> boomojiBox;

    static {
        boomojiBox = BooMojiApplication.getInstance().getBoxStore().boxFor(VrFilmModel.class);
    }

    /**
     * Main-looper handler: what 2 redraws the whole grid, and what 0 does nothing. Download clicks
     * on films already unpacked post message 2 instead of starting a download.
     */
    private Handler redrawHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    break;

                case 2:
                    if (videoVrFilmAdapter != null) {
                        videoVrFilmAdapter.notifyDataSetChanged();
                    }
                    break;


            }
        }
    };

    /**
     * Gains the card position on every progress callback and is passed whole to the adapter with
     * each progress value.
     */
    private List<Integer> downloadingPositions = new ArrayList<>();

    /**
     * Downloads a film archive on an IO thread and unpacks it, saving the model to the box after
     * each stage: status 1 with localPath after the download, status 2 with localZipPath after
     * unzipping. Progress reaches the adapter on the main thread, and on completion the list is
     * reloaded from the box and handed to the adapter with the card position.
     */
    private void downloadVrFilm(VideoVrFilmAdapter.VideoHolder videoHolder, VrFilmModel bean, int postion) {
        BoomojiDownloadUtil boomojiDownloadUtil = new BoomojiDownloadUtil();
        boomojiDownloadUtil.setOnProgressListener(new BoomojiDownloadUtil.OnProgressListener() {
            @Override
            public void onProgress(final long progress) {
                // Progress arrives on the download thread, and adapter and view changes must run
                // on the main thread.
                RxUtil.doOnMain(new Runnable() {
                    @Override
                    public void run() {
                        downloadingPositions.add(postion);
                        videoVrFilmAdapter.setProgress(postion, (int) progress, downloadingPositions);
                        ((DefaultItemAnimator) video_recyclview.getItemAnimator()).setSupportsChangeAnimations(false);
                    }
                });
            }
        });
        LogUtil.d("vr film download" + bean.getDownloadUrl() + " 开始下载");
        //开始下载
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                // The file name is the URL text after the last slash: a URL ending in
                // /films/abc.zip gives abc.zip, stored at PATH/download/abc.zip.
                String fileName = bean.getDownloadUrl().substring(bean.getDownloadUrl().lastIndexOf("/") + 1);
                String filePath = PATH + "/" + "download" + "/" + fileName;
                // A leftover file with the same name is deleted first, so the download starts from
                // an empty file.
                if (new File(filePath).exists()) {
                    LogUtil.d("vr film download 下载完成  删除无效文件" + filePath);
                    AbFileUtil.deleteFile(filePath);
                }
                String downPath = boomojiDownloadUtil.download(
                        bean.getDownloadUrl()
                        , PATH + "/" + "download" + "/"
                        , bean.getSize());
                LogUtil.d("==days== url====下载是否成功" + downPath + ", 下载失败");
                // A null path means the download did not produce a file; the model is left
                // unchanged, yet the stream still emits and completes, so onComplete reloads the
                // list either way.
                if (downPath != null) {//下载成功
                    bean.setStatus(1);
                    bean.setLocalPath(downPath);
                    boomojiBox.put(bean);
                    LogUtil.d("vr film download 下载完成 " + downPath);


                    String localPath = PATH + "/" + "unzip" + "/";
                    try {
                        LogUtil.d("vr film download 开始解压缩");
                        if (bean.getLocalPath() == null) {
                            downloadVrFilm(videoHolder, bean, postion);
                        }
                        // Unpacks into PATH/unzip/; the returned path is what card and download
                        // taps later test with File.exists().
                        String unPack = StickerHelper.unzipFile(bean.getLocalPath(), localPath);
                        bean.setLocalZipPath(unPack);
                        bean.setStatus(2);
                        boomojiBox.put(bean);
                        LogUtil.d("vr film 解压缩完成 " + unPack);
                    } catch (IOException e) {
                        // An unzip error is only logged; the model keeps status 1 with no
                        // localZipPath, so the next download tap downloads it again.
                        e.printStackTrace();
                    }
                }
                emitter.onNext(1);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to booMojiUploadUtils, so onDestroy can
                        // dispose it.
                        booMojiUploadUtils.addDisposable(d);
                    }

                    @Override
                    public void onNext(Integer value) {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Reloads every row straight from the box, with no de-duplication and no
                        // theaterType filter, and sets lock_type 0 and status 6 on any film with
                        // an unlock record, so such films open directly from a card tap.
                        mList.clear();
                        Query<VrFilmModel> query = boomojiBox.query().build();
                        mList = query.find();
                        List<BemojiAdsBean> bemojiAdsBeans = BemojiVideoManager.newInstance(BooMojiApplication.getAppContext()).getBemojiOpenAds();
                        for (VrFilmModel resource : mList) {
                            if (bemojiAdsBeans != null && bemojiAdsBeans.size() > 0) {
                                for (BemojiAdsBean openAds : bemojiAdsBeans) {
                                    if (openAds.getBemoji_resname().equals(resource.getResName())) {
                                        resource.setLock_type(0);
                                        resource.setStatus(6);
                                    }

                                }

                            }
                        }

                        // The adapter gets the new list and the position of the card whose
                        // download finished.
                        videoVrFilmAdapter.setVrfilmDData(mList, postion);
                        LogUtil.d("vr film 解压缩完成 ====下载完成，获取数据");


                    }
                });

    }

    private void showEmptyView() {

    }

    /**
     * Runs on the main thread for each SubChangeEvent: updates the purchase button and banner,
     * requests both a native and a rewarded ad for non-subscribers, then reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscriptionEvent(SubChangeEvent event) {
        LogUtil.d("耗时操作=Video 加载广告" + event.isAvatarPath());
        if (PreferenceManager.getInstance().getSubPurchase()) {
            nav_iv_purchase.setVisibility(View.GONE);
        } else {
            nav_iv_purchase.setVisibility(View.VISIBLE);
        }
        if (PreferenceManager.getInstance().getSubPurchase()) {
            bannerView.setVisibility(View.GONE);
        }  else {
            bannerView.setVisibility(View.VISIBLE);
            initAds();
            createAndLoadRewardedAd();
        }

        getVrFileData();

    }

    @Override
    public void openSub(int position) {
        // Opens the subscription page for the film at this position in mList.
        PageJumpUtil.jumpSubActivity(getActivity(), "video", mList.get(position).getResName());
    }

    @Override
    public void openAds(int position) {
        openAdsDialog.setOpenAdsFail();
        if (rewardedAd != null) {
            RewardedAdCallback adCallback = new RewardedAdCallback() {
                @Override
                public void onRewardedAdOpened() {
                    LogUtil.d("加载广告，====onRewardedAdOpened");
                    openAdsDialog.setDismiss();
                    // Ad opened.
                }

                @Override
                public void onRewardedAdClosed() {
                    LogUtil.d("加载广告，====onRewardedAdClosed");
                    createAndLoadRewardedAd();
                }

                @Override
                public void onUserEarnedReward(@NonNull RewardItem reward) {
                    LogUtil.d("加载广告，====onUserEarnedReward");
                    BemojiAdsBean adsBean = new BemojiAdsBean();
                    adsBean.setRes_type("video");
                    // The record stores getId as its res id, while getVrFileData matches records
                    // to films by resname.
                    adsBean.setBemoji_res_id(mVrFilmModel.getId());
                    adsBean.setBemoji_lock_type(5);
                    adsBean.setBemoji_is_open_ads(1);
                    adsBean.setBemoji_resname(mVrFilmModel.getResName());
                    BemojiVideoManager.newInstance(getActivity()).insertAds(adsBean);
                    getVrFileData();
                }

                @Override
                public void onRewardedAdFailedToShow(int errorCode) {
                    LogUtil.d("加载广告，====onRewardedAdFailedToShow" + errorCode);

                }
            };
            rewardedAd.loadRewardAds("ca-app-pub-0000000000000000/REWARDED_AD_UNIT_ID", adCallback);

        }
    }

    @Override
    public void openInvite(int position) {
        // Counts invites per film id in preferences: each call adds one, and inviteClose unlocks
        // the film once the count reaches 2.
        PreferenceManager.getInstance().setVideoInvite(mVrFilmModel.getId(),PreferenceManager.getInstance().getVideoInvite(mVrFilmModel.getId())+1);
        // An smsto: URI with no number opens an SMS composer with no recipient and the invite text
        // prefilled.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", getResources().getString(R.string.s_tellfriend));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Started from the activity, so the result with request code 1021 goes to the activity's
        // onActivityResult, not to this fragment's.
        getActivity().startActivityForResult(intent, 1021);
    }

    /**
     * Unlocks the film in mVrFilmModel after two or more invites: a count of 1 does nothing, while
     * 2 stores an unlock record with lock type 6 and is_open_ads 2, using getResId as the res id,
     * and reloads the list.
     */
    public void inviteClose() {
        if (PreferenceManager.getInstance().getVideoInvite(mVrFilmModel.getId())>=2){
            LogUtil.d("加载广告，====onUserEarnedReward");
            BemojiAdsBean adsBean = new BemojiAdsBean();
            adsBean.setRes_type("video");
            adsBean.setBemoji_res_id(mVrFilmModel.getResId());
            adsBean.setBemoji_lock_type(6);
            adsBean.setBemoji_is_open_ads(2);
            adsBean.setBemoji_resname(mVrFilmModel.getResName());
            BemojiVideoManager.newInstance(getActivity()).insertAds(adsBean);
            getVrFileData();
        }

    }
}
