/*
 * Binds views in the activity's layout to fields of the activity and sends clicks on six of them
 * to the activity's single onClick(View). The constructor looks up each id under a source view,
 * stores it in the target field, and keeps each clickable view so its listener can be detached
 * later. unbind() nulls every bound field and removes those listeners. It may run only once: a
 * second call finds target already null and throws.
 */
package com.telmetia.boomoji.homes.edit;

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
import com.telmetia.boomoji.video.vrfilm.widget.VrFilmViewPager;

public class BemojiEditAvaterActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind(); null means the bindings are already gone,
     * which unbind() checks before doing anything.
     */
    private BemojiEditAvaterActivity target;

    /**
     * Kept only so unbind() can remove click listeners; there is one such field for each view that
     * has an onClick binding.
     */
    private View viewImageBack;
    private View viewNavTitle2;
    private View viewGalleryEdit;
    private View viewGalleryAdd;
    private View viewGalleryDelete;
    private View viewRelUnlock;

    @UiThread
    public BemojiEditAvaterActivity_ViewBinding(BemojiEditAvaterActivity target) {
        // Looks up views under the whole window decor view, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BemojiEditAvaterActivity_ViewBinding(final BemojiEditAvaterActivity target, View source) {
        this.target = target;

        View view;
        // The description string goes into ButterKnife's error message if the id is missing from
        // the layout or the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.image_back, "field 'nacBtnBack' and method 'onClick'");
        target.nacBtnBack = Utils.castView(view, R.id.image_back, "field 'nacBtnBack'", ImageView.class);
        viewImageBack = view;
        // ButterKnife's debouncing listener drops a click that arrives while a previous one is
        // still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view calls the same onClick, so the activity must tell them
                // apart from the View it receives.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.nav_tv_title2, "field 'navTvTitle2' and method 'onClick'");
        target.navTvTitle2 = Utils.castView(view, R.id.nav_tv_title2, "field 'navTvTitle2'", TextView.class);
        viewNavTitle2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // A plain typed lookup: the view is stored but gets no listener.
        target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_film, "field 'viewPager'", VrFilmViewPager.class);
        view = Utils.findRequiredView(source, R.id.gallery_add, "field 'galleryAdd' and method 'onClick'");
        target.galleryAdd = Utils.castView(view, R.id.gallery_add, "field 'galleryAdd'", ImageView.class);
        viewGalleryAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.relGalleryAdd = Utils.findRequiredViewAsType(source, R.id.rel_gallery_add, "field 'relGalleryAdd'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.gallery_delete, "field 'galleryDelete' and method 'onClick'");
        target.galleryDelete = Utils.castView(view, R.id.gallery_delete, "field 'galleryDelete'", ImageView.class);
        viewGalleryDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.gallery_edit, "field 'galleryEdit' and method 'onClick'");
        target.galleryEdit = Utils.castView(view, R.id.gallery_edit, "field 'galleryEdit'", ImageView.class);
        viewGalleryEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rl_unity_views = Utils.findRequiredViewAsType(source, R.id.rl_unity_views, "field 'rl_unity_views'", RelativeLayout.class);
        target.rl_gender_views = Utils.findRequiredViewAsType(source, R.id.rl_gender_views, "field 'rl_gender_views'", RelativeLayout.class);
        target.rel_avatar = Utils.findRequiredViewAsType(source, R.id.rel_avatar, "field 'rel_avatar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rel_unlock, "field 'rel_unlock' and method 'onClick'");
        target.rel_unlock = Utils.castView(view, R.id.rel_unlock, "field 'rel_unlock'", RelativeLayout.class);
        viewRelUnlock = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rel_gallery = Utils.findRequiredViewAsType(source, R.id.rel_gallery, "field 'rel_gallery'", RelativeLayout.class);
        target.rel_add_gallery = Utils.findRequiredViewAsType(source, R.id.rel_add_gallery, "field 'rel_add_gallery'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BemojiEditAvaterActivity target = this.target;
        // A second unbind() lands here because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled so the check above catches any later call.
        this.target = null;

        // Drops the activity's references to views that are being torn down.
        target.nacBtnBack = null;
        target.navTvTitle2 = null;
        target.rlBg = null;
        target.viewPager = null;
        target.galleryAdd = null;
        target.relGalleryAdd = null;
        target.galleryDelete = null;
        target.galleryEdit = null;
        target.rl_unity_views = null;
        target.rl_gender_views = null;
        target.rel_avatar = null;
        target.rel_unlock = null;
        target.rel_gallery = null;
        target.rel_add_gallery = null;

        // The anonymous listeners capture the final target, so they are removed to keep the views
        // from still pointing at the activity.
        viewImageBack.setOnClickListener(null);
        viewImageBack = null;
        viewNavTitle2.setOnClickListener(null);
        viewNavTitle2 = null;
        viewGalleryAdd.setOnClickListener(null);
        viewGalleryAdd = null;
        viewGalleryDelete.setOnClickListener(null);
        viewGalleryDelete = null;
        viewGalleryEdit.setOnClickListener(null);
        viewGalleryEdit = null;
        viewRelUnlock.setOnClickListener(null);
        viewRelUnlock = null;
    }
}
