/*
 * Custom image view that sets a friend-avatar background shape, pads itself by a value scaled with
 * the display's scaledDensity, and loads an image into itself through Glide using the application
 * context. A non-empty URL is loaded remotely with uneven padding. A null or empty URL falls back
 * to the me_avatar drawable with even padding. A resource ID is loaded directly with even padding.
 * Every request uses fitCenter without animation, with me_avatar as placeholder and error image.
 */
package com.telmetia.boomoji.friend.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class AvatarIFriendmageView extends AppCompatImageView {
    public AvatarIFriendmageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    public void loadAvatar(String url, int padding, int placeholderId){
        // The background is set before the URL check, so both branches draw over the same shape.
        setBackground(getResources().getDrawable(R.drawable.friend_avatar_shape));
        // TextUtils.isEmpty is true for null as well as "", so a null url never reaches Glide as a
        // model.
        if (!TextUtils.isEmpty(url)){
            // padding is scaled by scaledDensity: 4 at 3.0 gives 12px. Remote avatars
            // get uneven padding: size+6 on each side, 1 on top, size+10 on the bottom.
            int size=(int)(padding*getResources() .getDisplayMetrics().scaledDensity);
            setPadding(size+6,1,size+6,size+10);
            RequestOptions options=new RequestOptions().fitCenter().dontAnimate().placeholder(R.drawable.me_avatar).error(R.drawable.me_avatar);
            Glide.with(BooMojiApplication.getAppContext()).load(url).apply(options) .into(this);
        }else {
            // Even padding here: 4 at scaledDensity 2.0 gives 8px per side, and the cast
            // truncates, so 1 at 1.5 gives 1px.
            int size=(int)(padding*getResources() .getDisplayMetrics().scaledDensity);
            setPadding(size,size,size,size);

            RequestOptions options=new RequestOptions().fitCenter().dontAnimate().placeholder(R.drawable.me_avatar).error(R.drawable.me_avatar);
            // The model is me_avatar itself, so placeholder, error and final image are the same
            // drawable.
            Glide.with(BooMojiApplication.getAppContext()).load(R.drawable.me_avatar).apply(options) .into(this);
        }

    }
    public void loadAvatar(String url, int placeholderId){
        // With zero padding the URL branch still adds its fixed 6, 1, 6, 10 pixels, while the
        // fallback branch gets none.
        loadAvatar(url,0,placeholderId);
    }

    public void loadAvatar(int resId, int padding, int placeholderId){
        setBackground(getResources().getDrawable(R.drawable.friend_avatar_shape));
        int size=(int)(padding*getResources() .getDisplayMetrics().scaledDensity);
        setPadding(size,size,size,size);
        RequestOptions options=new RequestOptions().fitCenter().dontAnimate().placeholder(R.drawable.me_avatar).error(R.drawable.me_avatar);
        Glide.with(BooMojiApplication.getAppContext()).load(resId).apply(options) .into(this);
    }
    public void loadAvatar(int resId, int placeholderId){
        // Zero padding gives 0px on every side, leaving the image flush with the background shape.
        loadAvatar(resId,0,placeholderId);
    }
}
