/*
 * Pages VR film cards in a ViewPager. instantiateItem inflates one page per VrFilmModel, shows or
 * hides the download icon, progress bar and background based on the zip path and status, loads the
 * icon, and records the page's CardView in mViews for CardAdapter callers. Taps go to
 * OnCardItemClickListener, and a download tap also records which page's bar setProgress drives.
 * getItemPosition returns POSITION_NONE, so every page is rebuilt whenever the pager is notified
 * of a data change.
 */
package com.telmetia.boomoji.video.vrfilm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.telmetia.boomoji.video.vrfilm.model.VrFilmModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import qdx.bezierviewpager_compile.util.ImageLoadFactory;

public class VrFilmAdapter extends PagerAdapter implements CardAdapter {

    /**
     * One slot per film; instantiateItem fills it with the page's card and destroyItem sets it
     * back to null.
     */
    private List<Object> mViews = new ArrayList<>();
    private List<VrFilmModel> mData = new ArrayList<>();
    private int MaxElevationFactor = 9;
    private CardAdapter cardAdapter;
    private OnCardItemClickListener cardItemClickListener;
    /**
     * These four view fields point at the views of the page instantiated most recently; bind and
     * the fallback in setProgress read them.
     */
    private ImageView item_iv_bg;
    private ImageView iv;
    private ProgressBar pb_vr_progressbar;
    private ImageView iv_download_vr;
    private Context mContext;
    /**
     * At -1 no page matches until a download icon is tapped.
     */
    private int mDownloadPosition = -1;
    private ProgressBar mDownloadProgressBar;

    public VrFilmAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getMaxElevationFactor() {
        return MaxElevationFactor;
    }

    @Override
    public void setMaxElevationFactor(int maxElevationFactor) {
        MaxElevationFactor = maxElevationFactor;
    }

    /**
     * mData is replaced, while mViews only grows by one null slot per film. For example, two calls
     * with 5 films leave 10 slots, of which only indexes 0 to 4 are used. No change notification
     * is sent.
     */
    public void addList(List<VrFilmModel> list) {
        mData.clear();
        mData.addAll(list);
        for (int i = 0; i < mData.size(); i++)
            mViews.add(null);
    }

    @Override
    public CardView getCardViewAt(int position) {
        return (CardView) mViews.get(position);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        LogUtil.e("vr film notify data change------"+position);
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.fragment_vr_film, container, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cardItemClickListener != null) {
                    cardItemClickListener.onClick(position);
                }
            }
        });
        view.setTag(position);

        iv = view.findViewById(R.id.item_iv);
        pb_vr_progressbar = view.findViewById(R.id.pb_vr_progressbar);
        final ProgressBar pageProgressBar = pb_vr_progressbar;
        // When the pager rebuilds the downloading page, the new page's bar takes over, so progress
        // keeps showing on the visible page.
        if (position == mDownloadPosition) {
            mDownloadProgressBar = pageProgressBar;
        }
        iv_download_vr = view.findViewById(R.id.iv_download_vr);
        item_iv_bg = view.findViewById(R.id.item_iv_bg);
        iv_download_vr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDownloadPosition = position;
                mDownloadProgressBar = pageProgressBar;
                if (cardItemClickListener != null) {
                    cardItemClickListener.onDownloadClick(position);
                }
            }
        });

        if (mData.get(position).getLocalZipPath() != null){
            // The download icon hides when status is 0 or the zip exists, but the bar and
            // background hide only when the zip exists. With a null zip path these views keep the
            // visibility the layout gives them.
            if (mData.get(position).getStatus() == 0 || new File(mData.get(position).getLocalZipPath()).exists()) {
                iv_download_vr.setVisibility(View.GONE);
            }else {
                iv_download_vr.setVisibility(View.VISIBLE);
            }
            if (new File(mData.get(position).getLocalZipPath()).exists()) {
                pb_vr_progressbar.setVisibility(View.GONE);
                item_iv_bg.setVisibility(View.GONE);
            }else {
                pb_vr_progressbar.setVisibility(View.VISIBLE);
                item_iv_bg.setVisibility(View.VISIBLE);
            }
        }
        container.addView(view);
        bind(mData.get(position), view);
        CardView cardView = view.findViewById(R.id.cardView);

        cardView.setMaxCardElevation(MaxElevationFactor);
        // Only the last film's card is scaled to 1.2 in both directions.
        if(position == mData.size() - 1){
            cardView.setScaleX(1.2f);
            cardView.setScaleY(1.2f);
        }
        mViews.set(position, cardView);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Clearing the slot makes getCardViewAt return null for pages the pager has removed.
        mViews.set(position, null);
    }

    private void bind(VrFilmModel item, View view) {
        // Depends on instantiateItem having just set iv to this page's image view.
        ImageLoadFactory.getInstance().loadImage(iv, item.getIconUrl(), iv.getContext());
    }

    public void setOnCardItemClickListener(VrFilmAdapter.OnCardItemClickListener listener) {
        cardItemClickListener = listener;
    }

    public interface OnCardItemClickListener {
        void onClick(int position);
        void onDownloadClick(int position);
    }

    /**
     * Updates the progress bar of the page whose download was started, or else the page
     * instantiated most recently.
     */
    public void setProgress(int progress) {
        ProgressBar bar = mDownloadProgressBar != null ? mDownloadProgressBar : pb_vr_progressbar;
        bar.setProgress(progress);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is its own key object, because instantiateItem returns the inflated view.
        return view == object;
    }
}
