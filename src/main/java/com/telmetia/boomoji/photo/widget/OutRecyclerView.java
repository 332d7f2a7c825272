/*
 * RecyclerView whose intercept decision for move gestures comes from a flag. On ACTION_MOVE it
 * classifies the finger's travel since ACTION_DOWN and returns isNeedIntercept instead of using
 * RecyclerView's own logic. Horizontal moves clear the flag and vertical moves leave it unchanged,
 * so only setNeedIntercept can turn it back on. All other actions use the default handling.
 */
package com.telmetia.boomoji.photo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class OutRecyclerView extends RecyclerView {
  //表示是否是内部滑动
  private boolean isNeedIntercept = false;

  public OutRecyclerView(Context context) {
    super(context);
  }

  public OutRecyclerView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public OutRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  private float downX;
  private float downY;
  boolean isStick = false;

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    float x = ev.getX();
    float y = ev.getY();
    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        downX = x;
        downY = y;
        break;
      case MotionEvent.ACTION_MOVE:
        // For example, a move from (100,100) to (130,110) gives |30| > |10| with dx > 0, so the
        // result is 'r'.
        int direction = getOrientation(x - downX, y - downY);
        switch (direction) {
          case 'b':
            // 手指操作屏幕的方向为：向下
            break;
          case 'l':
            // 手指操作屏幕的方向为：向左
            setNeedIntercept(false);
            break;
          case 'r':
            // 手指操作屏幕的方向为：向右
            setNeedIntercept(false);
            break;
          case 't':
            // 手指操作屏幕的方向为：向上
            break;
          default:
            break;
        }
        // While the flag is false, every move goes to child views rather than being taken by this
        // list.
        return isNeedIntercept;
    }
    return super.onInterceptTouchEvent(ev);
  }

  //设置是否要拦截它的TouchEvent事件
  public void setNeedIntercept(boolean needIntercept) {
    isNeedIntercept = needIntercept;
  }

  /**
   * 得到两个坐标的方向<br>
   * 98:向下<br>
   * 116:向上<br>
   * 108:向左<br>
   * 114:向右
   */
  private int getOrientation(float dx, float dy) {
    // Equal magnitudes, including no movement at all, fall to the vertical branch; there dy of
    // zero counts as 't'.
    if (Math.abs(dx) > Math.abs(dy)) {
      return dx > 0 ? 'r' : 'l';
    } else {
      return dy > 0 ? 'b' : 't';
    }
  }
}
