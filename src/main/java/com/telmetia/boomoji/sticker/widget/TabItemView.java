/*
 * A vertical LinearLayout with a single SimpleDraweeView child that shows one of two images,
 * depending on whether the tab is selected. The images come from a pair of drawable resource ids
 * when both URLs are null, and from a pair of URLs otherwise. For URLs, a file with the same name
 * in a local directory is preferred over the URL, and tabType decides which directory is used.
 * Callers set the ids or URLs first; setSelected then loads the matching image and only afterwards
 * updates the base selected state.
 */
package com.telmetia.boomoji.sticker.widget;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.app.BoomojiFileManager;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;

public class TabItemView extends LinearLayout {
    /**
     * The only child, inflated from R.layout.tab_item in init.
     */
    private SimpleDraweeView simpleDraweeView;
    /**
     * Resource ids start at 0 until setImageResource or one of the load methods assigns them.
     */
    private int selectedResourceId;
    private int unselectResourceId;
    private String selectImgUrl;
    private String unselectImgUrl;
    /**
     * Compared case-insensitively with "photobooth" to pick the cache directory; any other value,
     * including this empty default, selects the boomoji directory.
     */
    private String tabType = "";

    public TabItemView(Context context) {
        super(context);
        init(context);
    }

    public TabItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TabItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public TabItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public TabItemView(Context context, String tabType){
        super(context);
        init(context);
        // tabType is assigned after init, which is fine because init does not read it.
        this.tabType = tabType;
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with no parent returns the layout root itself, which is cast on the next line.
        // The root of tab_item must therefore be a SimpleDraweeView, or the cast throws
        // ClassCastException.
        View view = inflater.inflate(R.layout.tab_item, null);
        simpleDraweeView = (SimpleDraweeView) view;
        setOrientation(LinearLayout.VERTICAL);
        addView(simpleDraweeView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Only stores the URLs; nothing is shown until setSelected runs.
     */
    public void setImageUrl(String selectImgUrl, String unselectImgUrl) {
        this.selectImgUrl = selectImgUrl;
        this.unselectImgUrl = unselectImgUrl;
    }

    public void setImageResource(int selectedResourceId, int unselectResourceId) {
        this.selectedResourceId = selectedResourceId;
        this.unselectResourceId = unselectResourceId;
    }

    public void loadSelectedImg(int selectedResourceId) {
        this.selectedResourceId = selectedResourceId;
        Uri uri = Uri.parse("res://" + getContext().getPackageName() + "/" + selectedResourceId);
        simpleDraweeView.setImageURI(uri);
    }

    public void loadUnSelectImg(int unselectResourceId) {
        this.unselectResourceId = unselectResourceId;
        Uri uri = Uri.parse("res://" + getContext().getPackageName() + "/" + unselectResourceId);
        simpleDraweeView.setImageURI(uri);
    }

    @Override
    public void setSelected(boolean selected) {
        // The resource ids are used only when both URLs are null. If one URL is set and the other
        // is null, the null side reaches the URL loader, finds it empty and shows the placeholder.
        if (selectImgUrl==null&&unselectImgUrl==null) {
            if (selected) {
                loadSelectedImg(selectedResourceId);
            } else {
                loadUnSelectImg(unselectResourceId);
            }
        }else {
            if (selected) {
                loadSelectImage();
            } else {
                loadUnseclectImage();
            }
        }
        // The base state is updated after the image has been requested.
        super.setSelected(selected);
    }

    /**
     * Shared by both URL loaders; it holds the last cache path that either one computed.
     */
    String path;
    private void loadSelectImage() {

        if (!TextUtils.isEmpty(selectImgUrl)) {
            // Takes the text after the last '/', so "a/b/tab.png" gives "tab.png". With no '/',
            // lastIndexOf returns -1, and -1 + 1 = 0 keeps the whole string.
            String fileName = selectImgUrl.substring(selectImgUrl.lastIndexOf("/") + 1);
            if (tabType.equalsIgnoreCase("photobooth")){
                path = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getPhotoboothTypePath() + fileName;
            }else {
                path = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getBoomojiTypePath() + fileName;
            }
            LogUtil.d("==boomojipath==" + path);
            if (path != null) {
                File cacheImage = new File(path);
                // Only an existing, non-empty cached file is used; a missing or zero-length file
                // falls back to loading the URL itself.
                if ((cacheImage.exists()) && cacheImage.length() > 0) {
                    simpleDraweeView.setImageURI(Uri.parse("file://" + path));
                } else
                    simpleDraweeView.setImageURI(Uri.parse(selectImgUrl));
            } else {
                simpleDraweeView.setImageURI(Uri.parse(selectImgUrl));
            }

        }else {
            // The placeholder is set as the view's background; the image URI that is currently set
            // is left unchanged.
            simpleDraweeView.setBackground(getResources().getDrawable(R.drawable.type_placehold));
        }
    }

    /**
     * Same steps as loadSelectImage, applied to the unselected URL.
     */
    private void loadUnseclectImage() {
        if (!TextUtils.isEmpty(unselectImgUrl)) {
            String fileName = unselectImgUrl.substring(unselectImgUrl.lastIndexOf("/") + 1);
            if (tabType.equalsIgnoreCase("photobooth")){
                path = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getPhotoboothTypePath() + fileName;
            }else {
                path = BoomojiFileManager.newInstance(BooMojiApplication.getAppContext()).getBoomojiTypePath() + fileName;
            }
            LogUtil.d("==boomojipath==" + path);
            if (path != null) {
                File cacheImage = new File(path);
                if ((cacheImage.exists()) && cacheImage.length() > 0) {
                    simpleDraweeView.setImageURI(Uri.parse("file://" + path));
                } else
                    simpleDraweeView.setImageURI(Uri.parse(unselectImgUrl));
            } else {
                simpleDraweeView.setImageURI(Uri.parse(unselectImgUrl));
            }
        }else {
            simpleDraweeView.setBackground(getResources().getDrawable(R.drawable.type_placehold));
        }
    }
}
