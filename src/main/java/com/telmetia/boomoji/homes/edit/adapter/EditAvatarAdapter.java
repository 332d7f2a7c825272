/*
 * Supplies ViewPager pages for a list of LocalUserInfo entries, inflating one avatar card per
 * entry. With the subscription flag from PreferenceManager set, each page loads its entry's avatar
 * file through Glide, or shows a default drawable. Without it, only the first page does this and
 * every other page shows an unlock image. Tapping the avatar image reports the page position to an
 * optional listener. mViews tracks each live page's card layout by position: instantiateItem fills
 * a slot and destroyItem clears it.
 */
package com.telmetia.boomoji.homes.edit.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.homes.edit.user.LocalUserInfo;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EditAvatarAdapter extends PagerAdapter {
    private Context mContext;
    private TextView bemoji_text_nickname;
    private OnCardItemClickListener cardItemClickListener;
    private ProgressBar pb_vr_progressbar;
    /**
     * Indexed by position and updated with set(), so it needs a slot for every position in mData
     * or instantiateItem throws IndexOutOfBoundsException.
     */
    private List<Object> mViews = new ArrayList<>();
    private List<LocalUserInfo> mData = new ArrayList<>();
    private int MaxElevationFactor = 9;
    private int positionType=1;

    public int getMaxElevationFactor() {
        return MaxElevationFactor;
    }

    public void setMaxElevationFactor(int maxElevationFactor) {
        MaxElevationFactor = maxElevationFactor;
    }

    public EditAvatarAdapter(Context context) {
        mContext = context;
    }
    /**
     * Reassigned on every instantiateItem call, so these always point at the most recently created
     * page.
     */
    private ImageView iv;
    private ImageView image_default;

    /**
     * Copies the list and adds one null slot per entry, so mViews matches mData in size.
     */
    public EditAvatarAdapter(Context context, List<LocalUserInfo> data) {
        mContext = context;
        mData.clear();
        mData.addAll(data);
        for (int i = 0; i < mData.size(); i++) {
            mViews.add(null);
        }
    }

    /**
     * mViews is not cleared here; it only gains one null slot per new entry, which keeps it at
     * least as long as mData.
     */
    public void addList(List<LocalUserInfo> list,int positionTypes) {
        positionType=positionTypes;
        mData.clear();
        mData.addAll(list);
        for (int i = 0; i < mData.size(); i++) {
            mViews.add(null);
        }
    }

    @Override
    public int getCount() {
        return mData.size();
    }
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Each page's key object is its inflated root view, the one instantiateItem returns.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // Inflated with attachToRoot false; each branch below adds the view to the container
        // itself.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.view_edit_avatar, container, false);
        view.setTag(position);
        iv = view.findViewById(R.id.item_iv);
        image_default =view.findViewById(R.id.image_default);
        // position is captured when the page is created, so the listener reports that index.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cardItemClickListener != null) {
                    cardItemClickListener.onClick(position);
                }
            }
        });
        int width = BooMojiApplication.getLocalData().getInt(Constant.SCREEN_WIDTH);
        LogUtil.e("width==" + width);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iv.getLayoutParams();
        // The margin is in pixels; the negative bottom value lets the image reach 280 px below its
        // parent's bottom edge.
        params.setMargins(0, 0, 0,  -280);//4个参数按顺序分别是左上右下
        iv.setLayoutParams(params); //必须讲布局属性传回给控件


        if (PreferenceManager.getInstance().getSubPurchase()) {
            container.addView(view);
            final String avatarPath = mData.get(position).getAvatar_path();
            LogUtil.d("userAvart backavatarPath=订阅后=" + avatarPath);
            // Glide runs only for a non-empty path to an existing file; otherwise the default
            // drawable is set directly. override(1080,1080) caps the decoded size, and RESOURCE
            // caches the transformed image on disk.
            if(!TextUtils.isEmpty(avatarPath) && new File(avatarPath).exists()) {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.default_avatar3x)
                        .override(1080,1080).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                Uri uri = Uri.fromFile(new File(avatarPath));
                Glide.with(mContext).load(uri).apply(options).into(iv);
            }else{
                iv.setImageResource(R.drawable.default_avatar3x);
            }
            image_default.setVisibility(View.GONE);
            iv.setVisibility(View.VISIBLE);

        } else {
            container.addView(view);
            // Without a subscription, only page 0 shows an avatar; pages 1 and 2 in a three-entry
            // list hide iv and show the unlock image.
            if (0 == position) {
                final String avatarPath = mData.get(position).getAvatar_path();
                LogUtil.d("userAvart backavatarPath" + avatarPath);
                if(!TextUtils.isEmpty(avatarPath) && new File(avatarPath).exists()) {
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.drawable.default_avatar3x)
                            .override(1080,1080).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                    Uri uri = Uri.fromFile(new File(avatarPath));
                    Glide.with(mContext).load(uri).apply(options).into(iv);
                }else{
                    iv.setImageResource(R.drawable.default_avatar3x);
                }
                image_default.setVisibility(View.GONE);
                iv.setVisibility(View.VISIBLE);

            } else {
                image_default.setVisibility(View.VISIBLE);
                image_default.setImageResource(R.drawable.unlock_avater3x);
                iv.setVisibility(View.GONE);
            }
        }
        RelativeLayout mCdView = view.findViewById(R.id.cardView);
        mViews.set(position, mCdView);
        return view;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the page from the container and clears its slot.
        container.removeView((View) object);
        mViews.set(position, null);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes notifyDataSetChanged treat every page as gone, so all pages are
        // rebuilt and reflect the current data and subscription flag.
        return POSITION_NONE;
    }


    private void bind(String avatarPath, View view) {
        LogUtil.d("userAvart backavatarPath" + avatarPath);

        avatarPath.equals("");

    }

    /**
     * May be null; taps are then ignored.
     */
    public void setOnCardItemClickListener(OnCardItemClickListener cardItemClickListener) {
        this.cardItemClickListener = cardItemClickListener;
    }

    /**
     * onClick receives the position of the page whose image was tapped.
     */
    public interface OnCardItemClickListener {
        void onClick(int position);

        void onNickNameClick(String nickName, int position);

    }

}
