/*
 * Shows a grid of VR film cards in a RecyclerView, one per VrFilmModel in mData. Each card is
 * sized from the stored screen width, gets its icon through Glide, and gets a lock badge chosen
 * from the subscription flag and lock_type. Download state comes from whether the zip at
 * getLocalZipPath exists, plus downloadingPositions, mcurrientPosition and downloadProgress, which
 * the caller updates through setProgress. Taps on the card or the download icon go to
 * OnCardItemClickListener, unless a non-subscriber taps a lock_type 4 film, which opens the
 * subscription page. addList and setVrfilmDData replace the film list.
 */
package com.telmetia.boomoji.video.vrfilm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.friend.util.DensityUtil;
import com.telmetia.boomoji.friend.util.PageJumpUtil;
import com.telmetia.boomoji.management.dipperHelp.DipperStatisticsHelper;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.util.generalutils.DevUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.telmetia.boomoji.video.vrfilm.model.VrFilmModel;
import com.telmetia.boomoji.video.vrfilm.widget.CornerTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoVrFilmAdapter extends RecyclerView.Adapter {

    private List<Object> mViews = new ArrayList<>();
    private List<VrFilmModel> mData = new ArrayList<>();
    private OnCardItemClickListener cardItemClickListener;
    /**
     * Applies only to the row at mcurrientPosition and is read on the next bind of that row,
     * together with downloadingPositions.
     */
    private int downloadProgress=0;
    /**
     * Starts at -1, so no row matches and no progress is drawn until setProgress is first called.
     */
    private int mcurrientPosition=-1;
    private Context context;
    /**
     * setProgress replaces this with the caller's list object, so later changes the caller makes
     * to that list show up on the next bind.
     */
    private List<Integer > downloadingPositions = new ArrayList<>();
    private UnifiedNativeAd nativeAd;

    public VideoVrFilmAdapter(Context mContext) {
        this.context = mContext;
    }

    /**
     * An empty list is ignored and the previous films stay on screen. Any non-empty list replaces
     * mData completely and redraws every row.
     */
    public void addList(List<VrFilmModel> list) {
        if(list.size() > 0){
            mData.clear();
            mData.addAll(list);
            LogUtil.e("vr film 刷新video钻石==");
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The adapter declares no view types, so every row inflates the same layout.
        View pageView = LayoutInflater.from(context).inflate(R.layout.item_vr_film, parent, false);
        return new VideoHolder(pageView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so the cast holds.
        VideoHolder heartHolder = (VideoHolder) holder;
        // The width is read again on every bind, and all card sizes below are raw pixels built
        // from it.
        int widths = BooMojiApplication.getLocalData().getInt(Constant.SCREEN_WIDTH);
        LogUtil.d("获取当前屏幕宽度==width   "+widths);
            if(widths < 1100){
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
                // For a width of 1080, integer division gives a width of (1080-90)/2 = 495 and a
                // height of ((1080-90)/3 - 40)*3 = (330-40)*3 = 870.
                layoutParams.width = (widths - 90) / 2;
                layoutParams.height = ((widths - 90) / 3 - 40) * 3;
                layoutParams.setMargins(24, 24, 24, 24);
                heartHolder.cardView.setLayoutParams(layoutParams);
            }else {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.width = (widths - 90) / 2;
                layoutParams.height = 1080;
                layoutParams.setMargins(24, 24, 24, 24);
                heartHolder.cardView.setLayoutParams(layoutParams);
            }


        // Each bind shows the film content and hides the ad container, so a recycled holder never
        // keeps the ad view visible.
        heartHolder.rel_vrfilm.setVisibility(View.VISIBLE);
        heartHolder.video_ads_view.setVisibility(View.GONE);

            CornerTransform transformation = new CornerTransform(context, DensityUtil.dip2px(context, 10.0F));
            transformation.setExceptCorner(false, false, false, false);
            RoundedCorners roundedCornersWithBlur = new RoundedCorners(24);
            RequestOptions requestOptions = new RequestOptions();
            // Only options reaches Glide: 24 px rounded corners, plus a placeholder shown until
            // the icon loads.
            RequestOptions options = RequestOptions.bitmapTransform(roundedCornersWithBlur).placeholder(R.drawable.vr_film_placehold_bg);
                Glide.with(context).load(mData.get(position).getIconUrl()).apply(options).into(heartHolder.iv);

                LogUtil.d(" ==订阅"+PreferenceManager.getInstance().getSubPurchase()+"是否订阅==");
                // Subscribers never see a badge. For other users, lock_type 4, 3 and 1 each select
                // their own drawable, and any other value hides the badge.
                if (PreferenceManager.getInstance().getSubPurchase()) {
                    heartHolder.iv_number_purchase.setVisibility(View.GONE);
                } else {
                    if(mData.get(position).getLock_type() == 4){
                        heartHolder.iv_number_purchase.setVisibility(View.VISIBLE);
                        heartHolder.iv_number_purchase.setBackgroundResource(R.drawable.home_purchase);
                    }else if(mData.get(position).getLock_type() == 3){
                        heartHolder.iv_number_purchase.setVisibility(View.VISIBLE);
                        heartHolder.iv_number_purchase.setBackgroundResource(R.mipmap.bemoji_img_free);
                    }else if(mData.get(position).getLock_type() == 1){
                        heartHolder.iv_number_purchase.setVisibility(View.VISIBLE);
                        heartHolder.iv_number_purchase.setBackgroundResource(R.mipmap.index_invite_icon);
                    }else {
                        heartHolder.iv_number_purchase.setVisibility(View.GONE);
                    }


            }



        // A null zip path is handled like a missing zip file; the else branch below repeats the
        // missing-file logic. When the zip file exists, the bar, the background and the download
        // icon are all hidden.
        if (mData.get(position).getLocalZipPath() != null){
            if (new File(mData.get(position).getLocalZipPath()).exists()) {
                heartHolder.pb_vr_progressbar.setVisibility(View.GONE);
                heartHolder.item_iv_bg.setVisibility(View.GONE);
                heartHolder.iv_download_vr.setVisibility(View.GONE);
            }else {
                // Positions in downloadingPositions are being downloaded. Their download icon
                // becomes INVISIBLE, so it keeps its layout space.
                if(!downloadingPositions.contains(position)){
                    heartHolder.iv_download_vr.setVisibility(View.VISIBLE);
                }else {
                    heartHolder.iv_download_vr.setVisibility(View.INVISIBLE);
                }


                heartHolder.item_iv_bg.setVisibility(View.VISIBLE);
                // Only the queued row equal to mcurrientPosition has its bar changed. A queued row
                // at any other position, or with progress of 0 or above 100, keeps the bar
                // visibility its holder already had.
                if(downloadingPositions.contains(position)){

                    if(mcurrientPosition == position){
                        // For example, progress 40 shows the bar at 40. At 100 both the bar and
                        // the icon are hidden, while item_iv_bg stays visible until a later bind
                        // finds the zip file.
                        if(downloadProgress > 0 && downloadProgress < 100){
                            heartHolder.pb_vr_progressbar.setVisibility(View.VISIBLE);
                            heartHolder.pb_vr_progressbar.setProgress(downloadProgress);
                            heartHolder.iv_download_vr.setVisibility(View.INVISIBLE);
                        }else if(downloadProgress == 100){
                            heartHolder.pb_vr_progressbar.setVisibility(View.INVISIBLE);
                            heartHolder.iv_download_vr.setVisibility(View.INVISIBLE);
                        }
                    }
                }else {
                    // Rows not being downloaded keep the bar's layout space but do not show it.
                    heartHolder.pb_vr_progressbar.setVisibility(View.INVISIBLE);
                }
            }

        }else {
            if(!downloadingPositions.contains(position)){
                heartHolder.iv_download_vr.setVisibility(View.VISIBLE);
            }else {
                heartHolder.iv_download_vr.setVisibility(View.INVISIBLE);
            }
            heartHolder.item_iv_bg.setVisibility(View.VISIBLE);
            if(downloadingPositions.contains(position)){
                if(mcurrientPosition == position) {
                    if(downloadProgress > 0 && downloadProgress < 100){
                        LogUtil.d("获取当前屏幕宽度==-----  宽度 "+heartHolder.iv.getMeasuredWidth());
                        LogUtil.d("获取当前屏幕宽度==-----   高度"+heartHolder.iv.getMeasuredHeight());
                        heartHolder.pb_vr_progressbar.setVisibility(View.VISIBLE);
                        heartHolder.pb_vr_progressbar.setProgress(downloadProgress);
                        heartHolder.iv_download_vr.setVisibility(View.INVISIBLE);
                    }else if(downloadProgress == 100){
                        heartHolder.pb_vr_progressbar.setVisibility(View.INVISIBLE);
                        heartHolder.iv_download_vr.setVisibility(View.INVISIBLE);
                    }
                }
            }else {
                heartHolder.pb_vr_progressbar.setVisibility(View.INVISIBLE);
            }
        }


        // Both click handlers keep the position from this bind and index mData with it at tap
        // time.
        heartHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cardItemClickListener != null) {
                    // A false result from isFastClick drops the tap. The whole handler runs only
                    // when a listener is set, so with no listener nothing happens.
                    if (!DevUtil.isFastClick()) {
                        return;
                    }
                    if (mData != null && mData.size() > 0) {
                        // Card taps are ignored for rows whose icon URL is null or empty.
                        if (mData.get(position).getIconUrl() != null && !mData.get(position).getIconUrl().equals("")){
                            // A downloaded film opens through onClick. A film that is not
                            // downloaded and not queued starts a download. While it sits in
                            // downloadingPositions, card taps do nothing.
                            if (mData.get(position).getLocalZipPath() != null && new File(mData.get(position).getLocalZipPath()).exists()) {
                                // Subscribers open any downloaded film, whatever its lock_type.
                                if (PreferenceManager.getInstance().getSubPurchase()) {
                                    if (cardItemClickListener != null) {
                                        cardItemClickListener.onClick(position,mData.get(position));
                                    }
                                } else {
                                    // For a non-subscriber, lock_type 4 logs a statistics event
                                    // with the film name and user count, then opens the
                                    // subscription page instead of the film. Every other lock type
                                    // opens the film directly.
                                    if(mData.get(position).getLock_type() == 4){
                                        DipperStatisticsHelper.enterClickVideo(mData.get(position).getResName(), "tap_s_video_sub", mData.get(position).getUserCount() + "");
                                        PageJumpUtil.jumpSubActivity(context, "video",mData.get(position).getResName());
                                    }else {
                                        if (cardItemClickListener != null) {
                                            cardItemClickListener.onClick(position,mData.get(position));
                                        }
                                    }
                                }
                            }else {
                                LogUtil.d("获取当前屏幕宽度==-----  vrfilmBean.contains(position) "+downloadingPositions.contains(position));
                                if(!downloadingPositions.contains(position)){
                                    if (PreferenceManager.getInstance().getSubPurchase()) {
                                        if (cardItemClickListener != null) {
                                            cardItemClickListener.onDownloadClick(heartHolder, position);
                                        }
                                    } else {
                                        if(mData.get(position).getLock_type() == 4){
                                            DipperStatisticsHelper.enterClickVideo(mData.get(position).getResName(), "tap_s_video_sub", mData.get(position).getUserCount() + "");
                                            PageJumpUtil.jumpSubActivity(context, "video",mData.get(position).getResName());
                                        }else {
                                            if (cardItemClickListener != null) {
                                                cardItemClickListener.onDownloadClick(heartHolder, position);
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    }
                }
            }
        });


        // Unlike the card, the download icon checks neither the zip file, the icon URL nor
        // downloadingPositions. For lock_type 4 it opens the subscription page without logging a
        // statistics event.
        heartHolder.iv_download_vr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!DevUtil.isFastClick()) {
                    return;
                }
                if (mData != null && mData.size() > 0) {
                    if (PreferenceManager.getInstance().getSubPurchase()) {
                        if (cardItemClickListener != null) {
                            cardItemClickListener.onDownloadClick(heartHolder, position);
                        }
                    } else {
                        if(mData.get(position).getLock_type() == 4){
                            PageJumpUtil.jumpSubActivity(context, "video",mData.get(position).getResName());
                        }else {
                            if (cardItemClickListener != null) {
                                cardItemClickListener.onDownloadClick(heartHolder, position);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per film; mViews is not counted.
        return mData.size();
    }

    /**
     * Loads the icon without the placeholder or rounded corners that onBindViewHolder applies.
     */
    private void bind(VrFilmModel item, ImageView iv) {
        Glide.with(iv.getContext()).load(item.getIconUrl()).into(iv);
    }

    /**
     * Casts the entry stored at position to CardView. A position outside mViews throws
     * IndexOutOfBoundsException.
     */
    public CardView getCardViewAt(int position) {
        return (CardView) mViews.get(position);
    }

    public void setOnCardItemClickListener(VideoVrFilmAdapter.OnCardItemClickListener listener) {
        cardItemClickListener = listener;
    }

    /**
     * Stores one row's download state and redraws only that row. For example, setProgress(3, 50,
     * list of 3) rebinds row 3 with its bar at 50. Other rows in the list are not redrawn until
     * something else rebinds them.
     */
    public void setProgress(int position, int progress,List<Integer > positions) {
        LogUtil.d("position=="+position);
        LogUtil.d("position==progress==="+progress);
        downloadingPositions = positions;
        downloadProgress = progress;
        mcurrientPosition = position;
        notifyItemChanged(position);
    }

    /**
     * Looks up each view of item_vr_film once per inflated row, so later binds reuse the
     * references.
     */
    public class VideoHolder extends RecyclerView.ViewHolder {
        public ImageView iv;
        public ImageView iv_number_purchase;
        public ProgressBar pb_vr_progressbar;
        public ImageView iv_download_vr;
        public ImageView item_iv_bg;
        /**
         * A RelativeLayout despite its name; it receives the computed size and the card tap.
         */
        public RelativeLayout cardView;
        public RelativeLayout rel_vrfilm;
        private FrameLayout video_ads_view;

        public VideoHolder(View view) {
            super(view);
            iv = view.findViewById(R.id.item_iv);
            iv_number_purchase = view.findViewById(R.id.iv_number_purchase);
            item_iv_bg = view.findViewById(R.id.item_iv_bg);
            iv_download_vr = view.findViewById(R.id.iv_download_vr);
            pb_vr_progressbar = view.findViewById(R.id.pb_vr_progressbar);
            cardView = view.findViewById(R.id.cardView);
            rel_vrfilm = view.findViewById(R.id.rel_vrfilm);
            video_ads_view = view.findViewById(R.id.video_ads_view);
        }
    }

    /**
     * The adapter calls onClick for a downloaded film the user may open, and onDownloadClick when
     * a download should start, passing the row's holder along with its position.
     */
    public interface OnCardItemClickListener {
        void onClick(int position,VrFilmModel model);
        void onDownloadClick(VideoHolder heartHolder,int position);
        void onlockClick(VrFilmModel model,int position);
    }


    /**
     * Swaps in the whole list but redraws only the given row. Other rows keep their old binding
     * until they are bound again.
     */
    public void setVrfilmDData(List<VrFilmModel> films, int position) {
        mData.clear();
        mData.addAll(films);
        notifyItemChanged(position);
    }

    /**
     * Makes the ad_media child the ad's media view with FIT_XY scaling, then attaches the ad. For
     * video ads the end callback only calls the superclass.
     */
    private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
        adView.getMediaView().setImageScaleType(ImageView.ScaleType.FIT_XY);

        adView.setNativeAd(nativeAd);

        final VideoController vc = nativeAd.getVideoController();

        // Register lifecycle callbacks only for ads that carry video content.
        if (vc.hasVideoContent()) {

            vc.setVideoLifecycleCallbacks(
                    new VideoController.VideoLifecycleCallbacks() {
                        @Override
                        public void onVideoEnd() {
                            super.onVideoEnd();
                        }
                    });
        }
    }
}
