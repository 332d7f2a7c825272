/*
 * Image loader for the bezier view pager library that hands each item to Glide as the image
 * source. Glide caches both the original and the transformed image on disk before showing the
 * result in the given view.
 */
package com.telmetia.boomoji.video.vrfilm.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import qdx.bezierviewpager_compile.util.ImageLoadClient;

public class GlideImageClient extends ImageLoadClient {
    @Override
    public void loadImage(ImageView view, Object item, Context context) {
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(item).apply(options).into(view);
    }

}
