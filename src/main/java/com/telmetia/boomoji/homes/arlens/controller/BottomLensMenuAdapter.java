/*
 * Shows a list of lens records as one RecyclerView row per lens, turning each record's flags into
 * badge visibility and icon transparency. setList replaces the adapter's own list and triggers a
 * full rebind. onBindViewHolder first resets the recycled row, then either shows the fixed close
 * image for an entry with an empty lenid or loads the lens icon through Fresco. When that icon
 * finishes loading, a listener sets the record's isloadicon flag and adjusts the loading overlay,
 * so later binds see the flag. Clicks and the selected row are reported through the
 * OnItemClickListener the caller sets.
 */
package com.telmetia.boomoji.homes.arlens.controller;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.discover.arcamera.arlens.DBmanager.lens;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

import java.util.ArrayList;
import java.util.List;

public class BottomLensMenuAdapter extends RecyclerView.Adapter<BottomLensMenuAdapter.ViewHolder> {
    /**
     * Adapter-owned list holding the same lens objects the caller passed, so the isloadicon flag
     * written after an icon loads is visible outside too.
     */
    private List<lens> list = new ArrayList<>();
    private BottomLensMenuAdapter.OnItemClickListener mOnItemClickListener;
    /**
     * Set to false whenever a selected lens is bound, and back to true by setInitView.
     */
    private boolean issel = true;

    @Override
    public BottomLensMenuAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom_lens_menu, parent, false);
        return new BottomLensMenuAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Rows are recycled, so the lock badge, crush badge and dimming are reset first; without
        // this a row could keep badges from the lens it showed before.
        holder.sdvlock.setVisibility(View.GONE);
        holder.sdvcrushloaded.setVisibility(View.GONE);
        holder.sdvMenu.setAlpha(1.0f);
        // An empty lenid marks the close entry: it shows the built-in lens_close image with no
        // download, loading or new badges, and only the selection marker depends on issel (any
        // value above -1 counts as selected).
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
            holder.sdvMenu.setAlpha(1.0f);
        } else {
            holder.sdvdownload.setVisibility(View.GONE);
            holder.sdverror.setVisibility(View.INVISIBLE);
            holder.sdvloading.setVisibility(View.GONE);
            holder.sdvMenu.setAlpha(1.0f);
            holder.sdvsel.setVisibility(View.GONE);
            // A null extra_info leaves the crush badge hidden by the reset above; otherwise it
            // shows only for the value "3", compared without case.
            if (getItem(position).extra_info != null) {
                if (getItem(position).extra_info.equalsIgnoreCase("3")) {
                    holder.sdvcrushloaded.setVisibility(View.VISIBLE);
                } else {
                    holder.sdvcrushloaded.setVisibility(View.GONE);
                }
            }
            // islock 1 and 3 both dim the icon to 0.4 and skip every download and loading check
            // below; value 1 restores the layout's own lock picture from lockDrawable, because a
            // recycled row may still show the index_ad_icon set for value 3.
            if (getItem(position).islock == 1) {
                holder.sdvlock.setVisibility(View.VISIBLE);
                holder.sdvlock.setImageDrawable(holder.lockDrawable);
                holder.sdvMenu.setAlpha(0.4f);
            } else if (getItem(position).islock == 3) {
                holder.sdvlock.setVisibility(View.VISIBLE);
                holder.sdvlock.setImageResource(R.drawable.index_ad_icon);
                holder.sdvMenu.setAlpha(0.4f);
            } else {
                holder.sdvlock.setVisibility(View.GONE);
                holder.sdvMenu.setAlpha(1.0f);
                // Loading is hidden only once the icon has loaded and isloadunity is false;
                // otherwise the row is dimmed. The isload check further down sets the overlay's
                // visibility again in every case, so what lasts from this step is the 0.4 alpha.
                if (list.get(position).isloadicon && !list.get(position).isloadunity) {
                    holder.sdvloading.setVisibility(View.GONE);
                } else {
                    holder.sdvloading.setVisibility(View.VISIBLE);
                    holder.sdverror.setVisibility(View.INVISIBLE);
                    holder.sdvMenu.setAlpha(0.4f);
                }
                // isdownload 2 shows the error badge, 0 shows the download badge, and any other
                // value hides both and dims the row; for example isdownload 1 with extra_info "3"
                // ends dimmed with the crush badge shown.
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
                // Runs after the download step, so an active isload wins: overlay shown, download
                // badge hidden and row dimmed even when isdownload was 0.
                if (getItem(position).isload) {
                    holder.sdvloading.setVisibility(View.VISIBLE);
                    holder.sdverror.setVisibility(View.INVISIBLE);
                    holder.sdvMenu.setAlpha(0.4f);
                    holder.sdvdownload.setVisibility(View.GONE);
                } else {
                    holder.sdvloading.setVisibility(View.GONE);
                }
                if (getItem(position).isnew == 1) {
                    holder.sdvnew.setVisibility(View.VISIBLE);
                } else {
                    holder.sdvnew.setVisibility(View.GONE);
                }
                if (getItem(position).issel > -1) {
                    holder.sdvsel.setVisibility(View.VISIBLE);
                } else {
                    holder.sdvsel.setVisibility(View.INVISIBLE);
                }
            }
            // Called when Fresco sets the final icon, which may happen after this row was rebound
            // or the list was replaced.
            BaseControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                    // The size check keeps get from failing if setList shrank the list before the
                    // image arrived; locked lenses (islock 1 or 3) are left as they are.
                    if (list.size() > position) {
                        if (list.get(position).islock == 1 || list.get(position).islock == 3) {
                        } else {
                            // Recording isloadicon on the shared lens lets the next bind hide the
                            // loading overlay at the isloadicon check above.
                            getItem(position).isloadicon = true;
                            // Example: isload false and issel -1 hides the overlay and restores
                            // full opacity; if isloadunity or isload is true, the overlay is shown
                            // again and the row dimmed.
                            if (getItem(position).isload
                                    || getItem(position).issel != -1) {

                            } else {
                                holder.sdvloading.setVisibility(View.GONE);
                            }
                            holder.sdvMenu.setAlpha(1.0f);
                            if (list.get(position).isloadunity || list.get(position).isload) {
                                holder.sdvloading.setVisibility(View.VISIBLE);
                                holder.sdverror.setVisibility(View.INVISIBLE);
                                holder.sdvMenu.setAlpha(0.4f);
                            }
                        }
                    }
                }

                @Override
                public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {

                }

                @Override
                public void onFailure(String id, Throwable throwable) {
                }
            };
            // Each bind builds a new controller, which replaces whatever request the recycled
            // SimpleDraweeView held before.
            Uri uri = Uri.parse(getItem(position).icon);
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setControllerListener(controllerListener)
                    .setUri(uri)
                    .build();
            holder.sdvMenu.setController(controller);
        }
        // The click handler uses the position captured at bind time and passes the lens found at
        // that index when clicked.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(getItem(position), position, view);
                }
            }
        });
        // This runs on every bind of a selected lens, not only the first, so the listener may
        // receive the selection marker view repeatedly.
        if (getItem(position).issel > -1 && mOnItemClickListener != null) {
            mOnItemClickListener.selView(holder.sdvsel);
            issel = false;
        }
    }

    /**
     * Clears the adapter's list, copies in the given lenses and redraws every row; an empty list
     * empties the menu.
     */
    public void setList(List<lens> list) {
        this.list.clear();
        LogUtil.e("BottomlensMenu" + list.size());
        this.list.addAll(list);
        this.notifyDataSetChanged();
    }

    private lens getItem(int pos) {
        return (list.get(pos));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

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
        Drawable lockDrawable;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Taken from the layout before any bind changes the lock image, so islock 1 can put it
            // back.
            lockDrawable = sdvlock.getDrawable();
        }
    }

    // 定义接口
    public interface OnItemClickListener {
        void onItemClick(lens item, int position, View view);

        /**
         * Called during binding with the selection marker of a lens whose issel is above -1.
         */
        void selView(ImageView view);
    }

    //定义方法并传给外面的使用者
    public void setOnItemClickListener(BottomLensMenuAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Resets the flag that binding a selected lens sets to false.
     */
    public void setInitView(){
        issel = true;
    }
}
