/*
 * Binds SaveBottomDialog's layout: the constructor looks up required views by id, stores them in
 * the dialog's fields and routes clicks on the three buttons to the dialog's onClick. unbind
 * undoes this once, clearing the fields and click listeners.
 */
package com.telmetia.boomoji.sticker.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class SaveBottomDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind call finds it null and throws.
     */
    private SaveBottomDialog target;

    private View textSaveGifView;
    private View textSaveVideoView;
    private View tvCancelView;

    @UiThread
    public SaveBottomDialog_ViewBinding(SaveBottomDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description when the id is missing from the
        // layout, so a renamed view stops binding at once.
        view = Utils.findRequiredView(source, R.id.text_save_gif, "field 'textSaveGif' and method 'onClick'");
        target.textSaveGif = Utils.castView(view, R.id.text_save_gif, "field 'textSaveGif'", TextView.class);
        textSaveGifView = view;
        // DebouncingOnClickListener drops rapid repeated taps, so a double tap starts only one
        // save.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_save_video, "field 'textSaveVideo' and method 'onClick'");
        target.textSaveVideo = Utils.castView(view, R.id.text_save_video, "field 'textSaveVideo'", TextView.class);
        textSaveVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The loading layout gets no listener here; showGifLoading sets its empty one.
        target.rlLoadingVideo = Utils.findRequiredViewAsType(source, R.id.rl_loanding_video, "field 'rlLoadingVideo'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SaveBottomDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textSaveGif = null;
        target.textSaveVideo = null;
        target.tvCancel = null;
        target.rlLoadingVideo = null;

        // The views are kept in fields so their listeners can be removed after the dialog's fields
        // are cleared.
        textSaveGifView.setOnClickListener(null);
        textSaveGifView = null;
        textSaveVideoView.setOnClickListener(null);
        textSaveVideoView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
