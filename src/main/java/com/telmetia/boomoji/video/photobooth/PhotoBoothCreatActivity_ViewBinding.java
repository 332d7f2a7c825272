/*
 * Binds the photo-booth activity's layout views into its fields and wires three of them (back, OK
 * and reset) to the activity's single onViewClicked handler. The one-argument constructor binds
 * against the window's decor view, so it must run after the content view is set; the two-argument
 * one accepts any root. References to the three clickable views are kept so unbind can detach
 * their listeners. unbind clears every bound field and may be called only once.
 */
package com.telmetia.boomoji.video.photobooth;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.video.photobooth.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public class PhotoBoothCreatActivity_ViewBinding implements Unbinder {
    /**
     * Cleared to null in unbind, so a second unbind finds it null and throws.
     */
    private PhotoBoothCreatActivity target;

    /**
     * Held only so unbind can remove the click listener; these are the same objects stored in
     * nacBtnBack, nacBtnOk and unityRest.
     */
    private View nacBtnBackView;
    private View nacBtnOkView;
    private View unityResetView;

    @UiThread
    public PhotoBoothCreatActivity_ViewBinding(PhotoBoothCreatActivity target) {
        // Uses the whole window hierarchy as the lookup root, so every id below must already be in
        // the activity's content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhotoBoothCreatActivity_ViewBinding(final PhotoBoothCreatActivity target, View source) {
        this.target = target;

        View view;
        target.rlPhotoCreatUnity = Utils.findRequiredViewAsType(source, R.id.rl_photo_creat_unity, "field 'rlPhotoCreatUnity'", RelativeLayout.class);
        target.ll_load_view = Utils.findRequiredViewAsType(source, R.id.ll_load_view, "field 'll_load_view'", RelativeLayout.class);
        target.llUnityHeighView = Utils.findRequiredViewAsType(source, R.id.ll_unity_heigh_view, "field 'llUnityHeighView'", RelativeLayout.class);
        target.llNativeView = Utils.findRequiredViewAsType(source, R.id.ll_native_view, "field 'llNativeView'", LinearLayout.class);
        // findRequiredView throws if the id is missing, then castView checks that the view is an
        // ImageView. The description names both field and method so a failure message says what
        // needed the view.
        view = Utils.findRequiredView(source, R.id.nac_btn_back, "field 'nacBtnBack' and method 'onViewClicked'");
        target.nacBtnBack = Utils.castView(view, R.id.nac_btn_back, "field 'nacBtnBack'", ImageView.class);
        nacBtnBackView = view;
        // After one click, the debouncing listener ignores further clicks until a runnable posted
        // to the main thread re-enables them, so a rapid second tap is dropped. The handler
        // receives the clicked view and must tell the three buttons apart by it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.nac_btn_ok, "field 'nacBtnOk' and method 'onViewClicked'");
        target.nacBtnOk = Utils.castView(view, R.id.nac_btn_ok, "field 'nacBtnOk'", ImageView.class);
        nacBtnOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.unity_reset, "field 'unityRest' and method 'onViewClicked'");
        target.unityRest = Utils.castView(view, R.id.unity_reset, "field 'unityRest'", ImageView.class);
        unityResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llPhotoBoothTitle = Utils.findRequiredViewAsType(source, R.id.ll_photo_booth_title, "field 'llPhotoBoothTitle'", LinearLayout.class);
        target.sbRotate = Utils.findRequiredViewAsType(source, R.id.sb_rotate, "field 'sbRotate'", SeekBar.class);
        target.sbDistance = Utils.findRequiredViewAsType(source, R.id.sb_distance, "field 'sbDistance'", SeekBar.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_creat_view_pager, "field 'mViewPager'", NoScrollViewPager.class);
        target.mCreatTabLayout = Utils.findRequiredViewAsType(source, R.id.m_creat_tab_layout, "field 'mCreatTabLayout'", TabLayout.class);
        target.rlLoadingUnity = Utils.findRequiredViewAsType(source, R.id.rl_loading_unity, "field 'rlLoadingUnity'", RelativeLayout.class);
        // Bound as a plain View with no type check, so any view type with this id is accepted.
        target.ivTabLine = Utils.findRequiredView(source, R.id.iv_tab_line, "field 'ivTabLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoBoothCreatActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlPhotoCreatUnity = null;
        target.ll_load_view = null;
        target.llUnityHeighView = null;
        target.llNativeView = null;
        target.nacBtnBack = null;
        target.nacBtnOk = null;
        target.unityRest = null;
        target.llPhotoBoothTitle = null;
        target.sbRotate = null;
        target.sbDistance = null;
        target.mViewPager = null;
        target.mCreatTabLayout = null;
        target.rlLoadingUnity = null;
        target.ivTabLine = null;

        // Detaching drops the anonymous listeners that captured the final target, so these views
        // no longer reference the activity after unbinding.
        nacBtnBackView.setOnClickListener(null);
        nacBtnBackView = null;
        nacBtnOkView.setOnClickListener(null);
        nacBtnOkView = null;
        unityResetView.setOnClickListener(null);
        unityResetView = null;
    }
}
