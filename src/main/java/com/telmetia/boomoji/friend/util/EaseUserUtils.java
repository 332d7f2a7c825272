/*
 * Fills avatar views for the friend screens. Image avatars are loaded with Glide, cropped to a
 * circle by GlideCircleTransform and given fallback drawables, while setUserZiMuAvatar draws a
 * one-letter avatar on a colored MyShape circle. Each method first makes the target view visible,
 * then either starts a load or, in several methods, does nothing more. The methods keep no state
 * and differ mainly in disk caching and in which fallback drawable they use.
 */
package com.telmetia.boomoji.friend.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmetia.boomoji.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class EaseUserUtils {

    /**
     * set user avatar
     */
    public static void setFriendUserAvatar(Context context, String username, ImageView imageView){
        // Only visibility is changed and no image is requested, so the view keeps whatever
        // drawable it already had.
        imageView.setVisibility(View.VISIBLE);
    }



    /**
     * set邀请 user avatar
     */
    public static void setInviteUserAvatar(Context context, String url, ImageView imageView){
        imageView.setVisibility(View.VISIBLE);
        RequestOptions loadOptions = new RequestOptions().dontAnimate().transform(new GlideCircleTransform(context));
        Integer defaultAvatar = R.drawable.boomoji_me_avatar;
        // NONE keeps neither the source nor the circle-cropped result on disk, so each call
        // fetches the url again. The same drawable serves as the placeholder while loading and as
        // the error image.
        loadOptions = loadOptions.error(R.drawable.boomoji_me_avatar).placeholder(R.drawable.boomoji_me_avatar).diskCacheStrategy(DiskCacheStrategy.NONE);
        //如果url 为空，显示默认的头像
        if(imageView==null||url==null||url.equals("")){
            // A null or empty url loads the default drawable instead. Otherwise the url
            // is passed to Glide as the image source.
            Glide.with(context).load(defaultAvatar).apply(loadOptions).into(imageView);
        }else{
            try {
                Glide.with(context).load(url).apply(loadOptions).into(imageView);
            }catch (Exception e){
                // If starting the url load throws, the exception is caught and the same options
                // are reused to show the default drawable.
                Glide.with(context).load(defaultAvatar).apply(loadOptions).into(imageView);
            }
        }
    }


    /**
     * set邀请 vr_film image
     */
    public static void setInvitevrfilmAvatar(Context context, String url, ImageView imageView){
        imageView.setVisibility(View.VISIBLE);
        // No empty-url fallback here. RESOURCE caches the transformed result on disk, unlike
        // the invite avatar.
        RequestOptions loadOptions = new RequestOptions().dontAnimate().transform(new GlideCircleTransform(context)).error(R.drawable.boomoji_me_avatar).placeholder(R.drawable.boomoji_me_avatar).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context).load(url).apply(loadOptions).into(imageView);
    }
    public static void setPhotoAvater(Context context, String url, ImageView imageView){
        imageView.setVisibility(View.VISIBLE);
        // Both placeholder and error use photo_placehold. RESOURCE caches the circle-cropped
        // result on disk, so later calls with the same url skip the transform.
        RequestOptions loadOptions = new RequestOptions().dontAnimate().transform(new GlideCircleTransform(context)).error(R.mipmap.photo_placehold).placeholder(R.mipmap.photo_placehold).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // photo_bg is shown only for an empty url. Loading and failed loads show
        // photo_placehold.
        Integer defaultAvatar=R.mipmap.photo_bg;
        //如果url 为空，显示默认的头像
        if(imageView==null||url==null||url.equals("")){
            Glide.with(context).load(defaultAvatar).apply(loadOptions).into(imageView);
        }else{
            try {
                Glide.with(context).load(url).apply(loadOptions).into(imageView);
            }catch (Exception e){
                Glide.with(context).load(defaultAvatar).apply(loadOptions).into(imageView);
            }
        }
    }


    /**
     * set返回头像
     */
    public static void setInvitebackAvatar(Context context, String username, ImageView imageView){
        imageView.setVisibility(View.VISIBLE);
        // Whether or not this check returns early, nothing after the visibility change loads an
        // image.
        if (imageView==null||username==null||username.equals("")) {
            return;
        }
    }

    /**
     * set匿名头像
     */
    public static void setAnonymousAvatar(Context context, String username, ImageView imageView){
        imageView.setVisibility(View.VISIBLE);
    }


    /**
     * set code头像
     */
    public static void setCodeUserAvatar(Context context, String username, ImageView imageView){
        imageView.setVisibility(View.VISIBLE);
    }

    public static void setUserZiMuAvatar(Context context, String username, TextView textView,int size) {
        textView.setVisibility(View.VISIBLE);
        int alphaturn;
        int colorNum;
        if(username.length()>1){
            textView.setText(username.charAt(0)+"");
            // indexOf matches only uppercase A to Z. Any other character, such as a lowercase
            // letter or a digit, gives -1.
            alphaturn = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf(username.charAt(0));
            colorNum= "ABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf(username.charAt(1));
            ShapeDrawable drawable = new ShapeDrawable();
            // The hue falls from 360 as the two letters advance. For "BC", alphaturn 1 and
            // colorNum 2 give 360 * (1 - (1/26 + 2/676)) ≈ 345.1, with saturation 0.8 and value
            // 0.9 fixed. An index of -1 pushes the hue above 360: a first character outside A to Z
            // with colorNum 0 gives about 373.8.
            int color = Color.HSVToColor(255, new float[]{360 * (1.0f - ((float)(alphaturn / 26.0) + (float)(colorNum / 26.0 / 26.0))), 0.8f, 0.9f});
            // size becomes the shape's width, so the background is a circle of size by size drawn
            // from the view's top-left corner.
            drawable.setShape(new MyShape(context, color,size));
            textView.setBackgroundDrawable(drawable);
        }else if(username.length()>0){
            textView.setText(username.charAt(0)+"");
            alphaturn = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf(username.charAt(0));
            colorNum=0;
            ShapeDrawable drawable = new ShapeDrawable();
            int color = Color.HSVToColor(255, new float[]{360 * (1.0f - ((float)(alphaturn / 26.0) + (float)(colorNum / 26.0 / 26.0))), 0.8f, 0.9f});
            drawable.setShape(new MyShape(context, color,size));
            textView.setBackgroundDrawable(drawable);
        }
    }




}
