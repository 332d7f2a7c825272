/*
 * Shows photo categories as tabs over a ViewPager of PhotoPagerFragment pages, read from the local
 * database on an IO thread. On view creation it registers with EventBus, makes a HomePhotoPresent
 * and calls getCheckVersion. The presenter answers through showSucess, which reloads the
 * categories, or showError, which shows retry only when the database is empty. initPhoto puts a
 * "Recommendation" entry first. initView makes one page per entry, and initTabLayout attaches tabs
 * and an ad-counting page listener. EventBus events either select a category's tab or reload the
 * list.
 */
package com.telmetia.boomoji.photo;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.ads.InsertAdLoader;
import com.telmetia.boomoji.app.BaseFragment;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.friend.util.SharedPreferencesUtil;
import com.telmetia.boomoji.management.utils.ToastUtil;
import com.telmetia.boomoji.photo.bean.PhotoTypeModel;
import com.telmetia.boomoji.photo.fragment.PhotoPagerFragment;
import com.telmetia.boomoji.photo.widget.PhotoTabItemView;
import com.telmetia.boomoji.sticker.event.HomePhotoDetailEvent;
import com.telmetia.boomoji.sticker.newsticker.dbutils.BemojiDbManager;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbTypeInfo;
import com.telmetia.boomoji.util.generalutils.DevUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePhotoFragment extends BaseFragment implements HomePhotoConstract.View {


    private View mRootView;

    @BindView(R.id.tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.rel_viewpager)
    RelativeLayout relViewpager;
    @BindView(R.id.iv_loading_failure)
    ImageView ivLoadingFailure;
    @BindView(R.id.tv_retry)
    TextView tvRetry;
    @BindView(R.id.rl_loading_retry)
    RelativeLayout rlLoadingRetry;
    @BindView(R.id.sdv_photoloading)
    SimpleDraweeView sdv_loading;
    /**
     * Rebuilt on each initView call, so each reload replaces every page.
     */
    private PhotoFragmentPagerAdapter madapter;


    private HomePhotoPresent homePhotoPresent;
    private List<String> data = new ArrayList<>();


    public static HomePhotoFragment newInstance() {
        return new HomePhotoFragment();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_new_photo, null);
        }
        // onCreateView can run again for a reused fragment, and EventBus throws if the same
        // subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this, mRootView);
        // A new ad loader and presenter are made with each view. getCheckVersion starts the check
        // whose result returns through showError or showSucess.
        insertAdLoader = new InsertAdLoader(getActivity());
        homePhotoPresent = new HomePhotoPresent(this);
        homePhotoPresent.getCheckVersion();
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SharedPreferencesUtil.share().getString(Constant.getSex());
        Uri uri = Uri.parse("res://" + BooMojiApplication.getAppContext().getPackageName() + "/" + R.raw.loading_common);
        ImageRequest request =
                ImageRequestBuilder
                        .newBuilderWithSource(uri)
                        .build();

        AbstractDraweeController controller =
                Fresco.newDraweeControllerBuilder()
                        .setImageRequest(request)
                        .setAutoPlayAnimations(true)
                        .build();
        sdv_loading.setController(controller);
        sdv_loading.setVisibility(View.INVISIBLE);
        // Loads the categories already in the database without waiting for the presenter's result.
        initPhoto();
    }

    private void initPhoto() {
        // The query runs on Schedulers.io() and the result is handled on the main thread, where
        // views may be changed.
        Observable.create(new ObservableOnSubscribe<List<PhotoDbTypeInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<PhotoDbTypeInfo>> emitter) throws Exception {
                List<PhotoDbTypeInfo> typeModels = BemojiDbManager.newInstance(getActivity()).getAllPhotoType();
                // The list is filtered and the synthetic entry prepended only when the database
                // has rows. For example, stored [A, B] becomes [Recommendation, A, B] if
                // removePhotoType keeps both. An empty list passes through unchanged and leads to
                // the retry panel.
                if (typeModels.size() > 0) {
                    typeModels = DevUtil.removePhotoType(typeModels);

                    PhotoDbTypeInfo photoDbTypeInfo = new PhotoDbTypeInfo();
                    photoDbTypeInfo.setShow_name("Recommendation");
                    photoDbTypeInfo.setType_id("Recommendation");
                    typeModels.add(0, photoDbTypeInfo);
                }
                emitter.onNext(typeModels);
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<PhotoDbTypeInfo>>() {
                    @Override
                    public void accept(List<PhotoDbTypeInfo> typeModels) throws Exception {
                        LogUtil.d("xxxx  Photo 的返回结果===Json" + " typeModels" + typeModels.size());
                        // A non-empty list shows the pager and hides the retry panel and spinner.
                        // An empty one hides the pager and shows retry.
                        if (typeModels.size() > 0) {
                            relViewpager.setVisibility(View.VISIBLE);
                            rlLoadingRetry.setVisibility(View.GONE);
                            sdv_loading.setVisibility(View.GONE);
                            List<PhotoDbTypeInfo> resultData = new ArrayList<>();
                            PhotoDbTypeInfo photoDbTypeInfo = typeModels.get(0);
                            resultData.add(photoDbTypeInfo);
                            initView(typeModels);
                        } else {
                            sdv_loading.setVisibility(View.GONE);
                            relViewpager.setVisibility(View.GONE);
                            rlLoadingRetry.setVisibility(View.VISIBLE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Pages are added in list order, so page i and tab i refer to the same category.
     */
    private void initView(List<PhotoDbTypeInfo> typeModels) {

        madapter = new PhotoFragmentPagerAdapter(getChildFragmentManager());
        for (PhotoDbTypeInfo model : typeModels) {
            madapter.addFragment(PhotoPagerFragment.newInstance(model.getType_id()));
        }
        // A limit equal to the page count keeps every page alive once created; for example, 5
        // categories gives a limit of 5.
        mViewPager.setOffscreenPageLimit(typeModels.size());

        mViewPager.setAdapter(madapter);
        initTabLayout(typeModels);
    }

    private InsertAdLoader insertAdLoader;
    /**
     * Page selections since the last ad request. As a field it survives tab rebuilds, so a rebuild
     * does not reset the cycle.
     */
    private int count = 0;
    private ViewPager.OnPageChangeListener mPageChangeListener;

    private void initTabLayout(List<PhotoDbTypeInfo> typeDataLists) {
        // setupWithViewPager makes one tab per adapter page, so getTabAt(i) exists for each list
        // index. The custom view then supplies the tab's text.
        mTabLayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < typeDataLists.size(); i++) {
            mTabLayout.getTabAt(i).setCustomView(createTab(typeDataLists.get(i)));
        }
        // initPhoto can run several times. Without this removal, listeners would pile up and each
        // swipe would raise count once per listener.
        if (mPageChangeListener != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        mPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                count++;
                // 每切换三次页面加载一次插屏广告
                if (count >= 3) {
                    count = 0;
                    // The completion callback does nothing.
                    insertAdLoader.loadInsertAds("ca-app-pub-0000000000000000/0000000000", new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            return null;
                        }
                    });
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        mViewPager.addOnPageChangeListener(mPageChangeListener);
    }

    /**
     * Builds a tab view tagged "photo_booth" that fills its tab.
     */
    private PhotoTabItemView createTab(PhotoDbTypeInfo photoDbTypeInfo) {
        // The category's show_name is what is handed to setTabText.
        PhotoTabItemView photoTabItemView = new PhotoTabItemView(getActivity(), "photo_booth");
        photoTabItemView.setTabText(photoDbTypeInfo.getShow_name());
        ViewGroup.LayoutParams layoutParams = photoTabItemView.getLayoutParams();
        // A view not yet attached usually has no LayoutParams, so new MATCH_PARENT ones are made;
        // existing ones are changed in place.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        photoTabItemView.setLayoutParams(layoutParams);
        return photoTabItemView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onCreateView, so a recreated view can register again; the
        // presenter is stopped with the view.
        EventBus.getDefault().unregister(this);
        homePhotoPresent.onstop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhotoChangeTypeEvent(PhotoTypeModel modle) {
        // Searches the list the tabs were built from, then adds 1 to skip the
        // Recommendation tab at index 0. If there is no match it stays 0 and selects
        // Recommendation. With several matches, the last one wins.
        List<PhotoDbTypeInfo> categoriesResponse = DevUtil.removePhotoType(BemojiDbManager.newInstance(getActivity()).getAllPhotoType());
        int position = 0;
        for (int i = 0; i < categoriesResponse.size(); i++) {
            if (categoriesResponse.get(i).getType_id().equalsIgnoreCase(modle.typeInfo.getType_id())) {
                position = i + 1;
            }
        }

        // Changing the item calls onPageSelected, so a tab picked by event also counts toward the
        // next ad request.
        mViewPager.setCurrentItem(position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhotoDetailEvent(HomePhotoDetailEvent event) {
        // Rebuilds the tabs from the database whenever a detail event arrives.
        initPhoto();
    }

    @OnClick(R.id.rl_loading_retry)
    public void onClick() {
        // When isNetworkUnavailable() returns true, the spinner shows and the presenter's check
        // runs again. When it returns false, the retry panel stays and the disconnected toast is
        // shown.
        if (isNetworkUnavailable()) {

            sdv_loading.setVisibility(View.VISIBLE);

            rlLoadingRetry.setVisibility(View.GONE);
            homePhotoPresent.getCheckVersion();
        } else {
            rlLoadingRetry.setVisibility(View.VISIBLE);
            sdv_loading.setVisibility(View.GONE);
            ToastUtil.showNoNetworkToast(getActivity(), getActivity().getResources().getString(R.string.s_common_network_disconnected));
        }

    }

    @Override
    public void showError() {

        // Views may only be changed on the UI thread, so this work is posted there whatever thread
        // the presenter calls from.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // If the database already holds categories, the error is ignored and the loaded
                // tabs stay. Only an empty database shows the retry panel and the toast.
                if (BemojiDbManager.newInstance(getActivity()).getAllPhotoType().size() > 0) {

                } else {
                    sdv_loading.setVisibility(View.GONE);
                    rlLoadingRetry.setVisibility(View.VISIBLE);
                    ToastUtil.showNoNetworkToast(getActivity(), getActivity().getResources().getString(R.string.s_common_unable_refresh));
                }
            }
        });
    }

    @Override
    public void showSucess() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sdv_loading.setVisibility(View.GONE);
                rlLoadingRetry.setVisibility(View.GONE);
                // Reloads categories so types stored by the successful check show up as tabs.
                initPhoto();
            }
        });

    }
}
