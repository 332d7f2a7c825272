/*
 * Feeds a RecyclerView with video player items, one for each entry in the first row of
 * Constant.videoUrls. Each bind sets up the player with that row's URL, clicks its start button
 * and picks a thumbnail by position modulo 9. It also registers a player callback that forwards
 * progress, with the item position, to the listener set through setActionCallBlack. The adapter
 * remembers the most recently bound holder, so setStartVideo can click that holder's start button
 * again and ask for a rebind.
 */
package com.telmetia.boomoji.subscription.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.subscription.widget.ReplayJzPlayer;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.bumptech.glide.Glide;

public class AdapterRecyclerView extends RecyclerView.Adapter<AdapterRecyclerView.MyViewHolder> {

    public static final String TAG = "AdapterRecyclerView";

    int[] videoIndexs = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
    private Context context;
    /**
     * Optional listener; progress events are dropped while it is null.
     */
    private videoProcess callBlack;


    public AdapterRecyclerView(Context context) {
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(context).inflate(R.layout.item_videoview, parent, false);

        return new MyViewHolder(inflate);
    }

    /**
     * The holder from the latest onBindViewHolder, which need not be the holder at the position
     * passed to setStartVideo.
     */
    private MyViewHolder myViewHolder;

    @SuppressLint("LongLogTag")
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        Log.i(TAG, "onBindViewHolder [" + holder.jzvdStd.hashCode() + "] position=" + position);
        myViewHolder = holder;
        // Reads row 0 of Constant.videoUrls, the same row getItemCount measures, so each position
        // the RecyclerView binds indexes inside it.
        holder.jzvdStd.setUp(Constant.videoUrls[0][position], "", 0);
        // Clicks the start button in code, which fires whatever click listener the player has set
        // on it.
        holder.jzvdStd.startButton.performClick();
        // Reset on every bind, since holders are reused across positions.
        holder.image_error.setVisibility(View.GONE);
        // Thumbnails repeat every nine items: positions 0 and 9 both get subscription_feature01,
        // and position 10 gives 10 % 9 = 1, so subscription_pic02. Bound positions are never
        // negative, so exactly one of the nine branches matches.
        if (position % 9 == 0) {
            Glide.with(holder.jzvdStd.getContext())
                    .load(R.mipmap.subscription_feature01)
                    .into(holder.jzvdStd.thumbImageView);

        } else if (position % 9 == 1) {
            Glide.with(holder.jzvdStd.getContext())
                    .load(R.mipmap.subscription_pic02)
                    .into(holder.jzvdStd.thumbImageView);
        } else if (position % 9 == 2) {
            Glide.with(holder.jzvdStd.getContext())
                    .load(R.mipmap.subscription_pic03)
                    .into(holder.jzvdStd.thumbImageView);
        } else if (position % 9 == 3) {
            Glide.with(holder.jzvdStd.getContext())
                    .load(R.mipmap.subscription_pic04)
                    .into(holder.jzvdStd.thumbImageView);
        } else if (position % 9 == 4) {
            Glide.with(holder.jzvdStd.getContext())
                    .load(R.mipmap.subscription_pic05)
                    .into(holder.jzvdStd.thumbImageView);
        } else if (position % 9 == 5) {
            Glide.with(holder.jzvdStd.getContext())
                    .load(R.mipmap.subscription_pic06)
                    .into(holder.jzvdStd.thumbImageView);
        } else if (position % 9 == 6) {
            Glide.with(holder.jzvdStd.getContext())
                    .load(R.mipmap.subscription_pic07)
                    .into(holder.jzvdStd.thumbImageView);
        } else if (position % 9 == 7) {
            Glide.with(holder.jzvdStd.getContext())
                    .load(R.mipmap.subscription_pic08)
                    .into(holder.jzvdStd.thumbImageView);
        }else if (position % 9 == 8) {
            Glide.with(holder.jzvdStd.getContext())
                    .load(R.mipmap.subscription_pic09)
                    .into(holder.jzvdStd.thumbImageView);
        }

        // Each bind sets a new callback that captures this bind's position, so progress from a
        // reused player is reported with the position it was last bound to.
        holder.jzvdStd.setActionCallBlack(new ReplayJzPlayer.videoProcess() {
            @Override
            public void onVideoProgress(int p) {
                if (callBlack != null) {
                    callBlack.onVideoProgress(p, position);
                }

            }

            @Override
            public void onVideoError() {
                // Load errors are only logged and are not forwarded to callBlack.
                LogUtil.d("当前视频加载失败" + position);
            }
        });
    }

    /**
     * Does nothing until some item has been bound. If the item at position is shown,
     * notifyItemChanged makes the RecyclerView bind it again, and onBindViewHolder then sets up
     * the player and clicks start once more.
     */
    public void setStartVideo(int position) {
        if (myViewHolder != null) {
            myViewHolder.jzvdStd.startButton.performClick();
            this.notifyItemChanged(position);
        }
    }

    @Override
    public int getItemCount() {
        // Counts only row 0 of the URL table.
        return Constant.videoUrls[0].length;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        ReplayJzPlayer jzvdStd;
        ImageView image_error;

        public MyViewHolder(View itemView) {
            super(itemView);
            jzvdStd = itemView.findViewById(R.id.videoplayer);
            image_error = itemView.findViewById(R.id.image_error);
        }
    }

    /**
     * Receives playback progress p together with the adapter position it belongs to.
     */
    public interface videoProcess {
        void onVideoProgress(int p, int position);
    }

    public void setActionCallBlack(videoProcess callBlack) {
        this.callBlack = callBlack;
    }
}
