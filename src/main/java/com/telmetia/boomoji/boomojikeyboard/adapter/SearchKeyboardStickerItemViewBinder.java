/*
 * Shows sticker records as square cells in a keyboard search grid and turns each tap into one of
 * several actions: sending the GIF to another app, handing the item to a listener, posting a
 * subscription event, or relaunching the app. onCreateViewHolder sizes each cell. onBindViewHolder
 * picks the image and lock badge from the item type, file presence, API level and subscription
 * state, then installs a click listener. The listener repeats the file checks and passes locked or
 * sendable items to stickerClick, which can defer to openStickerAds. Subscription state comes from
 * PreferenceManager, and the target package name comes from the static
 * KeyboardViewPagerAdapter.packageName.
 */
package com.telmetia.boomoji.boomojikeyboard.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.boomojikeyboard.KeyboardViewPagerAdapter;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.sticker.newsticker.dbutils.BemojiDbManager;
import com.telmetia.boomoji.sticker.newsticker.event.BemojiKeyboardSubEvent;
import com.telmetia.boomoji.sticker.newsticker.info.StickerDbInfo;
import com.telmetia.boomoji.util.generalutils.DevUtil;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.telmetia.boomoji.util.generalutils.ProviderUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

import me.drakeet.multitype.ItemViewBinder;

import org.greenrobot.eventbus.EventBus;

/**
 * RecyclerView reuses holders, so bind must reset two pieces of per-cell state: lock badge
 * visibility and the click listener. The type 1 branch clears the listener, and the other branch
 * always installs a new one.
 */
public class SearchKeyboardStickerItemViewBinder extends ItemViewBinder<StickerDbInfo, SearchKeyboardStickerItemViewBinder.ViewHolder> {

    /**
     * May be null. The tap handler checks it before doing anything, so a null listener turns every
     * tap into a no-op.
     */
    private final StickerClickListener stickerClickListener;

    /**
     * Used only for Toast messages. Image loads and intents use the holder's own view context.
     */
    private Context context ;

    public SearchKeyboardStickerItemViewBinder(Context context,StickerClickListener stickerClickListener) {
        this.stickerClickListener = stickerClickListener;
        this.context = context ;

    }

    @NonNull
    @Override
    protected SearchKeyboardStickerItemViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false, so the view comes back unattached and RecyclerView adds it
        // itself.
        View item = inflater.inflate(R.layout.item_sticker_tab, parent, false);
        // The cell side is a quarter of the stored screen width in pixels. For example, a stored
        // width of 1080 gives 270 x 270 cells, and integer division drops any remainder.
        int pageWidth = BooMojiApplication.getLocalData().getInt(Constant.SCREEN_WIDTH) / 4;
        // These params replace whatever the inflated layout declared, so the cell is square before
        // it is attached.
        item.setLayoutParams(new ConstraintLayout.LayoutParams(pageWidth, pageWidth));
        return new SearchKeyboardStickerItemViewBinder.ViewHolder(item);
    }

    /**
     * Everything the cell shows is decided here, from the item's type, its local file paths, the
     * API level and the subscription flag.
     */
    @Override
    protected void onBindViewHolder(@NonNull SearchKeyboardStickerItemViewBinder.ViewHolder holder, @NonNull StickerDbInfo item) {
        // Read once per bind and captured by the click listener. stickerClick decides locks with
        // this bound value, while the tap branches re-read the preference at tap time.
        boolean hasInstallBoo =PreferenceManager.getInstance().getSubPurchase();
        Log.d("购买:===",item.getLock_type()+"---PreferenceManager.getInstance().getSubPurchase():"+PreferenceManager.getInstance().getSubPurchase());
        // Type 1 items only load their icon URL. This branch hides the lock badge and clears any
        // click listener left from a previous binding.
        if (item.getType() == 1) {
            // Hiding the badge matters because a recycled holder may still show one from a locked
            // item.
            holder.lockImage.setVisibility(View.GONE);
            holder.sdvImage.setOnClickListener(null);
            // DiskCacheStrategy.NONE keeps these images out of Glide's disk cache. Glide's memory
            // cache is not turned off here.
            RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(holder.itemView.getContext())
                    .load(item.getIcon_url())
                    .apply(requestOptions)
                    .into(holder.sdvImage);
        } else {
            // The remaining items are local stickers, shown in one of three cases: GIF file
            // present, GIF path set but file missing, or no GIF path at all.
            String gifPath = item.getLocalGifPath();

            // A null path goes straight to the no-GIF case. A non-null path is also checked on
            // disk, since the stored path alone does not prove the file exists.
            if (gifPath != null){
                if (new File(gifPath).exists()){

                    // Badge rule shared by all three cases: subscribers see no badge. Other users
                    // see the purchase badge for lock type 4, the free badge for lock type 3, and
                    // no badge for any other value.
                    if (PreferenceManager.getInstance().getSubPurchase()) {
                        holder.lockImage.setVisibility(View.GONE);
                        holder.sdvImage.setAlpha(1f);

                    } else {
                        if (item.getLock_type() == 4) {
                            holder.lockImage.setVisibility(View.VISIBLE);
                            holder.lockImage.setBackgroundResource(R.drawable.home_purchase);
                        } else if (item.getLock_type() == 3) {
                            holder.lockImage.setVisibility(View.VISIBLE);
                            holder.lockImage.setBackgroundResource(R.mipmap.bemoji_keyboard_free);
                        }
                        else {
                            holder.lockImage.setVisibility(View.GONE);
                        }

                    }

                    // With the GIF present, the first frame is used only below Android N; from N
                    // upward the GIF itself is loaded instead. At most one of the two loads runs
                    // on a given API level.
                    String firstSequencePath = item.getFirstSequencePath();
                    if (firstSequencePath !=null){
                        // 判断文件是否存在 ， 存在就展示
                        if (new File(firstSequencePath).exists() && Build.VERSION.SDK_INT < Build.VERSION_CODES.N){
                            holder.sdvImage.setVisibility(View.VISIBLE);
                            RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE);
                            Glide.with(holder.itemView.getContext())
                                    .load(new File(firstSequencePath))
                                    .apply(requestOptions)
                                    .into(holder.sdvImage);
                        }
                    }


                    // The placeholder shows R.drawable.profile_placehold until Glide has decoded
                    // the GIF.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Log.d("lock_type:","gifPath=="+"gi的路径path=显示在adapter=="+gifPath);
                        holder.sdvImage.setVisibility(View.VISIBLE);
                        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.profile_placehold).diskCacheStrategy(DiskCacheStrategy.NONE);
                        Glide.with(holder.itemView.getContext()).load(new File(gifPath)).apply(requestOptions).into(holder.sdvImage);
                    }
                }
                else {
                    // GIF path set but file missing: the badge is chosen by the same rule, and the
                    // first frame stands in for the GIF.
                    if (PreferenceManager.getInstance().getSubPurchase()) {
                        holder.lockImage.setVisibility(View.GONE);
                        holder.sdvImage.setAlpha(1f);

                    } else {
                        if (item.getLock_type() == 4) {
                            holder.lockImage.setVisibility(View.VISIBLE);
                            holder.lockImage.setBackgroundResource(R.drawable.home_purchase);
                        } else if (item.getLock_type() == 3) {
                            holder.lockImage.setVisibility(View.VISIBLE);
                            holder.lockImage.setBackgroundResource(R.mipmap.bemoji_keyboard_free);
                        }
                        else {
                            holder.lockImage.setVisibility(View.GONE);
                        }

                    }

                    // Alpha is reset to 1 for every user here, whereas in the GIF-present case
                    // only the subscriber branch sets it.
                    holder.sdvImage.setAlpha(1f);
                    // 判断文件是否存在 ， 存在就展示
                    String firstSequencePath = item.getFirstSequencePath();
                    if (firstSequencePath!=null){

                        // loadSticker checks the file again itself, so a missing file still ends
                        // on the placeholder.
                        if (new File(firstSequencePath).exists()){
                            holder.sdvImage.setVisibility(View.VISIBLE);
                            loadSticker(holder.sdvImage,firstSequencePath);
                        }
                        else {
                            // With no frame file, the badge is hidden for non-subscribers, so a
                            // placeholder cell never shows a lock.
                            if (!PreferenceManager.getInstance().getSubPurchase()){
                                holder.lockImage.setVisibility(View.GONE);
                            }
                            // 加载失败的占位图
                            holder.sdvImage.setImageResource(R.drawable.profile_placehold);
                        }
                    }
                    else {

                        if (!PreferenceManager.getInstance().getSubPurchase()){
                            holder.lockImage.setVisibility(View.GONE);
                        }
                        holder.sdvImage.setImageResource(R.drawable.profile_placehold);
                    }

                }

            }

            else {
                // No GIF path: the same badge rule and frame-or-placeholder logic as the
                // missing-file case.
                if (PreferenceManager.getInstance().getSubPurchase()) {
                    holder.lockImage.setVisibility(View.GONE);
                    holder.sdvImage.setAlpha(1f);

                } else {
                    if (item.getLock_type() == 4) {
                        holder.lockImage.setVisibility(View.VISIBLE);
                        holder.lockImage.setBackgroundResource(R.drawable.home_purchase);
                    } else if (item.getLock_type() == 3) {
                        holder.lockImage.setVisibility(View.VISIBLE);
                        holder.lockImage.setBackgroundResource(R.mipmap.bemoji_keyboard_free);
                    } else {
                        holder.lockImage.setVisibility(View.GONE);
                    }

                }


                holder.sdvImage.setAlpha(1f);

                String firstSequencePath = item.getFirstSequencePath();

                if (firstSequencePath!=null){

                    if (new File(firstSequencePath).exists()){
                        holder.sdvImage.setVisibility(View.VISIBLE);
                        loadSticker(holder.sdvImage,firstSequencePath);
                    }
                    else {
                        if (!PreferenceManager.getInstance().getSubPurchase()){
                            holder.lockImage.setVisibility(View.GONE);
                        }
                        // 加载失败的占位图
                        holder.sdvImage.setImageResource(R.drawable.profile_placehold);
                    }
                }
                else {

                    if (!PreferenceManager.getInstance().getSubPurchase()){
                        holder.lockImage.setVisibility(View.GONE);
                    }
                    holder.sdvImage.setImageResource(R.drawable.profile_placehold);
                }


            }
            // The listener does not reuse the bind-time file checks. It re-reads the paths and
            // re-checks the files at tap time, so files that appeared or vanished after bind are
            // handled as they are then.
            holder.sdvImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A null stickerClickListener blocks every tap action, including the send and
                    // relaunch flows in stickerClick.
                    if (stickerClickListener != null){
                        // A tap proceeds only when DevUtil.isFastClick() returns true; otherwise
                        // it is ignored.
                        if (DevUtil.isFastClick()){
                            String stickerPath = item.getFirstSequencePath();
                            String gifPath = item.getLocalGifPath();
                            LogUtil.d("stickerPath--:类型"+item.getLock_type());

                            // 判断gif的本地路径是否存在 ， 存在进行gif, 不存在就判断sticker
                            if (gifPath != null){

                                File file = new File(gifPath);
                                // GIF file present: stickerClick handles it, whatever the lock
                                // type or subscription state.
                                if (file.exists()){
                                    LogUtil.d("stickerPath--:静态帧存在"+item.getLock_type()+file.exists());
                                    // 进行gif操作
                                    stickerClick(holder, item, gifPath, hasInstallBoo);

                                }

                                else {
                                    // 判断静态帧是否存在 ， 存在就进行静态帧
                                    if (stickerPath != null){
                                        // GIF missing but frame present. Subscribers, and
                                        // non-subscribers with a lock type other than 3 or 4, get
                                        // the toast-or-listener result. Non-subscribers with lock
                                        // 3 or 4 go to stickerClick.
                                        File fileJpg = new File(stickerPath);
                                        LogUtil.d("stickerPath--:静态帧存在 gif== "+file.exists());
                                        if (fileJpg.exists()){
                                            LogUtil.d("stickerPath--:静态帧存在 gif"+file.exists());
                                            // 进行静态帧操作

                                            if (PreferenceManager.getInstance().getSubPurchase()){
                                                // 付费用户
                                                if (KeyboardViewPagerAdapter.packageName.equals("com.telmetia.bmoji")){
                                                    // The same pattern repeats throughout: when
                                                    // KeyboardViewPagerAdapter.packageName equals this
                                                    // fixed string only a toast appears; otherwise
                                                    // onStickClick is called with false.
                                                    Toast.makeText(context,"Loading sticker. Please wait",Toast.LENGTH_SHORT).show();
                                                }

                                                else {
                                                    if (stickerClickListener != null) {
                                                        stickerClickListener.onStickClick(holder.sdvImage, item, false);
                                                    }

                                                }
                                            }
                                            else {
                                                // 普通用户
                                                if (item.getLock_type() == 4){
                                                    // gifPath is passed even though its file is missing.
                                                    // With hasInstallBoo false, lock 4 leads to the
                                                    // subscription flow and lock 3 to the ads flow, and
                                                    // neither reads the file.
                                                    stickerClick(holder, item, gifPath, hasInstallBoo);
                                                }
                                                else if (item.getLock_type() == 3){
                                                    stickerClick(holder, item, gifPath, hasInstallBoo);
                                                }
                                                else {


                                                    if (KeyboardViewPagerAdapter.packageName.equals("com.telmetia.bmoji")){
                                                        Toast.makeText(context,"Loading sticker. Please wait",Toast.LENGTH_SHORT).show();
                                                    }

                                                    else {
                                                        if (stickerClickListener != null) {
                                                            stickerClickListener.onStickClick(holder.sdvImage, item, false);
                                                        }
                                                    }
                                                }

                                            }

                                        }
                                        else {
                                            // 静态帧都不存在
                                            if (KeyboardViewPagerAdapter.packageName.equals("com.telmetia.bmoji")){
                                                // Frame path set but file missing: always toast or
                                                // listener, with no lock check.
                                                Toast.makeText(context,"Loading sticker. Please wait",Toast.LENGTH_SHORT).show();
                                            }

                                            else {
                                                if (stickerClickListener != null) {
                                                    stickerClickListener.onStickClick(holder.sdvImage, item, false);
                                                }
                                            }

                                        }
                                    }

                                    else {
                                        // 静态帧有可能不存在
                                        // 判断是否是付费用户
                                        if (PreferenceManager.getInstance().getSubPurchase()){
                                            // 是付费用户没有静态帧
                                            if (KeyboardViewPagerAdapter.packageName.equals("com.telmetia.bmoji")){
                                                // Neither file known. Subscribers get toast or
                                                // listener; non-subscribers follow the same lock 3/4
                                                // split as the frame-present case.
                                                Toast.makeText(context,"Loading sticker. Please wait",Toast.LENGTH_SHORT).show();
                                            }

                                            else {
                                                if (stickerClickListener != null) {
                                                    stickerClickListener.onStickClick(holder.sdvImage, item, false);
                                                }
                                            }
                                        }
                                        else {
                                            // 免费用户

                                            if (item.getLock_type() == 4){
                                                stickerClick(holder, item, gifPath, hasInstallBoo);
                                            }
                                            else if (item.getLock_type() == 3){
                                                stickerClick(holder, item, gifPath, hasInstallBoo);
                                            }
                                            else {



                                                if (KeyboardViewPagerAdapter.packageName.equals("com.telmetia.bmoji")){
                                                    Toast.makeText(context,"Loading sticker. Please wait",Toast.LENGTH_SHORT).show();
                                                }

                                                else {
                                                    if (stickerClickListener != null) {
                                                        stickerClickListener.onStickClick(holder.sdvImage, item, false);
                                                    }
                                                }
                                            }

                                        }

                                    }

                                }

                            }

                            else {

                                // No GIF path. A present frame follows the same subscriber and
                                // lock split as above. A frame path whose file is missing matches
                                // no branch, so that tap does nothing.
                                if (stickerPath != null){
                                    File file = new File(stickerPath);
                                    LogUtil.d("stickerPath--:静态帧存在 gif== "+file.exists());
                                    if (file.exists()){
                                        LogUtil.d("stickerPath--:静态帧存在 gif"+file.exists());
                                        // 进行静态帧操作

                                        if (PreferenceManager.getInstance().getSubPurchase()){
                                            // 付费用户
                                            if (KeyboardViewPagerAdapter.packageName.equals("com.telmetia.bmoji")){
                                                Toast.makeText(context,"Loading sticker. Please wait",Toast.LENGTH_SHORT).show();
                                            }

                                            else {
                                                if (stickerClickListener != null) {
                                                    stickerClickListener.onStickClick(holder.sdvImage, item, false);
                                                }

                                            }
                                        }
                                        else {
                                            // 普通用户
                                            if (item.getLock_type() == 4){
                                                stickerClick(holder, item, gifPath, hasInstallBoo);
                                            }
                                            else if (item.getLock_type() == 3){
                                                stickerClick(holder, item, gifPath, hasInstallBoo);
                                            }
                                            else {



                                                if (KeyboardViewPagerAdapter.packageName.equals("com.telmetia.bmoji")){
                                                    Toast.makeText(context,"Loading sticker. Please wait",Toast.LENGTH_SHORT).show();
                                                }

                                                else {
                                                    if (stickerClickListener != null) {
                                                        stickerClickListener.onStickClick(holder.sdvImage, item, false);
                                                    }
                                                }
                                            }

                                        }

                                    }

                                }
                                else {
                                    // 静态帧都不存在
                                    if (KeyboardViewPagerAdapter.packageName.equals("com.telmetia.bmoji")){
                                        // No GIF path and no frame path: toast or listener.
                                        Toast.makeText(context,"Loading sticker. Please wait",Toast.LENGTH_SHORT).show();
                                    }

                                    else {
                                        if (stickerClickListener != null) {
                                            stickerClickListener.onStickClick(holder.sdvImage, item, false);
                                        }
                                    }
                                }



                            }

                        }

                    }
                }
            });

        }

    }

    /**
     * Re-checks emptiness and existence itself, so any caller gets the placeholder drawable for an
     * empty path or a missing file. An existing file is loaded by Glide, with the same placeholder
     * shown until it decodes.
     */
    private void loadSticker(ImageView imageView, final String stickerPath) {
        if (!TextUtils.isEmpty(stickerPath) && (new File(stickerPath).exists())) {
            RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.profile_placehold).diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(imageView.getContext()).load(new File(stickerPath)).apply(requestOptions).into(imageView);
        } else {
            imageView.setImageResource(R.drawable.profile_placehold);
        }
    }

    /**
     * Three outcomes, decided by lock type and the subscription flag captured at bind. Lock 4
     * without a subscription starts the subscription flow, lock 3 without a subscription starts
     * the ads flow, and everything else is sent as a GIF. In the matching package, the first two
     * post a BemojiKeyboardSubEvent and the third only shows a toast.
     */
    private void stickerClick(final SearchKeyboardStickerItemViewBinder.ViewHolder holder, StickerDbInfo item, String gifPath, boolean hasInstallBoo) {
        LogUtil.d("localGifPath="+item.getLocalGifPath());
        if (item != null){
            if (item.getLock_type()==4&&!hasInstallBoo) {

                if (KeyboardViewPagerAdapter.packageName.equals("com.telmetia.bmoji")){

                    // Inside com.telmetia.bmoji the subscription request is posted as an EventBus
                    // event, and the process is not restarted.
                    EventBus.getDefault().post(new BemojiKeyboardSubEvent(item));

                }
                else {
                    // 其他输入法键盘
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // Runs 600 ms after the tap, on the Looper of the thread that built
                            // the Handler (the click's thread here). The soft keyboard is hidden
                            // first if the input method is accepting text.
                            InputMethodManager inputManager = (InputMethodManager) holder.itemView.getContext()
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);

                            if (inputManager.isAcceptingText()) {   //判断是否有键盘显示
                                inputManager.hideSoftInputFromWindow(holder.itemView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            }
                            // Starts this app's own launch intent in a fresh task: CLEAR_TASK
                            // together with NEW_TASK drops any existing task. The keyboard_sub
                            // extra is there for the launched activity to read.
                            Intent launchTent = holder.itemView.getContext().getPackageManager().getLaunchIntentForPackage(holder.itemView.getContext().getPackageName()); //packageNam包名
                            launchTent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            launchTent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            launchTent.putExtra("keyboard_sub", "keyboard_sub");
                            holder.itemView.getContext().startActivity(launchTent);
                            // Ends the current process once the launch intent has been handed to
                            // the system.
                            System.exit(0);
                            android.os.Process.killProcess(android.os.Process.myPid());

                        }
                    }, 600);

                }

            }
            else if (item.getLock_type()==3&&!hasInstallBoo){

                // In the matching package, lock 3 behaves like lock 4. Elsewhere, openStickerAds
                // relaunches the app with the sticker's type and download URL.
                if (KeyboardViewPagerAdapter.packageName.equals("com.telmetia.bmoji")){

                    EventBus.getDefault().post(new BemojiKeyboardSubEvent(item));

                }
                else {
                    openStickerAds(holder, item);


                }

            }
            else {


                // Inside com.telmetia.bmoji a sticker cannot be sent as a GIF, so only a toast is
                // shown.
                if (KeyboardViewPagerAdapter.packageName.equals("com.telmetia.bmoji")){
                    Toast.makeText(context,"Can not use sticker here.",Toast.LENGTH_SHORT).show();
                }
                else {
                    try {
                        // Writes the sticker through BemojiDbManager.insertOrUpdate before
                        // sending. The write happens even if no activity then handles the intent.
                        BemojiDbManager.newInstance(BooMojiApplication.getAppContext()).insertOrUpdate(item);
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        // setPackage limits ACTION_SEND to the package in
                        // KeyboardViewPagerAdapter.packageName. If that package has no matching
                        // activity, startActivity throws ActivityNotFoundException, which is
                        // caught below.
                        intent.setPackage(KeyboardViewPagerAdapter.packageName);
                        Uri uri = null;
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                            uri = Uri.fromFile(new File(item.getLocalGifPath()));
                            LogUtil.d("uri= Build.VERSION.SDK_INT < Build.VERSION_CODES.N");
                        } else {
                            uri = FileProvider.getUriForFile(holder.itemView.getContext(), ProviderUtil.getFileProviderName(holder.itemView.getContext()), new File(gifPath));
                            LogUtil.d("uri= Build.VERSION.SDK_INT >= Build.VERSION_CODES.N");
                        }
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        intent.setType("image/gif");
                        // NEW_TASK is required when starting an activity from a context that is
                        // not an Activity. EXCLUDE_FROM_RECENTS keeps the share target out of the
                        // recents list.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        holder.itemView.getContext().startActivity(intent);
                    }catch (ActivityNotFoundException exception){
                        Toast.makeText(context,"Can not use sticker here.",Toast.LENGTH_SHORT).show();
                    }
                }

            }

        }

    }

    /**
     * Same delayed relaunch as the lock 4 path, but the extras carry item.getStickerType() under
     * keyboard_sub and item.getDownload_url() under keyboard_mob_Ads, so the launched activity
     * receives both values.
     */
    private void openStickerAds(final ViewHolder holder, final StickerDbInfo item){

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Hides the keyboard before the relaunch, the same step stickerClick performs.
                InputMethodManager inputManager = (InputMethodManager) holder.itemView.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);

                if (inputManager.isAcceptingText()) {   //判断是否有键盘显示
                    inputManager.hideSoftInputFromWindow(holder.itemView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }


                Intent launchTent = holder.itemView.getContext().getPackageManager().getLaunchIntentForPackage(holder.itemView.getContext().getPackageName()); //packageNam包名
                launchTent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                launchTent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                launchTent.putExtra("keyboard_sub", item.getStickerType());
                launchTent.putExtra("keyboard_mob_Ads", item.getDownload_url());
                holder.itemView.getContext().startActivity(launchTent);
                System.exit(0);
                android.os.Process.killProcess(android.os.Process.myPid());

            }
        }, 600);


    }


    /**
     * Every call in this binder passes the tapped ImageView as view and false as caninstert.
     */
    public interface StickerClickListener {
        public void onStickClick(View view, StickerDbInfo item, boolean caninstert);

    }

    /**
     * The fields are package-private because the generated ViewHolder_ViewBinding assigns them
     * directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sdv_image)
        ImageView sdvImage;

        @BindView(R.id.iv_lock)
        ImageView lockImage;

        public ViewHolder(View itemView) {
            super(itemView);
            // Creates the ViewHolder_ViewBinding, which fills sdvImage and lockImage. The returned
            // Unbinder is not kept, so the views stay bound for the holder's lifetime.
            ButterKnife.bind(this, itemView);
        }
    }
}
