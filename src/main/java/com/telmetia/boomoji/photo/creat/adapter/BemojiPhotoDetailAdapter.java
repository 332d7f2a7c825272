/*
 * Shows a list of photo groups, one row per PhotoBigItem, with up to three sticker thumbnails per
 * row in one of four arrangements. setData swaps in a list and redraws. For each row,
 * onBindViewHolder first sizes every slot from the stored screen width, then picks the arrangement
 * from the item's belong type. It shows or hides each thumbnail by whether its left, center or
 * right res id is set, loads the icons with Glide, and sets a badge on each slot from its lock
 * code unless the subscription flag is on. Tapping a thumbnail asks UserInfoManager for the left,
 * center or right bean of the item's info and hands it to the callback set by setAddAvaterClick.
 */
package com.telmetia.boomoji.photo.creat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.management.UserInfoManager;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.photo.bean.PhotoBigItem;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter is untyped. onCreateViewHolder always returns a StickerTagHolder and
 * onBindViewHolder casts to it, so only one view type is in use.
 */
public class BemojiPhotoDetailAdapter extends RecyclerView.Adapter {

    /**
     * Backing rows. The list starts empty, so getItemCount is 0 before any data arrives. setData
     * and setAvaterData replace the reference rather than copy the list, so later changes the
     * caller makes to the same list show up on the next bind.
     */
    private List<PhotoBigItem> list = new ArrayList<>();
    private Context                     mContext;
    private LayoutInflater              mLayoutInflater;
    private LayoutInflater inflater;
    /**
     * Receives the bean built on a thumbnail tap. While it is null, taps still build the bean but
     * report nothing.
     */
    private BemojiPhotoDetailAdapter.TagCallBlack stickerClickListener;



    /**
     * The inflater is taken from the given context once and reused for every row.
     */
    public BemojiPhotoDetailAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Replaces the list and asks the RecyclerView to rebind all rows. Passing null makes the next
     * getItemCount throw.
     */
    public void setData(List<PhotoBigItem>      list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Replaces the list without notifying the RecyclerView. Rows already on screen keep their old
     * content until something else triggers a rebind or the caller notifies the adapter.
     */
    public void setAvaterData(List<PhotoBigItem>      list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the root's layout params are resolved against it.
        View view      = mLayoutInflater.inflate(R.layout.item_photo_detail, parent, false);
        return new StickerTagHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever creates StickerTagHolder.
        final StickerTagHolder stickerHolder = (StickerTagHolder) holder;

        // Captured as final so the click listeners below read this row's info when they fire, even
        // after the holder is reused.
        final PhotoBigItem bemojiPhotoDetailBean = list.get(position);
        // Pixel width stored under Constant.SCREEN_WIDTH. Every size below scales it against a
        // 375-unit design width, so a zero value gives zero-sized slots and no gaps.
        int screenWidth = BooMojiApplication.getLocalData().getInt(Constant.SCREEN_WIDTH);

        // Small slot side and large slot side, both after integer division. With screenWidth 1080:
        // FORM_WIDTH = 1080*108/375 = 311, FORM_HEIGHT = 1080*226/375 = 650, and the 10-unit gap
        // is 1080*10/375 = 28. Two small squares plus one gap span a large side: 108+10+108 = 226
        // units, and 311+28+311 = 650 pixels.
        int FORM_WIDTH =  screenWidth * 108 / 375;
        int FORM_HEIGHT =  screenWidth * 226 / 375;
        // Left arrangement: a column FORM_WIDTH wide and FORM_HEIGHT tall, aligned to the right of
        // its parent, with a gap on its left side.
        RelativeLayout.LayoutParams  params = new RelativeLayout.LayoutParams(FORM_WIDTH, FORM_HEIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.setMargins(screenWidth * 10 / 375, 0, 0, 0);

        stickerHolder.relSmall.setLayoutParams(params);

        // Large square, FORM_HEIGHT on each side, aligned to the left of its parent.
        RelativeLayout.LayoutParams  params2 = new RelativeLayout.LayoutParams(FORM_HEIGHT, FORM_HEIGHT);
        params2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        stickerHolder.imageView.setLayoutParams(params2);

        // Top small square. It has no alignment rule, so it stays at its parent's top-left. The
        // next square is pinned to the bottom, leaving the leftover height between them as a gap.
        RelativeLayout.LayoutParams  params3 = new RelativeLayout.LayoutParams(FORM_WIDTH, FORM_WIDTH);
        stickerHolder.imageSmallOneView.setLayoutParams(params3);
        RelativeLayout.LayoutParams  params4 = new RelativeLayout.LayoutParams(FORM_WIDTH, FORM_WIDTH);
        params4.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        stickerHolder.imageSmallView.setLayoutParams(params4);


        // Center arrangement: a small square aligned left with a gap on its right side.
        RelativeLayout.LayoutParams  params5 = new RelativeLayout.LayoutParams(FORM_WIDTH, FORM_WIDTH);
        params5.setMargins(0, 0, screenWidth * 10 / 375, 0);
        params5.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        stickerHolder.imageCenterLeft.setLayoutParams(params5);
        // Strip FORM_HEIGHT wide by FORM_WIDTH tall, aligned right. That width fits exactly two
        // small squares and one gap side by side.
        RelativeLayout.LayoutParams  params6 = new RelativeLayout.LayoutParams(FORM_HEIGHT, FORM_WIDTH);
        params6.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        stickerHolder.relCenterThree.setLayoutParams(params6);
        RelativeLayout.LayoutParams  params7 = new RelativeLayout.LayoutParams(FORM_WIDTH, FORM_WIDTH);
        params7.setMargins(screenWidth * 10 / 375, 0, 0, 0);
        params7.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // This small square is aligned right with a gap on its left, while imageCenter below is
        // aligned left.
        stickerHolder.imageCenterRight.setLayoutParams(params7);

        RelativeLayout.LayoutParams  params8 = new RelativeLayout.LayoutParams(FORM_WIDTH, FORM_WIDTH);
        params8.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        stickerHolder.imageCenter.setLayoutParams(params8);

        // Bottom-center arrangement reuses the center sizes, but its strip is aligned to the left
        // of its parent instead of the right.
        RelativeLayout.LayoutParams  params9 = new RelativeLayout.LayoutParams(FORM_WIDTH, FORM_WIDTH);
        params9.setMargins(screenWidth * 10 / 375, 0, 0, 0);
        params9.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        stickerHolder.imageCenterBottomRight.setLayoutParams(params9);

        RelativeLayout.LayoutParams  params10 = new RelativeLayout.LayoutParams(FORM_HEIGHT, FORM_WIDTH);
        params10.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        stickerHolder.relCenterBottomThree.setLayoutParams(params10);

        RelativeLayout.LayoutParams  params11 = new RelativeLayout.LayoutParams(FORM_WIDTH, FORM_WIDTH);
        params11.setMargins(0, 0, screenWidth * 10 / 375, 0);
        params11.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        stickerHolder.imageCenterBottomLeft.setLayoutParams(params11);


        RelativeLayout.LayoutParams  params12 = new RelativeLayout.LayoutParams(FORM_WIDTH, FORM_WIDTH);
        params12.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        stickerHolder.imageBottomCenter.setLayoutParams(params12);

        // Right arrangement mirrors the left one: the large square is aligned right with a gap on
        // its left side.
        RelativeLayout.LayoutParams  params13 = new RelativeLayout.LayoutParams(FORM_HEIGHT, FORM_HEIGHT);
        params13.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params13.setMargins(screenWidth * 10 / 375, 0, 0, 0);
        stickerHolder.imageRightView.setLayoutParams(params13);
        // FORM_WIDTH by FORM_HEIGHT column, aligned left.
        RelativeLayout.LayoutParams  params14 = new RelativeLayout.LayoutParams(FORM_WIDTH, FORM_HEIGHT);
        params14.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        stickerHolder.relRightsmall.setLayoutParams(params14);
        // The column's top square keeps the default top-left position, and the next square is
        // pinned to the bottom.
        RelativeLayout.LayoutParams  params15 = new RelativeLayout.LayoutParams(FORM_WIDTH, FORM_WIDTH);
        stickerHolder.imageTopRight.setLayoutParams(params15);

        RelativeLayout.LayoutParams  params16 = new RelativeLayout.LayoutParams(FORM_WIDTH, FORM_WIDTH);
        params16.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        stickerHolder.imageRightBottomView.setLayoutParams(params16);


        // Belong type picks which of the four arrangement containers is shown: 0 shows the left
        // one, 1 bottom-center, 2 right and 3 center. Any other value changes no visibility, so
        // the row keeps whatever its recycled holder last showed.
        if(bemojiPhotoDetailBean.photoDbDetailInfo.getBelongType() == 0){

            // When the subscription flag is set, all three badges of this arrangement are hidden
            // and no lock code is read.
            if (PreferenceManager.getInstance().getSubPurchase()) {
                stickerHolder.ivImageLock.setVisibility(View.GONE);
                stickerHolder.imageSmallOneLock.setVisibility(View.GONE);
                stickerHolder.imageSmallLock.setVisibility(View.GONE);
            } else {

            // Lock code to badge: 4 shows bemoji_image_sub_photo, 3 shows bemoji_img_free_photo, 1
            // shows index_invite_icon, and any other code hides the badge. The image goes in as
            // the background, and every branch sets visibility, so a recycled holder cannot keep
            // an earlier row's badge. In this arrangement the codes are read even when the slot's
            // res id is null.
            if(bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_lock() == 4){
                stickerHolder.ivImageLock.setVisibility(View.VISIBLE);
                stickerHolder.ivImageLock.setBackgroundResource(R.mipmap.bemoji_image_sub_photo);
            }else if(bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_lock() == 3){
                stickerHolder.ivImageLock.setVisibility(View.VISIBLE);
                stickerHolder.ivImageLock.setBackgroundResource(R.mipmap.bemoji_img_free_photo);
            }else if(bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_lock() == 1){
                stickerHolder.ivImageLock.setVisibility(View.VISIBLE);
                stickerHolder.ivImageLock.setBackgroundResource(R.mipmap.index_invite_icon);
            }else{
                stickerHolder.ivImageLock.setVisibility(View.GONE);
            }




            // The same mapping applies the center code to the badge of the top small square.
            if(bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_lock() == 4){
                stickerHolder.imageSmallOneLock.setVisibility(View.VISIBLE);
                stickerHolder.imageSmallOneLock.setBackgroundResource(R.mipmap.bemoji_image_sub_photo);
            }else if(bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_lock() == 3){
                stickerHolder.imageSmallOneLock.setVisibility(View.VISIBLE);
                stickerHolder.imageSmallOneLock.setBackgroundResource(R.mipmap.bemoji_img_free_photo);
            }else if(bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_lock() == 1){
                stickerHolder.imageSmallOneLock.setVisibility(View.VISIBLE);
                stickerHolder.imageSmallOneLock.setBackgroundResource(R.mipmap.index_invite_icon);
            }else{
                stickerHolder.imageSmallOneLock.setVisibility(View.GONE);
            }


            // The same mapping applies the right code to the badge of the bottom small square.
            if(bemojiPhotoDetailBean.photoDbDetailInfo.getRight_lock() == 4){
                stickerHolder.imageSmallLock.setVisibility(View.VISIBLE);
                stickerHolder.imageSmallLock.setBackgroundResource(R.mipmap.bemoji_image_sub_photo);
            }else if(bemojiPhotoDetailBean.photoDbDetailInfo.getRight_lock() == 3){
                stickerHolder.imageSmallLock.setVisibility(View.VISIBLE);
                stickerHolder.imageSmallLock.setBackgroundResource(R.mipmap.bemoji_img_free_photo);
            }else if(bemojiPhotoDetailBean.photoDbDetailInfo.getRight_lock()  == 1){
                stickerHolder.imageSmallLock.setVisibility(View.VISIBLE);
                stickerHolder.imageSmallLock.setBackgroundResource(R.mipmap.index_invite_icon);
            }else{
                stickerHolder.imageSmallLock.setVisibility(View.GONE);
            }

            }


            // Only the left container is shown. The other three are hidden so that a holder last
            // bound to another arrangement does not show two at once.
            stickerHolder.relLeft.setVisibility(View.VISIBLE);
            stickerHolder.relCenter.setVisibility(View.GONE);
            stickerHolder.relRight.setVisibility(View.GONE);
            stickerHolder.relBottomCenter.setVisibility(View.GONE);

                // Glide options shared by the three loads: 24-pixel rounded corners, a placeholder
                // while loading, no animation, and disk caching of the transformed result.
                RoundedCorners roundedCorners= new RoundedCorners(24);
                RequestOptions options = new RequestOptions();
                options = RequestOptions.bitmapTransform(roundedCorners).placeholder(R.mipmap.photo_placehold).dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE);



            // Visibility follows the res id, while the picture comes from the icon url of the same
            // side. Here the large square shows the left side, the top small square the center and
            // the bottom small square the right.
            if(bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_res_id() != null){
                stickerHolder.imageView.setVisibility(View.VISIBLE);
                Glide.with(stickerHolder.itemView.getContext())
                        .load(bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_icon_url())
                        .apply(options)
                        .into(stickerHolder.imageView);
            }else{
                stickerHolder.imageView.setVisibility(View.GONE);
            }


            if(bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_res_id() != null){
                stickerHolder.imageSmallOneView.setVisibility(View.VISIBLE);
                Glide.with(stickerHolder.itemView.getContext())
                        .load(bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_icon_url())
                        .apply(options)
                        .into(stickerHolder.imageSmallOneView);
            }else{
                stickerHolder.imageSmallOneView.setVisibility(View.GONE);
            }


            if(bemojiPhotoDetailBean.photoDbDetailInfo.getRight_res_id() != null){
                stickerHolder.imageSmallView.setVisibility(View.VISIBLE);
                Glide.with(stickerHolder.itemView.getContext())
                        .load(bemojiPhotoDetailBean.photoDbDetailInfo.getRight_icon_url())
                        .apply(options)
                        .into(stickerHolder.imageSmallView);
            }else{
                stickerHolder.imageSmallView.setVisibility(View.GONE);
            }


        }else if(bemojiPhotoDetailBean.photoDbDetailInfo.getBelongType() == 1){

            // Only the bottom-center container is shown.
            stickerHolder.relLeft.setVisibility(View.GONE);
            stickerHolder.relCenter.setVisibility(View.GONE);
            stickerHolder.relRight.setVisibility(View.GONE);
            stickerHolder.relBottomCenter.setVisibility(View.VISIBLE);

            // With the subscription flag set, the three badges are hidden and no lock code is
            // read.
            if (PreferenceManager.getInstance().getSubPurchase()) {
                stickerHolder.imageCenterLeftBottomLock.setVisibility(View.GONE);
                stickerHolder.imageCenterBottomLock.setVisibility(View.GONE);
                stickerHolder.imageCenterRightBottomLock.setVisibility(View.GONE);
            } else {

            // In this arrangement a badge is updated only when its slot's res id is set. With a
            // null res id, the badge keeps the visibility and image it had from the holder's
            // previous binding.
            if(bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_res_id() != null){
                if(bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_lock() == 4){
                    stickerHolder.imageCenterLeftBottomLock.setVisibility(View.VISIBLE);
                    stickerHolder.imageCenterLeftBottomLock.setBackgroundResource(R.mipmap.bemoji_image_sub_photo);
                }else if(bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_lock() == 3){
                    stickerHolder.imageCenterLeftBottomLock.setVisibility(View.VISIBLE);
                    stickerHolder.imageCenterLeftBottomLock.setBackgroundResource(R.mipmap.bemoji_img_free_photo);
                }else if(bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_lock() == 1){
                    stickerHolder.imageCenterLeftBottomLock.setVisibility(View.VISIBLE);
                    stickerHolder.imageCenterLeftBottomLock.setBackgroundResource(R.mipmap.index_invite_icon);
                }else{
                    stickerHolder.imageCenterLeftBottomLock.setVisibility(View.GONE);
                }
            }



            if(bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_res_id() != null){
                if(bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_lock() == 4) {
                    stickerHolder.imageCenterBottomLock.setVisibility(View.VISIBLE);
                    stickerHolder.imageCenterBottomLock.setBackgroundResource(R.mipmap.bemoji_image_sub_photo);
                }else if(bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_lock() == 3) {
                    stickerHolder.imageCenterBottomLock.setVisibility(View.VISIBLE);
                    stickerHolder.imageCenterBottomLock.setBackgroundResource(R.mipmap.bemoji_img_free_photo);
                }else if(bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_lock() == 1) {
                    stickerHolder.imageCenterBottomLock.setVisibility(View.VISIBLE);
                    stickerHolder.imageCenterBottomLock.setBackgroundResource(R.mipmap.index_invite_icon);
                }else{
                    stickerHolder.imageCenterBottomLock.setVisibility(View.GONE);
                }
            }


            if(bemojiPhotoDetailBean.photoDbDetailInfo.getRight_res_id() != null) {
                if (bemojiPhotoDetailBean.photoDbDetailInfo.getRight_lock() == 4) {
                    stickerHolder.imageCenterRightBottomLock.setVisibility(View.VISIBLE);
                    stickerHolder.imageCenterRightBottomLock.setBackgroundResource(R.mipmap.bemoji_image_sub_photo);
                } else if (bemojiPhotoDetailBean.photoDbDetailInfo.getRight_lock() == 3) {
                    stickerHolder.imageCenterRightBottomLock.setVisibility(View.VISIBLE);
                    stickerHolder.imageCenterRightBottomLock.setBackgroundResource(R.mipmap.bemoji_img_free_photo);
                } else if (bemojiPhotoDetailBean.photoDbDetailInfo.getRight_lock() == 1) {
                    stickerHolder.imageCenterRightBottomLock.setVisibility(View.VISIBLE);
                    stickerHolder.imageCenterRightBottomLock.setBackgroundResource(R.mipmap.index_invite_icon);
                } else {
                    stickerHolder.imageCenterRightBottomLock.setVisibility(View.GONE);
                }
            }


            }

            // The same options as in the left arrangement, rebuilt inside this branch.
            RoundedCorners roundedCorners= new RoundedCorners(24);
            RequestOptions options = new RequestOptions();
            options = RequestOptions.bitmapTransform(roundedCorners).placeholder(R.mipmap.photo_placehold).dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE);



            // Slot mapping here: imageCenterBottomLeft shows the left side, imageBottomCenter the
            // center and imageCenterBottomRight the right, matching the listeners set below.
            if(bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_res_id() != null){
                stickerHolder.imageCenterBottomLeft.setVisibility(View.VISIBLE);
                Glide.with(stickerHolder.itemView.getContext())
                        .load(bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_icon_url())
                        .apply(options)
                        .into(stickerHolder.imageCenterBottomLeft);
            }else{
                stickerHolder.imageCenterBottomLeft.setVisibility(View.GONE);
            }


            if(bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_res_id() != null){
                stickerHolder.imageBottomCenter.setVisibility(View.VISIBLE);
                Glide.with(stickerHolder.itemView.getContext())
                        .load(bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_icon_url())
                        .apply(options)
                        .into(stickerHolder.imageBottomCenter);
            }else{
                stickerHolder.imageBottomCenter.setVisibility(View.GONE);
            }


            if(bemojiPhotoDetailBean.photoDbDetailInfo.getRight_res_id() != null){
                stickerHolder.imageCenterBottomRight.setVisibility(View.VISIBLE);
                Glide.with(stickerHolder.itemView.getContext())
                        .load(bemojiPhotoDetailBean.photoDbDetailInfo.getRight_icon_url())
                        .apply(options)
                        .into(stickerHolder.imageCenterBottomRight);
            }else{
                stickerHolder.imageCenterBottomRight.setVisibility(View.GONE);
            }


        }else if(bemojiPhotoDetailBean.photoDbDetailInfo.getBelongType() == 2){
            // Only the right container is shown.
            stickerHolder.relLeft.setVisibility(View.GONE);
            stickerHolder.relCenter.setVisibility(View.GONE);
            stickerHolder.relBottomCenter.setVisibility(View.GONE);
            stickerHolder.relRight.setVisibility(View.VISIBLE);

            // With the subscription flag set, the three badges are hidden and no lock code is
            // read.
            if (PreferenceManager.getInstance().getSubPurchase()) {
                stickerHolder.imageRightViewLock.setVisibility(View.GONE);
                stickerHolder.imageTopRightLock.setVisibility(View.GONE);
                stickerHolder.imageRightBottomViewLock.setVisibility(View.GONE);
            } else {

            // Here a null res id hides the badge explicitly. So when the flag is off, no badge in
            // this arrangement carries over from a recycled holder.
            if(bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_res_id() != null){
                if(bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_lock() == 4){
                    stickerHolder.imageTopRightLock.setVisibility(View.VISIBLE);
                    stickerHolder.imageTopRightLock.setBackgroundResource(R.mipmap.bemoji_image_sub_photo);
                }else if(bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_lock() == 3){
                    stickerHolder.imageTopRightLock.setVisibility(View.VISIBLE);
                    stickerHolder.imageTopRightLock.setBackgroundResource(R.mipmap.bemoji_img_free_photo);
                }else if(bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_lock() == 1){
                    stickerHolder.imageTopRightLock.setVisibility(View.VISIBLE);
                    stickerHolder.imageTopRightLock.setBackgroundResource(R.mipmap.index_invite_icon);
                }else{
                    stickerHolder.imageTopRightLock.setVisibility(View.GONE);
                }
            }else{
                stickerHolder.imageTopRightLock.setVisibility(View.GONE);
            }

            // The center code drives imageRightViewLock, the badge on the large square.
            if(bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_res_id() != null){
                if(bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_lock() == 4){
                    stickerHolder.imageRightViewLock.setVisibility(View.VISIBLE);
                    stickerHolder.imageRightViewLock.setBackgroundResource(R.mipmap.bemoji_image_sub_photo);
                }else if(bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_lock() == 3){
                    stickerHolder.imageRightViewLock.setVisibility(View.VISIBLE);
                    stickerHolder.imageRightViewLock.setBackgroundResource(R.mipmap.bemoji_img_free_photo);
                }else if(bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_lock() == 1){
                    stickerHolder.imageRightViewLock.setVisibility(View.VISIBLE);
                    stickerHolder.imageRightViewLock.setBackgroundResource(R.mipmap.index_invite_icon);
                }else{
                    stickerHolder.imageRightViewLock.setVisibility(View.GONE);
                }
            }else{
                stickerHolder.imageRightViewLock.setVisibility(View.GONE);
            }

            // The right code drives the badge of the column's bottom square.
            if(bemojiPhotoDetailBean.photoDbDetailInfo.getRight_res_id() != null) {
                if (bemojiPhotoDetailBean.photoDbDetailInfo.getRight_lock() == 4) {
                    stickerHolder.imageRightBottomViewLock.setVisibility(View.VISIBLE);
                    stickerHolder.imageRightBottomViewLock.setBackgroundResource(R.mipmap.bemoji_image_sub_photo);
                } else if (bemojiPhotoDetailBean.photoDbDetailInfo.getRight_lock() == 3) {
                    stickerHolder.imageRightBottomViewLock.setVisibility(View.VISIBLE);
                    stickerHolder.imageRightBottomViewLock.setBackgroundResource(R.mipmap.bemoji_img_free_photo);
                } else if (bemojiPhotoDetailBean.photoDbDetailInfo.getRight_lock() == 1) {
                    stickerHolder.imageRightBottomViewLock.setVisibility(View.VISIBLE);
                    stickerHolder.imageRightBottomViewLock.setBackgroundResource(R.mipmap.index_invite_icon);
                } else {
                    stickerHolder.imageRightBottomViewLock.setVisibility(View.GONE);
                }
            }else{
                stickerHolder.imageRightBottomViewLock.setVisibility(View.GONE);
            }

            }


            RoundedCorners roundedCorners= new RoundedCorners(24);
            RequestOptions options = new RequestOptions();
            options = RequestOptions.bitmapTransform(roundedCorners).placeholder(R.mipmap.photo_placehold).dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE);



            // Side mapping in this arrangement: left goes to imageTopRight, center to the large
            // imageRightView, and right to imageRightBottomView. The click listeners below follow
            // the same mapping.
            if(bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_res_id() != null){
                stickerHolder.imageTopRight.setVisibility(View.VISIBLE);
                Glide.with(stickerHolder.itemView.getContext())
                        .load(bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_icon_url())
                        .apply(options)
                        .into(stickerHolder.imageTopRight);
            }else{
                stickerHolder.imageTopRight.setVisibility(View.GONE);
            }


            if(bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_res_id() != null){
                stickerHolder.imageRightView.setVisibility(View.VISIBLE);
                Glide.with(stickerHolder.itemView.getContext())
                        .load(bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_icon_url())
                        .apply(options)
                        .into(stickerHolder.imageRightView);
            }else{
                stickerHolder.imageRightView.setVisibility(View.GONE);
            }


            if(bemojiPhotoDetailBean.photoDbDetailInfo.getRight_res_id() != null){
                stickerHolder.imageRightBottomView.setVisibility(View.VISIBLE);
                Glide.with(stickerHolder.itemView.getContext())
                        .load(bemojiPhotoDetailBean.photoDbDetailInfo.getRight_icon_url())
                        .apply(options)
                        .into(stickerHolder.imageRightBottomView);
            }else{
                stickerHolder.imageRightBottomView.setVisibility(View.GONE);
            }


        }else if(bemojiPhotoDetailBean.photoDbDetailInfo.getBelongType() == 3){
            // Only the center container is shown.
            stickerHolder.relLeft.setVisibility(View.GONE);
            stickerHolder.relCenter.setVisibility(View.VISIBLE);
            stickerHolder.relRight.setVisibility(View.GONE);
            stickerHolder.relBottomCenter.setVisibility(View.GONE);

            // With the subscription flag set, the three badges are hidden and no lock code is
            // read.
            if (PreferenceManager.getInstance().getSubPurchase()) {
                stickerHolder.imageCenterLeftLock.setVisibility(View.GONE);
                stickerHolder.imageCenterLock.setVisibility(View.GONE);
                stickerHolder.imageCenterRightLock.setVisibility(View.GONE);

            } else {

            // Badges follow the right arrangement's rules: a null res id hides the badge,
            // otherwise the lock code picks the image.
            if(bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_res_id() != null){
                if(bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_lock() == 4){
                    stickerHolder.imageCenterLeftLock.setVisibility(View.VISIBLE);
                    stickerHolder.imageCenterLeftLock.setBackgroundResource(R.mipmap.bemoji_image_sub_photo);
                }else if(bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_lock() == 3){
                    stickerHolder.imageCenterLeftLock.setVisibility(View.VISIBLE);
                    stickerHolder.imageCenterLeftLock.setBackgroundResource(R.mipmap.bemoji_img_free_photo);
                }else if(bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_lock() == 1){
                    stickerHolder.imageCenterLeftLock.setVisibility(View.VISIBLE);
                    stickerHolder.imageCenterLeftLock.setBackgroundResource(R.mipmap.index_invite_icon);
                }else{
                    stickerHolder.imageCenterLeftLock.setVisibility(View.GONE);
                }
            }else{
                stickerHolder.imageCenterLeftLock.setVisibility(View.GONE);
            }

            if(bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_res_id() != null){
                if(bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_lock() == 4){
                    stickerHolder.imageCenterLock.setVisibility(View.VISIBLE);
                    stickerHolder.imageCenterLock.setBackgroundResource(R.mipmap.bemoji_image_sub_photo);
                }else if(bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_lock() == 3){
                    stickerHolder.imageCenterLock.setVisibility(View.VISIBLE);
                    stickerHolder.imageCenterLock.setBackgroundResource(R.mipmap.bemoji_img_free_photo);
                }else if(bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_lock() == 1){
                    stickerHolder.imageCenterLock.setVisibility(View.VISIBLE);
                    stickerHolder.imageCenterLock.setBackgroundResource(R.mipmap.index_invite_icon);
                }else{
                    stickerHolder.imageCenterLock.setVisibility(View.GONE);
                }
            }else{
                stickerHolder.imageCenterLock.setVisibility(View.GONE);
            }

            if(bemojiPhotoDetailBean.photoDbDetailInfo.getRight_res_id() != null) {
                if (bemojiPhotoDetailBean.photoDbDetailInfo.getRight_lock() == 4) {
                    stickerHolder.imageCenterRightLock.setVisibility(View.VISIBLE);
                    stickerHolder.imageCenterRightLock.setBackgroundResource(R.mipmap.bemoji_image_sub_photo);

                } else if (bemojiPhotoDetailBean.photoDbDetailInfo.getRight_lock() == 3) {
                    stickerHolder.imageCenterRightLock.setVisibility(View.VISIBLE);
                    stickerHolder.imageCenterRightLock.setBackgroundResource(R.mipmap.bemoji_img_free_photo);

                } else if (bemojiPhotoDetailBean.photoDbDetailInfo.getRight_lock() == 1) {
                    stickerHolder.imageCenterRightLock.setVisibility(View.VISIBLE);
                    stickerHolder.imageCenterRightLock.setBackgroundResource(R.mipmap.index_invite_icon);
                } else {
                    stickerHolder.imageCenterRightLock.setVisibility(View.GONE);
                }
            }else{
                stickerHolder.imageCenterRightLock.setVisibility(View.GONE);
            }

            }


            RoundedCorners roundedCorners= new RoundedCorners(24);
            RequestOptions options = new RequestOptions();
            options = RequestOptions.bitmapTransform(roundedCorners).placeholder(R.mipmap.photo_placehold).dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE);


            // imageCenterLeft shows the left side, imageCenter the center and imageCenterRight the
            // right.
            if(bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_res_id() != null){
                stickerHolder.imageCenterLeft.setVisibility(View.VISIBLE);
                Glide.with(stickerHolder.itemView.getContext())
                        .load(bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_icon_url())
                        .apply(options)
                        .into(stickerHolder.imageCenterLeft);
            }else{
                stickerHolder.imageCenterLeft.setVisibility(View.GONE);
            }


            if(bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_res_id() != null){
                stickerHolder.imageCenter.setVisibility(View.VISIBLE);
                Glide.with(stickerHolder.itemView.getContext())
                        .load(bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_icon_url())
                        .apply(options)
                        .into(stickerHolder.imageCenter);
            }else{
                stickerHolder.imageCenter.setVisibility(View.GONE);
            }


            if(bemojiPhotoDetailBean.photoDbDetailInfo.getRight_res_id() != null){
                stickerHolder.imageCenterRight.setVisibility(View.VISIBLE);
                Glide.with(stickerHolder.itemView.getContext())
                        .load(bemojiPhotoDetailBean.photoDbDetailInfo.getRight_icon_url())
                        .apply(options)
                        .into(stickerHolder.imageCenterRight);
            }else{
                stickerHolder.imageCenterRight.setVisibility(View.GONE);
            }


        }



        // A listener is set on all twelve thumbnails on every bind, whichever arrangement is
        // shown. Views that are gone, or inside a gone container, receive no taps. Each bind
        // replaces the earlier listener, so a recycled view reports only its current row.
        stickerHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the left-side bean from the row's info. The callback check comes after,
                // so the bean is built even when no callback is set.
                PhotoDbDetailInfo path = UserInfoManager.getInstance().localLeftBean(bemojiPhotoDetailBean.photoDbDetailInfo);
                // The field is read at tap time, so a callback set after binding is still used.
                if (stickerClickListener != null) {
                    stickerClickListener.photoBigClick(path);
                }
            }
        });

        // In the left arrangement the top small square maps to the center bean.
        stickerHolder.imageSmallOneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoDbDetailInfo path = UserInfoManager.getInstance().localCenterBean(bemojiPhotoDetailBean.photoDbDetailInfo);
                if (stickerClickListener != null) {
                    stickerClickListener.photoBigClick(path);
                }
            }
        });


        // In the left arrangement the bottom small square maps to the right bean.
        stickerHolder.imageSmallView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoDbDetailInfo path = UserInfoManager.getInstance().localRightBean(bemojiPhotoDetailBean.photoDbDetailInfo);
                if (stickerClickListener != null) {
                    stickerClickListener.photoBigClick(path);
                }
            }
        });



        /**
         * left
         * */
        stickerHolder.imageCenterBottomLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoDbDetailInfo path = UserInfoManager.getInstance().localLeftBean(bemojiPhotoDetailBean.photoDbDetailInfo);
                if (stickerClickListener != null) {
                    stickerClickListener.photoBigClick(path);
                }
            }
        });



        /**
         * center
         * */
        stickerHolder.imageBottomCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoDbDetailInfo path = UserInfoManager.getInstance().localCenterBean(bemojiPhotoDetailBean.photoDbDetailInfo);
                if (stickerClickListener != null) {
                    stickerClickListener.photoBigClick(path);
                }
            }
        });


        /**
         * right
         * */
        stickerHolder.imageCenterBottomRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoDbDetailInfo path = UserInfoManager.getInstance().localRightBean(bemojiPhotoDetailBean.photoDbDetailInfo);
                if (stickerClickListener != null) {
                    stickerClickListener.photoBigClick(path);
                }
            }
        });



        /**
         * left
         * */
        stickerHolder.imageCenterLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoDbDetailInfo path = UserInfoManager.getInstance().localLeftBean(bemojiPhotoDetailBean.photoDbDetailInfo);
                if (stickerClickListener != null) {
                    stickerClickListener.photoBigClick(path);
                }
            }
        });



        /**
         * center
         * */
        stickerHolder.imageCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoDbDetailInfo path = UserInfoManager.getInstance().localCenterBean(bemojiPhotoDetailBean.photoDbDetailInfo);
                if (stickerClickListener != null) {
                    stickerClickListener.photoBigClick(path);
                }
            }
        });


        /**
         * right
         * */
        stickerHolder.imageCenterRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoDbDetailInfo path = UserInfoManager.getInstance().localRightBean(bemojiPhotoDetailBean.photoDbDetailInfo);
                if (stickerClickListener != null) {
                    stickerClickListener.photoBigClick(path);
                }
            }
        });

        // In the right arrangement the large square maps to the center bean.
        stickerHolder.imageRightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoDbDetailInfo path = UserInfoManager.getInstance().localCenterBean(bemojiPhotoDetailBean.photoDbDetailInfo);
                if (stickerClickListener != null) {
                    stickerClickListener.photoBigClick(path);
                }
            }
        });


        // In the right arrangement the column's top square maps to the left bean.
        stickerHolder.imageTopRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoDbDetailInfo path = UserInfoManager.getInstance().localLeftBean(bemojiPhotoDetailBean.photoDbDetailInfo);
                if (stickerClickListener != null) {
                    stickerClickListener.photoBigClick(path);
                }
            }
        });


        // In the right arrangement the column's bottom square maps to the right bean.
        stickerHolder.imageRightBottomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoDbDetailInfo path = UserInfoManager.getInstance().localRightBean(bemojiPhotoDetailBean.photoDbDetailInfo);
                if (stickerClickListener != null) {
                    stickerClickListener.photoBigClick(path);
                }
            }
        });





    }




    @Override
    public int getItemCount() {
        // Reads the current list directly, so the list must not be null when the RecyclerView asks
        // for the count.
        return list.size();
    }

    /**
     * Stores the tap callback. Passing null stops taps from being reported.
     */
    public void setAddAvaterClick(BemojiPhotoDetailAdapter.TagCallBlack stickerClickListener) {
        this.stickerClickListener = stickerClickListener;
    }


    /**
     * Called on a thumbnail tap with the bean that UserInfoManager built for that side of the
     * row's info.
     */
    public interface TagCallBlack {
        void photoBigClick(PhotoDbDetailInfo bean);
    }



    /**
     * Ids are the positions themselves, so a row's id changes whenever rows before it are inserted
     * or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holds every thumbnail, badge and container of item_photo_detail for all four arrangements,
     * so one holder type serves every row whatever its belong type. Each annotated id must exist
     * in that layout.
     */
    static final class StickerTagHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image_lock)
        ImageView ivImageLock;
        @BindView(R.id.image_view)
        ImageView imageView;
        @BindView(R.id.image_small_one_lock)
        ImageView imageSmallOneLock;
        @BindView(R.id.image_small_one_view)
        ImageView imageSmallOneView;
        @BindView(R.id.image_small_lock)
        ImageView imageSmallLock;
        @BindView(R.id.image_small_view)
        ImageView imageSmallView;
        @BindView(R.id.rel_small)
        RelativeLayout relSmall;
        @BindView(R.id.image_center_left)
        ImageView imageCenterLeft;
        @BindView(R.id.image_center_left_lock)
        ImageView imageCenterLeftLock;
        @BindView(R.id.image_center)
        ImageView imageCenter;
        @BindView(R.id.image_center_lock)
        ImageView imageCenterLock;
        @BindView(R.id.image_center_right)
        ImageView imageCenterRight;
        @BindView(R.id.image_center_right_lock)
        ImageView imageCenterRightLock;
        @BindView(R.id.rel_left)
        RelativeLayout relLeft;
        @BindView(R.id.rel_center_three)
        RelativeLayout relCenterThree;
        @BindView(R.id.rel_center)
        RelativeLayout relCenter;
        @BindView(R.id.image_center_bottom_left)
        ImageView imageCenterBottomLeft;
        @BindView(R.id.image_center_left_bottom_lock)
        ImageView imageCenterLeftBottomLock;
        @BindView(R.id.image_bottom_center)
        ImageView imageBottomCenter;
        @BindView(R.id.image_center_bottom_lock)
        ImageView imageCenterBottomLock;
        @BindView(R.id.rel_center_bottom_three)
        RelativeLayout relCenterBottomThree;
        @BindView(R.id.image_center_bottom_right)
        ImageView imageCenterBottomRight;
        @BindView(R.id.image_center_right_bottom_lock)
        ImageView imageCenterRightBottomLock;
        @BindView(R.id.rel_bottom_center)
        RelativeLayout relBottomCenter;
        @BindView(R.id.image_right_view)
        ImageView imageRightView;
        @BindView(R.id.image_right_view_lock)
        ImageView imageRightViewLock;
        @BindView(R.id.image_top_right)
        ImageView imageTopRight;
        @BindView(R.id.image_top_right_lock)
        ImageView imageTopRightLock;
        @BindView(R.id.image_right_bottom_view)
        ImageView imageRightBottomView;
        @BindView(R.id.image_right_bottom_view_lock)
        ImageView imageRightBottomViewLock;
        @BindView(R.id.rel_rightsmall)
        RelativeLayout relRightsmall;
        @BindView(R.id.rel_right)
        RelativeLayout relRight;
        @BindView(R.id.rl_layout)
        RelativeLayout rlLayout;

        public StickerTagHolder(View view) {
            super(view);
            // Fills the annotated fields from view. The returned Unbinder is not kept, so the
            // references live as long as the holder.
            ButterKnife.bind(this, view);
        }
    }

}
