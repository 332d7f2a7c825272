/*
 * Opens the photo editor once for each template in the synced catalog and reads the width and
 * height it gave Unity's view, as a "WxH" string. The last check sets a frame preference first, so
 * it must come after the unframed checks.
 */
package com.telmetia.boomoji.photo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.telmetia.boomoji.R;
import com.telmetia.boomoji.friend.util.PageJumpUtil;
import com.telmetia.boomoji.management.utils.PreferenceManager;
import com.telmetia.boomoji.photo.edit.BemojiEditPhotoActivity;
import com.telmetia.boomoji.sticker.newsticker.dbutils.BemojiDbManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The editor sizes Unity's view from the template's ratio (screen 1080 px wide); a chosen frame
 * makes it square whatever the ratio.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoEditorSizeTest {

    private final PhotoRig rig = new PhotoRig();

    @Before
    public void setUp() throws Exception {
        rig.start();
        rig.syncCatalog();
    }

    @After
    public void tearDown() throws Exception {
        rig.stop();
    }

    /**
     * Each call builds a fresh editor; the launching activity is only used to record the intent.
     */
    private String size(String template) {
        Activity picker = Robolectric.buildActivity(Activity.class).setup().get();
        String info = JSON.toJSONString(BemojiDbManager.newInstance(rig.app).getPhotoResInfo(template));
        PageJumpUtil.jumpPhotoEditActivity(picker, info, "{}", "[]", "1");
        BemojiEditPhotoActivity editor = Robolectric.buildActivity(BemojiEditPhotoActivity.class,
                shadowOf(picker).getNextStartedActivity()).setup().get();
        ViewGroup.LayoutParams unity = editor.findViewById(R.id.rl_unity_photo).getLayoutParams();
        return unity.width + "x" + unity.height;
    }

    @Test
    public void unityViewFollowsTheTemplateRatioUnlessAFrameIsChosen() {
        // For ratios of 1 or more, the width stays 1080 and the height is 1080 / ratio, truncated:
        // 1080 / 1.33333 gives 810, and 1080 / 1.77777 gives 607.
        assertEquals("1080x1080", size("cat"));    // 1
        assertEquals("1080x810", size("bunny"));   // 1.33333
        assertEquals("1080x1152", size("dog"));    // 0.75, at 80 % height
        // Here 1344 × 0.5625 gives the width of 756.
        assertEquals("756x1344", size("panda"));   // 0.5625, at 70 % width
        assertEquals("1080x607", size("fox"));     // 1.77777
        // Set last, because a chosen frame makes every later size square.
        PreferenceManager.getInstance().setPhotoFrame("{\"res_name\":\"gold\"}");
        assertEquals("1080x1080", size("fox"));
    }
}
