// Stand-in for the keyboard library's SoftKeyboard (not served): the input-method service that
// Constant.KEYBOARDID names, declared in the manifest with res/xml/method.xml. A plain host with no
// key layouts: its input view is the app's sticker panel, a strip of search tags
// (BemojiStickerKeyboardAdapter), one page of stickers per sticker type (KeyboardViewPagerAdapter),
// or the stickers of a tapped tag (SearchKeyboardStickerItemViewBinder), and a strip of type icons
// (BemojiAvaterIconAdapter). Each time it starts on a text field it hands the adapter the package
// of the app being typed in.
package com.menny.android.anysoftkeyboard;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.anysoftkeyboard.AnySoftKeyboard;
import com.telmetia.boomoji.R;
import com.telmetia.boomoji.boomojikeyboard.KeyboardObserableManager;
import com.telmetia.boomoji.boomojikeyboard.KeyboardViewPagerAdapter;
import com.telmetia.boomoji.boomojikeyboard.adapter.BemojiAvaterIconAdapter;
import com.telmetia.boomoji.boomojikeyboard.adapter.BemojiStickerKeyboardAdapter;
import com.telmetia.boomoji.boomojikeyboard.adapter.SearchKeyboardStickerItemViewBinder;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.friend.util.SharedPreferencesUtil;
import com.telmetia.boomoji.sticker.newsticker.dbutils.BemojiDbManager;
import com.telmetia.boomoji.sticker.newsticker.info.StickerDbInfo;
import com.telmetia.boomoji.sticker.newsticker.info.StickerDbTypeInfo;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class SoftKeyboard extends AnySoftKeyboard implements KeyboardViewPagerAdapter.onPagerItemListener,
        SearchKeyboardStickerItemViewBinder.StickerClickListener {
    private ViewPager mViewPager;
    private RecyclerView mSearchList;
    private KeyboardViewPagerAdapter mKeyboardViewPagerAdapter;

    @Override
    public View onCreateInputView() {
        View panel = getLayoutInflater().inflate(R.layout.keyboard_sticker_panel, null);
        String sex = SharedPreferencesUtil.share().getString(Constant.getSex());
        BemojiDbManager dbManager = BemojiDbManager.newInstance(this);
        List<StickerDbTypeInfo> types = dbManager.getAllStickerType(sex);
        List<View> pages = new ArrayList<>();
        for (int i = 0; i < types.size(); i++) {
            pages.add(getLayoutInflater().inflate(R.layout.keyboard_sticker_page, null));
        }
        mViewPager = panel.findViewById(R.id.keyboard_view_pager);
        mKeyboardViewPagerAdapter = new KeyboardViewPagerAdapter(this, pages, types, this, v -> openApp(null));
        mSearchList = panel.findViewById(R.id.keyboard_search_list);

        BemojiAvaterIconAdapter typeAdapter = new BemojiAvaterIconAdapter(this);
        typeAdapter.setData(types);
        typeAdapter.setStickerTagClick((type, position) -> {
            mSearchList.setVisibility(View.GONE);
            mViewPager.setCurrentItem(position);
        });
        RecyclerView typeList = panel.findViewById(R.id.keyboard_type_list);
        typeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        typeList.setAdapter(typeAdapter);

        MultiTypeAdapter searchAdapter = new MultiTypeAdapter();
        searchAdapter.register(StickerDbInfo.class, new SearchKeyboardStickerItemViewBinder(this, this));
        mSearchList.setLayoutManager(new GridLayoutManager(this, 4));
        mSearchList.setAdapter(searchAdapter);
        BemojiStickerKeyboardAdapter tagAdapter = new BemojiStickerKeyboardAdapter(this);
        tagAdapter.setData(dbManager.getStickerTagList());
        tagAdapter.setStickerTagClick(tag -> {
            searchAdapter.setItems(dbManager.getStickerSearchInfoList(sex, tag.getTag()));
            searchAdapter.notifyDataSetChanged();
            mSearchList.setVisibility(View.VISIBLE);
        });
        RecyclerView tagList = panel.findViewById(R.id.keyboard_tag_list);
        tagList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tagList.setAdapter(tagAdapter);
        return panel;
    }

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        mKeyboardViewPagerAdapter.setPackageName(info.packageName);
        // The pages load again for this app: their footer banner shows only outside the app.
        mViewPager.setAdapter(mKeyboardViewPagerAdapter);
    }

    /**
     * The pages' loads that have not ended are dropped when the panel closes.
     */
    @Override
    public void onFinishInputView(boolean finishingInput) {
        super.onFinishInputView(finishingInput);
        KeyboardObserableManager.newInstance().clear();
    }

    /**
     * A sticker whose GIF is not made yet: the app makes it on the tab of its type, which
     * SplashActivity opens for the "keyboard_sub" extra.
     */
    @Override
    public void onNewStickerClick(StickerDbInfo stickerModel) {
        openApp(stickerModel.getStickerType());
    }

    @Override
    public void onStickAppClick(StickerDbInfo stickerInfo) {
    }

    @Override
    public void onStickClick(View view, StickerDbInfo item, boolean caninstert) {
        onNewStickerClick(item);
    }

    private void openApp(String stickerType) {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("keyboard_sub", stickerType);
        startActivity(intent);
    }
}
