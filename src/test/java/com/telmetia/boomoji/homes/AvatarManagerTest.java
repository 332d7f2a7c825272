package com.telmetia.boomoji.homes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import androidx.viewpager.widget.ViewPager;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.homes.camera.BemojiCreateActivity;
import com.telmetia.boomoji.homes.camera.crop.CropActivity;
import com.telmetia.boomoji.homes.edit.BemojiEditAvaterActivity;
import com.telmetia.boomoji.homes.edit.dialog.DeleteComfirmDialog;
import com.telmetia.boomoji.homes.edit.user.LocalUserManage;
import com.telmetia.boomoji.homes.edit.user.Localuser;
import com.telmetia.boomoji.management.BundlePathManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The avatar manager, opened from the me page of the home screen's sliding menu: its avatar pages,
 * a new avatar saved from Unity's default face, its deletion, and a new avatar from a selfie, whose
 * picture goes to the crop screen, which finds no face in it.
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
        // the front camera's picture (Robolectric's camera hands over no image data)
        File selfie = new File(manager.getFilesDir(), "selfie.jpg");
        try (FileOutputStream out = new FileOutputStream(selfie)) {
            Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        camera.get().takepic(selfie.getPath());
        settle();
        CropActivity crop = follow(camera.get(), CropActivity.class).get();
        assertEquals("camera", crop.getIntent().getStringExtra("from"));
        assertEquals("edit", crop.getIntent().getStringExtra("from_face_type"));
        // a picture with no face: the crop screen gives up and closes (no face detector here finds one)
        assertTrue(crop.isFinishing());
    }
}
