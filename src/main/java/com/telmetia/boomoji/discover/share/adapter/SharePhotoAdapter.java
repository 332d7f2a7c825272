/*
 * Shows a row of share targets, one cell per BoomojiShareInfo, and forwards the tapped target's
 * open type to a single listener. Callers supply the list through setData or replace one entry
 * through setDataList. Each cell's icon size comes from the screen width, and its icon and label
 * are chosen by open type. Taps are throttled against a time stamp kept in PageJumpUtil. The
 * listener must be set before the first tap that gets past the throttle.
 */
package com.telmetia.boomoji.discover.share.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.discover.share.bean.BoomojiShareInfo;
import com.telmetia.boomoji.friend.service.model.BoomojiList;
import com.telmetia.boomoji.friend.util.PageJumpUtil;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

public class SharePhotoAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty, so getItemCount is 0 before setData; setData then keeps the caller's list
     * object itself, and getDataList and getItemList return that same instance.
     */
    private List<BoomojiShareInfo> list = new ArrayList<>();
    private Context context;
    private Items items;
    private BoomojiList mBoomojiList = new BoomojiList();
    private ISharePhotoListener mISharePhotoListener = null;

    public interface ISharePhotoListener {
        void onShareClick(int openType);
    }

    public SharePhotoAdapter(Context context) {
        this.context = context;
    }

    /**
     * Redraws every cell rather than working out which entries changed.
     */
    public void setData(List<BoomojiShareInfo> shareInfoList) {
        this.list = shareInfoList;
        notifyDataSetChanged();
    }

    public List<BoomojiShareInfo> getDataList() {
        return list;
    }

    /**
     * postion must lie in 0..size-1 or List.set throws; only that one cell is redrawn.
     */
    public void setDataList(int postion, BoomojiShareInfo shareInfo) {
        list.set(postion, shareInfo);
        notifyItemChanged(postion);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_share_boomoji, parent, false);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        view.setLayoutParams(lp);
        return new HeadHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        HeadHolder headHolder = (HeadHolder) holder;
        // Icons are squares of one fifth of the screen width minus 65 pixels, using integer
        // division: on a 1080-pixel-wide screen, 1080 / 5 = 216 and 216 - 65 = 151 pixels per
        // side.
        int dWidth = BooMojiApplication.getAppContext().getResources().getDisplayMetrics().widthPixels / 5 - 65;
        final ViewGroup.LayoutParams lp = headHolder.friendHeadicon.getLayoutParams();
        lp.width = dWidth;
        lp.height = dWidth;
        headHolder.friendHeadicon.setLayoutParams(lp);
        BoomojiShareInfo shareInfo = list.get(position);
        // Open types 0 to 4 pick the icon and label; 0 and 1 share one icon and differ only in the
        // label. Any other value leaves whatever the recycled view showed before.
        if (shareInfo.getOpenType() == 0) {
            headHolder.friendHeadicon.setImageResource(R.drawable.share_ins);
            headHolder.friendName.setText(BooMojiApplication.getAppContext().getResources().getString(R.string.s_story));
        } else if (shareInfo.getOpenType() == 1) {
            headHolder.friendHeadicon.setImageResource(R.drawable.share_ins);
            headHolder.friendName.setText(BooMojiApplication.getAppContext().getResources().getString(R.string.s_post));
        } else if (shareInfo.getOpenType() == 2) {
            headHolder.friendHeadicon.setImageResource(R.drawable.share_message);
            headHolder.friendName.setText(BooMojiApplication.getAppContext().getResources().getString(R.string.s_common_sms));
        } else if (shareInfo.getOpenType() == 3) {
            headHolder.friendHeadicon.setImageResource(R.drawable.share_save);
            headHolder.friendName.setText(BooMojiApplication.getAppContext().getResources().getString(R.string.s_common_save));
        } else if (shareInfo.getOpenType() == 4) {
            headHolder.friendHeadicon.setImageResource(R.drawable.share_more);
            headHolder.friendName.setText(BooMojiApplication.getAppContext().getResources().getString(R.string.s_common_more));
        }
        headHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks the entry up at click time, so if setDataList replaces this position after
                // binding, the new entry's type is reported.
                final BoomojiShareInfo shareInfo = list.get(position);
                // Drops the tap if fewer than CLICK_TIME milliseconds have passed since the stamp
                // was last set. The stamp is a static field of PageJumpUtil, so taps elsewhere
                // that update it also count.
                if (System.currentTimeMillis() - PageJumpUtil.mLastClickTime < PageJumpUtil.CLICK_TIME) {
                    return;
                }
                PageJumpUtil.mLastClickTime = System.currentTimeMillis();
                mISharePhotoListener.onShareClick(shareInfo.getOpenType());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public List<BoomojiShareInfo> getItemList() {
        return list;
    }

    /**
     * Replaces any earlier listener.
     */
    public void addISharePhotoListener(ISharePhotoListener listener) {
        mISharePhotoListener = listener;
    }

    public class HeadHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.friend_headicon)
        ImageView friendHeadicon;
        @BindView(R.id.friend_name)
        TextView friendName;

        public HeadHolder(View view) {
            super(view);
            // Fills friendHeadicon and friendName through the HeadHolder binding class, so both
            // views must exist in the inflated layout.
            ButterKnife.bind(this, view);
        }
    }
}
