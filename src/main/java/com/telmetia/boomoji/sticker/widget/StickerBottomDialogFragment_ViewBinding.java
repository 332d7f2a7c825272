/*
 * Binds the three action buttons of StickerBottomDialogFragment into its fields by id and clears
 * them on unbind. Each lookup is required, so a layout that lacks one of the ids, or holds another
 * view type there, fails at bind time.
 */
package com.telmetia.boomoji.sticker.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class StickerBottomDialogFragment_ViewBinding implements Unbinder {
    private StickerBottomDialogFragment target;

    @UiThread
    public StickerBottomDialogFragment_ViewBinding(StickerBottomDialogFragment target, View source) {
        this.target = target;

        target.shareButton = Utils.findRequiredViewAsType(source, R.id.sticker_share, "field 'shareButton'", AppCompatTextView.class);
        target.cancelButton = Utils.findRequiredViewAsType(source, R.id.sticker_cancel, "field 'cancelButton'", AppCompatTextView.class);
        target.saveButton = Utils.findRequiredViewAsType(source, R.id.sticker_save, "field 'saveButton'", AppCompatTextView.class);
    }

    /**
     * target is nulled first, so a second unbind throws instead of passing silently.
     */
    @Override
    @CallSuper
    public void unbind() {
        StickerBottomDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shareButton = null;
        target.cancelButton = null;
        target.saveButton = null;
    }
}
