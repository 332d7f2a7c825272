/*
 * Runs one scenario on the home screen built by HomeRig. The gender chooser, shown while there is
 * no avatar, makes the first avatar, and its head icon is awaited. Then the avatar strip
 * RecyclerView is driven with tapStrip. The strip holds the add entry, one entry per avatar and
 * the delete entry, so its count goes from 3 to 4 and back to 3. The current avatar is read from
 * LocalUserUtils, and whether an avatar exists from its Character.json.
 */
package com.telmetia.boomoji.homes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DialogFragment;

import androidx.recyclerview.widget.RecyclerView;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.friend.util.SharedPreferencesUtil;
import com.telmetia.boomoji.homes.cloth.BemojiSelectClothrActivity;
import com.telmetia.boomoji.homes.edit.user.LocalUserUtils;
import com.telmetia.boomoji.management.BundlePathManager;
import com.telmetia.boomoji.management.UserInfoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

/**
 * The first avatar, made in the home screen's gender chooser, with its head icon, then the avatar strip: adding one
 * (a subscriber's, the paywall first), switching and deleting.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeAvatarTest extends HomeRig {

    /**
     * An avatar exists when its BundlePathManager user folder holds a Character.json file.
     */
    private static boolean hasAvatar(String user) {
        return new File(new BundlePathManager().getUserInfoJsonPath(user), "Character.json").isFile();
    }

    @Test
    public void theFirstAvatarThenASubscriberAddsSwitchesAndDeletes() throws Exception {
        HomeActivity activity = home.get();
        assertTrue(activity.findViewById(R.id.rel_gender_female).isShown());
        chooseFemale();
        // The female choice is stored as "2" under the sex key.
        assertEquals("2", SharedPreferencesUtil.share().getString(Constant.getSex()));
        String first = LocalUserUtils.newInstance(activity).getUserId();
        assertTrue(hasAvatar(first));
        RecyclerView strip = activity.findViewById(R.id.recyclerView);
        assertEquals(3, strip.getAdapter().getItemCount()); // add, the avatar, delete
        // The head icon arrives asynchronously from Unity, so the looper is settled up to 20
        // times, about 6 s of virtual time, until UserInfoManager reports it.
        for (int i = 0; i < 20 && !UserInfoManager.getInstance().isGetUserAvater(); i++) {
            settle();
        }
        assertTrue(UserInfoManager.getInstance().isGetUserAvater()); // its head icon, rendered by Unity

        storeHasAPurchase();
        tapStrip(0); // add, unpaid: the paywall, which finds the purchase
        subscribeOnThePaywall();
        tapStrip(0); // add, paid: a new avatar in the editor
        ActivityController<BemojiSelectClothrActivity> editor = follow(activity, BemojiSelectClothrActivity.class);
        tap(editor.get(), R.id.rel_gender_male);
        // Only once back hands the editor's result to HomeActivity is the new avatar current and
        // on the strip.
        back(editor);
        String second = LocalUserUtils.newInstance(activity).getUserId();
        assertTrue(hasAvatar(second));
        assertEquals(4, strip.getAdapter().getItemCount());
        // Position 1 is the new avatar, placed first, so position 2 is the first one.
        tapStrip(2); // switch back to the first
        assertEquals(first, LocalUserUtils.newInstance(activity).getUserId());
        // With two avatars, position 3 is the delete entry.
        tapStrip(3); // delete the current one
        ((DialogFragment) activity.getFragmentManager().findFragmentByTag("OK")).getDialog().findViewById(R.id.text_ok).performClick();
        settle();
        // Deleting the current first avatar makes the remaining second one current.
        assertEquals(second, LocalUserUtils.newInstance(activity).getUserId());
        assertEquals(3, strip.getAdapter().getItemCount());
    }
}
