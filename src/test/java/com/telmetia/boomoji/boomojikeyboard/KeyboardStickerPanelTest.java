package com.telmetia.boomoji.boomojikeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.menny.android.anysoftkeyboard.SoftKeyboard;
import com.telmetia.boomoji.R;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.friend.util.SharedPreferencesUtil;
import com.telmetia.boomoji.sticker.newsticker.dbutils.BemojiDbManager;
import com.telmetia.boomoji.sticker.newsticker.info.StickerDbInfo;
import com.telmetia.boomoji.sticker.newsticker.info.StickerDbTypeInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The sticker panel of the keyboard service: the service lists the stickers of each type, a tap
 * sends the sticker to the app being typed in, a locked one relaunches the app.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyboardStickerPanelTest {
    private static final String CHAT = "com.example.chat";
    private Application app;
    private File gif;

    @Before
    public void stickersOfTwoTypes() throws IOException {
        app = RuntimeEnvironment.getApplication();
        SharedPreferencesUtil.share().save(Constant.getSex(), "1");
        BooMojiApplication.getLocalData().setInt(Constant.SCREEN_WIDTH, 320);
        gif = new File(app.getFilesDir(), "hello.gif");
        try (FileOutputStream out = new FileOutputStream(gif)) {
            out.write("GIF89a".getBytes());
        }
        BemojiDbManager db = BemojiDbManager.newInstance(app);
        db.insertStickerTypeInfo(new StickerDbTypeInfo(null, "1", "cat", 1, "", "", 1));
        db.insertStickerTypeInfo(new StickerDbTypeInfo(null, "2", "dog", 1, "", "", 2));
        db.insertStickerInfo(sticker("s1", "cat", 0));
        db.insertStickerInfo(sticker("s3", "cat", 3));
        db.insertStickerInfo(sticker("s4", "cat", 4));
        db.insertStickerInfo(sticker("d1", "dog", 0));
    }

    @Test
    public void aTapSendsTheStickerToTheAppBeingTypedInAndKeepsItInRecents() {
        RecyclerView catPage = openPanelIn(CHAT);
        // 3 stickers and the banner that leads to the app, shown outside the app only
        assertEquals(4, catPage.getAdapter().getItemCount());

        tap(catPage, 0);

        Intent send = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(CHAT, send.getPackage());
        assertEquals("image/gif", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        StickerDbInfo recent = BemojiDbManager.newInstance(app).getStickerRecentList("1").get(0);
        assertEquals("s1", recent.getUid());
    }

    private RecyclerView openPanelIn(String packageName) {
        SoftKeyboard keyboard = Robolectric.buildService(SoftKeyboard.class).create().get();
        View panel = keyboard.onCreateInputView();
        keyboard.getSystemService(WindowManager.class).addView(panel, new WindowManager.LayoutParams());
        EditorInfo info = new EditorInfo();
        info.packageName = packageName;
        keyboard.onStartInputView(info, false);
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = panel.findViewById(R.id.keyboard_view_pager);
        RecyclerView page = (RecyclerView) pager.getChildAt(0);
        // the stickers are read on an io thread
        for (int i = 0; i < 400 && page.findViewHolderForAdapterPosition(0) == null; i++) {
            sleep();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return page;
    }

    private static void tap(RecyclerView page, int position) {
        page.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.sdv_image).performClick();
    }

    private static void sleep() {
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private StickerDbInfo sticker(String uid, String type, int lock) {
        StickerDbInfo info = new StickerDbInfo();
        info.setUid(uid);
        info.setStickerType(type);
        info.setSex(1);
        info.setLock_type(lock);
        info.setDownload_url("http://stickers/" + uid + ".zip");
        info.setLocalGifPath(gif.getPath());
        info.setFirstSequencePath(gif.getPath());
        return info;
    }
}
