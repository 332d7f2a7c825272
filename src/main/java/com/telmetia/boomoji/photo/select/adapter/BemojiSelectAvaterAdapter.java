/*
 * Shows a grid of avatar entries, where each entry is a selectable user avatar, an add button or a
 * delete button, chosen by user type 0, 1 or 2. Tapping an avatar toggles it. Selections are
 * numbered in tap order through each entry's click position, which setLocalInfo assigns and
 * removeLocalInfo renumbers. The host supplies the list, the selection limit, the current
 * selection count and a download flag that gates every tap. It hears about each handled tap
 * through AvaterCallBlack.
 */
package com.telmetia.boomoji.photo.select.adapter;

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
import com.telmetia.boomoji.friend.util.EaseUserUtils;
import com.telmetia.boomoji.homes.edit.user.LocalUserInfo;
import com.telmetia.boomoji.homes.edit.user.LocalUserUtils;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.util.generalutils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class BemojiSelectAvaterAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private LayoutInflater inflater;
    private List<LocalUserInfo> list = new ArrayList<>();
    /**
     * Selection limit. With the default 0, no avatar can be selected until setDataMax raises it,
     * because the click handler returns early when mSelectCount >= mMax.
     */
    private  int mMax = 0;
    /**
     * The adapter only reads this on a tap and never changes it itself; it moves only through
     * setDataSelectCount.
     */
    private  int mSelectCount  = 0;
    /**
     * While false, every tap on an avatar is ignored, and the callback is skipped too.
     */
    private  boolean isDownload  = false;
    /**
     * Highest mark found by the last setLocalInfo scan; removeLocalInfo uses its own local
     * variable of the same name instead.
     */
    private int mPosition  = 0;

    /**
     * Called after a tap that passed the download gate and did not hit the selection limit. It
     * receives the tapped entry, its adapter position and the adapter's list, whose marks are
     * already updated by then.
     */
    public interface AvaterCallBlack {
        void onClickAcater(LocalUserInfo info, int position, List<LocalUserInfo> list);
    }

    private AvaterCallBlack avaterCallBlack;

    public BemojiSelectAvaterAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list by reference, so mark changes made here show up in the caller's list
     * too, then redraws.
     */
    public void setData(List<LocalUserInfo> mList) {
        list = mList;
        notifyDataSetChanged();
    }


    public void setDataMax(int max){
        mMax = max;
        notifyDataSetChanged();
    }

    /**
     * No redraw is needed because the flag is read at tap time, not at bind time.
     */
    public  void  setDownload(boolean  isdownload){
         isDownload = isdownload;
    }

    public  void  setDataSelectCount(int  selectcount){
        mSelectCount = selectcount;
        notifyDataSetChanged();
    }

    /**
     * Same swap as setData but without notifyDataSetChanged, so the items on screen keep their old
     * content until something else triggers a redraw.
     */
    public  void  setAvaterData(List<LocalUserInfo> datas){
         list  = datas;
     }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = mLayoutInflater.inflate(R.layout.item_photo_avater, parent, false);
        return new AddAvaterHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Every item uses the one holder type, so this cast always holds.
        final AddAvaterHolder myHolder = (AddAvaterHolder) holder;
        final LocalUserInfo info = list.get(position);
        LogUtil.d(".position  "+position +  "info=  "+info.getClickPosition());
        if (list != null && list.size() > 0) {
            // User avatar: the badge and its number appear only while the entry holds a mark above
            // zero.
            if (info.getUserType() == 0) {
                if (info.getClickPosition()>0) {
                    myHolder.text_mark.setText("" +  info.getClickPosition());
                    myHolder.text_mark.setVisibility(View.VISIBLE);
                    myHolder.image_select.setVisibility(View.VISIBLE);
                } else {
                    myHolder.image_select.setVisibility(View.GONE);
                    myHolder.text_mark.setVisibility(View.GONE);
                }
                EaseUserUtils.setInvitevrfilmAvatar(holder.itemView.getContext(), list.get(position).getAvatar_path(), myHolder.image_avater);
            }  else if (info.getUserType() == 1) {
                myHolder.image_select.setVisibility(View.GONE);
                myHolder.text_mark.setVisibility(View.VISIBLE);
                myHolder.image_avater.setImageResource(R.mipmap.bemoji_home_add_icon);
                // The add entry is dimmed to 60% once the list holds 12 or more entries, and that
                // count includes the add and delete entries themselves.
                if (list!=null && list.size()>=12) {
                    myHolder.image_avater.setAlpha(0.6f);
                }else {
                    myHolder.image_avater.setAlpha(1f);
                }
            }  else if (info.getUserType() == 2) {
                myHolder.image_select.setVisibility(View.GONE);
                myHolder.text_mark.setVisibility(View.GONE);
                // The delete icon variant follows the dark-mode preference.
                if (PreferenceManager.getInstance().getDarkMode()) {
                    myHolder.image_avater.setImageResource(R.mipmap.home_icon_delete_n);
                }  else {
                    myHolder.image_avater.setImageResource(R.mipmap.home_icon_delete);
                }

            }
        }
        // Set on every bind, so a recycled holder drops its old listener and captures this bind's
        // entry, position and views.
        myHolder.image_avater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isDownload) {
                    return;
                }
                String userId = LocalUserUtils.newInstance(BooMojiApplication.getAppContext()).getUserId();
                // With a subscription, any user avatar can be toggled; without one, only the entry
                // whose user id matches the signed-in local user id, ignoring case.
                if (PreferenceManager.getInstance().getSubPurchase()) {
                    if (info.getUserType() == 0) {
                        // The badge's visibility serves as the selected state: if it is visible,
                        // this tap deselects.
                        if (myHolder.image_select.getVisibility() == View.VISIBLE) {
                            myHolder.image_select.setVisibility(View.GONE);
                            myHolder.text_mark.setVisibility(View.GONE);
                            removeLocalInfo(position,info);
                        }  else {
                            // The cap applies only to adding. For example, mMax 3 with
                            // mSelectCount 3 blocks a fourth pick, and the return also skips the
                            // callback.
                            if (mSelectCount >= mMax) {
                                return;
                            }
                            // Must run before the text is set, since it assigns the new mark that
                            // the next lines display.
                            setLocalInfo(position,info);
                            myHolder.image_select.setVisibility(View.VISIBLE);
                            myHolder.text_mark.setText("" +  info.getClickPosition());
                            myHolder.text_mark.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // Same toggle as the subscriber branch, limited to the local user's own
                    // avatar.
                    if (userId.equalsIgnoreCase(info.getUser_id()) && info.getUserType()==0) {
                        if (myHolder.image_select.getVisibility() == View.VISIBLE) {
                            myHolder.image_select.setVisibility(View.GONE);
                            myHolder.text_mark.setVisibility(View.GONE);
                            removeLocalInfo(position,info);
                        }  else {
                            if (mSelectCount >= mMax) {
                                return;
                            }
                            setLocalInfo(position,info);
                            myHolder.image_select.setVisibility(View.VISIBLE);
                            myHolder.text_mark.setText("" +  info.getClickPosition());
                            myHolder.text_mark.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Add and delete entries skip the toggle but still reach the callback, as do
                // avatars the user may not toggle.
                if (avaterCallBlack != null) {
                    avaterCallBlack.onClickAcater(info, position, list);
                }
            }
        });
    }



    // Clears the mark of the given item and shifts the higher marks down by one.
    private void removeLocalInfo(int position ,LocalUserInfo info) {
         // Scans for the highest mark in use; for example, marks 1, 2, 3, 4 give 4.
         int mPosition = 0;
        for (LocalUserInfo user : list) {
            if (user.getClickPosition()>mPosition) {
                mPosition = user.getClickPosition();
            }
        }
        // The branch is picked by how far the removed mark sits below the highest. Only gaps of up
        // to nine are renumbered; a larger gap falls through to just clearing this entry.
        if (list.get(position).getClickPosition() == mPosition) {
            // highest mark: nothing above it to shift
        } else if (list.get(position).getClickPosition() == (mPosition -1)) {
            for (int i=0;i<list.size();i++) {
                if (list.get(i).getClickPosition() == (mPosition)) {
                    list.get(i).setClickPosition(mPosition -1);
                }
            }
        } else if (list.get(position).getClickPosition() == (mPosition -2)) {
            // Example: with marks 1, 2, 3, 4 and the tapped entry holding 2 (a gap of two), 4
            // becomes 3 and 3 becomes 2, while the tapped 2 matches neither test. The clearing
            // below then leaves 1, 2, 3.
            for (int i=0;i<list.size();i++) {
                if (list.get(i).getClickPosition() == (mPosition)) {
                    // The tests are chained with else, so a mark lowered in this step is not
                    // matched again and lowered a second time for the same entry.
                    list.get(i).setClickPosition(mPosition -1);
                } else if (list.get(i).getClickPosition() == (mPosition -1)) {
                    list.get(i).setClickPosition(mPosition -2);
                }
            }
        } else if (list.get(position).getClickPosition() == (mPosition -3)) {
            // Each further branch adds one more rung to the same downward shift, covering every
            // mark from the highest down to just above the removed one.
            for (int i=0;i<list.size();i++) {
                if (list.get(i).getClickPosition() == (mPosition)) {
                    list.get(i).setClickPosition(mPosition -1);
                } else if (list.get(i).getClickPosition() == (mPosition -1)) {
                    list.get(i).setClickPosition(mPosition -2);
                } else if (list.get(i).getClickPosition() == (mPosition -2)) {
                    list.get(i).setClickPosition(mPosition -3);
                }
            }
        } else if (list.get(position).getClickPosition() == (mPosition -4)) {
            for (int i=0;i<list.size();i++) {
                if (list.get(i).getClickPosition() == (mPosition)) {
                    list.get(i).setClickPosition(mPosition -1);
                } else if (list.get(i).getClickPosition() == (mPosition -1)) {
                    list.get(i).setClickPosition(mPosition -2);
                }  else if (list.get(i).getClickPosition() == (mPosition -2)) {
                    list.get(i).setClickPosition(mPosition -3);
                } else if (list.get(i).getClickPosition() == (mPosition -3)) {
                    list.get(i).setClickPosition(mPosition -4);
                }
            }
        } else if (list.get(position).getClickPosition() == (mPosition -5)) {
            for (int i=0;i<list.size();i++) {
                if (list.get(i).getClickPosition() == (mPosition)) {
                    list.get(i).setClickPosition(mPosition -1);
                } else if (list.get(i).getClickPosition() == (mPosition -1)) {
                    list.get(i).setClickPosition(mPosition -2);
                }  else if (list.get(i).getClickPosition() == (mPosition -2)) {
                    list.get(i).setClickPosition(mPosition -3);
                } else if (list.get(i).getClickPosition() == (mPosition -3)) {
                    list.get(i).setClickPosition(mPosition -4);
                } else if (list.get(i).getClickPosition() == (mPosition -4)) {
                    list.get(i).setClickPosition(mPosition -5);
                }
            }
        } else if (list.get(position).getClickPosition() == (mPosition -6)) {
            for (int i=0;i<list.size();i++) {
                if (list.get(i).getClickPosition() == (mPosition)) {
                    list.get(i).setClickPosition(mPosition -1);
                } else if (list.get(i).getClickPosition() == (mPosition -1)) {
                    list.get(i).setClickPosition(mPosition -2);
                }  else if (list.get(i).getClickPosition() == (mPosition -2)) {
                    list.get(i).setClickPosition(mPosition -3);
                } else if (list.get(i).getClickPosition() == (mPosition -3)) {
                    list.get(i).setClickPosition(mPosition -4);
                } else if (list.get(i).getClickPosition() == (mPosition -4)) {
                    list.get(i).setClickPosition(mPosition -5);
                }  else if (list.get(i).getClickPosition() == (mPosition -5)) {
                    list.get(i).setClickPosition(mPosition -6);
                }
            }
        } else if (list.get(position).getClickPosition() == (mPosition -7)) {
            for (int i=0;i<list.size();i++) {
                if (list.get(i).getClickPosition() == (mPosition)) {
                    list.get(i).setClickPosition(mPosition -1);
                } else if (list.get(i).getClickPosition() == (mPosition -1)) {
                    list.get(i).setClickPosition(mPosition -2);
                }  else if (list.get(i).getClickPosition() == (mPosition -2)) {
                    list.get(i).setClickPosition(mPosition -3);
                } else if (list.get(i).getClickPosition() == (mPosition -3)) {
                    list.get(i).setClickPosition(mPosition -4);
                } else if (list.get(i).getClickPosition() == (mPosition -4)) {
                    list.get(i).setClickPosition(mPosition -5);
                }  else if (list.get(i).getClickPosition() == (mPosition -5)) {
                    list.get(i).setClickPosition(mPosition -6);
                } else  if (list.get(i).getClickPosition() == (mPosition -6)) {
                    list.get(i).setClickPosition(mPosition -7);
                }
            }
        } else if (list.get(position).getClickPosition() == (mPosition -8)) {
            for (int i=0;i<list.size();i++) {
                if (list.get(i).getClickPosition() == (mPosition)) {
                    list.get(i).setClickPosition(mPosition -1);
                } else if (list.get(i).getClickPosition() == (mPosition -1)) {
                    list.get(i).setClickPosition(mPosition -2);
                }  else if (list.get(i).getClickPosition() == (mPosition -2)) {
                    list.get(i).setClickPosition(mPosition -3);
                } else if (list.get(i).getClickPosition() == (mPosition -3)) {
                    list.get(i).setClickPosition(mPosition -4);
                } else if (list.get(i).getClickPosition() == (mPosition -4)) {
                    list.get(i).setClickPosition(mPosition -5);
                }  else if (list.get(i).getClickPosition() == (mPosition -5)) {
                    list.get(i).setClickPosition(mPosition -6);
                } else  if (list.get(i).getClickPosition() == (mPosition -6)) {
                    list.get(i).setClickPosition(mPosition -7);
                }  else  if (list.get(i).getClickPosition() == (mPosition -7)) {
                    list.get(i).setClickPosition(mPosition -8);
                }
            }
        } else if (list.get(position).getClickPosition() == (mPosition -9)) {
            for (int i=0;i<list.size();i++) {
                if (list.get(i).getClickPosition() == (mPosition)) {
                    list.get(i).setClickPosition(mPosition -1);
                } else if (list.get(i).getClickPosition() == (mPosition -1)) {
                    list.get(i).setClickPosition(mPosition -2);
                }  else if (list.get(i).getClickPosition() == (mPosition -2)) {
                    list.get(i).setClickPosition(mPosition -3);
                } else if (list.get(i).getClickPosition() == (mPosition -3)) {
                    list.get(i).setClickPosition(mPosition -4);
                } else if (list.get(i).getClickPosition() == (mPosition -4)) {
                    list.get(i).setClickPosition(mPosition -5);
                }  else if (list.get(i).getClickPosition() == (mPosition -5)) {
                    list.get(i).setClickPosition(mPosition -6);
                } else  if (list.get(i).getClickPosition() == (mPosition -6)) {
                    list.get(i).setClickPosition(mPosition -7);
                }  else  if (list.get(i).getClickPosition() == (mPosition -7)) {
                    list.get(i).setClickPosition(mPosition -8);
                } else  if (list.get(i).getClickPosition() == (mPosition -8)) {
                    list.get(i).setClickPosition(mPosition -9);
                }
            }
        }
        // Cleared only after the shift, so the scans above still see this entry's old mark. The
        // tapped holder's views were already hidden by the caller.
        list.get(position).setClickPosition(0);

        // A full redraw is needed because other visible entries may now show different numbers.
        notifyDataSetChanged();
    }


    /**
     * Gives the entry the next mark after the highest in use; for example, marks 1 and 2 present
     * give 3. It does not redraw, because the caller updates the tapped holder's views directly.
     */
    private void setLocalInfo(int position ,LocalUserInfo info) {
        mPosition = 0;
        for (LocalUserInfo user : list) {
             if (user.getClickPosition()>mPosition) {
                 mPosition = user.getClickPosition();
             }
        }
        info.setClickPosition(mPosition+1);
        // info was read from this index at bind time, so this stores the marked entry back at its
        // own slot.
        list.set(position , info);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setAddAvaterClick(AvaterCallBlack callBlack) {
        avaterCallBlack = callBlack;
    }

    /**
     * Ids equal positions, so an id does not follow its entry when the list changes order.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Fields are package-private so the generated view binding can assign them directly;
     * ButterKnife.bind fills them from the item view.
     */
    static final class AddAvaterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_avater)
        ImageView image_avater;
        @BindView(R.id.image_select)
        ImageView image_select;
        @BindView(R.id.text_mark)
        TextView text_mark;


        public AddAvaterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }
}
