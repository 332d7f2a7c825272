/*
 * Fills a TextHolder's inviteRecycle field with the RecyclerView whose id is ins_star_recycle in
 * the holder's view, and clears that field on unbind.
 */
package com.telmetia.boomoji.photo.viewbinder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class PhotoRecom48Binder$TextHolder_ViewBinding implements Unbinder {
    private PhotoRecom48Binder.TextHolder target;

    @UiThread
    public PhotoRecom48Binder$TextHolder_ViewBinding(PhotoRecom48Binder.TextHolder target, View source) {
        this.target = target;
        // Throws if the view is missing or is not a RecyclerView, and the message names the field.
        target.inviteRecycle = Utils.findRequiredViewAsType(source, R.id.ins_star_recycle, "field 'inviteRecycle'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoRecom48Binder.TextHolder target = this.target;
        // The first unbind sets target to null, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.inviteRecycle = null;
    }
}
