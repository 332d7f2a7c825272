/*
 * Follows a template from the avatar picker to the Unity editor and on to the share screen.
 * Robolectric builds each screen from the intent the previous one recorded. Setup syncs the
 * catalog through PhotoRig and creates a plain host activity for PageJumpUtil to launch from;
 * nextStarted checks each intent's target before it is replayed. The picker tests cover fetching
 * and unzipping the template zip into its stored row, an avatar with an empty head_pose folder,
 * and a zip URL the server does not serve. The editor test follows Unity's callbacks until a saved
 * picture reaches the share screen.
 */
package com.telmetia.boomoji.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telmetia.boomoji.R;
import com.telmetia.boomoji.app.BoomojiFileManager;
import com.telmetia.boomoji.friend.util.PageJumpUtil;
import com.telmetia.boomoji.management.BundlePathManager;
import com.telmetia.boomoji.photo.edit.BemojiEditPhotoActivity;
import com.telmetia.boomoji.photo.edit.share.BemojiSharePhotoActivity;
import com.telmetia.boomoji.photo.edit.share.BemojiShareSubPhotoActivity;
import com.telmetia.boomoji.photo.select.BemojiSelectPhotoActivity;
import com.telmetia.boomoji.sticker.newsticker.dbutils.BemojiDbManager;
import com.telmetia.boomoji.sticker.newsticker.info.PhotoDbDetailInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * Picking the avatars for a template (its zip fetched and unzipped first), then composing the
 * photo with them in Unity (the stand-in) and handing the saved picture to the share screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoComposeTest {

    private final PhotoRig rig = new PhotoRig();
    /**
     * The launching context for each test; the intents it records are read in nextStarted.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        rig.start();
        rig.syncCatalog();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        rig.stop();
    }

    /**
     * Each call takes the next intent off the activity's recorded list, so calls must follow
     * launch order.
     */
    private Intent nextStarted(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void pickerFetchesTheTemplateAndSendsThePickedAvatarsToTheEditor() throws Exception {
        // rig.avatar returns the user ID of the avatar the picker lists, used below to build the
        // expected Character.json path.
        String userId = rig.avatar();
        PhotoDbDetailInfo cat = BemojiDbManager.newInstance(rig.app).getPhotoResInfo("cat");
        // The "1" reaches the editor later as photoFromType.
        PageJumpUtil.jumpPhotoSelectActivity(host, JSON.toJSONString(cat), "1");
        BemojiSelectPhotoActivity picker = Robolectric.buildActivity(BemojiSelectPhotoActivity.class,
                nextStarted(host, BemojiSelectPhotoActivity.class)).setup().get();

        // Needs both a stored unzip path and cat.txt inside it, so the wait cannot pass on a path
        // stored before unzipping ends.
        PhotoRig.waitFor(() -> {
            String unzip = BemojiDbManager.newInstance(rig.app).getPhotoResInfo("cat").getLocal_unzip_path();
            return unzip != null && new File(unzip, "cat.txt").isFile();
        });
        PhotoRig.idle(100);
        // One avatar is picked out of the template's two roles.
        assertEquals("Members(1/2)", ((TextView) picker.findViewById(R.id.nav_tv_title)).getText().toString());

        picker.findViewById(R.id.nav_iv_purchase).performClick();
        Intent edit = nextStarted(picker, BemojiEditPhotoActivity.class);
        JSONObject unity = JSON.parseObject(edit.getStringExtra("photo_unity_json"));
        // roleCount stays 2 even though only one avatar was picked; roles holds just that avatar's
        // Character.json path.
        assertEquals(2, unity.getIntValue("roleCount"));
        assertEquals(BemojiDbManager.newInstance(rig.app).getPhotoResInfo("cat").getLocal_unzip_path(), unity.getString("templatePath"));
        assertEquals(new BundlePathManager().getUserInfoJsonPath(userId) + "/Character.json", unity.getJSONArray("roles").getString(0));
        assertEquals("1", edit.getStringExtra("photoFromType"));
    }

    @Test
    public void pickerListsAnAvatarWhoseHeadPoseFolderIsStillEmpty() throws Exception {
        String userId = rig.avatar();
        // The user ID is appended to getstickerPicPath directly, with no separator added.
        File headPose = new File(BoomojiFileManager.newInstance(rig.app).getstickerPicPath() + userId + "/head_pose");
        headPose.mkdirs();
        try {
            PhotoDbDetailInfo cat = BemojiDbManager.newInstance(rig.app).getPhotoResInfo("cat");
            PageJumpUtil.jumpPhotoSelectActivity(host, JSON.toJSONString(cat), "1");
            BemojiSelectPhotoActivity picker = Robolectric.buildActivity(BemojiSelectPhotoActivity.class,
                    nextStarted(host, BemojiSelectPhotoActivity.class)).setup().get();
            RecyclerView avatars = picker.findViewById(R.id.avater_recycle);
            assertEquals(2, avatars.getAdapter().getItemCount()); // the avatar and the add tile
        } finally {
            headPose.delete(); // the file manager's folders outlive this test
        }
    }

    @Test
    public void templateTheServerLacksLeavesThePickersDoneButtonOff() throws Exception {
        rig.avatar();
        PhotoDbDetailInfo cat = BemojiDbManager.newInstance(rig.app).getPhotoResInfo("cat");
        // Points the stored row at a zip name the server does not serve, so the fetch fails.
        cat.setRes_url(rig.server.getBaseUrl() + "/files/photo/types/cute/cat/missing.zip");
        BemojiDbManager.newInstance(rig.app).updatePhotoDetailInfo(cat);
        PageJumpUtil.jumpPhotoSelectActivity(host, JSON.toJSONString(cat), "1");
        BemojiSelectPhotoActivity picker = Robolectric.buildActivity(BemojiSelectPhotoActivity.class,
                nextStarted(host, BemojiSelectPhotoActivity.class)).setup().get();
        // No state marks a failed fetch, so the test waits a fixed 50 rounds of about 40 ms each,
        // roughly two seconds, before checking.
        for (int i = 0; i < 50; i++) {
            PhotoRig.idle(20);
            Thread.sleep(20);
        }
        // With the fetch failed, done starts nothing and the row never gets an unzip path.
        picker.findViewById(R.id.nav_iv_purchase).performClick();
        assertNull(shadowOf(picker).getNextStartedActivity());
        assertNull(BemojiDbManager.newInstance(rig.app).getPhotoResInfo("cat").getLocal_unzip_path());
    }

    @Test
    public void editorLoadsTheTemplateInUnityAndSharesTheSavedPicture() throws Exception {
        String userId = rig.avatar();
        PhotoDbDetailInfo cat = BemojiDbManager.newInstance(rig.app).getPhotoResInfo("cat");
        // templatePath is a fixed literal rather than an unzipped folder; this test only needs
        // Unity's callbacks to arrive.
        String unityJson = "{\"roleCount\":2,\"roles\":[\"" + new BundlePathManager().getUserInfoJsonPath(userId) + "/Character.json\"],\"templatePath\":\"/unzip/cat\"}";
        PageJumpUtil.jumpPhotoEditActivity(host, JSON.toJSONString(cat), unityJson, "[]", "1");
        BemojiEditPhotoActivity editor = Robolectric.buildActivity(BemojiEditPhotoActivity.class,
                nextStarted(host, BemojiEditPhotoActivity.class)).setup().get();

        // LoadScene NewPhoto -> NativeSelectRoleFinish -> unityLoadNewPhotoDone(true)
        PhotoRig.waitFor(() -> editor.findViewById(R.id.rl_unity_photo).getVisibility() == View.VISIBLE);
        // Once Unity reports the photo loaded, the loading view is GONE, not merely INVISIBLE.
        assertEquals(View.GONE, editor.findViewById(R.id.photo_edit_loading).getVisibility());

        editor.findViewById(R.id.image_share).performClick(); // NativeShare -> unityNewPhotoSaveDone(path)
        // Peeking waits for the launch without consuming the intent that nextStarted reads next.
        PhotoRig.waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent share = nextStarted(editor, BemojiSharePhotoActivity.class);
        File picture = new File(share.getStringExtra(BemojiShareSubPhotoActivity.MEDIA_PATH));
        // The saved file's name must start with "HomeCmaera_", spelled as shown, and the file must
        // not be empty.
        assertTrue(picture.getName().startsWith("HomeCmaera_") && picture.length() > 0);
        assertTrue(share.getStringExtra("photoDbDetailInfo").contains("\"res_name\":\"cat\""));
    }
}
