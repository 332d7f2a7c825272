/*
 * Compound button that shows a text label over a background, plus an animated loading image played
 * by Fresco. The constructor inflates widget_loading_button into itself, and onFinishInflate then
 * finds the child views and starts the animation. The widget must therefore be inflated from XML
 * before any setter is used. setRefresh switches between the loading look and the normal look.
 */
package com.telmetia.boomoji.views.dialogviews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telmetia.boomoji.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class LoadingButton extends LinearLayout {


    private boolean isRefreshed;

    TextView mContextTextView;
    RelativeLayout mRelativeLayout;
    SimpleDraweeView mSimpleDraweeView;

    private View mView;

    /**
     * The only constructor is the XML one, so the view is created through layout inflation.
     */
    public LoadingButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {

        mView = LayoutInflater.from(context).inflate(R.layout.widget_loading_button, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Full width, with height wrapped to the inflated content.
        addView(mView, layoutParams);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mSimpleDraweeView = mView.findViewById(R.id.refresh_image);
        mRelativeLayout = mView.findViewById(R.id.loading);
        mContextTextView = mView.findViewById(R.id.tv_sign_up);
        String packgeName = getContext().getPackageName();
        // 加载动画资源
        Uri uri = Uri.parse("res://" + packgeName + "/" + R.raw.loading_button);
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).build();
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setAutoPlayAnimations(true)
                .build();
        mSimpleDraweeView.setController(controller);

    }

    public void setLoadingBackground(Drawable drawable) {
        mRelativeLayout.setBackground(drawable);
    }

    public void setLoadingText(String context) {
        mContextTextView.setText(context);
    }

    public String getLoadingText() {
        // Returned text is trimmed, so " Sign up " comes back as "Sign up".
        return mContextTextView.getText().toString().trim();
    }

    public void setRefresh(boolean refresh) {
        isRefreshed = refresh;

        // Each state replaces any background set through setLoadingBackground. INVISIBLE in the
        // idle state keeps the image's space, so the text does not shift.
        if (isRefreshed) {
            mSimpleDraweeView.setVisibility(View.VISIBLE);
            mRelativeLayout.setBackground(getResources().getDrawable(R.drawable.user_login_bg_not_enable));
        } else {
            mSimpleDraweeView.setVisibility(View.INVISIBLE);
            mRelativeLayout.setBackground(getResources().getDrawable(R.drawable.user_sign_up_bg));

        }
    }

    public boolean getRefresh() {

        return isRefreshed;
    }

    /**
     * Only the text view is enabled or disabled; the surrounding layout stays as it was.
     */
    public void setOnClick(boolean enables){
        if (enables) {
            mContextTextView.setEnabled(true);
        }else {
            mContextTextView.setEnabled(false);
        }
    }
}
