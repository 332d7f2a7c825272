/*
 * Shows the home screen's photo tab. The layout is inflated once and the root view is kept for
 * later view recreations. Once the view exists, the photo list fragment is placed into
 * photo_container. On each resume the purchase icon is refreshed from the stored subscription
 * flag. 300 ms later, if the host HomeActivity reports position 2, the shared MyUnityPlayer view
 * is moved into rl_sticker_unity_view and told to load a scene. The two nav icons open the
 * settings page or the subscription page.
 */
package com.telmetia.boomoji.photo;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.app.BaseFragment;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.friend.util.PageJumpUtil;
import com.telmetia.boomoji.friend.util.SharedPreferencesUtil;
import com.telmetia.boomoji.homes.HomeActivity;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.unity.MyUnityPlayer;
import com.telmetia.boomoji.util.generalutils.DevUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;

public class HomePhotoBoothFragment extends BaseFragment {


    @BindView(R.id.nav_iv_phote)
    ImageView navIvPhote;
    @BindView(R.id.rl_sticker_unity_view)
    RelativeLayout rl_sticker_unity_view;
    @BindView(R.id.nav_tv_title)
    TextView navTvTitle;
    @BindView(R.id.nav_iv_purchase)
    ImageView navIvPurchase;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.photo_container)
    FrameLayout photo_container;

    private static final String TAG = "HomeGifFragment";
    /**
     * Root view kept for the fragment's lifetime, so a second onCreateView returns the same views
     * instead of inflating again.
     */
    private View mRootView;
    /**
     * The MyUnityPlayer instance returned by getInstance; initUnity moves this one view between
     * parents.
     */
    private MyUnityPlayer mUnityPlayer;


    public static HomePhotoBoothFragment newInstance() {
        return new HomePhotoBoothFragment();
    }

    /**
     * fragment onCreate  -> onCreateView -> onViewCreated -> onActivityCreated ->onStart -> OnResume
     * 显示fragment生命周期:->fragment onCreate  -> onCreateView -> onViewCreated -> onActivityCreated  ->onStart -> OnResume
     * 隐藏fragment：->     onPause->onStop
     * 显示fragment： ->    onStart->OnResume
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_home_photo, null);
        }
        // A reused mRootView can still be attached to the old container, and adding a view that
        // already has a parent throws IllegalStateException, so it is detached first.
        if (mRootView != null) {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        // Binds on every call, including when mRootView is reused, so the @BindView fields and
        // click listeners point at this root.
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    /**
     * view 创建后
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();
    }

    /**
     * Puts the photo list fragment into photo_container through this fragment's manager. It uses
     * add, and only when the container holds no fragment yet, so one instance is kept.
     */
    private void initView() {
        LogUtil.e("gender==" + SharedPreferencesUtil.share().getString(Constant.getSex()));
        if (getFragmentManager().findFragmentById(R.id.photo_container) != null) {
            return;
        }
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.photo_container, HomePhotoFragment.newInstance()).commit();

    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a purchase made on the subscription page hides the icon once
        // the user comes back.
        hidePurchase();
        // A Handler made with no arguments uses the current thread's looper, so the runnable runs
        // on the main thread, 300 ms after resume.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The fragment may be detached before the delay ends; getActivity() is then null
                // and nothing is done.
                if (getActivity() == null) {
                    return;
                }
                // The cast requires the host to be HomeActivity. Unity is attached here only when
                // it reports page index 2.
                int position = ((HomeActivity) getActivity()).getCurrentPosition();
                if (position == 2) {
                    initUnity();
                }
            }
        }, 300);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * fragment destroy
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    public void showInfo() {
        DevUtil.showInfo(getActivity(), "----");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.nav_iv_phote, R.id.nav_iv_purchase})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.nav_iv_phote:
                PageJumpUtil.jumpSettingActivity(getActivity());
                break;
            case R.id.nav_iv_purchase:
                // The subscription page opens only when DevUtil.isFastClick() returns true;
                // otherwise the tap does nothing.
                if (DevUtil.isFastClick()) {
                    PageJumpUtil.jumpSubActivity(getActivity(), "photo", "");
                }
                break;
        }
    }


    /**
     * Clears the container, takes the player from getInstance, and detaches it from its current
     * parent, since a view can have only one parent. It then adds the player here, sends the
     * "LoadScene" message with argument "Home" to the "home" object, and gives the player focus.
     */
    public void initUnity() {
        rl_sticker_unity_view.removeAllViews();
        mUnityPlayer = MyUnityPlayer.getInstance(getActivity());
        if (mUnityPlayer != null) {
            ViewGroup parent = (ViewGroup) mUnityPlayer.getParent();
            if (parent != null) {
                parent.removeView(mUnityPlayer);
            }
        }
        // INVISIBLE keeps the container's layout space, unlike GONE, while the player is added
        // into it.
        rl_sticker_unity_view.setVisibility(View.INVISIBLE);
        rl_sticker_unity_view.addView(mUnityPlayer);
        MyUnityPlayer.UnitySendMessage("home", "LoadScene", "Home");
        mUnityPlayer.requestFocus();
    }

    public void hidePurchase() {
        if (PreferenceManager.getInstance().getSubPurchase()) {
            // GONE rather than INVISIBLE, so the icon gives up its space in the nav bar when the
            // subscription flag is true.
            navIvPurchase.setVisibility(View.GONE);
        } else {
            navIvPurchase.setVisibility(View.VISIBLE);
        }
    }
}
