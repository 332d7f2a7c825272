/*
 * Shows sticker categories as a tabbed pager for the sex value stored in shared preferences. After
 * the activity is created, or when a StickerChangeTypeEvent arrives before the pager is built,
 * fetchTypes queries sticker types on an IO thread. It drops two types from the list and passes
 * the rest to initView on the main thread. initView fills the pager with one StickerTabFragment
 * per type, and initTabLayout then gives each tab an image view. The view binding, the EventBus
 * subscription and any pending query all start in onCreateView or later and are released together
 * in onDestroyView.
 */
package com.telmetia.boomoji.sticker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.app.BaseFragment;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.friend.util.SharedPreferencesUtil;
import com.telmetia.boomoji.homes.task.BoomojiTaskManager;
import com.telmetia.boomoji.sticker.event.StickerChangeTypeEvent;
import com.telmetia.boomoji.sticker.model.TypeModel;
import com.telmetia.boomoji.sticker.provider.StickerProviderDelegate;
import com.telmetia.boomoji.sticker.widget.TabItemView;
import com.telmetia.boomoji.unity.unityclass;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StickerFragment extends BaseFragment {

    private static final String PARAM_SEX = "sex";

    /**
     * Starts from the arguments, but any non-empty value in shared preferences replaces it before
     * types are fetched.
     */
    private String mSex;

    @BindView(R.id.m_tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.m_view_pager)
    ViewPager mViewPager;

    private StickerFragmentPagerAdapter madapter;

    /**
     * Becomes true once the pager is built, so later change events do not build it again.
     */
    private boolean isInit = false;
    Unbinder unbinder;

    /**
     * Holds the pending type query so that onDestroyView can cancel it before the views are
     * unbound.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public static StickerFragment newInstance(String sex) {
        StickerFragment fragment = new StickerFragment();

        Bundle args = new Bundle();
        args.putString(PARAM_SEX, sex);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            mSex = args.getString(PARAM_SEX);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_sticker, container, false);
        unbinder = ButterKnife.bind(this, view);
        // EventBus throws if the same subscriber registers twice, and this method can run again
        // for the same fragment after onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The value in preferences wins over the argument, and nothing is loaded while that value
        // is missing or empty.
        String sex = SharedPreferencesUtil.share().getString(Constant.getSex());
        if (sex != null && !sex.equalsIgnoreCase("")) {
            mSex = sex;
            fetchTypes(mSex);
        }
    }

    /**
     * Page positions follow the order of typeModels, and each StickerTabFragment receives its own
     * position as index, for example 0, 1, 2 for three types.
     */
    private void initView(List<TypeModel> typeModels) {
        isInit = true;
        LogUtil.d("StickerFragment initView");
        madapter = new StickerFragmentPagerAdapter(getChildFragmentManager());
        int index = 0;
        for (TypeModel type : typeModels) {
            if (mSex != null && !"".equalsIgnoreCase(mSex)) {
                madapter.addFragment(StickerTabFragment.newInstance(type.getType(), index));
                index++;
            }
        }
        // Sets the offscreen limit to the number of types, so every category page stays alive
        // while the user swipes between tabs.
        mViewPager.setOffscreenPageLimit(typeModels.size());
        mViewPager.setAdapter(madapter);

        initTabLayout(typeModels);
    }

    private void initTabLayout(List<TypeModel> typeModels) {
        // setupWithViewPager creates one tab per adapter page, so getTabAt(i) finds a tab only
        // while the adapter holds a page for every type.
        mTabLayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < typeModels.size(); i++) {
            mTabLayout.getTabAt(i).setCustomView(createTab(typeModels.get(i)));
        }
    }

    private TabItemView createTab(TypeModel typeModel) {
        TabItemView tabItemView = new TabItemView(getActivity(), "sticker");
        tabItemView.setImageUrl(typeModel.getPressImgUrl(), typeModel.getNormalImgUrl());
        // A new view may have no layout params yet; in either case the custom view is made to fill
        // its tab.
        ViewGroup.LayoutParams layoutParams = tabItemView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        tabItemView.setLayoutParams(layoutParams);
        return tabItemView;
    }

    /**
     * Runs on the main thread because it may build views through fetchTypes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStickerChangeTypeEvent(StickerChangeTypeEvent event) {
        LogUtil.e("onStickerChangeTypeEvent-------");
        String sex = SharedPreferencesUtil.share().getString(Constant.getSex());
        if (sex != null && !sex.equalsIgnoreCase("")) {
            mSex = sex;
            if (!isInit) {
                fetchTypes(mSex);
            }
        }
    }

    private void fetchTypes(final String sex) {
        // The database query runs on an IO thread and the result is delivered on the main thread,
        // where initView touches the views.
        mDisposables.add(Observable.create(new ObservableOnSubscribe<List<TypeModel>>() {
            @Override
            public void subscribe(ObservableEmitter<List<TypeModel>> emitter) throws Exception {
                StickerProviderDelegate stickerProviderDelegate = new StickerProviderDelegate();
                // The stored sex must be a numeric string; otherwise parseInt throws and the
                // exception is delivered to the error consumer instead of onNext.
                List<TypeModel> typeModels = stickerProviderDelegate.queryStickerTypes(BooMojiApplication.getAppContext(), Integer.parseInt(sex));
                List<TypeModel> visibleTypes = new ArrayList<>();
                for (TypeModel model : typeModels) {
                    if (!model.getType().equalsIgnoreCase("uires") && !model.getType().equalsIgnoreCase("doubleframe")) {
                        visibleTypes.add(model);
                    }
                }
                // If every type is filtered out, nothing is emitted, so the pager is not built and
                // isInit stays false.
                if (visibleTypes.size() > 0) {
                    emitter.onNext(visibleTypes);
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<TypeModel>>() {
                    @Override
                    public void accept(List<TypeModel> typeModels) throws Exception {
                        List<TypeModel> typeModels1 = new ArrayList<>();
                        typeModels1.add(typeModels.get(0));
                        initView(typeModels);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        // clear() rather than dispose() keeps the container usable, so a fetch after the view is
        // recreated can still be added and run.
        mDisposables.clear();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d("渲染指定的Gif ====stopRecordingGif====22222222");
        // Leaving the screen stops any GIF recording and drops all queued BoomojiTaskManager
        // tasks.
        unityclass.getMunityclass().stopRecordingGif();
        BoomojiTaskManager.getInstance().clearAllTask();
    }
}
