package com.telmetia.boomoji.homes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.homes.camera.BemojiCreateActivity;
import com.telmetia.boomoji.homes.camera.crop.CropActivity;
import com.telmetia.boomoji.homes.edit.BemojiEditAvaterActivity;
import com.telmetia.boomoji.homes.edit.dialog.DeleteComfirmDialog;
import com.telmetia.boomoji.homes.edit.user.LocalUserManage;
import com.telmetia.boomoji.homes.edit.user.LocalUserUtils;
import com.telmetia.boomoji.homes.edit.user.Localuser;
import com.telmetia.boomoji.management.BundlePathManager;
import com.telmetia.boomoji.unity.BooMojiUnityPlus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The avatar manager, opened from the me page of the home screen's sliding menu: its avatar pages,
 * a new avatar saved from Unity's default face, its deletion, and new avatars from selfies, whose
 * pictures go to the crop screen: no face in a picture of one colour; a picture with a face is
 * uploaded and its parts become an avatar, saved in Unity's editor.
 */
@RunWith(RobolectricTestRunner.class)
public class AvatarManagerTest extends HomeRig {

    private BemojiEditAvaterActivity openManager(int pages) throws InterruptedException {
        home.get().findViewById(R.id.ll_me_avatars).performClick();
        settle();
        BemojiEditAvaterActivity manager = follow(home.get(), BemojiEditAvaterActivity.class).get();
        assertEquals(pages, ((ViewPager) manager.findViewById(R.id.vp_film)).getAdapter().getCount());
        return manager;
    }

    @Test
    public void aSubscriberAddsAnAvatarDeletesOneAndMakesOneFromASelfie() throws Exception {
        chooseFemaleAndSubscribe();
        LocalUserManage users = LocalUserManage.newInstance(RuntimeEnvironment.getApplication());
        BemojiEditAvaterActivity manager = openManager(1);
        // the avatar's picture runs 280 px below its page, past the pager's edge
        View picture = manager.findViewById(R.id.item_iv);
        assertEquals(manager.findViewById(R.id.cardView).getHeight() + 280, picture.getHeight());

        // a new male avatar from Unity's default face: saved, selected, and the manager closes
        tap(manager, R.id.gallery_add);
        tap(manager, R.id.rel_gender_male);
        tap(manager, R.id.rel_face_moji);
        assertTrue(manager.isFinishing());
        assertEquals(2, users.getUserJsonList().size());
        Localuser added = users.getUserJsonList().get(0);
        assertEquals("1", added.getUserType());
        assertTrue(added.isIssel());
        assertTrue(new File(new BundlePathManager().getUserInfoJsonPath(added.getUserid()), "Character.json").isFile());

        // deleted again on the manager's confirmation dialog
        manager = openManager(2);
        tap(manager, R.id.gallery_delete);
        ((DeleteComfirmDialog) manager.getFragmentManager().findFragmentByTag("OK")).getView().findViewById(R.id.text_ok).performClick();
        settle();
        assertEquals(1, users.getUserJsonList().size());
        assertEquals(1, ((ViewPager) manager.findViewById(R.id.vp_film)).getAdapter().getCount());

        tap(manager, R.id.gallery_add);
        tap(manager, R.id.rel_gender_male);
        tap(manager, R.id.rel_scan_face);
        ActivityController<BemojiCreateActivity> camera = follow(manager, BemojiCreateActivity.class);
        assertEquals(0, camera.getIntent().getIntExtra("face_sex", -1));
        assertEquals("edit", camera.getIntent().getStringExtra("from_type"));
        // the front camera's pictures (Robolectric's camera hands over no image data)
        // one of one colour: the crop screen finds no face in it and closes
        int count = users.getUserJsonList().size(); // with the manager's unfinished new avatar
        CropActivity crop = takePicture(camera.get(), false);
        assertEquals("camera", crop.getIntent().getStringExtra("from"));
        assertEquals("edit", crop.getIntent().getStringExtra("from_face_type"));
        assertTrue(crop.isFinishing());
        assertEquals(count, users.getUserJsonList().size());

        // one with a face: uploaded, and the server's male parts are the Character.json of a new
        // avatar, not kept yet, which Unity opens in Character Setup
        crop = takePicture(camera.get(), true);
        assertFalse(crop.isFinishing());
        assertEquals(View.VISIBLE, crop.findViewById(R.id.rl_unity_views).getVisibility());
        assertEquals(View.GONE, crop.findViewById(R.id.rel_crop).getVisibility());
        assertEquals(count + 1, users.getUserJsonList().size());
        Localuser made = users.getUserJsonList().get(0);
        assertEquals("", made.getUserType());
        File character = new File(new BundlePathManager().getUserInfoJsonPath(made.getUserid()), "Character.json");
        assertTrue(new String(Files.readAllBytes(character.toPath()), StandardCharsets.UTF_8).contains("\"malehaircut\""));
        // saved in Unity's editor: kept and selected (the unfinished ones go), the crop screen closes
        BooMojiUnityPlus.UnityCallbacFeatureIsChanged("1", "{\"sex\":\"male\"}");
        settle();
        assertTrue(crop.isFinishing());
        assertEquals(2, users.getUserJsonList().size());
        assertEquals(made.getUserid(), users.getUserJsonList().get(0).getUserid());
        assertEquals("1", users.getUserJsonList().get(0).getUserType());
        assertTrue(users.getUserJsonList().get(0).isIssel());

        // the other avatar's Character.json is gone: the home screen starts with the one left
        File lost = new File(new BundlePathManager().getUserInfoJsonPath(users.getUserJsonList().get(1).getUserid()), "Character.json");
        assertTrue(lost.delete());
        assertEquals(made.getUserid(), LocalUserUtils.newInstance(RuntimeEnvironment.getApplication()).getHomeFirstUserId());
    }

    /** A picture the camera hands to the crop screen: a plain grey one, or one with a dark patch. */
    private CropActivity takePicture(BemojiCreateActivity camera, boolean patch) throws Exception {
        Bitmap picture = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GRAY);
        if (patch) {
            new Canvas(picture).drawRect(new Rect(160, 200, 320, 440), new Paint());
        }
        File file = new File(camera.getFilesDir(), "selfie" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        camera.takepic(file.getPath());
        settle();
        return follow(camera, CropActivity.class).get();
    }
}
