/*
 * Shows a list of avatar entries in a RecyclerView, where each entry's user type picks how its row
 * looks: a user avatar marked when it is the locally stored user, an add button dimmed once the
 * list is large, or a delete button themed by dark mode. Every row inflates item_avater into an
 * AddAvaterHolder, and a tap on its image hands that row's entry to the registered callback,
 * subject to the click-rate check.
 */
package com.telmetia.boomoji.homes.unity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.friend.util.EaseUserUtils;
import com.telmetia.boomoji.homes.edit.user.LocalUserInfo;
import com.telmetia.boomoji.homes.edit.user.LocalUserUtils;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.util.generalutils.DevUtil;

import java.util.ArrayList;
import java.util.List;

public class BemojiAvaterAdapter extends RecyclerView.Adapter {

    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private AvaterCallBlack avaterCallBlack;

    /**
     * Starts empty so getItemCount returns 0 before any data is set.
     */
    private List<LocalUserInfo> list = new ArrayList<>();
    private LayoutInflater inflater;

    public BemojiAvaterAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setData(List<LocalUserInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Swaps the list without notifying, so rows already on screen keep their old content until the
     * caller triggers a refresh.
     */
    public void setAvaterData(List<LocalUserInfo> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mLayoutInflater.inflate(R.layout.item_avater, viewGroup, false);
        return new AddAvaterHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AddAvaterHolder addAvaterHolder = (AddAvaterHolder) viewHolder;
        LocalUserInfo localUserInfo = list.get(i);
        if (list != null && list.size() > 0) {
            // Type 0 is a user avatar; the select mark shows only when its id equals the locally
            // stored user id, ignoring case.
            if (localUserInfo.getUserType() == 0) {
                if (localUserInfo.getUser_id().equalsIgnoreCase(LocalUserUtils.newInstance(BooMojiApplication.getAppContext()).getUserId())) {
                    addAvaterHolder.image_select.setVisibility(View.VISIBLE);
                } else {
                    addAvaterHolder.image_select.setVisibility(View.GONE);
                }
                EaseUserUtils.setInvitevrfilmAvatar(viewHolder.itemView.getContext(), list.get(i).getAvatar_path(), addAvaterHolder.image_avater);

            } else if (localUserInfo.getUserType() == 1) {
                // Each branch sets the mark's visibility explicitly because holders are reused
                // across positions and may still show a previous row's mark.
                addAvaterHolder.image_select.setVisibility(View.GONE);
                addAvaterHolder.image_avater.setImageResource(R.mipmap.bemoji_home_add_icon);
                // The size counts every entry, including this add item: with 12 or more entries
                // the add icon drops to 60% opacity, and with 11 it stays fully opaque.
                if (list !=null && list.size() >= 12) {
                    addAvaterHolder.image_avater.setAlpha(0.6f);
                } else {
                    addAvaterHolder.image_avater.setAlpha(1f);
                }
            }  else if (localUserInfo.getUserType() == 2) {
                addAvaterHolder.image_select.setVisibility(View.GONE);
                if (PreferenceManager.getInstance().getDarkMode()) {
                    addAvaterHolder.image_avater.setImageResource(R.mipmap.home_icon_delete_n);
                } else {
                    addAvaterHolder.image_avater.setImageResource(R.mipmap.home_icon_delete);
                }

            }
        }

        // A new listener is set on every bind and captures this position's entry, so a reused
        // holder reports its current entry; the callback fires only when DevUtil.isFastAvatarClick
        // returns true and a callback is registered.
        addAvaterHolder.image_avater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DevUtil.isFastAvatarClick()){
                    if (avaterCallBlack != null) {
                        avaterCallBlack.onClickAcater(localUserInfo);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the item id.
        return i;
    }

    public interface AvaterCallBlack {
        void onClickAcater(LocalUserInfo localUserInfo);
    }


    /**
     * Only one callback is kept; passing null makes taps do nothing.
     */
    public void setAddAvaterClick(AvaterCallBlack avaterCallBlack) {
        this.avaterCallBlack = avaterCallBlack;
    }

    static final class AddAvaterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_avater)
        ImageView image_avater;
        @BindView(R.id.image_select)
        ImageView image_select;

        public AddAvaterHolder(View v) {
            super(v);
            // Fills image_avater and image_select through the matching ViewBinding, which throws
            // if either view is missing from the layout.
            ButterKnife.bind(this, v);
        }
    }
}
