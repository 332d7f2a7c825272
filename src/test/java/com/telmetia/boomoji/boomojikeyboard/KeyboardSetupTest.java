/*
 * Opens the keyboard help popup on a plain Activity and plays the system's part by hand: the
 * shadow InputMethodManager's enabled list, Settings.Secure values with content-observer
 * notifications, and the input-method-changed broadcast. After each change the main looper is
 * idled, and the popup's hint text, buttons and listener calls are checked. The first test goes
 * from enabling the keyboard to picking it; the second starts with it enabled and picked and then
 * switches away.
 */
package com.telmetia.boomoji.boomojikeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethod;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.homes.utils.HomeFeatureUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The help, opened from the settings screen, that has the user enable the keyboard in the system
 * settings and then pick it.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyboardSetupTest {
    /**
     * Listener calls in order; ArrayList's toString gives the bracketed form the assertions
     * compare against.
     */
    private final List<String> calls = new ArrayList<>();

    @Test
    public void theHelpLeadsFromEnablingTheKeyboardToPickingIt() throws Exception {
        Activity settings = Robolectric.buildActivity(Activity.class).create().visible().get();
        HomeFeatureUtil.newInstance(settings).getOpenkeyboard(settings);
        // getOpenkeyboard shows the help as a popup, found here as the application's latest one.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View help = window.getContentView();
        View switchRow = help.findViewById(R.id.ll_switch_keyboard);
        // Picking the keyboard is not offered until it is enabled.
        assertFalse(switchRow.isEnabled());

        help.findViewById(R.id.ll_enable_keyboard).performClick();
        // Enable opens the system's input-method settings.
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(settings).getNextStartedActivity().getAction());

        // the user turns the keyboard on in the settings
        InputMethodInfo keyboard = ourInputMethod(settings);
        // The manifest's service must have the id the app compares against.
        assertEquals(Constant.KEYBOARDID, keyboard.getId());
        // Both the manager's enabled list and the secure setting change, as they do on a device
        // when the user enables a keyboard.
        inputMethodManager(settings).setEnabledInputMethodInfoList(Collections.singletonList(keyboard));
        changeSetting(settings, Settings.Secure.ENABLED_INPUT_METHODS, keyboard.getId());
        assertTrue(switchRow.isEnabled());

        switchRow.performClick();
        // the user picks it in the input-method picker
        Settings.Secure.putString(settings.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, keyboard.getId());
        settings.sendBroadcast(new Intent(Intent.ACTION_INPUT_METHOD_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(settings.getString(R.string.s_congrats), ((TextView) help.findViewById(R.id.tv_keyboard_hint)).getText().toString());
        assertEquals(View.VISIBLE, help.findViewById(R.id.tv_keyboard_ok).getVisibility());
        help.findViewById(R.id.btn_keyboard_cancel).performClick();
        // Cancel dismisses the popup.
        assertFalse(window.isShowing());
    }

    @Test
    public void anotherKeyboardTakesTheHelpBackToItsFirstStep() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).create().visible().get();
        InputMethodInfo keyboard = ourInputMethod(activity);
        inputMethodManager(activity).setEnabledInputMethodInfoList(Collections.singletonList(keyboard));
        // The keyboard is enabled and picked before the help opens, so the help's first check
        // hides the keyboard button.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, keyboard.getId());
        KeyBoardPopView help = openHelp(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[hideKeyboardBtn]", calls.toString());

        // another keyboard is picked, then ours is turned off
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, "com.example/.Keys");
        activity.sendBroadcast(new Intent(Intent.ACTION_INPUT_METHOD_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        inputMethodManager(activity).setEnabledInputMethodInfoList(Collections.emptyList());
        changeSetting(activity, Settings.Secure.ENABLED_INPUT_METHODS, "com.example/.Keys");

        assertEquals("[hideKeyboardBtn, showKeyboardBtn]", calls.toString());
        // The hint returns to its first-step text, and picking is disabled again.
        assertEquals(activity.getString(R.string.s_try_boom_key), ((TextView) help.findViewById(R.id.tv_keyboard_hint)).getText().toString());
        assertFalse(help.findViewById(R.id.ll_switch_keyboard).isEnabled());
    }

    private KeyBoardPopView openHelp(Activity activity) {
        // The same activity is passed for both constructor arguments.
        KeyBoardPopView help = new KeyBoardPopView(activity, activity);
        help.addChangeListener(new KeyBoardPopView.IBooMojiKeyboardViewListener() {
            @Override
            public void cancel() {
                calls.add("cancel");
            }

            @Override
            public void hideKeyboardBtn() {
                calls.add("hideKeyboardBtn");
            }

            @Override
            public void showKeyboardBtn() {
                calls.add("showKeyboardBtn");
            }
        });
        // The listener is added before setActvity, so any callback that call triggers is recorded.
        help.setActvity();
        return help;
    }

    /** The input method the manifest declares, as the system reads it. */
    private static InputMethodInfo ourInputMethod(Context context) throws Exception {
        Intent intent = new Intent(InputMethod.SERVICE_INTERFACE).setPackage(context.getPackageName());
        // GET_META_DATA is needed because InputMethodInfo's constructor reads the service's
        // input-method metadata.
        ResolveInfo service = context.getPackageManager().resolveService(intent, PackageManager.GET_META_DATA);
        return new InputMethodInfo(context, service);
    }

    private static org.robolectric.shadows.ShadowInputMethodManager inputMethodManager(Context context) {
        return shadowOf((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
    }

    private static void changeSetting(Activity activity, String name, String value) {
        ContentResolver resolver = activity.getContentResolver();
        Settings.Secure.putString(resolver, name, value);
        // notifyChange fires the observers registered for this setting's URI, and idling delivers
        // them on the main thread before the caller asserts.
        resolver.notifyChange(Settings.Secure.getUriFor(name), null);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
