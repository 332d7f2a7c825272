/*
 * Shows a list of BoomojiFriendInfo entries as rows with an avatar and a name, and greys out and
 * disables rows whose isSelected value is 1. Row taps become a BoomojiCrushEvent posted on the
 * default EventBus. setData swaps in a new list and setEnableClick turns tap handling on or off,
 * and both redraw every row. Taps are debounced through a static timestamp in PageJumpUtil, so a
 * recent tap recorded there by any code also swallows taps here. The section methods map rows to
 * the first character of each friend's name.
 */
package com.telmetia.boomoji.video.select.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.friend.service.model.BoomojiFriendInfo;
import com.telmetia.boomoji.friend.service.model.LocalContactsInfo;
import com.telmetia.boomoji.friend.util.EaseUserUtils;
import com.telmetia.boomoji.friend.util.PageJumpUtil;
import com.telmetia.boomoji.video.vrfilm.event.BoomojiCrushEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BoomojiCrushAdapter extends RecyclerView.Adapter {
    private LayoutInflater mLayoutInflater;
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Kept by reference exactly as passed to setData, not copied. getItemCount and binding read it
     * directly, so it must not be null while the adapter is attached.
     */
    private List<BoomojiFriendInfo> list = new ArrayList<>();
    /**
     * Read when a tap happens rather than at bind time, so a change applies at once to listeners
     * already set on visible rows.
     */
    private boolean isOnclick = false;
    private int bigNum;
    private List<LocalContactsInfo> messageList = new ArrayList<>();

    public BoomojiCrushAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }


    public void setData(List<BoomojiFriendInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setEnableClick(boolean isOnclick) {
        this.isOnclick = isOnclick;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.boomoji_anony_friend, parent, false);
        return new ContactsLoveHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContactsLoveHolder contactsHolder = ((ContactsLoveHolder) holder);
        BoomojiFriendInfo boomojiFriendInfo = list.get(position);

        if (list != null && list.size() > 0) {
            // This list has no letter headers, so the header view is always hidden.
            contactsHolder.tvAnonyLove.setVisibility(View.GONE);
            EaseUserUtils.setInviteUserAvatar(holder.itemView.getContext(), list.get(position).getAvatar(), contactsHolder.tvContactChecked);
            contactsHolder.tvContactsName.setText(list.get(position).getBooname());
            // Each branch sets every property the other one touches. Holders are recycled, so
            // without this a row would keep the look of the friend it showed before.
            if(boomojiFriendInfo.getIsSelected()==1){
                // Taps on a disabled row do not reach the listener set below, so selected friends
                // post no event.
                contactsHolder.rlLayout.setEnabled(false);
                contactsHolder.tvContactsName.setTextColor(BooMojiApplication.getAppContext().getResources().getColor(R.color.m929292));
                contactsHolder.rlLayout.setBackgroundColor(BooMojiApplication.getAppContext().getResources().getColor(R.color.white));
                contactsHolder.tvContactChecked.setAlpha(0.6f);
            }else{
                contactsHolder.rlLayout.setEnabled(true);
                contactsHolder.tvContactsName.setTextColor(BooMojiApplication.getAppContext().getResources().getColor(R.color.black));
                contactsHolder.rlLayout.setBackground(BooMojiApplication.getAppContext().getResources().getDrawable(R.drawable.item_row_bg));
                contactsHolder.tvContactChecked.setAlpha(1f);
            }

        }
        // The listener captures this row's friend at bind time, and rebinding the holder replaces
        // it.
        contactsHolder.rlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOnclick) {
                    // Ignore repeated clicks within PageJumpUtil.CLICK_TIME
                    if (System.currentTimeMillis() - PageJumpUtil.mLastClickTime < PageJumpUtil.CLICK_TIME)
                        return;
                    // Stamped before posting, so a second tap within CLICK_TIME of this one
                    // returns early at the check above.
                    PageJumpUtil.mLastClickTime = System.currentTimeMillis();
                    BoomojiCrushEvent event = new BoomojiCrushEvent(boomojiFriendInfo);
                    EventBus.getDefault().post(event);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    /**
     * Returns the char code of the name's first character without changing its case, e.g. "alice"
     * gives 97. The name must be non-empty.
     */
    public int getSectionForPosition(int position) {
        return list.get(position).getBooname().charAt(0);
    }


    /**
     * Scans from the top for the first name whose upper-cased first character equals section, e.g.
     * 65 matches "alice" because "ALICE" starts with 'A'. Returns -1 when no name matches.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < list.size(); i++) {
            String sortStr = list.get(i).getBooname();
            if (sortStr.toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Trims the string, takes its first character and upper-cases it. Returns that letter for A to
     * Z and "#" otherwise, e.g. " bob" gives "B" and "3d" gives "#". An all-blank string throws
     * from substring.
     */
    private String getAlpha(String str) {
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }

    /**
     * The fields are package-private so the generated binding class can assign them when
     * ButterKnife.bind runs in the constructor.
     */
    final static class ContactsLoveHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_anony_love)
        TextView tvAnonyLove;
        @BindView(R.id.tv_contacts_name)
        TextView tvContactsName;
        @BindView(R.id.tv_contact_checked)
        ImageView tvContactChecked;
        @BindView(R.id.rel_love_Letter)
        RelativeLayout relLoveLetter;
        @BindView(R.id.view_contacts)
        View viewContacts;
        @BindView(R.id.rl_layout)
        LinearLayout rlLayout;
        @BindView(R.id.friend_anony)
        ImageView friend_anony;

        public ContactsLoveHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
