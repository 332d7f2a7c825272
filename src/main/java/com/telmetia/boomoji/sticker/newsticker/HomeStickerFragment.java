/*
 * Hosts the sticker home screen: it inflates and caches one root layout, binds its views with
 * ButterKnife, and adds a StickerNewFragment to the container once. On each resume it sets the
 * purchase icon's visibility and, 300 ms later, moves the shared Unity player into its own holder
 * if the host HomeActivity reports position 1. The two nav icons open settings or the subscription
 * page. The host can also toggle the rlBg overlay and close the child's search.
 */
package com.telmetia.boomoji.sticker.newsticker;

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
import butterknife.Unbinder;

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

public class HomeStickerFragment extends BaseFragment {

    private static final String TAG = "HomeGifFragment";

    @BindView(R.id.nav_iv_phote)
    ImageView navIvPhote;
    @BindView(R.id.rl_sticker_unity_view)
    RelativeLayout rl_sticker_unity_view;
    @BindView(R.id.container)
    FrameLayout container;
    Unbinder unbinder;
    /**
     * Cached across view recreation, so the same inflated layout is returned again instead of
     * inflating a new one.
     */
    private View mRootView;
    private MyUnityPlayer mUnityPlayer;

    @BindView(R.id.nav_tv_title)
    TextView navTvTitle;
    @BindView(R.id.nav_iv_purchase)
    ImageView navIvPurchase;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;

    public static HomeStickerFragment newInstance() {
        return new HomeStickerFragment();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_home_gif, null);
        }
        // A View can have only one parent, so a reused root still attached to its old parent must
        // be detached first, or adding it again throws IllegalStateException.
        if (mRootView != null) {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        // Binding after the detach fills the @BindView fields and click listeners; hidePurchase in
        // onResume needs navIvPurchase to be set here.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }


    private void initView() {
        // The stored sex value is passed straight to the child sticker fragment.
        String mSex = SharedPreferencesUtil.share().getString(Constant.getSex());
        LogUtil.d("updateOrInsert", "mSex====gender " + mSex);
        // The sticker list lives in R.id.container and is given the stored sex value. It is added
        // only when the container holds no fragment yet, so one instance is kept.
        if (getFragmentManager().findFragmentById(R.id.container) != null) {
            return;
        }
        getFragmentManager().beginTransaction().add(R.id.container, StickerNewFragment.newInstance(mSex)).commit();
    }

    @Override
    public void onResume() {
        super.onResume();
       // Runs on every resume, so a subscription bought elsewhere hides the icon when the user
       // returns.
       hidePurchase();

        // The no-argument Handler posts to the current thread's looper, the main thread here. The
        // fragment may be detached within the 300 ms, hence the null activity check. The cast
        // requires the host to be HomeActivity.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) {
                    return;
                }
                int currentPosition = ((HomeActivity) getActivity()).getCurrentPosition();
                // Unity is attached only at position 1; at any other position the Unity holder is
                // left as it is.
                if (currentPosition == 1) {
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

                // The subscription page opens only when DevUtil.isFastClick() returns true, on top
                // of the debouncing the generated binding already applies.
                if (DevUtil.isFastClick()) {
                    PageJumpUtil.jumpSubActivity(getActivity(), "top", "");
                }
                break;
            default:
                break;
        }
    }


    /**
     * Empties the holder, then detaches the shared player from any previous parent (one-parent
     * rule), adds it, loads the scene and gives it focus.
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
        // INVISIBLE, unlike GONE, keeps the holder in layout, so the player still gets a size
        // while hidden.
        rl_sticker_unity_view.setVisibility(View.INVISIBLE);
        rl_sticker_unity_view.addView(mUnityPlayer);
        // Unity's send-message call: game object "home", method "LoadScene", argument "Home".
        MyUnityPlayer.UnitySendMessage("home", "LoadScene", "Home");
        mUnityPlayer.requestFocus();
    }

    public void hidePurchase() {
        // The subscription flag from PreferenceManager decides the icon: true hides it (GONE),
        // false shows it.
        if (PreferenceManager.getInstance().getSubPurchase()) {
            navIvPurchase.setVisibility(View.GONE);
        } else {
            navIvPurchase.setVisibility(View.VISIBLE);
        }
    }

    public void hideOpenAds() {
        rlBg.setVisibility(View.GONE);
    }

    public void showOpenAds() {
        rlBg.setVisibility(View.VISIBLE);
    }

    /**
     * Delegates to a static method, so it acts on StickerNewFragment's static state and not on
     * this fragment's child.
     */
    public void closeSearch() {
        StickerNewFragment.closeSearchSticker();
    }
}
