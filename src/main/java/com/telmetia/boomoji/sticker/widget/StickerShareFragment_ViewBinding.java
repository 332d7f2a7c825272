/*
 * Binds seven views of StickerShareFragment's layout into that fragment's fields by id: four share
 * targets, a save button, a preview image and a loading container. It clears them on unbind. Each
 * lookup is required, so a missing id or a wrong view type fails when binding.
 */
package com.telmetia.boomoji.sticker.widget;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class StickerShareFragment_ViewBinding implements Unbinder {
    private StickerShareFragment target;

    /**
     * Must run on the UI thread, as the annotation states, because it reads views from the
     * inflated source hierarchy.
     */
    @UiThread
    public StickerShareFragment_ViewBinding(StickerShareFragment target, View source) {
        this.target = target;

        target.stickerInsPost = Utils.findRequiredViewAsType(source, R.id.sticker_ins_post, "field 'stickerInsPost'", AppCompatTextView.class);
        target.stickerInsStory = Utils.findRequiredViewAsType(source, R.id.sticker_ins_story, "field 'stickerInsStory'", AppCompatTextView.class);
        target.stickerSnap = Utils.findRequiredViewAsType(source, R.id.sticker_snap, "field 'stickerSnap'", AppCompatTextView.class);
        target.stickerSms = Utils.findRequiredViewAsType(source, R.id.sticker_sms, "field 'stickerSms'", AppCompatTextView.class);
        target.saveButton = Utils.findRequiredViewAsType(source, R.id.sticker_save, "field 'saveButton'", AppCompatTextView.class);
        // The preview field is a Fresco SimpleDraweeView, so the layout must declare that class at
        // iv_show_pic.
        target.ivShowPic = Utils.findRequiredViewAsType(source, R.id.iv_show_pic, "field 'ivShowPic'", SimpleDraweeView.class);
        target.rlLoadingVideo = Utils.findRequiredViewAsType(source, R.id.rl_loanding_video, "field 'rlLoadingVideo'", RelativeLayout.class);
    }

    /**
     * Clearing target before the fields makes a repeated unbind throw IllegalStateException.
     * Nulling the fields stops the fragment from holding views after its view is gone.
     */
    @Override
    @CallSuper
    public void unbind() {
        StickerShareFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stickerInsPost = null;
        target.stickerInsStory = null;
        target.stickerSnap = null;
        target.stickerSms = null;
        target.saveButton = null;
        target.ivShowPic = null;
        target.rlLoadingVideo = null;
    }
}
