/*
 * A FrameLayout that inflates fragment_home_sub and shows a subscription prompt with two plan
 * options, a horizontal icon list and discard actions. The constructor runs loadView, which binds
 * the views with ButterKnife, and then initView, which needs the bound unityRecycle. Callers
 * switch the wording between two modes with setSubAvater, fill the list with setSubAdapter and
 * register one listener with addBackChangeListener. Clicks on the two options change sku_id and
 * the highlight, and Continue passes the current sku_id to buySub.
 */
package com.telmetia.boomoji.homes.camera.widget;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.homes.camera.widget.adapter.BemojiUnitySubAdapter;
import com.telmetia.boomoji.homes.camera.widget.bean.UnitySubBean;

import java.util.ArrayList;
import java.util.List;

public class HomeUnitySubFragment extends FrameLayout {
    /**
     * SKU picked by the weekly option. BEMOJI_NEW_WEEKLY04 is picked by the year option and is
     * also the default.
     */
    public static final String BEMOJI_NEW_WEEKLY05 = "com.telmetia.bemoji.subscription.weekly.a.01";
    public static final String BEMOJI_NEW_WEEKLY04 = "com.telmetia.bemoji.subscription.yearly.a.01";

    @BindView(R.id.image_close)
    ImageView imageClose;
    @BindView(R.id.image_weekly_abtest)
    ImageView imageWeeklyAbtest;
    @BindView(R.id.text_abtest_weekly)
    TextView textAbtestWeekly;
    @BindView(R.id.rel_abtest_weekly)
    RelativeLayout relAbtestWeekly;
    @BindView(R.id.image_year_abtest)
    ImageView imageYearAbtest;
    @BindView(R.id.text_abtest_year)
    TextView textAbtestYear;
    @BindView(R.id.rel_abtest_year)
    RelativeLayout relAbtestYear;

    @BindView(R.id.rel_sub_abtest_continue)
    RelativeLayout relSubAbtestContinue;
    @BindView(R.id.text_sub_discard)
    TextView textSubDiscard;
    @BindView(R.id.text_sub_title)
    TextView textSubTitle;
    @BindView(R.id.text_sub_giveup)
    TextView textSubGiveup;
    @BindView(R.id.text_sub_des)
    TextView textSubDes;
    @BindView(R.id.unity_recycle)
    RecyclerView unityRecycle;
    @BindView(R.id.rel_home_camera)
    RelativeLayout relHomeCamera;
    @BindView(R.id.image_add_sub)
    ImageView imageAddSub;
    private Activity mContext = null;
    private View mView = null;
    Unbinder unbinder;
    /**
     * The SKU that Continue hands to buySub. It only changes on option clicks, so Continue pressed
     * before any option is touched buys BEMOJI_NEW_WEEKLY04.
     */
    private String sku_id;
    private BemojiUnitySubAdapter bemojiUnitySubAdapter;
    private HomeUnitySubFragmentListener mHomeUnitySubFragmentListener = null;

    public HomeUnitySubFragment(@NonNull Activity mContext) {
        super(mContext);
        this.mContext = mContext;
        loadView();
    }

    private void loadView() {
        // The layout is inflated without a parent and attached with addView below. ButterKnife
        // uses mView as the source for its lookups, so every @BindView field is set before
        // initView dereferences unityRecycle.
        mView = inflate(mContext, R.layout.fragment_home_sub, null);
        unbinder = ButterKnife.bind(this, mView);
        addView(mView);
        initView();
    }


    private void initView() {
        sku_id = BEMOJI_NEW_WEEKLY04;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        unityRecycle.setLayoutManager(linearLayoutManager);
        bemojiUnitySubAdapter = new BemojiUnitySubAdapter(mContext);
        unityRecycle.setAdapter(bemojiUnitySubAdapter);
    }

    /**
     * Both branches set all four texts, so switching modes never leaves text from the other mode
     * behind. true shows the icon list and makes imageAddSub INVISIBLE, which keeps its space.
     * false shows imageAddSub and makes the list GONE, which removes it from the layout.
     */
    public void setSubAvater(boolean isTryOn) {
        if (isTryOn) {
            textSubDes.setText(getResources().getString(R.string.s_try_tryon));
            textSubTitle.setText(getResources().getString(R.string.s_try_update));
            textSubGiveup.setText(getResources().getString(R.string.s_try_discard));
            unityRecycle.setVisibility(View.VISIBLE);
            imageAddSub.setVisibility(View.INVISIBLE);
            textSubDiscard.setText("or discard all");
        } else {
            textSubDes.setText(getResources().getString(R.string.s_multi_tryon));
            textSubTitle.setText(getResources().getString(R.string.s_multi_update));
            textSubGiveup.setText(getResources().getString(R.string.s_multi_discard));
            textSubDiscard.setText(getResources().getString(R.string.s_discard_avatar));
            unityRecycle.setVisibility(View.GONE);
            imageAddSub.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The icons are copied into a fresh list before the adapter gets them. If getSubscribeIcons
     * returns null, the enhanced for loop throws a NullPointerException.
     */
    public void setSubAdapter(UnitySubBean unitySubBean) {
        List<String> stringList = new ArrayList<>();
        for (String str : unitySubBean.getSubscribeIcons()) {
            stringList.add(str);
        }
        bemojiUnitySubAdapter.setData(stringList);
    }


    /**
     * The generated binding attaches this handler to the five listed ids. The switch then picks
     * the action by the clicked view's id.
     */
    @OnClick({R.id.image_close, R.id.rel_abtest_weekly, R.id.rel_abtest_year, R.id.rel_sub_abtest_continue, R.id.text_sub_discard})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_close:
                // With no listener registered, close, Continue and discard clicks do nothing.
                if (mHomeUnitySubFragmentListener != null) {
                    mHomeUnitySubFragmentListener.back();
                }
                break;
            // Each option click restyles both options at once, with background, icon and text
            // color, so only the chosen one looks selected. The year case mirrors this one.
            case R.id.rel_abtest_weekly:
                sku_id = BEMOJI_NEW_WEEKLY05;
                relAbtestWeekly.setBackground(getResources().getDrawable(R.drawable.bemoji_sub_abtest_select_bg));
                relAbtestYear.setBackground(getResources().getDrawable(R.drawable.bemoji_sub_abtest_unselect_bg));
                imageWeeklyAbtest.setImageResource(R.drawable.bemoji_sub_abtest_select);
                imageYearAbtest.setImageResource(R.drawable.bemoji_sub_abtest_unselect);
                textAbtestWeekly.setTextColor(getResources().getColor(R.color.m7067FD));
                textAbtestYear.setTextColor(getResources().getColor(R.color.m94979E));


                break;
            case R.id.rel_abtest_year:
                sku_id = BEMOJI_NEW_WEEKLY04;
                relAbtestWeekly.setBackground(getResources().getDrawable(R.drawable.bemoji_sub_abtest_unselect_bg));
                relAbtestYear.setBackground(getResources().getDrawable(R.drawable.bemoji_sub_abtest_select_bg));
                imageWeeklyAbtest.setImageResource(R.drawable.bemoji_sub_abtest_unselect);
                imageYearAbtest.setImageResource(R.drawable.bemoji_sub_abtest_select);
                textAbtestWeekly.setTextColor(getResources().getColor(R.color.m94979E));
                textAbtestYear.setTextColor(getResources().getColor(R.color.m7067FD));

                break;
            // Sends whichever SKU the last option click stored, or the default set in initView.
            case R.id.rel_sub_abtest_continue:
                if (mHomeUnitySubFragmentListener != null) {
                    mHomeUnitySubFragmentListener.buySub(sku_id);
                }
                break;
            case R.id.text_sub_discard:
                if (mHomeUnitySubFragmentListener != null) {
                    mHomeUnitySubFragmentListener.disacradAll();
                }
                break;
        }
    }

    /**
     * Holds a single listener, so a second call replaces the first one.
     */
    public void addBackChangeListener(HomeUnitySubFragmentListener mHomeUnitySubFragmentListener) {
        this.mHomeUnitySubFragmentListener = mHomeUnitySubFragmentListener;
    }

    public interface HomeUnitySubFragmentListener {

        void back();

        void buySub(String sku_id);

        void disacradUnityItem(String iconName);

        void disacradAll();
    }

}
