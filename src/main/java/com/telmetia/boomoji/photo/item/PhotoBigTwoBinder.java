/*
 * Binds a PhotoTwoBigItem into a row of three photo tiles in a multitype RecyclerView list, and
 * picks one of four tile arrangements from the item's belong type. onCreateViewHolder inflates the
 * row, and ButterKnife fills the ViewHolder fields. onBindViewHolder then sizes every tile from
 * the stored screen width and shows only the group for the belong type. It loads the left, center
 * and right icon urls into that group's three slots with Glide, and sets each lock badge from the
 * slot's lock code unless the subscription flag is set. A tap on any tile gets a PhotoDbDetailInfo
 * for its slot from UserInfoManager and hands it to the StickerClickListener given to the
 * constructor.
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
import com.telmetia.boomoji.photo.bean.PhotoTwoBigItem;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import me.drakeet.multitype.ItemViewBinder;

/**
 * One instance serves every row of this item type. Per-row state lives only in the ViewHolder; the
 * listener is the binder's only field.
 */
public class PhotoBigTwoBinder extends ItemViewBinder<PhotoTwoBigItem, PhotoBigTwoBinder.ViewHolder> {

    /**
     * Called on every tile tap. The constructor accepts null, so each click handler checks it
     * before calling.
     */
    private final StickerClickListener stickerClickListener;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to the list itself. Passing
        // parent still lets the layout root's size attributes resolve against it.
        View root = inflater.inflate(R.layout.item_photo_big, parent, false);
        return new ViewHolder(root);
    }

    public PhotoBigTwoBinder(StickerClickListener stickerClickListener) {
        this.stickerClickListener = stickerClickListener;
    }

    /**
     * Runs on every bind, including when RecyclerView reuses a holder for a different item.
     * Anything not set here keeps the state from the previous item, which is why layout params,
     * visibilities, images and click listeners are all reapplied on each call instead of once at
     * creation.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull PhotoTwoBigItem bemojiPhotoDetailBean) {

        // Every size comes from this one stored pixel width as width * units / 375, using integer
        // division. For a 1080 px screen, 108 units give 1080 * 108 / 375 = 311 px, 226 units give
        // 650 px and 10 units give 28 px. Truncation leaves the left group at 650 + 28 + 311 = 989
        // px of 1080.
        int screen_width = BooMojiApplication.getLocalData().getInt(Constant.SCREEN_WIDTH);
        // Widths, heights and margins are all used directly as pixels. In design units the left
        // group reads: a 226 square on the left, then a 10 gap, then a 108 x 226 column holding
        // two 108 squares, 226 + 10 + 108 = 344 of 375.
        RelativeLayout.LayoutParams sub_one_params = new RelativeLayout.LayoutParams(screen_width * 108 / 375, screen_width * 226 / 375);
        // The two-tile column is aligned to the right edge of the left group, with the 10-unit gap
        // on its left side.
        sub_one_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        sub_one_params.setMargins(screen_width * 10 / 375, 0, 0, 0);
        holder.relSmall.setLayoutParams(sub_one_params);
        RelativeLayout.LayoutParams relLeftparams = new RelativeLayout.LayoutParams(screen_width * 226 / 375, screen_width * 226 / 375);
        relLeftparams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // The large left tile, a 226 square aligned to the left edge.
        holder.imageView.setLayoutParams(relLeftparams);
        RelativeLayout.LayoutParams big_params = new RelativeLayout.LayoutParams(screen_width * 108 / 375, screen_width * 108 / 375);
        // The top tile of the column has no rule, so it takes RelativeLayout's default top-left
        // position.
        holder.imageSmallOneView.setLayoutParams(big_params);
        RelativeLayout.LayoutParams small_params = new RelativeLayout.LayoutParams(screen_width * 108 / 375, screen_width * 108 / 375);
        small_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The bottom tile is aligned to the bottom of the column. The two tiles take 108 + 108 of
        // the 226 height, which leaves a 10-unit gap between them.
        holder.imageSmallView.setLayoutParams(small_params);
        // Center group, shown for belong type 3. It is a 108 tile on the left with a 10-unit gap
        // after it, then a 226 x 108 strip aligned right, giving 108 + 10 + 226 = 344 units.
        RelativeLayout.LayoutParams smallLeft = new RelativeLayout.LayoutParams(screen_width * 108 / 375, screen_width * 108 / 375);
        smallLeft.setMargins(0, 0, screen_width * 10 / 375, 0);
        smallLeft.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        holder.imageCenterLeft.setLayoutParams(smallLeft);

        RelativeLayout.LayoutParams centerRight = new RelativeLayout.LayoutParams(screen_width * 226 / 375, screen_width * 108 / 375);
        centerRight.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // The strip is 226 = 108 + 10 + 108 wide. That fits imageCenter aligned left and
        // imageCenterRight aligned right with its 10-unit left margin.
        holder.relCenterThree.setLayoutParams(centerRight);
        RelativeLayout.LayoutParams smallRight = new RelativeLayout.LayoutParams(screen_width * 108 / 375, screen_width * 108 / 375);
        smallRight.setMargins(screen_width * 10 / 375, 0, 0, 0);
        smallRight.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        holder.imageCenterRight.setLayoutParams(smallRight);
        RelativeLayout.LayoutParams centerLeft = new RelativeLayout.LayoutParams(screen_width * 108 / 375, screen_width * 108 / 375);
        centerLeft.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        holder.imageCenter.setLayoutParams(centerLeft);
        // Bottom-center group, shown for belong type 1. It uses the same sizes as the center group
        // but reverses the sides: the 226 x 108 strip is aligned left. Its tiles are
        // imageCenterBottomLeft aligned left with a 10-unit gap after it, imageBottomCenter
        // aligned right, and imageCenterBottomRight aligned right with a 10-unit gap before it.
        RelativeLayout.LayoutParams centerRight2 = new RelativeLayout.LayoutParams(screen_width * 108 / 375, screen_width * 108 / 375);
        centerRight2.setMargins(screen_width * 10 / 375, 0, 0, 0);
        centerRight2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        holder.imageCenterBottomRight.setLayoutParams(centerRight2);
        RelativeLayout.LayoutParams centerRight3 = new RelativeLayout.LayoutParams(screen_width * 226 / 375, screen_width * 108 / 375);
        centerRight3.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        holder.relCenterBottomThree.setLayoutParams(centerRight3);
        RelativeLayout.LayoutParams centerLeft3 = new RelativeLayout.LayoutParams(screen_width * 108 / 375, screen_width * 108 / 375);
        centerLeft3.setMargins(0, 0, screen_width * 10 / 375, 0);
        centerLeft3.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        holder.imageCenterBottomLeft.setLayoutParams(centerLeft3);
        RelativeLayout.LayoutParams smallRight3 = new RelativeLayout.LayoutParams(screen_width * 108 / 375, screen_width * 108 / 375);
        smallRight3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        holder.imageBottomCenter.setLayoutParams(smallRight3);

        // Right group, shown for belong type 2. It mirrors the left group: the 226 square is
        // aligned right after a 10-unit gap, and the 108 x 226 column of two 108 tiles is aligned
        // left.
        RelativeLayout.LayoutParams relRightparams = new RelativeLayout.LayoutParams(screen_width * 226 / 375, screen_width * 226 / 375);
        relRightparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        relRightparams.setMargins(screen_width * 10 / 375, 0, 0, 0);
        holder.imageRightView.setLayoutParams(relRightparams);
        RelativeLayout.LayoutParams smallLeft3 = new RelativeLayout.LayoutParams(screen_width * 108 / 375, screen_width * 226 / 375);
        smallLeft3.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        holder.relRightsmall.setLayoutParams(smallLeft3);
        RelativeLayout.LayoutParams big_topurchase3 = new RelativeLayout.LayoutParams(screen_width * 108 / 375, screen_width * 108 / 375);
        holder.imageTopRight.setLayoutParams(big_topurchase3);
        RelativeLayout.LayoutParams small_topurchase3 = new RelativeLayout.LayoutParams(screen_width * 108 / 375, screen_width * 108 / 375);
        small_topurchase3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // As in the left column, the bottom tile is pinned to the column's bottom edge, and the
        // top tile keeps the default top position.
        holder.imageRightBottomView.setLayoutParams(small_topurchase3);

        // Only belong types 0 to 3 are handled. For any other value this chain changes no group
        // visibility, badge or image, so a reused holder keeps showing the previous item's tiles.
        // The click listeners below are still rebound to this item.
        if (bemojiPhotoDetailBean.photoDbDetailInfo.getBelongType() == 0) {
            // When the subscription flag is set, all three badges of the group are hidden whatever
            // the lock codes say. This check comes before any lock code is read.
            if (PreferenceManager.getInstance().getSubPurchase()) {
                holder.ivImageLock.setVisibility(View.GONE);
                holder.imageSmallOneLock.setVisibility(View.GONE);
                holder.imageSmallLock.setVisibility(View.GONE);
            } else {
                // Lock codes map to badges: 4 shows bemoji_image_sub_photo, 3 shows
                // bemoji_img_free_photo, 1 shows index_invite_icon, and any other code (0 or 2,
                // for example) hides the badge. In this branch the badge follows the code even
                // when the slot's res id is null.
                if (bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_lock() == 4) {
                    holder.ivImageLock.setVisibility(View.VISIBLE);
                    holder.ivImageLock.setBackgroundResource(R.mipmap.bemoji_image_sub_photo);
                } else if (bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_lock() == 3) {
                    holder.ivImageLock.setVisibility(View.VISIBLE);
                    holder.ivImageLock.setBackgroundResource(R.mipmap.bemoji_img_free_photo);
                } else if (bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_lock() == 1) {
                    holder.ivImageLock.setVisibility(View.VISIBLE);
                    holder.ivImageLock.setBackgroundResource(R.mipmap.index_invite_icon);
                } else {
                    holder.ivImageLock.setVisibility(View.GONE);
                }
                // In the left group the center code drives the badge of the column's top tile, and
                // the right code below drives the badge of its bottom tile.
                if (bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_lock() == 4) {
                    holder.imageSmallOneLock.setVisibility(View.VISIBLE);
                    holder.imageSmallOneLock.setBackgroundResource(R.mipmap.bemoji_image_sub_photo);
                } else if (bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_lock() == 3) {
                    holder.imageSmallOneLock.setVisibility(View.VISIBLE);
                    holder.imageSmallOneLock.setBackgroundResource(R.mipmap.bemoji_img_free_photo);
                } else if (bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_lock() == 1) {
                    holder.imageSmallOneLock.setVisibility(View.VISIBLE);
                    holder.imageSmallOneLock.setBackgroundResource(R.mipmap.index_invite_icon);
                } else {
                    holder.imageSmallOneLock.setVisibility(View.GONE);
                }
                if (bemojiPhotoDetailBean.photoDbDetailInfo.getRight_lock() == 4) {
                    holder.imageSmallLock.setVisibility(View.VISIBLE);
                    holder.imageSmallLock.setBackgroundResource(R.mipmap.bemoji_image_sub_photo);
                } else if (bemojiPhotoDetailBean.photoDbDetailInfo.getRight_lock() == 3) {
                    holder.imageSmallLock.setVisibility(View.VISIBLE);
                    holder.imageSmallLock.setBackgroundResource(R.mipmap.bemoji_img_free_photo);
                } else if (bemojiPhotoDetailBean.photoDbDetailInfo.getRight_lock() == 1) {
                    holder.imageSmallLock.setVisibility(View.VISIBLE);
                    holder.imageSmallLock.setBackgroundResource(R.mipmap.index_invite_icon);
                } else {
                    holder.imageSmallLock.setVisibility(View.GONE);
                }
            }
            // For each handled type exactly one of the four groups is VISIBLE, and the other three
            // are GONE, so they take no space in the row.
            holder.relLeft.setVisibility(View.VISIBLE);
            holder.relCenter.setVisibility(View.GONE);
            holder.relRight.setVisibility(View.GONE);
            holder.relBottomCenter.setVisibility(View.GONE);

            // 24 is the corner radius in pixels. The placeholder shows while the image loads,
            // dontAnimate skips the default transition, and RESOURCE stores the decoded, rounded
            // result in the disk cache rather than the source data.
            RoundedCorners corners = new RoundedCorners(24);
            RequestOptions options = new RequestOptions();
            options = options.bitmapTransform(corners).placeholder(R.mipmap.photo_placehold).dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            // A slot is shown only when its res id is non-null, but the picture itself comes from
            // the icon url. An empty slot becomes INVISIBLE rather than GONE, so it keeps its size
            // and the other tiles stay in place.
            if (bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_res_id() != null) {
                holder.imageView.setVisibility(View.VISIBLE);
                Glide.with(holder.itemView.getContext()).load(bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_icon_url()).apply(options).into(holder.imageView);
            } else {
                holder.imageView.setVisibility(View.INVISIBLE);
            }
            if (bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_res_id() != null) {
                holder.imageSmallOneView.setVisibility(View.VISIBLE);
                Glide.with(holder.itemView.getContext()).load(bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_icon_url()).apply(options).into(holder.imageSmallOneView);
            } else {
                holder.imageSmallOneView.setVisibility(View.INVISIBLE);
            }
            if (bemojiPhotoDetailBean.photoDbDetailInfo.getRight_res_id() != null) {
                holder.imageSmallView.setVisibility(View.VISIBLE);
                Glide.with(holder.itemView.getContext()).load(bemojiPhotoDetailBean.photoDbDetailInfo.getRight_icon_url()).apply(options).into(holder.imageSmallView);
            } else {
                holder.imageSmallView.setVisibility(View.INVISIBLE);
            }
        } else if (bemojiPhotoDetailBean.photoDbDetailInfo.getBelongType() == 1) {
            // Belong type 1 uses the bottom-center group. Left, center and right slots go to
            // imageCenterBottomLeft, imageBottomCenter and imageCenterBottomRight.
            holder.relLeft.setVisibility(View.GONE);
            holder.relCenter.setVisibility(View.GONE);
            holder.relRight.setVisibility(View.GONE);
            holder.relBottomCenter.setVisibility(View.VISIBLE);
            if (PreferenceManager.getInstance().getSubPurchase()) {
                holder.imageCenterLeftBottomLock.setVisibility(View.GONE);
                holder.imageCenterBottomLock.setVisibility(View.GONE);
                holder.imageCenterRightBottomLock.setVisibility(View.GONE);
            } else {
                // Unlike types 2 and 3, this branch has no else for a null res id. That slot's
                // badge keeps whatever visibility an earlier bind left on this holder.
                if (bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_res_id() != null) {
                    if (bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_lock() == 4) {
                        holder.imageCenterLeftBottomLock.setVisibility(View.VISIBLE);
                        holder.imageCenterLeftBottomLock.setBackgroundResource(R.mipmap.bemoji_image_sub_photo);
                    } else if (bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_lock() == 3) {
                        holder.imageCenterLeftBottomLock.setVisibility(View.VISIBLE);
                        holder.imageCenterLeftBottomLock.setBackgroundResource(R.mipmap.bemoji_img_free_photo);
                    } else if (bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_lock() == 1) {
                        holder.imageCenterLeftBottomLock.setVisibility(View.VISIBLE);
                        holder.imageCenterLeftBottomLock.setBackgroundResource(R.mipmap.index_invite_icon);
                    } else {
                        holder.imageCenterLeftBottomLock.setVisibility(View.GONE);
                    }
                }
                if (bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_res_id() != null) {
                    if (bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_lock() == 4) {
                        holder.imageCenterBottomLock.setVisibility(View.VISIBLE);
                        holder.imageCenterBottomLock.setBackgroundResource(R.mipmap.bemoji_image_sub_photo);
                    } else if (bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_lock() == 3) {
                        holder.imageCenterBottomLock.setVisibility(View.VISIBLE);
                        holder.imageCenterBottomLock.setBackgroundResource(R.mipmap.bemoji_img_free_photo);
                    } else if (bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_lock() == 1) {
                        holder.imageCenterBottomLock.setVisibility(View.VISIBLE);
                        holder.imageCenterBottomLock.setBackgroundResource(R.mipmap.index_invite_icon);
                    } else {
                        holder.imageCenterBottomLock.setVisibility(View.GONE);
                    }
                }
                if (bemojiPhotoDetailBean.photoDbDetailInfo.getRight_res_id() != null) {
                    if (bemojiPhotoDetailBean.photoDbDetailInfo.getRight_lock() == 4) {
                        holder.imageCenterRightBottomLock.setVisibility(View.VISIBLE);
                        holder.imageCenterRightBottomLock.setBackgroundResource(R.mipmap.bemoji_image_sub_photo);
                    } else if (bemojiPhotoDetailBean.photoDbDetailInfo.getRight_lock() == 3) {
                        holder.imageCenterRightBottomLock.setVisibility(View.VISIBLE);
                        holder.imageCenterRightBottomLock.setBackgroundResource(R.mipmap.bemoji_img_free_photo);
                    } else if (bemojiPhotoDetailBean.photoDbDetailInfo.getRight_lock() == 1) {
                        holder.imageCenterRightBottomLock.setVisibility(View.VISIBLE);
                        holder.imageCenterRightBottomLock.setBackgroundResource(R.mipmap.index_invite_icon);
                    } else {
                        holder.imageCenterRightBottomLock.setVisibility(View.GONE);
                    }
                }
            }
            // These are the same Glide options as in type 0, built again for this branch.
            RoundedCorners corners = new RoundedCorners(24);
            RequestOptions options = new RequestOptions();
            options = options.bitmapTransform(corners).placeholder(R.mipmap.photo_placehold).dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            if (bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_res_id() != null) {
                holder.imageCenterBottomLeft.setVisibility(View.VISIBLE);
                Glide.with(holder.itemView.getContext()).load(bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_icon_url()).apply(options).into(holder.imageCenterBottomLeft);
            } else {
                holder.imageCenterBottomLeft.setVisibility(View.INVISIBLE);
            }
            if (bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_res_id() != null) {
                holder.imageBottomCenter.setVisibility(View.VISIBLE);
                Glide.with(holder.itemView.getContext()).load(bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_icon_url()).apply(options).into(holder.imageBottomCenter);
            } else {
                holder.imageBottomCenter.setVisibility(View.INVISIBLE);
            }
            if (bemojiPhotoDetailBean.photoDbDetailInfo.getRight_res_id() != null) {
                holder.imageCenterBottomRight.setVisibility(View.VISIBLE);
                Glide.with(holder.itemView.getContext()).load(bemojiPhotoDetailBean.photoDbDetailInfo.getRight_icon_url()).apply(options).into(holder.imageCenterBottomRight);
            } else {
                holder.imageCenterBottomRight.setVisibility(View.INVISIBLE);
            }
        } else if (bemojiPhotoDetailBean.photoDbDetailInfo.getBelongType() == 2) {
            // Belong type 2 uses the right group. The large 226 tile shows the center slot,
            // imageTopRight shows the left slot and imageRightBottomView shows the right slot.
            holder.relLeft.setVisibility(View.GONE);
            holder.relCenter.setVisibility(View.GONE);
            holder.relRight.setVisibility(View.VISIBLE);
            holder.relBottomCenter.setVisibility(View.GONE);

            if (PreferenceManager.getInstance().getSubPurchase()) {
                holder.imageRightViewLock.setVisibility(View.GONE);
                holder.imageTopRightLock.setVisibility(View.GONE);
                holder.imageRightBottomViewLock.setVisibility(View.GONE);
            } else {
                // Here a null res id also hides the badge, so an empty slot never shows a badge
                // left over from an earlier bind.
                if (bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_res_id() != null) {
                    if (bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_lock() == 4) {
                        holder.imageTopRightLock.setVisibility(View.VISIBLE);
                        holder.imageTopRightLock.setBackgroundResource(R.mipmap.bemoji_image_sub_photo);
                    } else if (bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_lock() == 3) {
                        holder.imageTopRightLock.setVisibility(View.VISIBLE);
                        holder.imageTopRightLock.setBackgroundResource(R.mipmap.bemoji_img_free_photo);
                    } else if (bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_lock() == 1) {
                        holder.imageTopRightLock.setVisibility(View.VISIBLE);
                        holder.imageTopRightLock.setBackgroundResource(R.mipmap.index_invite_icon);
                    } else {
                        holder.imageTopRightLock.setVisibility(View.GONE);
                    }
                } else {
                    holder.imageTopRightLock.setVisibility(View.GONE);
                }
                if (bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_res_id() != null) {
                    if (bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_lock() == 4) {
                        // The center slot's badge sits on the large tile, imageRightView, matching
                        // where the center image is loaded below.
                        holder.imageRightViewLock.setVisibility(View.VISIBLE);
                        holder.imageRightViewLock.setBackgroundResource(R.mipmap.bemoji_image_sub_photo);
                    } else if (bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_lock() == 3) {
                        holder.imageRightViewLock.setVisibility(View.VISIBLE);
                        holder.imageRightViewLock.setBackgroundResource(R.mipmap.bemoji_img_free_photo);
                    } else if (bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_lock() == 1) {
                        holder.imageRightViewLock.setVisibility(View.VISIBLE);
                        holder.imageRightViewLock.setBackgroundResource(R.mipmap.index_invite_icon);
                    } else {
                        holder.imageRightViewLock.setVisibility(View.GONE);
                    }
                } else {
                    holder.imageRightViewLock.setVisibility(View.GONE);
                }
                if (bemojiPhotoDetailBean.photoDbDetailInfo.getRight_res_id() != null) {
                    if (bemojiPhotoDetailBean.photoDbDetailInfo.getRight_lock() == 4) {
                        holder.imageRightBottomViewLock.setVisibility(View.VISIBLE);
                        holder.imageRightBottomViewLock.setBackgroundResource(R.mipmap.bemoji_image_sub_photo);
                    } else if (bemojiPhotoDetailBean.photoDbDetailInfo.getRight_lock() == 3) {
                        holder.imageRightBottomViewLock.setVisibility(View.VISIBLE);
                        holder.imageRightBottomViewLock.setBackgroundResource(R.mipmap.bemoji_img_free_photo);
                    } else if (bemojiPhotoDetailBean.photoDbDetailInfo.getRight_lock() == 1) {
                        holder.imageRightBottomViewLock.setVisibility(View.VISIBLE);
                        holder.imageRightBottomViewLock.setBackgroundResource(R.mipmap.index_invite_icon);
                    } else {
                        holder.imageRightBottomViewLock.setVisibility(View.GONE);
                    }
                } else {
                    holder.imageRightBottomViewLock.setVisibility(View.GONE);
                }
            }
            RoundedCorners corners = new RoundedCorners(24);
            RequestOptions options = new RequestOptions();
            options = options.bitmapTransform(corners).placeholder(R.mipmap.photo_placehold).dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            // The slot-to-tile mapping here must match the one used for the badges above and the
            // clicks below. Otherwise a badge or a tap would refer to a different slot than the
            // image shown.
            if (bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_res_id() != null) {
                holder.imageTopRight.setVisibility(View.VISIBLE);
                Glide.with(holder.itemView.getContext()).load(bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_icon_url()).apply(options).into(holder.imageTopRight);
            } else {
                holder.imageTopRight.setVisibility(View.INVISIBLE);
            }
            if (bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_res_id() != null) {
                holder.imageRightView.setVisibility(View.VISIBLE);
                Glide.with(holder.itemView.getContext()).load(bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_icon_url()).apply(options).into(holder.imageRightView);
            } else {
                holder.imageRightView.setVisibility(View.INVISIBLE);
            }
            if (bemojiPhotoDetailBean.photoDbDetailInfo.getRight_res_id() != null) {
                holder.imageRightBottomView.setVisibility(View.VISIBLE);
                Glide.with(holder.itemView.getContext()).load(bemojiPhotoDetailBean.photoDbDetailInfo.getRight_icon_url()).apply(options).into(holder.imageRightBottomView);
            } else {
                holder.imageRightBottomView.setVisibility(View.INVISIBLE);
            }
        } else if (bemojiPhotoDetailBean.photoDbDetailInfo.getBelongType() == 3) {
            // Belong type 3 uses the center group of three equal 108 tiles. imageCenterLeft,
            // imageCenter and imageCenterRight take the left, center and right slots.
            holder.relLeft.setVisibility(View.GONE);
            holder.relCenter.setVisibility(View.VISIBLE);
            holder.relRight.setVisibility(View.GONE);
            holder.relBottomCenter.setVisibility(View.GONE);

            if (PreferenceManager.getInstance().getSubPurchase()) {
                holder.imageCenterLeftLock.setVisibility(View.GONE);
                holder.imageCenterLock.setVisibility(View.GONE);
                holder.imageCenterRightLock.setVisibility(View.GONE);
            } else {
                // As in type 2, each badge is hidden when its slot has no res id, and otherwise
                // follows the 4, 3, 1 lock codes.
                if (bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_res_id() != null) {
                    if (bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_lock() == 4) {
                        holder.imageCenterLeftLock.setVisibility(View.VISIBLE);
                        holder.imageCenterLeftLock.setBackgroundResource(R.mipmap.bemoji_image_sub_photo);
                    } else if (bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_lock() == 3) {
                        holder.imageCenterLeftLock.setVisibility(View.VISIBLE);
                        holder.imageCenterLeftLock.setBackgroundResource(R.mipmap.bemoji_img_free_photo);
                    } else if (bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_lock() == 1) {
                        holder.imageCenterLeftLock.setVisibility(View.VISIBLE);
                        holder.imageCenterLeftLock.setBackgroundResource(R.mipmap.index_invite_icon);
                    } else {
                        holder.imageCenterLeftLock.setVisibility(View.GONE);
                    }
                } else {
                    holder.imageCenterLeftLock.setVisibility(View.GONE);
                }
                if (bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_res_id() != null) {
                    if (bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_lock() == 4) {
                        holder.imageCenterLock.setVisibility(View.VISIBLE);
                        holder.imageCenterLock.setBackgroundResource(R.mipmap.bemoji_image_sub_photo);
                    } else if (bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_lock() == 3) {
                        holder.imageCenterLock.setVisibility(View.VISIBLE);
                        holder.imageCenterLock.setBackgroundResource(R.mipmap.bemoji_img_free_photo);
                    } else if (bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_lock() == 1) {
                        holder.imageCenterLock.setVisibility(View.VISIBLE);
                        holder.imageCenterLock.setBackgroundResource(R.mipmap.index_invite_icon);
                    } else {
                        holder.imageCenterLock.setVisibility(View.GONE);
                    }
                } else {
                    holder.imageCenterLock.setVisibility(View.GONE);
                }
                if (bemojiPhotoDetailBean.photoDbDetailInfo.getRight_res_id() != null) {
                    if (bemojiPhotoDetailBean.photoDbDetailInfo.getRight_lock() == 4) {
                        holder.imageCenterRightLock.setVisibility(View.VISIBLE);
                        holder.imageCenterRightLock.setBackgroundResource(R.mipmap.bemoji_image_sub_photo);
                    } else if (bemojiPhotoDetailBean.photoDbDetailInfo.getRight_lock() == 3) {
                        holder.imageCenterRightLock.setVisibility(View.VISIBLE);
                        holder.imageCenterRightLock.setBackgroundResource(R.mipmap.bemoji_img_free_photo);
                    } else if (bemojiPhotoDetailBean.photoDbDetailInfo.getRight_lock() == 1) {
                        holder.imageCenterRightLock.setVisibility(View.VISIBLE);
                        holder.imageCenterRightLock.setBackgroundResource(R.mipmap.index_invite_icon);
                    } else {
                        holder.imageCenterRightLock.setVisibility(View.GONE);
                    }
                } else {
                    holder.imageCenterRightLock.setVisibility(View.GONE);
                }
            }
            RoundedCorners corners = new RoundedCorners(24);
            RequestOptions options = new RequestOptions();
            options = options.bitmapTransform(corners).placeholder(R.mipmap.photo_placehold).dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            // Empty slots become INVISIBLE, so the three tiles keep their 108 + 10 + 108 + 10 +
            // 108 spacing.
            if (bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_res_id() != null) {
                holder.imageCenterLeft.setVisibility(View.VISIBLE);
                Glide.with(holder.itemView.getContext()).load(bemojiPhotoDetailBean.photoDbDetailInfo.getLeft_icon_url()).apply(options).into(holder.imageCenterLeft);
            } else {
                holder.imageCenterLeft.setVisibility(View.INVISIBLE);
            }
            if (bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_res_id() != null) {
                holder.imageCenter.setVisibility(View.VISIBLE);
                Glide.with(holder.itemView.getContext()).load(bemojiPhotoDetailBean.photoDbDetailInfo.getCenter_icon_url()).apply(options).into(holder.imageCenter);
            } else {
                holder.imageCenter.setVisibility(View.INVISIBLE);
            }
            if (bemojiPhotoDetailBean.photoDbDetailInfo.getRight_res_id() != null) {
                holder.imageCenterRight.setVisibility(View.VISIBLE);
                Glide.with(holder.itemView.getContext()).load(bemojiPhotoDetailBean.photoDbDetailInfo.getRight_icon_url()).apply(options).into(holder.imageCenterRight);
            } else {
                holder.imageCenterRight.setVisibility(View.INVISIBLE);
            }
        }

        // Listeners are set on all 12 tiles on every bind, whichever group is visible, so a reused
        // holder's tiles always point to the current item. Each left tile passes what
        // localLeftBean returns for the item's data, each center tile uses localCenterBean, and
        // each right tile uses localRightBean. The lookup runs at tap time, before the listener
        // null check.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoDbDetailInfo info = UserInfoManager.getInstance().localLeftBean(bemojiPhotoDetailBean.photoDbDetailInfo);
                if (stickerClickListener != null) {
                    stickerClickListener.photoBigClick(info);
                }
            }
        });
        // Top tile of the left column: the center slot, the same one its image and badge come
        // from.
        holder.imageSmallOneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoDbDetailInfo info = UserInfoManager.getInstance().localCenterBean(bemojiPhotoDetailBean.photoDbDetailInfo);
                if (stickerClickListener != null) {
                    stickerClickListener.photoBigClick(info);
                }
            }
        });
        // Bottom tile of the left column: the right slot.
        holder.imageSmallView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoDbDetailInfo info = UserInfoManager.getInstance().localRightBean(bemojiPhotoDetailBean.photoDbDetailInfo);
                if (stickerClickListener != null) {
                    stickerClickListener.photoBigClick(info);
                }
            }
        });
        // The three bottom-center tiles, type 1, map left, center and right in reading order.
        holder.imageCenterBottomLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoDbDetailInfo info = UserInfoManager.getInstance().localLeftBean(bemojiPhotoDetailBean.photoDbDetailInfo);
                if (stickerClickListener != null) {
                    stickerClickListener.photoBigClick(info);
                }
            }
        });
        holder.imageBottomCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoDbDetailInfo info = UserInfoManager.getInstance().localCenterBean(bemojiPhotoDetailBean.photoDbDetailInfo);
                if (stickerClickListener != null) {
                    stickerClickListener.photoBigClick(info);
                }
            }
        });
        holder.imageCenterBottomRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoDbDetailInfo info = UserInfoManager.getInstance().localRightBean(bemojiPhotoDetailBean.photoDbDetailInfo);
                if (stickerClickListener != null) {
                    stickerClickListener.photoBigClick(info);
                }
            }
        });
        // The three center tiles, type 3, also map left, center and right in reading order.
        holder.imageCenterLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoDbDetailInfo info = UserInfoManager.getInstance().localLeftBean(bemojiPhotoDetailBean.photoDbDetailInfo);
                if (stickerClickListener != null) {
                    stickerClickListener.photoBigClick(info);
                }
            }
        });
        holder.imageCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoDbDetailInfo info = UserInfoManager.getInstance().localCenterBean(bemojiPhotoDetailBean.photoDbDetailInfo);
                if (stickerClickListener != null) {
                    stickerClickListener.photoBigClick(info);
                }
            }
        });
        holder.imageCenterRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoDbDetailInfo info = UserInfoManager.getInstance().localRightBean(bemojiPhotoDetailBean.photoDbDetailInfo);
                if (stickerClickListener != null) {
                    stickerClickListener.photoBigClick(info);
                }
            }
        });
        // In the right group the large tile carries the center slot, so it resolves through
        // localCenterBean and not localLeftBean.
        holder.imageRightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoDbDetailInfo info = UserInfoManager.getInstance().localCenterBean(bemojiPhotoDetailBean.photoDbDetailInfo);
                if (stickerClickListener != null) {
                    stickerClickListener.photoBigClick(info);
                }
            }
        });
        // The top tile of the right column carries the left slot.
        holder.imageTopRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoDbDetailInfo info = UserInfoManager.getInstance().localLeftBean(bemojiPhotoDetailBean.photoDbDetailInfo);
                if (stickerClickListener != null) {
                    stickerClickListener.photoBigClick(info);
                }
            }
        });
        // The bottom tile of the right column carries the right slot.
        holder.imageRightBottomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoDbDetailInfo info = UserInfoManager.getInstance().localRightBean(bemojiPhotoDetailBean.photoDbDetailInfo);
                if (stickerClickListener != null) {
                    stickerClickListener.photoBigClick(info);
                }
            }
        });
    }

    /**
     * Holds the row's 33 views, which ButterKnife fills in the constructor. For each slot there is
     * an image tile and a lock badge, plus the RelativeLayout containers whose visibility and size
     * onBindViewHolder sets.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_view)
        ImageView imageView;
        @BindView(R.id.iv_image_lock)
        ImageView ivImageLock;
        @BindView(R.id.image_small_one_view)
        ImageView imageSmallOneView;
        @BindView(R.id.image_small_one_lock)
        ImageView imageSmallOneLock;
        @BindView(R.id.image_small_view)
        ImageView imageSmallView;
        @BindView(R.id.image_small_lock)
        ImageView imageSmallLock;
        @BindView(R.id.rel_small)
        RelativeLayout relSmall;
        @BindView(R.id.rel_left)
        RelativeLayout relLeft;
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

        /**
         * ButterKnife.bind locates PhotoBigTwoBinder$ViewHolder_ViewBinding for this class and
         * runs its constructor. That constructor throws if any bound id is missing from the
         * layout. The returned Unbinder is not kept, so the fields stay set for the holder's whole
         * life.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives one call per tile tap. The argument is the info UserInfoManager produced for the
     * tapped slot of the item bound at that time.
     */
    public interface StickerClickListener {
        void photoBigClick(PhotoDbDetailInfo bemojiPhotoDetailBean);
    }

}
