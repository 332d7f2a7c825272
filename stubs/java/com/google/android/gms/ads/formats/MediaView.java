// Stand-in for the Google Mobile Ads SDK's MediaView: a FrameLayout that shows the main image of
// the media content it is given.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class MediaView extends FrameLayout {

    private final ImageView image;

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        image = new ImageView(context);
        addView(image, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
        image.setScaleType(scaleType);
    }

    /**
     * Only the main image is shown; the SDK's view also plays video content.
     */
    public void setMediaContent(UnifiedNativeAd.MediaContent mediaContent) {
        image.setImageDrawable(mediaContent == null ? null : mediaContent.getMainImage());
    }
}
