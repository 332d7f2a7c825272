/*
 * Tab view that inflates a row holding a label and a selection indicator, then restyles both when
 * selection changes. Every constructor calls init first, which inflates the layout and adds it as
 * the one child filling this LinearLayout. setTabText sets the label, and setSelected changes the
 * label colour and indicator visibility before passing the state on to the superclass.
 */
package com.telmetia.boomoji.photo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.util.generalutils.LogUtil;

public class PhotoTabItemView extends LinearLayout {

  private View tabRoot;
  private String unselectImgUrl, selectImgUrl;
  private int unselectResourceId, selectedResourceId;
  private RelativeLayout rel_symbol;
  private TextView text_symbol;
  private View view_select;
  /**
   * Empty by default. Only the String constructor sets it, after init has run.
   */
  private String tabType="";
  public PhotoTabItemView(Context context) {
    super(context);
    init(context);
  }
  public PhotoTabItemView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }
  public PhotoTabItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }
  public PhotoTabItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init(context);
  }
  public PhotoTabItemView(Context context,String tabType) {
    super(context);
    init(context);
    this.tabType = tabType;
  }

  private void init(Context context) {
    // The root is inflated with no parent, so its size comes from the params given to addView
    // below. The cast requires the layout root to be a RelativeLayout.
    tabRoot = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.photo_tab_item, null);
    rel_symbol = (RelativeLayout) tabRoot.findViewById(R.id.rel_symbol);
    view_select = tabRoot.findViewById(R.id.view_select);
    text_symbol = (TextView) tabRoot.findViewById(R.id.text_symbol);
    addView(tabRoot, new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
  }

  String path;

  /**
   * Despite its name, the parameter is the label text. It is stored in selectImgUrl, which
   * setSelected checks.
   */
  public void setTabText(String selectImgUrl) {
    this.selectImgUrl = selectImgUrl;
    LogUtil.d("selectImgUrl==" + selectImgUrl);
    text_symbol.setText(selectImgUrl);
  }

  public void setImageResource(int selectedResourceId, int unselectResourceId) {
    this.selectedResourceId = selectedResourceId;
    this.unselectResourceId = unselectResourceId;
  }

  @Override
  public void setSelected(boolean selected) {
    // Both branches act the same way, so the look depends only on selected: selected means colour
    // m7067FD with the indicator visible, otherwise colour m9CA2A8 with the indicator GONE.
    if (selectImgUrl == null && unselectImgUrl == null) {
      if (selected) {

        showSelected();
      } else {
        showUnselected();
      }
    } else {
      if (selected) {
        showSelected();
      } else {
        showUnselected();

      }
    }
    // Called after restyling so the View's own selected state and drawable states update as well.
    super.setSelected(selected);
  }

  private void showSelected() {
    text_symbol.setVisibility(VISIBLE);
    text_symbol.setTextColor(getResources().getColor(R.color.m7067FD));
    view_select.setVisibility(VISIBLE);
  }

  private void showUnselected() {
    text_symbol.setVisibility(VISIBLE);
    text_symbol.setTextColor(getResources().getColor(R.color.m9CA2A8));
    // GONE removes the indicator from layout as well as hiding it.
    view_select.setVisibility(GONE);
  }
}
