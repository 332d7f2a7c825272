/*
 * Binds three required views of a VideoFragment from a given root view into its fields, and clears
 * them in unbind, which may run only once.
 */
package com.telmetia.boomoji.video;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class VideoFragment_ViewBinding implements Unbinder {
    private VideoFragment target;

    @UiThread
    public VideoFragment_ViewBinding(VideoFragment target, View source) {
        this.target = target;

        // Each lookup throws if source lacks the id or the view is not of the requested class, so
        // a wrong layout fails here at bind time instead of later.
        target.video_recyclview = Utils.findRequiredViewAsType(source, R.id.video_recyclview, "field 'video_recyclview'", RecyclerView.class);
        target.navIvPhote = Utils.findRequiredViewAsType(source, R.id.nav_iv_phote, "field 'navIvPhote'", ImageView.class);
        target.nav_iv_purchase = Utils.findRequiredViewAsType(source, R.id.nav_iv_purchase, "field 'nav_iv_purchase'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoFragment target = this.target;
        // A second unbind finds target already nulled and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.video_recyclview = null;
        target.navIvPhote = null;
        target.nav_iv_purchase = null;
    }
}
