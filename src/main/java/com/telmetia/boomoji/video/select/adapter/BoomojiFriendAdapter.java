/*
 * Lists BoomojiFriendInfo entries as rows with an avatar and a name, grouped under letter headers
 * taken from each entry's isLetter value. Entries with the same letter must be adjacent for each
 * group to get a single header. Rows whose isSelected value is 1 are greyed out and disabled. When
 * tapping is turned on through setEnableClick, a row tap posts a BoomojiFriendEvent on the default
 * EventBus. Taps are debounced through a static timestamp in PageJumpUtil that is shared with any
 * other code using it.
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
import com.telmetia.boomoji.video.vrfilm.event.BoomojiFriendEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BoomojiFriendAdapter extends RecyclerView.Adapter {
    private LayoutInflater mLayoutInflater;
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Kept as the exact list passed to setData, not copied, and read directly by counting, binding
     * and taps. It must not be null while the adapter is attached.
     */
    private List<BoomojiFriendInfo> list = new ArrayList<>();
    private int bigNum;
    private List<LocalContactsInfo> messageList = new ArrayList<>();
    /**
     * Checked when a tap happens, so toggling it affects listeners already set on rows that are on
     * screen.
     */
    private boolean isOnclick = false;

    public BoomojiFriendAdapter(Context context) {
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ContactsLoveHolder contactsHolder = ((ContactsLoveHolder) holder);
        // The row's section is the char code of its isLetter string's first character.
        int section = getSectionForPosition(position);
        BoomojiFriendInfo boomojiFriendInfo = list.get(position);
        if (list != null && list.size() > 0) {
            // Show the letter header only on the first item of each section
            if (position == getPositionForSection(section)) {
                contactsHolder.tvAnonyLove.setVisibility(View.VISIBLE);
                contactsHolder.tvAnonyLove.setText(list.get(position).getIsLetter());
            } else {
                contactsHolder.tvAnonyLove.setVisibility(View.GONE);
            }
            contactsHolder.tvContactsName.setText(list.get(position).getBooname());
            // The second icon is never used in this list, so it is always hidden.
            contactsHolder.friend_anony.setVisibility(View.GONE);
            EaseUserUtils.setInviteUserAvatar(holder.itemView.getContext(), list.get(position).getAvatar(), contactsHolder.tvContactChecked);
            // Both branches set the same properties, because recycled holders would otherwise keep
            // the state of their previous friend.
            if(boomojiFriendInfo.getIsSelected()==1){
                // Taps on a disabled row never reach the listener set below, so selected friends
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
        // Rebinding the holder replaces this listener, so each row has exactly one.
        contactsHolder.rlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOnclick) {
                    // Ignore repeated clicks within PageJumpUtil.CLICK_TIME
                    if (System.currentTimeMillis() - PageJumpUtil.mLastClickTime < PageJumpUtil.CLICK_TIME)
                        return;
                    // Stamped before posting, so another tap within CLICK_TIME returns early at
                    // the check above.
                    PageJumpUtil.mLastClickTime = System.currentTimeMillis();
                    // Reads the current list at the position captured when the row was bound.
                    BoomojiFriendInfo boomojiFriendInfo = list.get(position);
                    BoomojiFriendEvent event = new BoomojiFriendEvent(boomojiFriendInfo);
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


    public int getSectionForPosition(int position) {
        // Uses isLetter's first character without changing its case, e.g. "B" gives 66. isLetter
        // must be non-empty.
        return list.get(position).getIsLetter().charAt(0);
    }


    /**
     * Linear scan for the first row whose upper-cased isLetter begins with the section's
     * character, e.g. 66 matches "b" and "B". Returns -1 if no row matches. Binding calls it for
     * every row, so a full redraw costs time proportional to the square of the list size.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < list.size(); i++) {
            String sortStr = list.get(i).getIsLetter();
            if (sortStr.toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the trimmed string's first character upper-cased if it is a letter from A to Z, else
     * "#", e.g. "zoe" gives "Z" and "_x" gives "#". A blank string throws from substring.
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
     * The fields stay package-private because the generated binding class assigns them when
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
