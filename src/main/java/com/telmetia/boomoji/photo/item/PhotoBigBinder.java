/*
 * Renders one PhotoBigItem as a RecyclerView row of up to three rounded photo thumbnails, using
 * the MultiType ItemViewBinder API. onCreateViewHolder inflates the row, and the ViewHolder pulls
 * in its views through ButterKnife. onBindViewHolder sizes those views from a stored screen width
 * and picks one of four arrangements from the item's belong type. It then shows a lock badge per
 * thumbnail unless a subscription flag is set, and loads each slot's icon URL with Glide. Tapping
 * a thumbnail asks UserInfoManager for the matching left, center or right entry and passes it to
 * the StickerClickListener given at construction.
 */
package com.telmetia.boomoji.photo.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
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

import me.drakeet.multitype.ItemViewBinder;

/**
 * Each row has three slots, left, center and right, read from the item's PhotoDbDetailInfo. The
 * four arrangements differ only in which pair of ImageViews (thumbnail and lock badge) shows each
 * slot, and the click handlers keep the same slot-to-lookup pairing.
 */
public class PhotoBigBinder extends ItemViewBinder<PhotoBigItem, PhotoBigBinder.ViewHolder> {

    /**
     * Receives taps and may be null; in that case a tap still runs the UserInfoManager lookup but
     * nothing is forwarded.
     */
    private final StickerClickListener stickerClickListener;

    /**
     * Inflates item_photo_big with attachToRoot false because RecyclerView attaches the row
     * itself; passing parent still lets the row's layout params be resolved against it.
     */
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_photo_big, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The listener is stored once and shared by every row this binder binds.
     */
    public PhotoBigBinder(StickerClickListener listener) {
        stickerClickListener = listener;
    }

    /**
     * Runs on each bind, including rebinds of recycled holders, so sizes, badges, images and
     * listeners are all set again here instead of once in the holder.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull final PhotoBigItem bemojiPhotoDetailBean) {

        // Every size below scales this width against a 375-unit design using integer division,
        // which truncates. With width 375 the factors give exactly 108, 226 and 10. With width
        // 1080 they give 311 (116640/375), 650 (244080/375) and 28 (10800/375). A stored width of
        // 0 makes every size 0.
        int width = BooMojiApplication.getLocalData().getInt(Constant.SCREEN_WIDTH);
        // A column 108 wide and 226 tall, aligned to its parent's right edge with a 10 left margin
        // that separates it from the large square beside it.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                width * 108 / 375,
                width * 226 / 375);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // Margins are scaled the same way and used as pixels, like widths and heights.
        layoutParams.setMargins(width * 10 / 375, 0, 0, 0);
        // Assigning new params on each bind replaces whatever params the inflated layout or an
        // earlier bind gave this view.
        viewHolder.relSmall.setLayoutParams(layoutParams);

        // The large square thumbnail, 226 on each side, pinned to the left.
        RelativeLayout.LayoutParams viewImageParams = new RelativeLayout.LayoutParams(
                width * 226 / 375,
                width * 226 / 375);
        viewImageParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        viewHolder.imageView.setLayoutParams(viewImageParams);

        // No rule is added, so this square sits at the RelativeLayout default position, the
        // top-left corner of its parent.
        RelativeLayout.LayoutParams smallOneParams = new RelativeLayout.LayoutParams(
                width * 108 / 375,
                width * 108 / 375);
        viewHolder.imageSmallOneView.setLayoutParams(smallOneParams);

        RelativeLayout.LayoutParams smallTwoParams = new RelativeLayout.LayoutParams(
                width * 108 / 375,
                width * 108 / 375);
        // Pinned to the bottom, so in a 226-tall column the two 108 squares leave a gap of 226 -
        // 216 = 10. At width 1080 the gap is 650 - 622 = 28, matching the 28 margin used
        // elsewhere.
        smallTwoParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        viewHolder.imageSmallView.setLayoutParams(smallTwoParams);

        // A 108 square on the left with a 10 right margin. Next to a 226-wide strip it takes 108 +
        // 10 + 226 = 344 of the 375 design width.
        RelativeLayout.LayoutParams layoutThreeParams = new RelativeLayout.LayoutParams(
                width * 108 / 375,
                width * 108 / 375);
        layoutThreeParams.setMargins(0, 0, width * 10 / 375, 0);
        layoutThreeParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        viewHolder.imageCenterLeft.setLayoutParams(layoutThreeParams);

        // A 226 by 108 strip aligned right. It is wide enough for two 108 squares and a 10 margin:
        // 108 + 10 + 108 = 226, or at width 1080, 311 + 28 + 311 = 650.
        RelativeLayout.LayoutParams layoutFourParams = new RelativeLayout.LayoutParams(
                width * 226 / 375,
                width * 108 / 375);
        layoutFourParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        viewHolder.relCenterThree.setLayoutParams(layoutFourParams);

        // Right-aligned square whose 10 left margin separates it from the left-aligned
        // imageCenter.
        RelativeLayout.LayoutParams imageTwoParams = new RelativeLayout.LayoutParams(
                width * 108 / 375,
                width * 108 / 375);
        imageTwoParams.setMargins(width * 10 / 375, 0, 0, 0);
        imageTwoParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        viewHolder.imageCenterRight.setLayoutParams(imageTwoParams);

        // Left-aligned with no margin; the gap to imageCenterRight comes from that view's margin
        // alone.
        RelativeLayout.LayoutParams layoutFourTwoParams = new RelativeLayout.LayoutParams(
                width * 108 / 375,
                width * 108 / 375);
        layoutFourTwoParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        viewHolder.imageCenter.setLayoutParams(layoutFourTwoParams);

        // Same size, margin and alignment as imageCenterRight, used in the bottom arrangement.
        RelativeLayout.LayoutParams imageThreeParams = new RelativeLayout.LayoutParams(
                width * 108 / 375,
                width * 108 / 375);
        imageThreeParams.setMargins(width * 10 / 375, 0, 0, 0);
        imageThreeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        viewHolder.imageCenterBottomRight.setLayoutParams(imageThreeParams);


        // Same 226 by 108 strip as relCenterThree, but pinned left instead of right.
        RelativeLayout.LayoutParams layoutFiveParams = new RelativeLayout.LayoutParams(
                width * 226 / 375,
                width * 108 / 375);
        layoutFiveParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        viewHolder.relCenterBottomThree.setLayoutParams(layoutFiveParams);

        // Left-aligned square whose 10 margin is on its right side, the mirror of
        // imageCenterBottomRight.
        RelativeLayout.LayoutParams imageFourParams = new RelativeLayout.LayoutParams(
                width * 108 / 375,
                width * 108 / 375);
        imageFourParams.setMargins(0, 0, width * 10 / 375, 0);
        imageFourParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        viewHolder.imageCenterBottomLeft.setLayoutParams(imageFourParams);

        // Right-aligned with no margin.
        RelativeLayout.LayoutParams imageBottomCenterParams = new RelativeLayout.LayoutParams(
                width * 108 / 375,
                width * 108 / 375);
        imageBottomCenterParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        viewHolder.imageBottomCenter.setLayoutParams(imageBottomCenterParams);

        // The second large 226 square, aligned right with a 10 left margin.
        RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(
                width * 226 / 375,
                width * 226 / 375);
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightParams.setMargins(width * 10 / 375, 0, 0, 0);
        viewHolder.imageRightView.setLayoutParams(rightParams);

        // A 108 by 226 column pinned left. The two squares below use the same top and bottom
        // placement as imageSmallOneView and imageSmallView.
        RelativeLayout.LayoutParams relRightSmallParams = new RelativeLayout.LayoutParams(
                width * 108 / 375,
                width * 226 / 375);
        relRightSmallParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        viewHolder.relRightsmall.setLayoutParams(relRightSmallParams);


        // No rule is added, so this square stays at the top-left of its parent.
        RelativeLayout.LayoutParams imageRightTopParams = new RelativeLayout.LayoutParams(
                width * 108 / 375,
                width * 108 / 375);
        viewHolder.imageTopRight.setLayoutParams(imageRightTopParams);

        RelativeLayout.LayoutParams imageRightBottomParams = new RelativeLayout.LayoutParams(
                width * 108 / 375,
                width * 108 / 375);
        // Pinned to the bottom like imageSmallView, which leaves the same 10 gap at width 375.
        imageRightBottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        viewHolder.imageRightBottomView.setLayoutParams(imageRightBottomParams);

        // belongType chooses the arrangement: 0 shows relLeft, 1 shows relBottomCenter, 2 shows
        // relRight and 3 shows relCenter, and each branch hides the other three containers. For
        // any other value no branch runs, so containers, badges and images keep whatever an
        // earlier bind of this holder set.
        if (bemojiPhotoDetailBean.photoDbDetailInfo.getBelongType() == 0) {
            // When the subscription flag from PreferenceManager is true, all three badges of this
            // arrangement are hidden and the lock codes are not read.
            if (PreferenceManager.getInstance().getSubPurchase()) {
                viewHolder.ivImageLock.setVisibility(View.GONE);
                viewHolder.imageSmallOneLock.setVisibility(View.GONE);
                viewHolder.imageSmallLock.setVisibility(View.GONE);
            } else {
                // Lock codes map to badges: 4 shows bemoji_image_sub_photo, 3 shows
                // bemoji_img_free_photo, 1 shows index_invite_icon, and any other value, such as 0
                // or 2, hides the badge. The drawable is set as the badge's background, not its
                // image source. In this arrangement the badge depends only on the code, not on
                // whether the slot has a res id.
                if (bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_lock() == 4) {
                    viewHolder.ivImageLock.setVisibility(View.VISIBLE);
                    viewHolder.ivImageLock.setBackgroundResource(R.mipmap.bemoji_image_sub_photo);
                } else if (bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_lock() == 3) {
                    viewHolder.ivImageLock.setVisibility(View.VISIBLE);
                    viewHolder.ivImageLock.setBackgroundResource(R.mipmap.bemoji_img_free_photo);
                } else if (bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_lock() == 1) {
                    viewHolder.ivImageLock.setVisibility(View.VISIBLE);
                    viewHolder.ivImageLock.setBackgroundResource(R.mipmap.index_invite_icon);
                } else {
                    viewHolder.ivImageLock.setVisibility(View.GONE);
                }

                // Same code-to-badge mapping, applied to the center slot's badge.
                if (bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_lock() == 4) {
                    viewHolder.imageSmallOneLock.setVisibility(View.VISIBLE);
                    viewHolder.imageSmallOneLock.setBackgroundResource(R.mipmap.bemoji_image_sub_photo);
                } else if (bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_lock() == 3) {
                    viewHolder.imageSmallOneLock.setVisibility(View.VISIBLE);
                    viewHolder.imageSmallOneLock.setBackgroundResource(R.mipmap.bemoji_img_free_photo);
                } else if (bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_lock() == 1) {
                    viewHolder.imageSmallOneLock.setVisibility(View.VISIBLE);
                    viewHolder.imageSmallOneLock.setBackgroundResource(R.mipmap.index_invite_icon);
                } else {
                    viewHolder.imageSmallOneLock.setVisibility(View.GONE);
                }

                // Same mapping for the right slot's badge.
                if (bemojiPhotoDetailBean.photoDbDetailInfo.getRight_lock() == 4) {
                    viewHolder.imageSmallLock.setVisibility(View.VISIBLE);
                    viewHolder.imageSmallLock.setBackgroundResource(R.mipmap.bemoji_image_sub_photo);
                } else if (bemojiPhotoDetailBean.photoDbDetailInfo.getRight_lock() == 3) {
                    viewHolder.imageSmallLock.setVisibility(View.VISIBLE);
                    viewHolder.imageSmallLock.setBackgroundResource(R.mipmap.bemoji_img_free_photo);
                } else if (bemojiPhotoDetailBean.photoDbDetailInfo.getRight_lock() == 1) {
                    viewHolder.imageSmallLock.setVisibility(View.VISIBLE);
                    viewHolder.imageSmallLock.setBackgroundResource(R.mipmap.index_invite_icon);
                } else {
                    viewHolder.imageSmallLock.setVisibility(View.GONE);
                }
            }
            // Only relLeft is shown; the other three containers are hidden so that a recycled
            // holder does not keep showing an earlier arrangement.
            viewHolder.relLeft.setVisibility(View.VISIBLE);
            viewHolder.relCenter.setVisibility(View.GONE);
            viewHolder.relRight.setVisibility(View.GONE);
            viewHolder.relBottomCenter.setVisibility(View.GONE);
            // Options shared by the three loads: corners rounded with a 24-pixel radius applied as
            // a bitmap transform, photo_placehold shown until the load finishes, no cross-fade,
            // and the decoded, transformed result cached on disk.
            RoundedCorners roundedCorners = new RoundedCorners(24);
            RequestOptions options = new RequestOptions();
            RequestOptions requestOptions = options.bitmapTransform(roundedCorners).placeholder(R.mipmap.photo_placehold).dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            // Whether a slot is shown depends on its res id being non-null, but the image loaded
            // is the slot's icon URL; these are separate fields.
            if (bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_res_id() != null) {
                viewHolder.imageView.setVisibility(View.VISIBLE);
                // Glide.with ties the request to the row's context. into() on a recycled ImageView
                // replaces any request still pending for that view.
                Glide.with(viewHolder.itemView.getContext()).
                        load(bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_icon_url()).apply(requestOptions).into(viewHolder.imageView);
            } else {
                viewHolder.imageView.setVisibility(View.GONE);
            }

            // Center slot into the top small square.
            if (bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_res_id() != null) {
                viewHolder.imageSmallOneView.setVisibility(View.VISIBLE);
                Glide.with(viewHolder.itemView.getContext()).
                        load(bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_icon_url()).apply(requestOptions).into(viewHolder.imageSmallOneView);
            } else {
                viewHolder.imageSmallOneView.setVisibility(View.GONE);
            }

            // Right slot into the bottom small square.
            if (bemojiPhotoDetailBean.photoDbDetailInfo.getRight_res_id() != null) {
                viewHolder.imageSmallView.setVisibility(View.VISIBLE);
                Glide.with(viewHolder.itemView.getContext()).
                        load(bemojiPhotoDetailBean.photoDbDetailInfo.getRight_icon_url()).apply(requestOptions).into(viewHolder.imageSmallView);
            } else {
                viewHolder.imageSmallView.setVisibility(View.GONE);
            }
        } else if (bemojiPhotoDetailBean.photoDbDetailInfo.getBelongType() == 1) {
            viewHolder.relLeft.setVisibility(View.GONE);
            viewHolder.relCenter.setVisibility(View.GONE);
            viewHolder.relRight.setVisibility(View.GONE);
            viewHolder.relBottomCenter.setVisibility(View.VISIBLE);
            if (PreferenceManager.getInstance().getSubPurchase()) {
                viewHolder.imageCenterLeftBottomLock.setVisibility(View.GONE);
                viewHolder.imageCenterBottomLock.setVisibility(View.GONE);
                viewHolder.imageCenterRightBottomLock.setVisibility(View.GONE);
            } else {
                // Here a badge is updated only for a slot whose res id is non-null. When the res
                // id is null, this bind does not change the badge's visibility.
                if (bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_res_id() != null) {
                    if (bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_lock() == 4) {
                        viewHolder.imageCenterLeftBottomLock.setVisibility(View.VISIBLE);
                        viewHolder.imageCenterLeftBottomLock.setBackgroundResource(R.mipmap.bemoji_image_sub_photo);
                    } else if (bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_lock() == 3) {
                        viewHolder.imageCenterLeftBottomLock.setVisibility(View.VISIBLE);
                        viewHolder.imageCenterLeftBottomLock.setBackgroundResource(R.mipmap.bemoji_img_free_photo);
                    } else if (bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_lock() == 1) {
                        viewHolder.imageCenterLeftBottomLock.setVisibility(View.VISIBLE);
                        viewHolder.imageCenterLeftBottomLock.setBackgroundResource(R.mipmap.index_invite_icon);
                    } else {
                        viewHolder.imageCenterLeftBottomLock.setVisibility(View.GONE);
                    }
                }
                // Center slot badge, with the same res-id condition.
                if (bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_res_id() != null) {
                    if (bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_lock() == 4) {
                        viewHolder.imageCenterBottomLock.setVisibility(View.VISIBLE);
                        viewHolder.imageCenterBottomLock.setBackgroundResource(R.mipmap.bemoji_image_sub_photo);
                    } else if (bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_lock() == 3) {
                        viewHolder.imageCenterBottomLock.setVisibility(View.VISIBLE);
                        viewHolder.imageCenterBottomLock.setBackgroundResource(R.mipmap.bemoji_img_free_photo);
                    } else if (bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_lock() == 1) {
                        viewHolder.imageCenterBottomLock.setVisibility(View.VISIBLE);
                        viewHolder.imageCenterBottomLock.setBackgroundResource(R.mipmap.index_invite_icon);
                    } else {
                        viewHolder.imageCenterBottomLock.setVisibility(View.GONE);
                    }
                }
                // Right slot badge, with the same res-id condition.
                if (bemojiPhotoDetailBean.photoDbDetailInfo.getRight_res_id() != null) {
                    if (bemojiPhotoDetailBean.photoDbDetailInfo.getRight_lock() == 4) {
                        viewHolder.imageCenterRightBottomLock.setVisibility(View.VISIBLE);
                        viewHolder.imageCenterRightBottomLock.setBackgroundResource(R.mipmap.bemoji_image_sub_photo);
                    } else if (bemojiPhotoDetailBean.photoDbDetailInfo.getRight_lock() == 3) {
                        viewHolder.imageCenterRightBottomLock.setVisibility(View.VISIBLE);
                        viewHolder.imageCenterRightBottomLock.setBackgroundResource(R.mipmap.bemoji_img_free_photo);
                    } else if (bemojiPhotoDetailBean.photoDbDetailInfo.getRight_lock() == 1) {
                        viewHolder.imageCenterRightBottomLock.setVisibility(View.VISIBLE);
                        viewHolder.imageCenterRightBottomLock.setBackgroundResource(R.mipmap.index_invite_icon);
                    } else {
                        viewHolder.imageCenterRightBottomLock.setVisibility(View.GONE);
                    }
                }
            }
            // These options are built the same way in each of the four branches, so changing the
            // radius, placeholder or cache strategy means changing all four copies.
            RoundedCorners roundedCorners = new RoundedCorners(24);
            RequestOptions options = new RequestOptions();
            RequestOptions requestOptions = options.bitmapTransform(roundedCorners).placeholder(R.mipmap.photo_placehold).dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            // Left slot into imageCenterBottomLeft; its click listener below resolves the left
            // slot as well.
            if (bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_res_id() != null) {
                viewHolder.imageCenterBottomLeft.setVisibility(View.VISIBLE);
                Glide.with(viewHolder.itemView.getContext()).
                        load(bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_icon_url()).apply(requestOptions).into(viewHolder.imageCenterBottomLeft);
            } else {
                viewHolder.imageCenterBottomLeft.setVisibility(View.GONE);
            }

            // Center slot into imageBottomCenter.
            if (bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_res_id() != null) {
                viewHolder.imageBottomCenter.setVisibility(View.VISIBLE);
                Glide.with(viewHolder.itemView.getContext()).
                        load(bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_icon_url()).apply(requestOptions).into(viewHolder.imageBottomCenter);
            } else {
                viewHolder.imageBottomCenter.setVisibility(View.GONE);
            }

            // Right slot into imageCenterBottomRight.
            if (bemojiPhotoDetailBean.photoDbDetailInfo.getRight_res_id() != null) {
                viewHolder.imageCenterBottomRight.setVisibility(View.VISIBLE);
                Glide.with(viewHolder.itemView.getContext()).
                        load(bemojiPhotoDetailBean.photoDbDetailInfo.getRight_icon_url()).apply(requestOptions).into(viewHolder.imageCenterBottomRight);
            } else {
                viewHolder.imageCenterBottomRight.setVisibility(View.GONE);
            }
        } else if (bemojiPhotoDetailBean.photoDbDetailInfo.getBelongType() == 2) {
            viewHolder.relLeft.setVisibility(View.GONE);
            viewHolder.relCenter.setVisibility(View.GONE);
            viewHolder.relBottomCenter.setVisibility(View.GONE);
            viewHolder.relRight.setVisibility(View.VISIBLE);
            if (PreferenceManager.getInstance().getSubPurchase()) {
                viewHolder.imageRightViewLock.setVisibility(View.GONE);
                viewHolder.imageTopRightLock.setVisibility(View.GONE);
                viewHolder.imageRightBottomViewLock.setVisibility(View.GONE);
            } else {

                // A slot with a null res id has its badge hidden by the else branch.
                if (bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_res_id() != null) {
                    if (bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_lock() == 4) {
                        viewHolder.imageTopRightLock.setVisibility(View.VISIBLE);
                        viewHolder.imageTopRightLock.setBackgroundResource(R.mipmap.bemoji_image_sub_photo);
                    } else if (bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_lock() == 3) {
                        viewHolder.imageTopRightLock.setVisibility(View.VISIBLE);
                        viewHolder.imageTopRightLock.setBackgroundResource(R.mipmap.bemoji_img_free_photo);
                    } else if (bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_lock() == 1) {
                        viewHolder.imageTopRightLock.setVisibility(View.VISIBLE);
                        viewHolder.imageTopRightLock.setBackgroundResource(R.mipmap.index_invite_icon);
                    } else {
                        viewHolder.imageTopRightLock.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.imageTopRightLock.setVisibility(View.GONE);
                }

                // The center slot's badge is imageRightViewLock, on the large image.
                if (bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_res_id() != null) {
                    if (bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_lock() == 4) {
                        viewHolder.imageRightViewLock.setVisibility(View.VISIBLE);
                        viewHolder.imageRightViewLock.setBackgroundResource(R.mipmap.bemoji_image_sub_photo);
                    } else if (bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_lock() == 3) {
                        viewHolder.imageRightViewLock.setVisibility(View.VISIBLE);
                        viewHolder.imageRightViewLock.setBackgroundResource(R.mipmap.bemoji_img_free_photo);
                    } else if (bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_lock() == 1) {
                        viewHolder.imageRightViewLock.setVisibility(View.VISIBLE);
                        viewHolder.imageRightViewLock.setBackgroundResource(R.mipmap.index_invite_icon);
                    } else {
                        viewHolder.imageRightViewLock.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.imageRightViewLock.setVisibility(View.GONE);
                }


                // Right slot badge on the bottom small square.
                if (bemojiPhotoDetailBean.photoDbDetailInfo.getRight_res_id() != null) {
                    if (bemojiPhotoDetailBean.photoDbDetailInfo.getRight_lock() == 4) {
                        viewHolder.imageRightBottomViewLock.setVisibility(View.VISIBLE);
                        viewHolder.imageRightBottomViewLock.setBackgroundResource(R.mipmap.bemoji_image_sub_photo);
                    } else if (bemojiPhotoDetailBean.photoDbDetailInfo.getRight_lock() == 3) {
                        viewHolder.imageRightBottomViewLock.setVisibility(View.VISIBLE);
                        viewHolder.imageRightBottomViewLock.setBackgroundResource(R.mipmap.bemoji_img_free_photo);
                    } else if (bemojiPhotoDetailBean.photoDbDetailInfo.getRight_lock() == 1) {
                        viewHolder.imageRightBottomViewLock.setVisibility(View.VISIBLE);
                        viewHolder.imageRightBottomViewLock.setBackgroundResource(R.mipmap.index_invite_icon);
                    } else {
                        viewHolder.imageRightBottomViewLock.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.imageRightBottomViewLock.setVisibility(View.GONE);
                }
            }
            RoundedCorners roundedCorners = new RoundedCorners(24);
            RequestOptions options = new RequestOptions();
            RequestOptions requestOptions = options.bitmapTransform(roundedCorners).placeholder(R.mipmap.photo_placehold).dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            // Left slot into the small top square imageTopRight.
            if (bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_res_id() != null) {
                viewHolder.imageTopRight.setVisibility(View.VISIBLE);
                Glide.with(viewHolder.itemView.getContext()).
                        load(bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_icon_url()).apply(requestOptions).into(viewHolder.imageTopRight);
            } else {
                viewHolder.imageTopRight.setVisibility(View.GONE);
            }

            // Center slot into the large 226 square.
            if (bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_res_id() != null) {
                viewHolder.imageRightView.setVisibility(View.VISIBLE);
                Glide.with(viewHolder.itemView.getContext()).
                        load(bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_icon_url()).apply(requestOptions).into(viewHolder.imageRightView);
            } else {
                viewHolder.imageRightView.setVisibility(View.GONE);
            }

            // Right slot into the small bottom square.
            if (bemojiPhotoDetailBean.photoDbDetailInfo.getRight_res_id() != null) {
                viewHolder.imageRightBottomView.setVisibility(View.VISIBLE);
                Glide.with(viewHolder.itemView.getContext()).
                        load(bemojiPhotoDetailBean.photoDbDetailInfo.getRight_icon_url()).apply(requestOptions).into(viewHolder.imageRightBottomView);
            } else {
                viewHolder.imageRightBottomView.setVisibility(View.GONE);
            }
        } else if (bemojiPhotoDetailBean.photoDbDetailInfo.getBelongType() == 3) {
            viewHolder.relLeft.setVisibility(View.GONE);
            viewHolder.relCenter.setVisibility(View.VISIBLE);
            viewHolder.relRight.setVisibility(View.GONE);
            viewHolder.relBottomCenter.setVisibility(View.GONE);
            if (PreferenceManager.getInstance().getSubPurchase()) {
                viewHolder.imageCenterLeftLock.setVisibility(View.GONE);
                viewHolder.imageCenterLock.setVisibility(View.GONE);
                viewHolder.imageCenterRightLock.setVisibility(View.GONE);
            } else {
                if (bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_res_id() != null) {
                    if (bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_lock() == 4) {
                        viewHolder.imageCenterLeftLock.setVisibility(View.VISIBLE);
                        viewHolder.imageCenterLeftLock.setBackgroundResource(R.mipmap.bemoji_image_sub_photo);
                    } else if (bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_lock() == 3) {
                        viewHolder.imageCenterLeftLock.setVisibility(View.VISIBLE);
                        viewHolder.imageCenterLeftLock.setBackgroundResource(R.mipmap.bemoji_img_free_photo);
                    } else if (bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_lock() == 1) {
                        viewHolder.imageCenterLeftLock.setVisibility(View.VISIBLE);
                        viewHolder.imageCenterLeftLock.setBackgroundResource(R.mipmap.index_invite_icon);
                    } else {
                        viewHolder.imageCenterLeftLock.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.imageCenterLeftLock.setVisibility(View.GONE);
                }

                if (bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_res_id() != null) {
                    if (bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_lock() == 4) {
                        viewHolder.imageCenterLock.setVisibility(View.VISIBLE);
                        viewHolder.imageCenterLock.setBackgroundResource(R.mipmap.bemoji_image_sub_photo);
                    } else if (bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_lock() == 3) {
                        viewHolder.imageCenterLock.setVisibility(View.VISIBLE);
                        viewHolder.imageCenterLock.setBackgroundResource(R.mipmap.bemoji_img_free_photo);
                    } else if (bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_lock() == 1) {
                        viewHolder.imageCenterLock.setVisibility(View.VISIBLE);
                        viewHolder.imageCenterLock.setBackgroundResource(R.mipmap.index_invite_icon);
                    } else {
                        viewHolder.imageCenterLock.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.imageCenterLock.setVisibility(View.GONE);
                }

                if (bemojiPhotoDetailBean.photoDbDetailInfo.getRight_res_id() != null) {
                    if (bemojiPhotoDetailBean.photoDbDetailInfo.getRight_lock() == 4) {
                        viewHolder.imageCenterRightLock.setVisibility(View.VISIBLE);
                        viewHolder.imageCenterRightLock.setBackgroundResource(R.mipmap.bemoji_image_sub_photo);
                    } else if (bemojiPhotoDetailBean.photoDbDetailInfo.getRight_lock() == 3) {
                        viewHolder.imageCenterRightLock.setVisibility(View.VISIBLE);
                        viewHolder.imageCenterRightLock.setBackgroundResource(R.mipmap.bemoji_img_free_photo);
                    } else if (bemojiPhotoDetailBean.photoDbDetailInfo.getRight_lock() == 1) {
                        viewHolder.imageCenterRightLock.setVisibility(View.VISIBLE);
                        viewHolder.imageCenterRightLock.setBackgroundResource(R.mipmap.index_invite_icon);
                    } else {
                        viewHolder.imageCenterRightLock.setVisibility(View.GONE);
                    }
                } else {
                    viewHolder.imageCenterRightLock.setVisibility(View.GONE);
                }
            }
            RoundedCorners roundedCorners = new RoundedCorners(24);
            RequestOptions options = new RequestOptions();
            RequestOptions requestOptions = options.bitmapTransform(roundedCorners).placeholder(R.mipmap.photo_placehold).dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            // Left slot into the standalone left square.
            if (bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_res_id() != null) {
                viewHolder.imageCenterLeft.setVisibility(View.VISIBLE);
                Glide.with(viewHolder.itemView.getContext()).
                        load(bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_icon_url()).apply(requestOptions).into(viewHolder.imageCenterLeft);
            } else {
                viewHolder.imageCenterLeft.setVisibility(View.GONE);
            }

            // Center slot into the left-aligned square of the 226 strip.
            if (bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_res_id() != null) {
                viewHolder.imageCenter.setVisibility(View.VISIBLE);
                Glide.with(viewHolder.itemView.getContext()).
                        load(bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_icon_url()).apply(requestOptions).into(viewHolder.imageCenter);
            } else {
                viewHolder.imageCenter.setVisibility(View.GONE);
            }

            // Right slot into the right-aligned square with the 10 margin.
            if (bemojiPhotoDetailBean.photoDbDetailInfo.getRight_res_id() != null) {
                viewHolder.imageCenterRight.setVisibility(View.VISIBLE);
                Glide.with(viewHolder.itemView.getContext()).
                        load(bemojiPhotoDetailBean.photoDbDetailInfo.getRight_icon_url()).apply(requestOptions).into(viewHolder.imageCenterRight);
            } else {
                viewHolder.imageCenterRight.setVisibility(View.GONE);
            }
        }

        // Every bind attaches listeners to all twelve thumbnails, whatever the arrangement. Only
        // visible ones can be tapped, because GONE views and views inside hidden containers
        // receive no touches. Each new listener replaces the one from the previous bind and
        // captures this bind's item, so a recycled row reports its current item.
        viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left slot is resolved through UserInfoManager.localLeftBean at tap time, not
                // at bind time, and the result is passed to the listener unchanged.
                PhotoDbDetailInfo photoDbDetailInfo = UserInfoManager.getInstance().localLeftBean(bemojiPhotoDetailBean.photoDbDetailInfo);
                // With a null listener, a tap only performs the lookup.
                if (stickerClickListener != null) {
                    stickerClickListener.photoBigClick(photoDbDetailInfo);
                }
            }
        });
        viewHolder.imageSmallOneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Center slot, resolved with localCenterBean.
                PhotoDbDetailInfo photoDbDetailInfo = UserInfoManager.getInstance().localCenterBean(bemojiPhotoDetailBean.photoDbDetailInfo);
                if (stickerClickListener != null) {
                    stickerClickListener.photoBigClick(photoDbDetailInfo);
                }
            }
        });
        viewHolder.imageSmallView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Right slot, resolved with localRightBean.
                PhotoDbDetailInfo photoDbDetailInfo = UserInfoManager.getInstance().localRightBean(bemojiPhotoDetailBean.photoDbDetailInfo);
                if (stickerClickListener != null) {
                    stickerClickListener.photoBigClick(photoDbDetailInfo);
                }
            }
        });

        // Arrangement 1 listeners keep the same left, center and right pairing as its image loads.
        viewHolder.imageCenterBottomLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoDbDetailInfo photoDbDetailInfo = UserInfoManager.getInstance().localLeftBean(bemojiPhotoDetailBean.photoDbDetailInfo);
                if (stickerClickListener != null) {
                    stickerClickListener.photoBigClick(photoDbDetailInfo);
                }
            }
        });
        viewHolder.imageBottomCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoDbDetailInfo photoDbDetailInfo = UserInfoManager.getInstance().localCenterBean(bemojiPhotoDetailBean.photoDbDetailInfo);
                if (stickerClickListener != null) {
                    stickerClickListener.photoBigClick(photoDbDetailInfo);
                }
            }
        });
        viewHolder.imageCenterBottomRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoDbDetailInfo photoDbDetailInfo = UserInfoManager.getInstance().localRightBean(bemojiPhotoDetailBean.photoDbDetailInfo);
                if (stickerClickListener != null) {
                    stickerClickListener.photoBigClick(photoDbDetailInfo);
                }
            }
        });

        // Arrangement 3 listeners, with the same pairing.
        viewHolder.imageCenterLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoDbDetailInfo photoDbDetailInfo = UserInfoManager.getInstance().localLeftBean(bemojiPhotoDetailBean.photoDbDetailInfo);
                if (stickerClickListener != null) {
                    stickerClickListener.photoBigClick(photoDbDetailInfo);
                }
            }
        });
        viewHolder.imageCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoDbDetailInfo photoDbDetailInfo = UserInfoManager.getInstance().localCenterBean(bemojiPhotoDetailBean.photoDbDetailInfo);
                if (stickerClickListener != null) {
                    stickerClickListener.photoBigClick(photoDbDetailInfo);
                }
            }
        });
        viewHolder.imageCenterRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoDbDetailInfo photoDbDetailInfo = UserInfoManager.getInstance().localRightBean(bemojiPhotoDetailBean.photoDbDetailInfo);
                if (stickerClickListener != null) {
                    stickerClickListener.photoBigClick(photoDbDetailInfo);
                }
            }
        });

        // Arrangement 2: the large imageRightView is the center slot and imageTopRight is the left
        // slot, matching where those slots were loaded above.
        viewHolder.imageRightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoDbDetailInfo photoDbDetailInfo = UserInfoManager.getInstance().localCenterBean(bemojiPhotoDetailBean.photoDbDetailInfo);
                if (stickerClickListener != null) {
                    stickerClickListener.photoBigClick(photoDbDetailInfo);
                }
            }
        });
        viewHolder.imageTopRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoDbDetailInfo photoDbDetailInfo = UserInfoManager.getInstance().localLeftBean(bemojiPhotoDetailBean.photoDbDetailInfo);
                if (stickerClickListener != null) {
                    stickerClickListener.photoBigClick(photoDbDetailInfo);
                }
            }
        });
        viewHolder.imageRightBottomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoDbDetailInfo photoDbDetailInfo = UserInfoManager.getInstance().localRightBean(bemojiPhotoDetailBean.photoDbDetailInfo);
                if (stickerClickListener != null) {
                    stickerClickListener.photoBigClick(photoDbDetailInfo);
                }
            }
        });
    }

    /**
     * Holds the row's views. The fields are package-private so that the binding class in the same
     * package can assign and clear them directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Fields come in thumbnail and lock-badge pairs for each slot of each arrangement, plus
         * the RelativeLayout containers that group them.
         */
        @BindView(R.id.rl_layout)
        RelativeLayout rlLayout;
        @BindView(R.id.iv_image_lock)
        ImageView ivImageLock;
        @BindView(R.id.image_view)
        ImageView imageView;
        @BindView(R.id.image_small_lock)
        ImageView imageSmallLock;
        @BindView(R.id.image_small_view)
        ImageView imageSmallView;
        @BindView(R.id.image_small_one_lock)
        ImageView imageSmallOneLock;
        @BindView(R.id.image_small_one_view)
        ImageView imageSmallOneView;
        @BindView(R.id.rel_small)
        RelativeLayout relSmall;
        @BindView(R.id.image_center_left_lock)
        ImageView imageCenterLeftLock;
        @BindView(R.id.image_center_left)
        ImageView imageCenterLeft;
        @BindView(R.id.image_center_lock)
        ImageView imageCenterLock;
        @BindView(R.id.image_center)
        ImageView imageCenter;
        @BindView(R.id.image_center_right_lock)
        ImageView imageCenterRightLock;
        @BindView(R.id.image_center_right)
        ImageView imageCenterRight;
        @BindView(R.id.rel_center_three)
        RelativeLayout relCenterThree;
        @BindView(R.id.rel_left)
        RelativeLayout relLeft;
        @BindView(R.id.image_center_left_bottom_lock)
        ImageView imageCenterLeftBottomLock;
        @BindView(R.id.image_center_bottom_lock)
        ImageView imageCenterBottomLock;
        @BindView(R.id.image_center_right_bottom_lock)
        ImageView imageCenterRightBottomLock;
        @BindView(R.id.image_center_bottom_left)
        ImageView imageCenterBottomLeft;
        @BindView(R.id.image_bottom_center)
        ImageView imageBottomCenter;
        @BindView(R.id.image_center_bottom_right)
        ImageView imageCenterBottomRight;
        @BindView(R.id.rel_center)
        RelativeLayout relCenter;
        @BindView(R.id.rel_center_bottom_three)
        RelativeLayout relCenterBottomThree;
        @BindView(R.id.rel_bottom_center)
        RelativeLayout relBottomCenter;
        @BindView(R.id.image_right_view_lock)
        ImageView imageRightViewLock;
        @BindView(R.id.image_right_view)
        ImageView imageRightView;
        @BindView(R.id.image_top_right_lock)
        ImageView imageTopRightLock;
        @BindView(R.id.image_top_right)
        ImageView imageTopRight;
        @BindView(R.id.image_right_bottom_view_lock)
        ImageView imageRightBottomViewLock;
        @BindView(R.id.image_right_bottom_view)
        ImageView imageRightBottomView;
        @BindView(R.id.rel_rightsmall)
        RelativeLayout relRightsmall;
        @BindView(R.id.rel_right)
        RelativeLayout relRight;

        /**
         * Binding in the constructor means every field is set before the first onBindViewHolder.
         */
        ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds the companion PhotoBigBinder$ViewHolder_ViewBinding class and
            // runs its constructor. That constructor throws if any bound id is missing from the
            // row.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback for taps on any thumbnail in rows this binder binds.
     */
    public interface StickerClickListener {
        /**
         * Receives what UserInfoManager returned for the tapped slot, not the row's own
         * PhotoDbDetailInfo.
         */
        void photoBigClick(PhotoDbDetailInfo photoDbDetailInfo);
    }
}
