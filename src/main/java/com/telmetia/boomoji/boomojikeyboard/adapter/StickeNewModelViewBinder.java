/*
 * Binds sticker records to square cells in a keyboard sticker tab and decides what a tap on a cell
 * does. onBindViewHolder sizes each cell, sets the corner badge through setSuborAds and hideSub,
 * and shows either the local GIF or its first-frame image with Glide. The tap listener checks file
 * existence again and, from the lock type, the subscription flag and the static package name in
 * KeyboardViewPagerAdapter, either passes the item to the StickerTagClick callback, shows a toast,
 * or calls stickerClick. stickerClick shares the GIF by intent, posts an EventBus event, or
 * relaunches this app with extras after a 600 ms delay and ends the process.
 */
package com.telmetia.boomoji.boomojikeyboard.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Process;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.boomojikeyboard.KeyboardViewPagerAdapter;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.sticker.newsticker.dbutils.BemojiDbManager;
import com.telmetia.boomoji.sticker.newsticker.event.BemojiKeyboardSubEvent;
import com.telmetia.boomoji.sticker.newsticker.info.StickerDbInfo;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.telmetia.boomoji.util.generalutils.ProviderUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

import me.drakeet.multitype.ItemViewBinder;

import org.greenrobot.eventbus.EventBus;

/**
 * Item binder for StickerDbInfo rows; each bind reads the subscription preference and the stored
 * screen width, so both must be set before the list is shown.
 */
public class StickeNewModelViewBinder  extends ItemViewBinder<StickerDbInfo, StickeNewModelViewBinder.ViewHolder> {
    /**
     * Used only to show toasts; image loading and intents use the item view's own context.
     */
    private Context context;

    /**
     * May be null; every call to onStickClick is guarded by a null check, so a null callback turns
     * those taps into no-ops.
     */
    private StickerTagClick stickerTagClick;

    /**
     * The callback can be swapped later with setStickerTagClick without rebuilding the binder.
     */
    public StickeNewModelViewBinder(Context context,StickerTagClick stickerTagClick){
        this.context = context;
        this.stickerTagClick = stickerTagClick;
    }
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the size set in
        // onBindViewHolder replaces the inflated layout params.
        View root = inflater.inflate(R.layout.item_keyboard_sticker_tab, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final StickerDbInfo item) {

        // Integer division gives four equal square cells per row, e.g. a stored width of 1080
        // gives 270 px and 1082 also gives 270 px, the remainder being dropped.
        int mCellWidth = BooMojiApplication.getLocalData().getInt(Constant.SCREEN_WIDTH) / 4;

        // Read once per bind and captured by the click listener, so stickerClick receives the
        // value from bind time, while some click branches read the preference again at tap time.
        boolean hasInstallBoo = PreferenceManager.getInstance().getSubPurchase();

        // Square params are set on every bind so a recycled holder never keeps another size.
        holder.itemView.setLayoutParams(new  ViewGroup.LayoutParams(mCellWidth, mCellWidth ));

        String gifPath = item.getLocalGifPath();
        LogUtil.e("gifPath===00000==="+gifPath);
        // Three cases follow: GIF path recorded and file present, path recorded but file missing,
        // and no path at all; the last two both fall back to the first-frame image.
        if (gifPath!=null){
            if (new File(gifPath).exists()){
                // The badge is set before any image load so it matches the item even while Glide
                // is still loading.
                setSuborAds(holder,item);
                if (!TextUtils.isEmpty(gifPath)) {
                    holder.sdvImageView.setVisibility(View.VISIBLE);
                    // The GIF is loaded with these options when a first-frame path is also recorded.
                    if (item.getFirstSequencePath()!=null){
                        RoundedCorners roundedCorners = new RoundedCorners(24);
                        RequestOptions options =  new RequestOptions();
                        options = RequestOptions.bitmapTransform(roundedCorners).placeholder(R.drawable.profile_placehold)
                                .diskCacheStrategy(DiskCacheStrategy.NONE);
                        Glide.with(holder.sdvImageView.getContext())
                                .load(new File(gifPath))
                                .apply(options)
                                .into(holder.sdvImageView);
                    }else{
                        // loadSticker uses the same 24 px rounding, placeholder and disabled disk
                        // cache, so both branches render alike.
                        loadSticker(holder.sdvImageView,gifPath);
                    }
                    holder.sdvImageView.setVisibility(View.VISIBLE);
                }else{
                    holder.lockView.setVisibility(View.GONE);
                    RoundedCorners roundedCorners = new RoundedCorners(24);
                    RequestOptions options =  new RequestOptions();
                    options = RequestOptions.bitmapTransform(roundedCorners).placeholder(R.drawable.profile_placehold)
                            .diskCacheStrategy(DiskCacheStrategy.NONE);
                    Glide.with(holder.sdvImageView.getContext())
                            .load(R.drawable.profile_placehold)
                            .apply(options)
                            .into(holder.sdvImageView);
                    holder.sdvImageView.setOnClickListener(null);
                }
                 }
            else{
                // The GIF file is not on disk yet, so only the first frame can be shown.
                setSuborAds(holder,item);

                String path = item.getFirstSequencePath();
                LogUtil.d("加载静态帧"+path);
                if (path!=null){
                    if (new File(path).exists()){
                        holder.sdvImageView.setVisibility(View.VISIBLE);
                        loadSticker(holder.sdvImageView,path);
                    }else{
                        // After setSuborAds, hideSub leaves the badge hidden in both subscription
                        // states: when subscribed setSuborAds already hid it, otherwise hideSub
                        // hides it.
                        hideSub(holder,item);
                        holder.sdvImageView.setImageResource(R.drawable.profile_placehold);
                    }
                }else{
                    hideSub(holder,item);
                    holder.sdvImageView.setImageResource(R.drawable.profile_placehold);
                }
            }
        }else{
            setSuborAds(holder,item);
            // No GIF path at all: the badge gets no listener and full opacity for this item.
            holder.lockView.setOnClickListener(null);
            holder.lockView.setAlpha(1f);

            String path = item.getFirstSequencePath();

            LogUtil.d("加载静态帧"+path);
            if (path!=null){
                if (new File(path).exists()){
                    holder.sdvImageView.setVisibility(View.VISIBLE);
                    loadSticker(holder.sdvImageView,path);
                }else{
                    hideSub(holder,item);
                    holder.sdvImageView.setImageResource(R.drawable.profile_placehold);
                }
            }else{
                hideSub(holder,item);

                holder.sdvImageView.setImageResource(R.drawable.profile_placehold);
            }
        }
        // The listener reads both paths again at tap time, so a file written after the bind is
        // seen without a rebind.
        holder.sdvImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String gifPath = item.getLocalGifPath();
                String path = item.getFirstSequencePath();
                LogUtil.e("gifPath===00000==="+gifPath);
                if (gifPath!=null){
                    File file = new File(gifPath);
                    if(file.exists()){
                        // With the GIF present, lock types 4, 3 and 6 go to stickerClick even in
                        // the host package; stickerClick only special-cases 4 and 3, so type 6
                        // ends in its share branch.
                        if (item.getLock_type() == 4 ){
                            stickerClick(holder,item,gifPath,hasInstallBoo);
                        }else if ((item.getLock_type() == 3 ||  item.getLock_type() == 6) ){
                            stickerClick(holder,item,gifPath,hasInstallBoo);
                        }else if(KeyboardViewPagerAdapter.packageName.equals("com.telmetia.bmoji")){
                            Toast.makeText(context, "Can not use sticker here.",Toast.LENGTH_SHORT).show();
                        }else if(stickerTagClick!=null){
                            stickerClick(holder,item,gifPath,hasInstallBoo);
                        }
                     }else {
                        // GIF missing: the item goes to the callback (or a toast in the host
                        // package) unless it is unsubscribed with lock type 4 or 3, which reach
                        // stickerClick branches that never read the GIF file.
                        if (path!=null){
                            File sequenceFile = new File(path);
                            LogUtil.d("stickerPath--:静态帧存在 gif== "+file.exists());
                            if (sequenceFile.exists()){
                                LogUtil.d("stickerPath--:静态帧存在 gif"+file.exists());
                                // This reads the preference fresh, unlike hasInstallBoo, which was
                                // captured at bind time.
                                if (PreferenceManager.getInstance().getSubPurchase()){
                                    if(!KeyboardViewPagerAdapter.packageName.equals("com.telmetia.bmoji")){
                                        if(stickerTagClick!=null){
                                            stickerTagClick.onStickClick(item);
                                        }
                                    }
                                    else{
                                        Toast.makeText(context,"Loading sticker. Please wait",Toast.LENGTH_SHORT).show();
                                    }

                                }
                                else{
                                    if (item.getLock_type() == 4 ){
                                        stickerClick(holder,item,gifPath,hasInstallBoo);
                                    }else if (item.getLock_type() == 3  ){
                                        stickerClick(holder,item,gifPath,hasInstallBoo);
                                    }else{
                                        if(!KeyboardViewPagerAdapter.packageName.equals("com.telmetia.bmoji")){
                                            if(stickerTagClick!=null){
                                                stickerTagClick.onStickClick(item);
                                            }
                                        }
                                        else{
                                            Toast.makeText(context,"Loading sticker. Please wait",Toast.LENGTH_SHORT).show();
                                        }
                                    }


                                }
                            }else {
                                // Neither file exists, so the callback is asked to handle the
                                // sticker; in the host package the user is told to wait instead.
                                if(!KeyboardViewPagerAdapter.packageName.equals("com.telmetia.bmoji")){
                                    if(stickerTagClick!=null){
                                        stickerTagClick.onStickClick(item);
                                    }
                                }else{
                                    Toast.makeText(context,"Loading sticker. Please wait",Toast.LENGTH_SHORT).show();
                                }
                            }
                        }else{
                            if(!KeyboardViewPagerAdapter.packageName.equals("com.telmetia.bmoji")){
                                if(stickerTagClick!=null){
                                    stickerTagClick.onStickClick(item);
                                }
                            }else{
                                Toast.makeText(context,"Loading sticker. Please wait",Toast.LENGTH_SHORT).show();
                            }
                            }
                        }
                    }else {
                    // Null GIF path: same decision tree as the missing-GIF case, with type 6 not
                    // routed to stickerClick here.
                    if(path!=null){

                        File file = new File(path);
                        LogUtil.d("stickerPath--:静态帧存在 gif== "+file.exists());
                        if (file.exists()){
                            LogUtil.d("stickerPath--:静态帧存在 gif"+file.exists());
                            if (PreferenceManager.getInstance().getSubPurchase()){
                                if(!KeyboardViewPagerAdapter.packageName.equals("com.telmetia.bmoji")){
                                    if(stickerTagClick!=null){
                                        stickerTagClick.onStickClick(item);
                                    }
                                }
                                else{
                                    Toast.makeText(context,"Loading sticker. Please wait",Toast.LENGTH_SHORT).show();
                                }
                            }
                            else{
                                if (item.getLock_type() == 4){
                                    stickerClick(holder,item,gifPath,hasInstallBoo);
                                }else if (item.getLock_type() == 3 ){
                                    stickerClick(holder,item,gifPath,hasInstallBoo);
                                }else{
                                    if(!KeyboardViewPagerAdapter.packageName.equals("com.telmetia.bmoji")){
                                        if(stickerTagClick!=null){
                                            stickerTagClick.onStickClick(item);
                                        }
                                    }
                                    else{
                                        Toast.makeText(context,"Loading sticker. Please wait",Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }else {
                            if(!KeyboardViewPagerAdapter.packageName.equals("com.telmetia.bmoji")){
                                if(stickerTagClick!=null){
                                    stickerTagClick.onStickClick(item);
                                }
                            }else{
                                Toast.makeText(context,"Loading sticker. Please wait",Toast.LENGTH_SHORT).show();
                            }
                        }
                    }else{
                        if(!KeyboardViewPagerAdapter.packageName.equals("com.telmetia.bmoji")){
                            if(stickerTagClick!=null){
                                stickerTagClick.onStickClick(item);
                            }
                        }else{
                            Toast.makeText(context,"Loading sticker. Please wait",Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });

    }




    /**
     * 无法获取则隐藏角标
     *
     * @param viewHolder
     * @param item
     */
    private void hideSub(@NonNull ViewHolder viewHolder, @NonNull StickerDbInfo item) {
        // hideSub only ever hides the badge; it never shows it, so it relies on setSuborAds having
        // run first for the same holder.
        boolean hasInstallBoo = PreferenceManager.getInstance().getSubPurchase();
        if(hasInstallBoo){
            return;
        }else{
            /*
            获取失败隐藏角标
             */
            viewHolder.lockView.setVisibility(View.GONE);
        }

    }

    /**
     * Picks the badge from the lock type when not subscribed: type 4 shows the purchase drawable,
     * type 3 the mipmap badge, any other type hides it. Subscribed users never see a badge.
     */
    private void setSuborAds(@NonNull ViewHolder viewHolder, @NonNull StickerDbInfo item){
        boolean hasInstallBoo = PreferenceManager.getInstance().getSubPurchase();
        if(hasInstallBoo){
            viewHolder.lockView.setVisibility(View.GONE);
        }
        else{
            if (item.getLock_type() == 4){
                viewHolder.lockView.setVisibility(View.VISIBLE);
                viewHolder.lockView.setBackgroundResource(R.drawable.home_purchase);
            }else if (item.getLock_type() == 3 ){
                viewHolder.lockView.setVisibility(View.VISIBLE);
                viewHolder.lockView.setBackgroundResource(R.mipmap.bemoji_keyboard_free);
            }else {
                viewHolder.lockView.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Replaces the callback for later taps; cells already bound read the field at tap time, so
     * they pick up the new callback too.
     */
    public void setStickerTagClick(StickerTagClick stickerTagClick){
        this.stickerTagClick = stickerTagClick;

    }

    /**
     * Holds the sticker image and the lock badge views found once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView sdvImageView;

        private ImageView lockView;

        ViewHolder(View itemView) {
            super(itemView);
            lockView = itemView.findViewById(R.id.iv_lock);
            sdvImageView = itemView.findViewById(R.id.sdv_image);

        }

    }

    /**
     * Callback for taps the binder cannot complete itself, such as a sticker whose files are not
     * ready; the host decides what to do with the item.
     */
    public interface StickerTagClick {
        void onStickClick(StickerDbInfo stickerInfo);
    }

    /**
     * Three outcomes: unsubscribed lock type 4 or 3 leads to the subscription or ad flow, and
     * everything else shares the GIF. In the host package the first two post a
     * BemojiKeyboardSubEvent and sharing shows a toast instead.
     */
    private void stickerClick(@NonNull ViewHolder viewHolder, @NonNull StickerDbInfo item,String gifPath,boolean hasInstallBoo) {
        LogUtil.d("localGifPath="+item.getLocalGifPath());
        if (null != item && item != null) {
            if (item.getLock_type() == 4 && !hasInstallBoo) {
                if (KeyboardViewPagerAdapter.packageName.equals("com.telmetia.bmoji")) {
                    EventBus.getDefault().post(new BemojiKeyboardSubEvent(item));
                }else{
                    LogUtil.d("当前包名=="+KeyboardViewPagerAdapter.packageName);
                    final ViewHolder holder = viewHolder;
                    // The 600 ms delay comes before the keyboard is hidden and this app's launch
                    // intent is started with CLEAR_TASK and NEW_TASK, which a non-activity context
                    // needs to start an activity.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            InputMethodManager imm = (InputMethodManager) holder.itemView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (imm.isAcceptingText()){
                                imm.hideSoftInputFromWindow(holder.itemView.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                            }
                            PackageManager pm = holder.itemView.getContext().getPackageManager();
                            Intent intent = pm.getLaunchIntentForPackage(holder.itemView.getContext().getPackageName());
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // The extra tells the launched screen that the request came from a
                            // keyboard subscription tap.
                            intent.putExtra("keyboard_sub" , "keyboard_sub" );
                            holder.itemView.getContext().startActivity(intent);

                            // The process is ended right after starting the activity, so nothing
                            // queued on this thread after this point runs.
                            System.exit(0);
                            Process.killProcess(Process.myPid());
                        }
                    }, 600);
                }

            }else if (item.getLock_type() == 3 && !hasInstallBoo){
                if (KeyboardViewPagerAdapter.packageName.equals("com.telmetia.bmoji")) {

                    EventBus.getDefault().post(new BemojiKeyboardSubEvent(item));

                }else{
                    // Lock type 3 outside the host package goes to openStickerAds, which
                    // relaunches the app with the ad extras.
                    openStickerAds(viewHolder, item);
                }
            } else {
                if (KeyboardViewPagerAdapter.packageName.equals("com.telmetia.bmoji")) {
                    //在bmoji里面
                    Toast.makeText(context, "Can not use sticker here.",Toast.LENGTH_SHORT).show();
                }else{
                    try {
                        // The sticker row is stored or updated before sending, so it is saved even
                        // if no activity accepts the share.
                        BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).insertOrUpdate(item);
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        // Restricting the intent to the package stored in KeyboardViewPagerAdapter
                        // sends the GIF straight to that app without a chooser; if it has no
                        // ACTION_SEND handler, the catch shows a toast.
                        intent.setPackage(KeyboardViewPagerAdapter.packageName);
                        Uri uri;
                        // Below API 24 a plain file URI is used; from API 24 on a content URI from
                        // the app's FileProvider is required, because file URIs cannot be shared
                        // across apps there.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                            uri = Uri.fromFile(new File(item.getLocalGifPath()));
                            LogUtil.d("uri= Build.VERSION.SDK_INT < Build.VERSION_CODES.N");
                        } else {
                            // This branch builds the file from gifPath, while the older branch
                            // reads item.getLocalGifPath(); both are the local GIF in the calls
                            // shown.
                            uri = FileProvider.getUriForFile(viewHolder.itemView.getContext(), ProviderUtil.getFileProviderName(viewHolder.itemView.getContext()), new File(gifPath));
                            LogUtil.d("uri= Build.VERSION.SDK_INT >= Build.VERSION_CODES.N");
                        }
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        intent.setType("image/gif");
                        // NEW_TASK is required to start an activity from the item view's context
                        // inside an input method; EXCLUDE_FROM_RECENTS keeps the share screen out
                        // of the recents list.
                        intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                                | Intent.FLAG_ACTIVITY_NEW_TASK);
                        viewHolder.itemView.getContext().startActivity(intent);
                    }catch(ActivityNotFoundException e){
                        Toast.makeText(context, "Can not use sticker here.",Toast.LENGTH_SHORT).show();
                    }
                }

            }

        }
    }


    /**
     * Same relaunch as the lock type 4 path in stickerClick, but the extras carry the sticker type
     * and download URL so the launched screen can start the ad flow for this item.
     */
    private void openStickerAds(@NonNull ViewHolder viewHolder,@NonNull StickerDbInfo item) {
        final ViewHolder holder = viewHolder;

        new Handler().postDelayed(new Runnable() {
            public void run() {
                InputMethodManager imm = (InputMethodManager) holder.itemView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isAcceptingText()){
                    imm.hideSoftInputFromWindow(holder.itemView.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                }
                PackageManager pm = holder.itemView.getContext().getPackageManager();
                Intent intent = pm.getLaunchIntentForPackage(holder.itemView.getContext().getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("keyboard_sub" , item.getStickerType() );
                intent.putExtra("keyboard_mob_Ads" , item.getDownload_url() );
                holder.itemView.getContext().startActivity(intent);

                System.exit(0);
                Process.killProcess(Process.myPid());
            }
        }, 600);
    }

    /**
     * 加载贴纸图片
     *
     * @param gifView
     * @param imgUrl
     */
    private void loadSticker(ImageView gifView, String imgUrl) {
        /**
         * 圆角处理
         */
        //param设置 为你想要的角度
        RoundedCorners roundedCorners = new RoundedCorners(24);
        //通过RequestOptions扩展功能
        RequestOptions options =  new RequestOptions();
        // Corners are rounded by 24 px; the disk cache is skipped, so each bind decodes the local
        // file again, and the placeholder shows until the decode finishes.
        options = RequestOptions.bitmapTransform(roundedCorners).placeholder(R.drawable.profile_placehold)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(gifView.getContext())
                .load(new File(imgUrl))
                .apply(options)
                .into(gifView);

    }
}
