/*
 * Fills TextHolder.inviteRecycle with the RecyclerView whose id is ins_star_recycle in the
 * holder's view, and clears it again on unbind.
 */
package com.telmetia.boomoji.photo.viewbinder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class PhotoRecom15Binder$TextHolder_ViewBinding implements Unbinder {
    private PhotoRecom15Binder.TextHolder target;

    @UiThread
    public PhotoRecom15Binder$TextHolder_ViewBinding(PhotoRecom15Binder.TextHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or has another type, and the
        // description string names the field in that error.
        target.inviteRecycle = Utils.findRequiredViewAsType(source, R.id.ins_star_recycle, "field 'inviteRecycle'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoRecom15Binder.TextHolder target = this.target;
        // A second unbind fails fast because the first one nulled target. Nulling both target and
        // field drops the references to the view tree.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.inviteRecycle = null;
    }
}
