/*
 * Pager adapter over prebuilt page views, one per sticker category in the parallel type list. When
 * a page whose type is not "keyboard" is instantiated, its RecyclerView is filled asynchronously:
 * the stickers for that category and the saved sex preference are read from the database on an IO
 * thread, then bound on the main thread through a multi-type adapter in a four-column grid. A
 * full-width banner footer is appended unless packageName matches Constant.APP_NAME. Sticker taps
 * come back through onStickClick and go on to the pager item listener.
 */
package com.telmetia.boomoji.boomojikeyboard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.boomojikeyboard.adapter.StickeNewModelViewBinder;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.friend.util.SharedPreferencesUtil;
import com.telmetia.boomoji.sticker.newsticker.dbutils.BemojiDbManager;
import com.telmetia.boomoji.sticker.newsticker.info.StickerDbInfo;
import com.telmetia.boomoji.sticker.newsticker.info.StickerDbTypeInfo;
import com.telmetia.boomoji.util.generalutils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import me.drakeet.multitype.MultiTypeAdapter;

public class KeyboardViewPagerAdapter extends PagerAdapter implements StickeNewModelViewBinder.StickerTagClick {
    /**
     * mViews and mTypeModelList are indexed by the same page position, so they must have the same
     * length and order.
     */
    private final List<View> mViews;
    private final List<StickerDbTypeInfo> mTypeModelList;
    private Context context;
    private onPagerItemListener onPagerItemListener;
    private List<StickerDbInfo> stickerModels;
    private List<StickerDbInfo> list;
    /**
     * Static, so a value set through any instance is shared by all; it must be set before a page's
     * load finishes, because the subscriber calls equalsIgnoreCase on it.
     */
    public static String packageName ;
    private RecyclerView mRecyclerView;
    private final View.OnClickListener onClickListener;
    private MultiTypeAdapter multiTypeAdapter;
    private StickeNewModelViewBinder mStickerItemViewBinder;

    @Override
    public int getCount() {
        return mViews == null ? 0 : mViews.size();
    }

    public KeyboardViewPagerAdapter(Context context, List<View> views, List<StickerDbTypeInfo> stickerDbTypeInfoList, onPagerItemListener onPagerItemListener, View.OnClickListener onClickListener) {
        super();
        this.mViews = views;
        this.context = context;
        this.onPagerItemListener = onPagerItemListener;
        this.onClickListener = onClickListener;
        this.mTypeModelList = stickerDbTypeInfoList;

    }

    public void setPackageName(String packageName){
        this.packageName = packageName;
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LogUtil.e("gifPath===00000==滑动事件的方法=position" + position);
        // Pages are kept views, not recreated: the same View is added here and removed in
        // destroyItem by position, and isViewFromObject depends on that View being returned.
        View mView = mViews.get(position);
        container.addView(mView);
        // A "keyboard" page has no sticker list to load; any other page reloads its grid each time
        // it is instantiated, for example after it leaves the pager's offscreen range and comes
        // back.
        if (!mTypeModelList.get(position).getType().equals("keyboard")) {
            RecyclerView mRecyclerView = mView.findViewById(R.id.m_recycler_view);
            initData(mRecyclerView, mTypeModelList.get(position));
        }
        return mView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mViews.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    private void initData(RecyclerView recyclerView, StickerDbTypeInfo typeInfo) {
        mRecyclerView = recyclerView;
        final AtomicBoolean loaded = new AtomicBoolean(false);
        // The Disposable from subscribe is handed to KeyboardObserableManager; the empty error
        // consumer ignores failures and leaves the grid as it was.
        KeyboardObserableManager.newInstance().addKeyboardObserable(Observable.fromCallable(() -> {
            // stickerModels is a shared field that each page's load overwrites, while the
            // subscriber works on its own list argument.
            stickerModels = BemojiDbManager.newInstance(BooMojiApplication.getAppContext())
                    .getStickerKeyboardList(SharedPreferencesUtil.share().getString(Constant.getSex()), typeInfo.getType());
            loaded.set(true);
            return stickerModels;
        }).subscribeOn(Schedulers.io()) //IO线程加载数据
                .observeOn(AndroidSchedulers.mainThread()) //UI线程处理
                .subscribe(list -> {
                    // A new binder and adapter are built for each load, so every page's grid gets
                    // its own adapter; the fields keep only the latest ones.
                    mStickerItemViewBinder = new StickeNewModelViewBinder(context, this);
                    multiTypeAdapter = new MultiTypeAdapter();
                    multiTypeAdapter.register(StickerDbInfo.class, mStickerItemViewBinder);
                    multiTypeAdapter.register(Banner.class, new BannerViewBinder(onClickListener));
                    LogUtil.d("isNeedShowBanner =" + loaded.get());
                    if (loaded.get()) {
                        // Copies into a List<Object> so a Banner can follow the StickerDbInfo
                        // items.
                        List<Object> stickerModelList = new ArrayList<>();
                        stickerModelList.clear();
                        stickerModelList.addAll(list);
                        // When packageName differs from APP_NAME, a Banner becomes the last item:
                        // with 10 stickers the list holds 11 items, and position 10 spans all 4
                        // columns, so the footer sits alone on a full row.
                        if (!packageName.equalsIgnoreCase(Constant.APP_NAME)) {
                            stickerModelList.add(new Banner());
                            multiTypeAdapter.setItems(stickerModelList);
                            recyclerView.setAdapter(multiTypeAdapter);
                            final GridLayoutManager manager = new GridLayoutManager(recyclerView.getContext(), 4);
                            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                                @Override
                                public int getSpanSize(int position) {
                                    // 某个位置上是 Footer，所以要占满这一行。
                                    if (position == stickerModelList.size() - 1) {
                                        return manager.getSpanCount();
                                    }
                                    return 1;
                                }
                            });
                            recyclerView.setLayoutManager(manager);
                        }else{
                            // Same app, so no banner: every item takes one of the four spans.
                            multiTypeAdapter.setItems(stickerModelList);
                            recyclerView.setAdapter(multiTypeAdapter);
                            final GridLayoutManager manager = new GridLayoutManager(recyclerView.getContext(), 4);
                            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                                @Override
                                public int getSpanSize(int position) {
                                    return 1;
                                }
                            });
                            recyclerView.setLayoutManager(manager);
                        }
                    } else {
                        // Plain four-column grid over the raw list, used when loaded is false.
                        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 4));
                        multiTypeAdapter.setItems(list);
                        recyclerView.setAdapter(multiTypeAdapter);
                    }
                }, e -> {
                }));
    }

    public void setOnPagerItemListener(onPagerItemListener onPagerItemListener) {
        this.onPagerItemListener = onPagerItemListener;
    }

    /**
     * Called by the sticker binder on a tap; if no pager listener is set, the tap is dropped.
     */
    @Override
    public void onStickClick(StickerDbInfo stickerModel) {
        if (onPagerItemListener != null) {
            onPagerItemListener.onNewStickerClick(stickerModel);

        }
    }

    /**
     * Receives the sticker taps forwarded from every page's grid.
     */
    public interface onPagerItemListener {
        void onNewStickerClick(StickerDbInfo stickerModel);

        void onStickAppClick(StickerDbInfo stickerInfo);
    }
}
