/*
 * Feeds a RecyclerView with one tile per BoomojiFriendInfo. A tile shows a filled role with avatar
 * and name, or an empty numbered role slot, plus a progress bar or retry marker chosen by the
 * item's scale type. Callers replace the list with setDataList or setData and push a single
 * progress value with setLoadingType, and every rebinding reads these. Taps are throttled through
 * PageJumpUtil's shared last-click time and become EventBus posts: a VirFileEvent for scale type
 * 0, or, for type 2, a switch to type 1 and a VirFilePositionEvent.
 */
package com.telmetia.boomoji.video.vrfilm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.friend.service.model.BoomojiFriendInfo;
import com.telmetia.boomoji.friend.util.EaseUserUtils;
import com.telmetia.boomoji.friend.util.PageJumpUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.telmetia.boomoji.video.vrfilm.event.VirFileEvent;
import com.telmetia.boomoji.video.vrfilm.event.VirFilePositionEvent;
import com.telmetia.boomoji.video.widget.CustomProgressBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class BoomojiVrFilmAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;

    /**
     * Assigned by reference in setDataList and setData, and returned as-is by getData, so the
     * caller and this adapter share one list instance.
     */
    private List<BoomojiFriendInfo> list = new ArrayList<>();
    private Random mRandom;
    private boolean isEnable = false;
    /**
     * One progress value for the whole adapter rather than per item; every tile in scale type 1
     * draws from it.
     */
    private int loadingType = 0;

    public BoomojiVrFilmAdapter(Context context) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
        mRandom = new Random();
    }

    public void setDataList(List<BoomojiFriendInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Only this position is redrawn, so other rows that differ in the new list show stale content
     * until they rebind.
     */
    public void setData(List<BoomojiFriendInfo> list, int position) {
        this.list = list;
        notifyItemChanged(position);
    }

    /**
     * Only position is refreshed, but loadingType is shared, so other type-1 tiles pick up the new
     * value the next time they bind.
     */
    public void setLoadingType(int position,int type){
        loadingType=type;
        notifyItemChanged(position);
    }

    public void setEnable(boolean enable) {
        this.isEnable = enable;
        notifyDataSetChanged();
    }

    public List<BoomojiFriendInfo> getData() {
        return list;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_virfile, parent, false);
        return new VirFilmHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        VirFilmHolder heartHolder = (VirFilmHolder) holder;

        BoomojiFriendInfo item = list.get(position);

        // getBooid must be non-null here. An id that is blank after trimming marks an empty role
        // slot.
        if (item != null && !item.getBooid().trim().equals("")) {
            LogUtil.d("count == 787878==" + position);
            heartHolder.tvAnonyLove.setText(item.getBooname());
            heartHolder.imageViewFriend.setBackground(BooMojiApplication.getAppContext().getResources().getDrawable(R.drawable.friend_avatar_shape));
            EaseUserUtils.setInvitevrfilmAvatar(holder.itemView.getContext(), item.getAvatar(), heartHolder.imageViewFriend);

        } else {
            LogUtil.d("count == 6969696969" + position);
            heartHolder.imageViewFriend.setImageResource(R.drawable.video_friends2x);
            heartHolder.tvAnonyLove.setVisibility(View.VISIBLE);
            String name = BooMojiApplication.getAppContext().getResources().getString(R.string.s_var_role);
            // The slot label is 1-based: position 0 formats the role string with "1".
            heartHolder.tvAnonyLove.setText(String.format(name,position+1+""));
        }
        // Reset first because holders are recycled and may still carry the visibility set for
        // another item.
        heartHolder.imageTopRetry.setVisibility(View.GONE);
        heartHolder.role_progress.setVisibility(View.GONE);

        LogUtil.d("count == loadingType" + loadingType);
        // These branches compare the untrimmed id with "", unlike the check above, so an id made
        // only of spaces counts as present here. Scale type 0 shows neither marker, 1 shows
        // progress, and 2 shows retry.
        if (list.get(position).getScaleType() == 0 && !list.get(position).getBooid().equals("")) {
            heartHolder.imageTopRetry.setVisibility(View.GONE);
            heartHolder.role_progress.setVisibility(View.GONE);
        } else if (list.get(position).getScaleType() == 1 && !list.get(position).getBooid().equals("")) {
            heartHolder.imageTopRetry.setVisibility(View.GONE);
            // Shows the remaining amount. For example, loadingType 30 gives 70, while a value of
            // 100 or more gives a full bar of 100.
            if (100 - loadingType > 0) {
                heartHolder.role_progress.setProgress(100 - loadingType);
                heartHolder.role_progress.setVisibility(View.VISIBLE);
            } else {
                heartHolder.role_progress.setVisibility(View.VISIBLE);
                heartHolder.role_progress.setProgress(100);
            }
        } else if (list.get(position).getScaleType() == 2 && !list.get(position).getBooid().equals("")) {
            heartHolder.imageTopRetry.setVisibility(View.VISIBLE);
            heartHolder.role_progress.setVisibility(View.GONE);
            // In the retry state the role name is replaced by the retry text until the item leaves
            // scale type 2.
            heartHolder.tvAnonyLove.setText(BooMojiApplication.getAppContext().getResources().getString(R.string.s_common_retry));
        } else {
            // Empty slots and any scale type other than 0, 1 or 2 land here and show a full bar.
            heartHolder.role_progress.setVisibility(View.VISIBLE);
            heartHolder.role_progress.setProgress(100);
        }
        // position is fixed when the row binds, and the list is read at that index on tap, so the
        // row must be rebound after the list changes.
        heartHolder.relRole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drops a tap that comes within PageJumpUtil.CLICK_TIME milliseconds of the last
                // recorded click. That time field is static and shared with any other code that
                // uses it.
                if (System.currentTimeMillis() - PageJumpUtil.mLastClickTime < PageJumpUtil.CLICK_TIME)
                    return;
                PageJumpUtil.mLastClickTime = System.currentTimeMillis();

                // Only scale types 0 and 2 react, whatever the id; a tile in type 1 ignores taps.
                if (list.get(position).getScaleType() == 0) {
                    VirFileEvent model = new VirFileEvent();
                    model.setPosition(position);
                    EventBus.getDefault().post(model);

                } else if (list.get(position).getScaleType() == 2) {


                    // Switches this tile to the loading look at once, before the full refresh
                    // below redraws it.
                    heartHolder.role_progress.setVisibility(View.VISIBLE);
                    heartHolder.imageTopRetry.setVisibility(View.GONE);

                    // The item moves to type 1 before the event is built, so the event carries 1
                    // and the rebind shows the progress bar instead of retry.
                    list.get(position).setScaleType(1);

                    VirFilePositionEvent virFileEvent = new VirFilePositionEvent();
                    virFileEvent.setPosition(position);
                    virFileEvent.setType(list.get(position).getScaleType());
                    EventBus.getDefault().post(virFileEvent);

                    notifyDataSetChanged();
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The constructor fills these fields through ButterKnife.bind; the Unbinder it returns is not
     * kept, so the holder never unbinds.
     */
    final static class VirFilmHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_view_friend)
        ImageView imageViewFriend;

        @BindView(R.id.image_top_retry)
        ImageView imageTopRetry;

        @BindView(R.id.rel_role)
        RelativeLayout relRole;

        @BindView(R.id.tv_anony_love)
        TextView tvAnonyLove;

        @BindView(R.id.rl_layout)
        RelativeLayout rlLayout;

        @BindView(R.id.role_progress)
        CustomProgressBar role_progress;

        public VirFilmHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
