/*
 * Shows lens entries as icon rows whose overlays and icon alpha come from each entry's state
 * fields. setList replaces all entries and setListLens swaps one in place, and each asks the
 * RecyclerView to rebind. onBindViewHolder first resets the lock and crush-loaded overlays. An
 * entry with an empty lenid is drawn as a close icon. Any other entry runs a chain of state checks
 * in which later checks override earlier ones, then loads its icon through Fresco. The Fresco
 * listener writes isloadicon back into the shared lens object, so later binds of that row hide the
 * loading control. Clicks and the selected row's check-mark view go to the registered
 * OnItemClickListener.
 */
package com.telmetia.boomoji.discover.arcamera.arlens.controller;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.discover.arcamera.arlens.DBmanager.lens;
import com.telmetia.boomoji.homes.arlens.controller.LensLoadingControl;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

import java.util.ArrayList;
import java.util.List;

public class BottomLensMenuAdapter extends RecyclerView.Adapter<BottomLensMenuAdapter.ViewHolder> {
    /**
     * The adapter has its own list object, and setList copies entries into it, but the lens
     * objects are shared with the caller and onFinalImageSet writes isloadicon into them.
     */
    private List<lens> list = new ArrayList<>();

    private OnItemClickListener mOnItemClickListener;

    /**
     * Starts true, is set back to true by setInitView, and is set to false when a bind reports a
     * selected row through selView.
     */
    private boolean issel = true;


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_bottom_lens_menu, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {


        // A recycled holder keeps whatever overlays and alpha the previous row left, so these are
        // reset before any state check.
        holder.sdvlock.setVisibility(View.GONE);
        holder.sdvcrushloaded.setVisibility(View.GONE);
        holder.sdvMenu.setAlpha(1f);
        // An empty lenid marks the close entry, which gets the close drawable, no badges and no
        // Fresco controller. Only its selection mark varies: any issel above -1 counts as
        // selected.
        if (getItem(position).lenid.length() == 0) {
            holder.sdvMenu.setActualImageResource(R.drawable.lens_close);
            holder.sdvdownload.setVisibility(View.GONE);
            holder.sdverror.setVisibility(View.INVISIBLE);
            holder.sdvloading.setVisibility(View.GONE);
            holder.sdvnew.setVisibility(View.GONE);
            if (getItem(position).issel > -1) {
                holder.sdvsel.setVisibility(View.VISIBLE);
            } else {
                holder.sdvsel.setVisibility(View.INVISIBLE);
            }
            holder.sdvMenu.setAlpha(1f);
        } else {
            holder.sdvdownload.setVisibility(View.GONE);
            holder.sdverror.setVisibility(View.INVISIBLE);
            holder.sdvloading.setVisibility(View.GONE);
            holder.sdvMenu.setAlpha(1f);
            holder.sdvsel.setVisibility(View.GONE);
            // extra_info "3" shows the crush-loaded marker and any other text hides it. A null
            // extra_info leaves the marker at the GONE set at the top.
            if (getItem(position).extra_info != null) {
                if (getItem(position).extra_info.equalsIgnoreCase("3")) {
                    holder.sdvcrushloaded.setVisibility(View.VISIBLE);
                } else {
                    holder.sdvcrushloaded.setVisibility(View.GONE);
                }

            }

            // The ad-locked case needs islock 3, no subscription (getSubPurchase false) and
            // isunlock 0. It puts the ad badge in the download slot and dims the icon, and it
            // skips every later check, so loading, new and selection overlays are not updated for
            // it.
            if (getItem(position).islock == 3 && !PreferenceManager.getInstance().getSubPurchase() && getItem(position).isunlock == 0) {

                holder.sdvdownload.setVisibility(View.VISIBLE);
                holder.sdvdownload.setImageResource(R.drawable.lens_icon_ad);
                holder.sdvMenu.setAlpha(0.4f);

            } else {
                holder.sdvdownload.setImageResource(R.drawable.lens_icon_download);
                holder.sdvlock.setVisibility(View.GONE);
                holder.sdvMenu.setAlpha(1f);

                //Icon load
                if (list.get(position).isloadicon == true && list.get(position).isloadunity == false) {
                    holder.sdvloading.setVisibility(View.GONE);

                } else {
                    holder.sdvloading.setVisibility(View.VISIBLE);
                    holder.sdverror.setVisibility(View.INVISIBLE);
                    holder.sdvMenu.setAlpha(0.4f);

                }

                //Download
                if (getItem(position).isdownload == 2) {
                    holder.sdverror.setVisibility(View.VISIBLE);
                    holder.sdvMenu.setAlpha(0.4f);
                    holder.sdvdownload.setVisibility(View.GONE);
                } else {
                    Log.e("onBindViewHolder", "onBindViewHolder postion:" + position + " isdownload:" + getItem(position).isdownload);
                    if (getItem(position).isdownload == 0) {
                        holder.sdvdownload.setVisibility(View.VISIBLE);
                        holder.sdverror.setVisibility(View.INVISIBLE);
                        if ("3".equalsIgnoreCase(getItem(position).extra_info)) {
                        }

                    } else {
                        holder.sdvdownload.setVisibility(View.GONE);
                        holder.sdverror.setVisibility(View.INVISIBLE);
                        holder.sdvMenu.setAlpha(0.4f);
                        if ("3".equalsIgnoreCase(getItem(position).extra_info)) {
                            holder.sdvcrushloaded.setVisibility(View.VISIBLE);

                        }
                    }
                }


                //is load
                if (getItem(position).isload) {
                    holder.sdvloading.setVisibility(View.VISIBLE);
                    holder.sdverror.setVisibility(View.INVISIBLE);
                    holder.sdvMenu.setAlpha(0.4f);
                    holder.sdvdownload.setVisibility(View.GONE);
                } else {
                    holder.sdvloading.setVisibility(View.GONE);
                }

                //new
                if (getItem(position).isnew == 1) {
                    holder.sdvnew.setVisibility(View.VISIBLE);
                } else {
                    holder.sdvnew.setVisibility(View.GONE);
                }

                // As for the close entry, issel -1 means not selected and any larger value shows
                // the check mark.
                if (getItem(position).issel > -1) {
                    holder.sdvsel.setVisibility(View.VISIBLE);
                } else {
                    holder.sdvsel.setVisibility(View.INVISIBLE);
                }
            }

            // Only the final-image callback changes anything. The intermediate and failure
            // callbacks are empty, so a failed icon keeps the overlays set during bind.
            BaseControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>() {
                @Override
                public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {

                }

                @Override
                public void onFinalImageSet(
                        String id,
                        @Nullable ImageInfo imageInfo,
                        @Nullable Animatable anim) {
                    // position is the value captured at bind time. This size check stops an
                    // IndexOutOfBoundsException if the list shrank before the image arrived.
                    if (list.size() > position) {
                        // Marks the icon as loaded so later binds skip the loading control.
                        // Entries with islock 1, and ad-locked entries still locked, are never
                        // marked.
                        if (list.get(position).islock != 1 && !(list.get(position).islock == 3 && !PreferenceManager.getInstance().getSubPurchase() && list.get(position).isunlock == 0)) {
                            getItem(position).isloadicon = true;
                            // The control is hidden here only for an idle, unselected entry
                            // (isload false, issel -1). The check below shows it again, dimmed,
                            // while a unity load or isload is pending.
                            if (getItem(position).isload == false && getItem(position).issel == -1) {
                                holder.sdvloading.setVisibility(View.GONE);
                            }
                            holder.sdvMenu.setAlpha(1f);
                            if (list.get(position).isloadunity || list.get(position).isload) {
                                holder.sdvloading.setVisibility(View.VISIBLE);
                                holder.sdverror.setVisibility(View.INVISIBLE);
                                holder.sdvMenu.setAlpha(0.4f);
                            }
                        }
                    }

                }

                @Override
                public void onFailure(String id, Throwable throwable) {

                }
            };
            // Each bind gives sdvMenu a new controller, which replaces the request left by
            // whichever row last used this holder.
            Uri uri = Uri.parse(getItem(position).icon);
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setControllerListener(controllerListener)
                    .setUri(uri)
                    .build();
            holder.sdvMenu.setController(controller);


        }


        // The handler captures the bind-time position and looks up the entry only when clicked.
        // Clicks do nothing until setOnItemClickListener has supplied a listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(getItem(position), position, v);
                }
            }
        });


        // A selected row hands its check-mark view to the listener on every bind, so selView can
        // run many times as rows scroll back into view. issel is cleared only when a listener
        // exists.
        if (getItem(position).issel > -1) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.selView(holder.sdvsel);
                issel = false;
            }
        }

    }


    /**
     * 更新数据
     *
     * @param list 数据源
     */
    public void setList(List<lens> list) {
        this.list.clear();
        this.list.addAll(list);
        // Every visible row is rebound, which also starts a new icon request for each one.
        notifyDataSetChanged();
    }


    public void setListLens(lens lens, int position) {
        // List.set throws IndexOutOfBoundsException unless position is in 0..size-1. Only that row
        // is rebound.
        this.list.set(position, lens);
        notifyItemChanged(position);
    }

    /**
     * There is no bounds check, so callers must pass a position below getItemCount.
     */
    private lens getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * ButterKnife.bind fills the fields through the matching _ViewBinding class, which is why they
     * are package-private and not final.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sdv_menu)
        SimpleDraweeView sdvMenu;

        @BindView(R.id.sdv_loading)
        LensLoadingControl sdvloading;
        @BindView(R.id.sdv_error)
        SimpleDraweeView sdverror;
        @BindView(R.id.sdv_new)
        ImageView sdvnew;
        @BindView(R.id.sdv_download)
        ImageView sdvdownload;
        @BindView(R.id.sdv_sel)
        ImageView sdvsel;
        @BindView(R.id.sdv_lock)
        ImageView sdvlock;

        @BindView(R.id.sdv_crush_loaded)
        ImageView sdvcrushloaded;



        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns issel to its starting value of true.
     */
    public void setInitView() {
        issel = true;
    }

    /**
     * onItemClick receives the clicked entry with its bind-time position. selView is called during
     * binding, not on a click.
     */
    public interface OnItemClickListener {
        void onItemClick(lens lens, int position, View view);


        void selView(ImageView Sdvsel);

    }

    /**
     * Row click handlers read this field when clicked, so setting a new listener also affects rows
     * that are already bound.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
