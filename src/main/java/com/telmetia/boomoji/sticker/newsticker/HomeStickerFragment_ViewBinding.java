/*
 * Connects HomeStickerFragment's annotated fields to views looked up in the source view, and
 * routes clicks on both nav icons through debouncing listeners to the fragment's onClick. unbind
 * reverses this: it nulls every bound field and detaches both listeners, and it may run only once.
 */
package com.telmetia.boomoji.sticker.newsticker;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class HomeStickerFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null value marks the bindings as already cleared.
     */
    private HomeStickerFragment target;

    /**
     * The clickable views are kept so unbind can remove their listeners later.
     */
    private View navIvPhoteView;
    private View navIvPurchaseView;

    @UiThread
    public HomeStickerFragment_ViewBinding(final HomeStickerFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout; the description string only names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.nav_iv_phote, "field 'navIvPhote' and method 'onClick'");
        target.navIvPhote = Utils.castView(view, R.id.nav_iv_phote, "field 'navIvPhote'", ImageView.class);
        navIvPhoteView = view;
        // The debouncing listener suppresses rapid repeat clicks before forwarding to the
        // fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.rl_sticker_unity_view = Utils.findRequiredViewAsType(source, R.id.rl_sticker_unity_view, "field 'rl_sticker_unity_view'", RelativeLayout.class);
        target.navTvTitle = Utils.findRequiredViewAsType(source, R.id.nav_tv_title, "field 'navTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.nav_iv_purchase, "field 'navIvPurchase' and method 'onClick'");
        target.navIvPurchase = Utils.castView(view, R.id.nav_iv_purchase, "field 'navIvPurchase'", ImageView.class);
        navIvPurchaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeStickerFragment target = this.target;
        // A second unbind fails here instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navIvPhote = null;
        target.rl_sticker_unity_view = null;
        target.navTvTitle = null;
        target.navIvPurchase = null;
        target.rlBg = null;
        target.container = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer reference the fragment.
        navIvPhoteView.setOnClickListener(null);
        navIvPhoteView = null;
        navIvPurchaseView.setOnClickListener(null);
        navIvPurchaseView = null;
    }
}
