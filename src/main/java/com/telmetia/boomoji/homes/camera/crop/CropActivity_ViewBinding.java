/*
 * Binds the crop screen's views from a layout into fields of CropActivity and sends clicks on four
 * of them to its onClick method. The constructor looks up each required view by id, checks and
 * casts it to the field's type, and stores it in the activity. It also keeps the clickable views
 * in this object so that unbind can detach their listeners later. unbind nulls every bound field
 * and listener, and it may run only once for each binding.
 */
package com.telmetia.boomoji.homes.camera.crop;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class CropActivity_ViewBinding implements Unbinder {
    @UiThread
    public CropActivity_ViewBinding(CropActivity target) {
        // Uses the window's decor view as the search root, so the lookups below succeed only after
        // the layout is in that view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CropActivity_ViewBinding(CropActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the message names the field and method.
        // castView then checks that the view is an ImageView. The view is also saved so that
        // unbind can clear its listener.
        target.ivBack = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
        clickIvBack = view;
        // All four clickable views forward to the same onClick, which tells them apart by the view
        // it receives. The debouncing wrapper filters rapid repeated clicks before forwarding.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // These fields get no listener, so findRequiredViewAsType finds and casts the view in one
        // step and no reference is kept here.
        target.ivCropDo = Utils.findRequiredViewAsType(source, R.id.iv_crop_do, "field 'ivCropDo'", ImageView.class);
        target.image_camera = Utils.findRequiredViewAsType(source, R.id.image_camera, "field 'image_camera'", SimpleDraweeView.class);
        target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background,"field 'ivBackground'", ImageView.class);
        target.ivSelectBackground = Utils.findRequiredViewAsType(source, R.id.iv_select_background,"field 'ivSelectBackground'", ImageView.class);

        View view2;
        target.rl_loading_retry = Utils.castView(view2 = Utils.findRequiredView(source, R.id.rl_loading_retry, "field 'rl_loading_retry' and method 'onClick'"), R.id.rl_loading_retry, "field 'rl_loading_retry'", RelativeLayout.class);
        clickRlLoadingRetry = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.ivLoadingFailure = Utils.findRequiredViewAsType(source, R.id.iv_loading_failure,"field 'ivLoadingFailure'", ImageView.class);
        target.tvRetry = Utils.findRequiredViewAsType(source, R.id.tv_retry, "field 'tvRetry'", TextView.class);
        target.rel_background = Utils.findRequiredViewAsType(source, R.id.rel_background, "field 'rel_background'", RelativeLayout.class);

        View view3;
        // The cast means the view with id rel_scan_sub must be an ImageView or a subclass,
        // otherwise castView throws.
        target.rel_scan_sub = Utils.castView(view3 = Utils.findRequiredView(source, R.id.rel_scan_sub, "field 'rel_scan_sub' and method 'onClick'"), R.id.rel_scan_sub, "field 'rel_scan_sub'", ImageView.class);
        clickRelScanSub = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.rel_crop_camera = Utils.findRequiredViewAsType(source, R.id.rel_crop_camera, "field 'rel_crop_camera'", RelativeLayout.class);

        View view4;
        target.relEditSub = Utils.castView(view4 = Utils.findRequiredView(source, R.id.rel_edit_sub, "field 'relEditSub' and method 'onClick'"), R.id.rel_edit_sub, "field 'relEditSub'", ImageView.class);
        clickRelEditSub = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.rl_unity_views = Utils.findRequiredViewAsType(source, R.id.rl_unity_views, "field 'rl_unity_views'", RelativeLayout.class);
        target.rel_crop = Utils.findRequiredViewAsType(source, R.id.rel_crop, "field 'rel_crop'", RelativeLayout.class);
        target.rel_sub_view = Utils.findRequiredViewAsType(source, R.id.rel_sub_view, "field 'rel_sub_view'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CropActivity target = this.target;
        // A second call throws here. Clearing target first means the binding no longer holds the
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivBack = null;
        target.ivCropDo = null;
        target.image_camera = null;
        target.ivBackground = null;
        target.ivSelectBackground = null;
        target.rl_loading_retry = null;
        target.ivLoadingFailure = null;
        target.tvRetry = null;
        target.rel_background = null;
        target.rel_scan_sub = null;
        target.rel_crop_camera = null;
        target.relEditSub = null;
        target.rl_unity_views = null;
        target.rel_crop = null;
        target.rel_sub_view = null;

        // The listeners are removed from the saved views so that none of them keeps a callback
        // into the activity.
        clickIvBack.setOnClickListener(null);
        clickIvBack = null;
        clickRlLoadingRetry.setOnClickListener(null);
        clickRlLoadingRetry = null;
        clickRelScanSub.setOnClickListener(null);
        clickRelScanSub = null;
        clickRelEditSub.setOnClickListener(null);
        clickRelEditSub = null;
    }

    /**
     * Stays non-null from construction until unbind, and unbind uses it as the flag for bindings
     * already cleared.
     */
    private CropActivity target;

    private View clickIvBack;
    private View clickRlLoadingRetry;
    private View clickRelScanSub;
    private View clickRelEditSub;

}
