/*
 * Renders an AdsModel row in a multitype RecyclerView list by requesting a native ad each time a
 * holder is bound and putting that ad into the holder's frame. onCreateViewHolder inflates the row
 * and the ViewHolder keeps its FrameLayout. onBindViewHolder starts the load, and the IAdsTrace
 * callbacks then either empty that frame or inflate a fresh ad layout, fill it in
 * populateUnifiedNativeAdView and add it to the frame. The AdsModel item itself is never read, so
 * each ad row shows whatever ad the loader delivers.
 */
package com.telmetia.boomoji.sticker.itemviewbinder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.ads.IAdsTrace;
import com.telmetia.boomoji.ads.NxAdLoader;
import com.telmetia.boomoji.sticker.model.AdsModel;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import me.drakeet.multitype.ItemViewBinder;

import org.jetbrains.annotations.NotNull;

public class AdsViewBinder extends ItemViewBinder<AdsModel, AdsViewBinder.ViewHolder>  {

    private final StickerClickListener stickerClickListener;

    public AdsViewBinder(StickerClickListener stickerClickListener) {
        this.stickerClickListener = stickerClickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.item_ads_model, viewGroup, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull AdsModel item) {
        // A new request starts on every bind, including when a recycled holder is rebound during
        // scrolling, so a row does not keep its earlier ad.
        NxAdLoader.INSTANCE.loadNativeAd("ca-app-pub-0000000000000000/0000000000",new IAdsTrace(){
            @Override
            public void onAdShow(int type) {

            }

            @Override
            public void onAdClicked(int type) {

            }

            @Override
            public void onAdFile() {
                // Empties the frame so a holder reused from another row shows no leftover ad.
                holder.bannerView.removeAllViews();
            }

            @Override
            public void onInflate(@NotNull UnifiedNativeAd ad) {
                // A fresh ad view is inflated for each delivered ad with the holder's context;
                // with a null parent it stays detached until addView below.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) ((LayoutInflater) holder.itemView.getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.sticker_ads_banner, null);
                // Cleared first so the frame holds at most one ad view, even when more than one
                // load for this holder completes.
                holder.bannerView.removeAllViews();
                populateUnifiedNativeAdView(ad, adView);
                holder.bannerView.addView(adView);
            }
        });

    }

    /**
     * Registers the asset views with the ad view, copies each asset into its view, then attaches
     * the ad. Optional assets that come back null are hidden: the call-to-action, price, store and
     * advertiser use INVISIBLE so they keep their space, while the icon uses GONE so its slot
     * collapses.
     */
    private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Asset views are registered before setNativeAd below so the SDK can tie impressions and
        // clicks to them, and the getters used next return these same views.
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setCallToActionView(adView.findViewById(R.id.text_install));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            adView.getCallToActionView().setVisibility(View.VISIBLE);
        }
        // GONE, unlike the INVISIBLE used for the text assets, removes the icon's space from the
        // layout.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());

            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
            adView.getPriceView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
            adView.getStoreView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called last, after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);


        VideoController vc = nativeAd.getVideoController();

        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {

                    super.onVideoEnd();
                }
            });
        }
    }

    /**
     * Holds the FrameLayout that onBindViewHolder fills with the current ad view.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private FrameLayout bannerView;

        ViewHolder(View itemView) {
            super(itemView);
            bannerView = itemView.findViewById(R.id.ad_view);
        }
    }

    public interface StickerClickListener {
        void openBanner(View view);
    }

}
