/*
 * ButterKnife binding for HomeUnitySubFragment. It fills the fragment's @BindView fields from a
 * source view and sends clicks on five views to its onClick. The two-argument constructor looks up
 * each id and casts it to the field's declared type. A missing view or a wrong type fails with an
 * exception that names the field. The five clickable views are also kept in this class's own
 * fields, so unbind can detach their listeners. unbind clears every field and listener and may run
 * only once.
 */
package com.telmetia.boomoji.homes.camera.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class HomeUnitySubFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private HomeUnitySubFragment target;

    private View imageCloseView;
    private View relAbtestWeeklyView;
    private View relAbtestYearView;
    private View relSubAbtestContinueView;
    private View textSubDiscardView;

    @UiThread
    public HomeUnitySubFragment_ViewBinding(HomeUnitySubFragment target) {
        // Uses the target itself as the root for every id lookup.
        this(target, target);
    }

    @UiThread
    public HomeUnitySubFragment_ViewBinding(final HomeUnitySubFragment target, View source) {
        this.target = target;

        View view;
        // The description string only goes into the error message when the id is missing or has
        // the wrong type.
        view = Utils.findRequiredView(source, R.id.image_close, "field 'imageClose' and method 'onClick'");
        target.imageClose = Utils.castView(view, R.id.image_close, "field 'imageClose'", ImageView.class);
        imageCloseView = view;
        // ButterKnife's debouncing listener ignores further clicks until its posted reset runs, so
        // a rapid repeat tap does not call onClick twice. The listener passes the clicked view
        // along, so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Views without click handlers are looked up and cast in one call. Nothing beyond the
        // field needs to be kept for them.
        target.imageWeeklyAbtest = Utils.findRequiredViewAsType(source, R.id.image_weekly_abtest, "field 'imageWeeklyAbtest'", ImageView.class);
        target.textAbtestWeekly = Utils.findRequiredViewAsType(source, R.id.text_abtest_weekly, "field 'textAbtestWeekly'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_abtest_weekly, "field 'relAbtestWeekly' and method 'onClick'");
        target.relAbtestWeekly = Utils.castView(view, R.id.rel_abtest_weekly, "field 'relAbtestWeekly'", RelativeLayout.class);
        relAbtestWeeklyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.imageYearAbtest = Utils.findRequiredViewAsType(source, R.id.image_year_abtest, "field 'imageYearAbtest'", ImageView.class);
        target.textAbtestYear = Utils.findRequiredViewAsType(source, R.id.text_abtest_year, "field 'textAbtestYear'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_abtest_year, "field 'relAbtestYear' and method 'onClick'");
        target.relAbtestYear = Utils.castView(view, R.id.rel_abtest_year, "field 'relAbtestYear'", RelativeLayout.class);
        relAbtestYearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_sub_abtest_continue, "field 'relSubAbtestContinue' and method 'onClick'");
        target.relSubAbtestContinue = Utils.castView(view, R.id.rel_sub_abtest_continue, "field 'relSubAbtestContinue'", RelativeLayout.class);
        relSubAbtestContinueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_sub_discard, "field 'textSubDiscard' and method 'onClick'");
        target.textSubDiscard = Utils.castView(view, R.id.text_sub_discard, "field 'textSubDiscard'", TextView.class);
        textSubDiscardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.textSubTitle = Utils.findRequiredViewAsType(source, R.id.text_sub_title, "field 'textSubTitle'", TextView.class);
        target.textSubGiveup = Utils.findRequiredViewAsType(source, R.id.text_sub_giveup, "field 'textSubGiveup'", TextView.class);
        target.textSubDes = Utils.findRequiredViewAsType(source, R.id.text_sub_des, "field 'textSubDes'", TextView.class);
        target.unityRecycle = Utils.findRequiredViewAsType(source, R.id.unity_recycle, "field 'unityRecycle'", RecyclerView.class);
        target.relHomeCamera = Utils.findRequiredViewAsType(source, R.id.rel_home_camera, "field 'relHomeCamera'", RelativeLayout.class);
        target.imageAddSub = Utils.findRequiredViewAsType(source, R.id.image_add_sub, "field 'imageAddSub'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeUnitySubFragment target = this.target;
        // A second unbind throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageClose = null;
        target.imageWeeklyAbtest = null;
        target.textAbtestWeekly = null;
        target.relAbtestWeekly = null;
        target.imageYearAbtest = null;
        target.textAbtestYear = null;
        target.relAbtestYear = null;
        target.relSubAbtestContinue = null;
        target.textSubDiscard = null;
        target.textSubTitle = null;
        target.textSubGiveup = null;
        target.textSubDes = null;
        target.unityRecycle = null;
        target.relHomeCamera = null;
        target.imageAddSub = null;

        // Detaching the listeners drops the anonymous classes' captured reference to target. Views
        // that outlive the binding then no longer keep the fragment reachable.
        imageCloseView.setOnClickListener(null);
        imageCloseView = null;
        relAbtestWeeklyView.setOnClickListener(null);
        relAbtestWeeklyView = null;
        relAbtestYearView.setOnClickListener(null);
        relAbtestYearView = null;
        relSubAbtestContinueView.setOnClickListener(null);
        relSubAbtestContinueView = null;
        textSubDiscardView.setOnClickListener(null);
        textSubDiscardView = null;
    }
}
