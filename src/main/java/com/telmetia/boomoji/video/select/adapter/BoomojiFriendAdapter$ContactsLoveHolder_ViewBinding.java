/*
 * Attaches each view field of a friend-list row holder to its view in the inflated row by resource
 * id, and clears them all on unbind. ButterKnife's findRequired helpers throw if a view is absent
 * or has another type, so a layout missing any of these ids fails while the holder is being built.
 * Unbind is valid only once after construction.
 */
package com.telmetia.boomoji.video.select.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmetia.boomoji.R;

public final class BoomojiFriendAdapter$ContactsLoveHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder. Unbind nulls it, and that null is what makes a repeated unbind throw.
   */
  private BoomojiFriendAdapter.ContactsLoveHolder target;

  @UiThread
  public BoomojiFriendAdapter$ContactsLoveHolder_ViewBinding(BoomojiFriendAdapter.ContactsLoveHolder target,
      View source) {
    this.target = target;

    target.tvAnonyLove = Utils.findRequiredViewAsType(source, R.id.tv_anony_love, "field 'tvAnonyLove'", TextView.class);
    target.tvContactsName = Utils.findRequiredViewAsType(source, R.id.tv_contacts_name, "field 'tvContactsName'", TextView.class);
    target.tvContactChecked = Utils.findRequiredViewAsType(source, R.id.tv_contact_checked, "field 'tvContactChecked'", ImageView.class);
    target.relLoveLetter = Utils.findRequiredViewAsType(source, R.id.rel_love_Letter, "field 'relLoveLetter'", RelativeLayout.class);
    // This field is a plain View, so it is looked up without a type check.
    target.viewContacts = Utils.findRequiredView(source, R.id.view_contacts, "field 'viewContacts'");
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", LinearLayout.class);
    target.friend_anony = Utils.findRequiredViewAsType(source, R.id.friend_anony, "field 'friend_anony'", ImageView.class);
  }

  @Override
  public void unbind() {
    BoomojiFriendAdapter.ContactsLoveHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any further unbind call is rejected by the check
    // above.
    this.target = null;

    target.tvAnonyLove = null;
    target.tvContactsName = null;
    target.tvContactChecked = null;
    target.relLoveLetter = null;
    target.viewContacts = null;
    target.rlLayout = null;
    target.friend_anony = null;
  }
}
