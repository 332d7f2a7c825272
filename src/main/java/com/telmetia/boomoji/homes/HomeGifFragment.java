/*
 * Hosts the home tab's sticker area and a shared Unity player view, with a header that opens the
 * settings and subscription screens. onCreateView inflates and caches one root view per fragment
 * instance and binds it with ButterKnife. onViewCreated nests a StickerFragment chosen by the
 * stored gender. On every resume the purchase button's visibility is refreshed, and 300 ms later
 * the Unity player is attached, but only if the host HomeActivity reports position 1 as current.
 */
package com.telmetia.boomoji.homes;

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
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.sticker.StickerFragment;
import com.telmetia.boomoji.unity.MyUnityPlayer;
import com.telmetia.boomoji.util.generalutils.DevUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;

public class HomeGifFragment extends BaseFragment {
    /**
     * Binding returned by ButterKnife.bind in onCreateView; calling unbind on it nulls the bound
     * view fields.
     */
    Unbinder unbinder;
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
    @BindView(R.id.container)
    FrameLayout container;
    /**
     * Cached root view, so the layout is inflated at most once per fragment instance even when the
     * view lifecycle repeats.
     */
    private View mRootView;
    /**
     * Shared player returned by MyUnityPlayer.getInstance; it is reassigned on every initUnity
     * call.
     */
    private MyUnityPlayer mUnityPlayer;
    private static final String TAG = "HomeGifFragment";


    public static HomeGifFragment newInstance() {
        return new HomeGifFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        if (null == mRootView) {
            // Inflated with no parent, so the cached view can be handed to whichever container
            // asks for it later.
            mRootView = inflater.inflate(R.layout.fragment_home_gif, null);
        }
        // A cached view may still be attached to a container from an earlier view lifecycle, and a
        // view with a parent can't be added again, so it is detached first.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        // Rebinding on each call points the fields and click listeners at the cached view.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 5000);
        initView();
    }

    private void initView() {
        // The gender is read from shared preferences under the key from Constant.getSex() and is
        // passed to StickerFragment.newInstance.
        String gender = SharedPreferencesUtil.share().getString(Constant.getSex());
        LogUtil.e("gender==" + gender);
        // If a fragment already occupies the container, for example after the view is recreated,
        // the method returns so that a second StickerFragment is not stacked on top.
        if (getFragmentManager().findFragmentById(R.id.container) != null) {
            return;
        }
        getFragmentManager().beginTransaction().add(R.id.container, StickerFragment.newInstance(gender)).commit();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a change to the subscription state made on another screen shows
        // up when the user returns.
        hidePurchase();
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked only after the delay: the fragment may have been detached in the
                // meantime, which makes getActivity null. The cast requires the host to be a
                // HomeActivity.
                if (getActivity() != null && ((HomeActivity) getActivity()).getCurrentPosition() == 1) {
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


    /**
     * Moves the single shared Unity player into this fragment. It clears the host layout and
     * detaches the player from any earlier parent, because a view can have only one parent. It
     * then adds the player while the host is invisible, sends LoadScene with argument "Home" to
     * the "home" object, and gives the player focus.
     */
    public void initUnity() {
        rl_sticker_unity_view.removeAllViews();
        mUnityPlayer = MyUnityPlayer.getInstance(getActivity());
        if (null != mUnityPlayer) {
            ViewGroup viewGroup = (ViewGroup) mUnityPlayer.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(mUnityPlayer);
            }
        }
        rl_sticker_unity_view.setVisibility(View.INVISIBLE);
        rl_sticker_unity_view.addView(mUnityPlayer);
        MyUnityPlayer.UnitySendMessage("home", "LoadScene", "Home");
        mUnityPlayer.requestFocus();
    }

    @OnClick({R.id.nav_iv_phote, R.id.nav_iv_purchase})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.nav_iv_phote:
                PageJumpUtil.jumpSettingActivity(getActivity());
                break;
            case R.id.nav_iv_purchase:
                // The subscription page opens with arguments "top" and "" only when
                // DevUtil.isFastClick() returns true.
                if(DevUtil.isFastClick()){
                    PageJumpUtil.jumpSubActivity(getActivity(), "top", "");
                }
                break;
        }
    }

    public void hidePurchase() {
        // GONE rather than INVISIBLE, so the hidden button takes no header space. It is hidden
        // when getSubPurchase() is true and shown otherwise.
        if (PreferenceManager.getInstance().getSubPurchase()) {
            navIvPurchase.setVisibility(View.GONE);
        } else {
            navIvPurchase.setVisibility(View.VISIBLE);
        }
    }
}
