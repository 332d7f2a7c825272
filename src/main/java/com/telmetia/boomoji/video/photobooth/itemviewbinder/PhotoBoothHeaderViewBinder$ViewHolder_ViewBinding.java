/*
 * Fills the create button and back icon fields of a PhotoBoothHeaderViewBinder.ViewHolder by view
 * id and nulls them on unbind, following ButterKnife's Unbinder contract.
 */
package com.telmetia.boomoji.video.photobooth.itemviewbinder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public class PhotoBoothHeaderViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private PhotoBoothHeaderViewBinder.ViewHolder target;

  @UiThread
  public PhotoBoothHeaderViewBinder$ViewHolder_ViewBinding(PhotoBoothHeaderViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a Button, so the layout and field type must
    // agree.
    target.btnCreatPhoto = Utils.findRequiredViewAsType(source, R.id.btn_creat_photo, "field 'btnCreatPhoto'", Button.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_tool_bar_left, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoBoothHeaderViewBinder.ViewHolder target = this.target;
    // Target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCreatPhoto = null;
    target.ivBack = null;
  }
}
