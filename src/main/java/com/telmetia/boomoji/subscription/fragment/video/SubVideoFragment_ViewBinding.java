/*
 * Connects the views of an inflated fragment_video_view layout to SubVideoFragment. The
 * constructor looks up four views by id and writes them into the fragment's fields. unbind clears
 * those fields and can run only once.
 */
package com.telmetia.boomoji.subscription.fragment.video;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class SubVideoFragment_ViewBinding implements Unbinder {
    private SubVideoFragment target;

    @UiThread
    public SubVideoFragment_ViewBinding(SubVideoFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the layout lacks the id or the view
        // has another type, so a layout change fails here rather than later.
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mVideoView'", VideoView.class);
        target.textBanner = Utils.findRequiredViewAsType(source, R.id.text_banner, "field 'textBanner'", TextView.class);
        target.textMessage = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'textMessage'", TextView.class);
        target.relBanner = Utils.findRequiredViewAsType(source, R.id.rel_banner, "field 'relBanner'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubVideoFragment target = this.target;
        // target is cleared first, so a second call to unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields removes the fragment's references to the view tree it no longer uses.
        target.mVideoView = null;
        target.textBanner = null;
        target.textMessage = null;
        target.relBanner = null;
    }
}
