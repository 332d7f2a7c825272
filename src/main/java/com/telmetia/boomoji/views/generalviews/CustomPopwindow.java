/*
 * Wraps one PopupWindow built from the values a builder collects: view, size, animation style and
 * dismiss listener. create passes the builder to the private constructor. That constructor makes a
 * focusable window with a transparent background that also closes on touches outside it. From then
 * on callers work through showAtLocation, dissmiss or the PopupWindow that getPopupWindow returns.
 */
package com.telmetia.boomoji.views.generalviews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A PopupWindow set up through PopupWindowBuilder.
 */
public class CustomPopwindow {
    private final PopupWindow mPopupWindow;

    private CustomPopwindow(PopupWindowBuilder builder) {
        // true makes the window focusable, so it takes key input such as the back key.
        mPopupWindow = new PopupWindow(builder.mView, builder.mWidth, builder.mHeight, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        // 0 means no style was given, so the window keeps the platform default animation.
        if (builder.mAnimationStyle != 0) {
            mPopupWindow.setAnimationStyle(builder.mAnimationStyle);
        }
        if (builder.mOnDismissListener != null) {
            mPopupWindow.setOnDismissListener(builder.mOnDismissListener);
        }
    }

    public CustomPopwindow showAtLocation(View parent, int gravity, int x, int y) {
        mPopupWindow.showAtLocation(parent, gravity, x, y);
        // Returns this so the call can be chained straight after create().
        return this;
    }

    public void dissmiss() {
        mPopupWindow.dismiss();
    }

    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    public static class PopupWindowBuilder {
        private View mView;
        /**
         * Both sizes default to WRAP_CONTENT, so the window fits its view unless size() is called.
         */
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mAnimationStyle;
        private PopupWindow.OnDismissListener mOnDismissListener;

        public PopupWindowBuilder(Context context) {
        }

        /**
         * The window is built with whatever view is set when create runs.
         */
        public PopupWindowBuilder setView(View view) {
            mView = view;
            return this;
        }

        /**
         * Width and height in px, or the LayoutParams constants (-1 match parent).
         */
        public PopupWindowBuilder size(int width, int height) {
            mWidth = width;
            mHeight = height;
            return this;
        }

        public PopupWindowBuilder setAnimationStyle(int animationStyle) {
            mAnimationStyle = animationStyle;
            return this;
        }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener listener) {
            mOnDismissListener = listener;
            return this;
        }

        public CustomPopwindow create() {
            // Each call builds a new window, so one builder can make several.
            return new CustomPopwindow(this);
        }
    }
}
