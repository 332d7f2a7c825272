/*
 * Custom image view that shows avatars circle-cropped by GlideCircleTransform over the
 * avatar_shape background, loading through Glide with BooMojiApplication.mContext. A URL
 * containing DEFAULT_AWS_USER_ is not fetched: the caller's placeholderId drawable is loaded in
 * its place. Any other URL, including null or empty, is loaded with placeholderId as both
 * placeholder and error image. Resource IDs are loaded directly. Padding is the given value times
 * scaledDensity, applied evenly, and the two-argument resource overload passes zero.
 */
package com.telmetia.boomoji.friend.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.friend.util.GlideCircleTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class AvatarImageView extends AppCompatImageView {
    public AvatarImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAvatar(String url, int padding, int placeholderId){
        setBackground(getResources().getDrawable(R.drawable.avatar_shape));
        // isEmpty is checked first, so contains is never called on a null url. Null and empty urls
        // fall to the else branch and are passed to Glide unchanged.
        if (!TextUtils.isEmpty(url) && url.contains("DEFAULT_AWS_USER_")){
            // Padding is uniform: padding times scaledDensity, so 2 at 2.0 gives 4px per
            // side.
            int size=(int)(padding*getResources() .getDisplayMetrics().scaledDensity);
            setPadding(size,size,size,size);
            RequestOptions options=new RequestOptions().error(placeholderId).placeholder(placeholderId);
            RequestOptions requestOptions=RequestOptions.bitmapTransform(new GlideCircleTransform(BooMojiApplication.mContext)).dontAnimate();
            // placeholderId is used as the model itself, so the default avatar is circle-cropped
            // the same way as a downloaded one.
            Glide.with(BooMojiApplication.mContext).load(placeholderId).apply(requestOptions).into(this);
        }else {
            int size=(int)(padding*getResources() .getDisplayMetrics().scaledDensity);
            setPadding(size,size,size,size);

            RequestOptions options=new RequestOptions().error(placeholderId).placeholder(placeholderId);
            RequestOptions requestOptions=RequestOptions.bitmapTransform(new GlideCircleTransform(BooMojiApplication.mContext)).dontAnimate();
            // Each apply merges into the request, so the circle transform and the placeholder and
            // error settings all take effect together.
            Glide.with(BooMojiApplication.mContext).load(url).apply(requestOptions).apply(options).into(this);
        }

    }
    public void loadAvatar(String url, int placeholderId){

    }

    public void loadAvatar(int resId, int padding, int placeholderId){
        setBackground(getResources().getDrawable(R.drawable.avatar_shape));
        int size=(int)(padding*getResources() .getDisplayMetrics().scaledDensity);
        setPadding(size,size,size,size);
        RequestOptions options=new RequestOptions().error(placeholderId).placeholder(placeholderId);
        RequestOptions requestOptions=RequestOptions.bitmapTransform(new GlideCircleTransform(BooMojiApplication.mContext)).dontAnimate();
        // Only the circle transform is applied on this path, with no placeholder or error image
        // set on the request.
        Glide.with(BooMojiApplication.mContext).load(resId).apply(requestOptions).into(this);
    }
    public void loadAvatar(int resId, int placeholderId){
        // Passing 0 means 0 times scaledDensity, so no padding at all.
        loadAvatar(resId,0,placeholderId);
    }

}
