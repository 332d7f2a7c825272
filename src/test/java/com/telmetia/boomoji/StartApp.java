/*
 * Walks the app from its launcher activity the way a user would, under Robolectric with native
 * graphics, against a local StubServer. run() drives a loop. Each pass first calls progress(),
 * which lets the app work and then reacts to what it did: grant() answers a permission request,
 * follow() and open() bring up a started activity, and close() replaces a finished one with the
 * one below it. Only when nothing happened does run() tap the screen, press back or click a
 * button. Paused controllers wait on stack, and current is the one on screen. Each settled screen
 * that differs from lastScreen is saved as a numbered PNG.
 */
package com.telmetia.boomoji;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.telmetia.boomoji.management.net.BooRepository;
import com.telmetia.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The start command (README: {@code mvn test -Dtest=StartApp}; the normal test run leaves it out).
 * Starts the stand-in server, launches the activity the manifest names as launcher through the
 * real Application, and goes on as a user would: grants camera and storage when the app asks,
 * waits, taps the screen (the first-launch walkthrough), presses back where a screen only waits
 * to be closed, taps its buttons one by one, and follows each activity the app starts, built with
 * the Intent the app started. Each screen it reaches is drawn to target/screens/NN-Activity.png.
 * It ends at the home screen, or where the next activity is not in the build.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * The walk stops as soon as an activity of this class is on screen, before anything is tapped
     * there.
     */
    private static final String HOME = "com.telmetia.boomoji.homes.HomeActivity";
    /**
     * Only these permissions are granted when the app asks; every other requested permission is
     * answered as denied.
     */
    private static final List<String> GRANTED = Arrays.asList(
            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    /**
     * Relative to the working directory, and emptied at the start of each run.
     */
    private static final File SCREENS = new File("target/screens");

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Controllers of activities that were paused and stopped when they started another, most
     * recent first; close() polls the next one back.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * Null before launch, after the last activity closes, or when follow() could not open the next
     * activity; run() ends when it sees null.
     */
    private ActivityController<? extends Activity> current;
    /**
     * Keyed by the activity that was started for a result; close() uses the entry only to know
     * that a result must be delivered.
     */
    private final Map<Activity, Integer> forResult = new HashMap<>();
    /**
     * Compared by identity, because the shadow keeps returning its last request even after it was
     * answered.
     */
    private ShadowActivity.PermissionsRequest answered;
    /**
     * Reset to null whenever a new screen comes up, so the first settled picture of each screen is
     * always saved.
     */
    private Bitmap lastScreen;
    /**
     * A running count that prefixes file names, shared by screen and dialog pictures.
     */
    private int shots;

    @Test
    public void start() throws Exception {
        // The app's requests go to this server. Its base URL is set under
        // BooRepository.SERVER_PROPERTY before the first activity exists, and the property is
        // cleared in finally so it does not reach other tests in the same JVM.
        StubServer server = new StubServer();
        server.start(0);
        System.setProperty(BooRepository.SERVER_PROPERTY, server.getBaseUrl());
        try {
            SCREENS.mkdirs();
            // Pictures from an earlier run are deleted, so all the numbered files belong to this
            // run.
            for (File old : SCREENS.listFiles()) {
                old.delete();
            }
            // Providers are created before the launcher activity is built, as they would be on a
            // device.
            installProviders();
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            // If there are several launcher activities, only the first is used; if there are none,
            // the run fails at once.
            List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
            if (launchers.isEmpty()) {
                throw new AssertionError("the manifest names no launcher activity");
            }
            // The resolved class is set on the intent so that open() can read it from the
            // component; FLAG_ACTIVITY_NEW_TASK matches how a home screen starts an app.
            launch.setClassName(app, launchers.get(0).activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // open() returns false when the launcher class is not on the classpath, and then
            // nothing is walked.
            if (open(launch)) {
                run();
            }
        } finally {
            server.stop();
            System.clearProperty(BooRepository.SERVER_PROPERTY);
        }
    }

    /** Android creates the app's content providers when its process starts; Robolectric does not. */
    private void installProviders() throws Exception {
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        if (info.providers != null) {
            for (ProviderInfo provider : info.providers) {
                Class<? extends ContentProvider> type = Class.forName(provider.name).asSubclass(ContentProvider.class);
                Robolectric.buildContentProvider(type).create(provider);
            }
        }
    }

    private void run() throws Exception {
        // Every pass counts, including those where progress() did something, so at most 60 passes
        // happen whatever the app does.
        int actions = 0;
        List<View> tapped = new ArrayList<>();
        boolean centerDone = false;
        boolean backDone = false;
        while (actions++ < 60) {
            // When the app did something (answered a permission, opened a new activity or returned
            // to an old one), the per-screen state starts over, so each screen gets its own center
            // tap, back press and button list.
            if (progress()) {
                tapped.clear();
                centerDone = false;
                backDone = false;
                // follow() sets current to null before calling open(), so a next activity missing
                // from the build also lands here and ends the walk.
                if (current == null) {
                    return;
                }
                continue;
            }
            Activity activity = current.get();
            if (activity.getClass().getName().equals(HOME)) {
                log("reached the home screen");
                return;
            }
            // a user: taps the screen, then closes it, then tries its buttons
            if (!centerDone) {
                View decor = activity.getWindow().getDecorView();
                tap(decor, decor.getWidth() / 2f, decor.getHeight() / 2f);
                // A tap that changed the picture leaves centerDone false, so the next quiet pass
                // taps the center again. For example, a three-page walkthrough is tapped until the
                // picture stops changing, and only then is back pressed.
                centerDone = !changed();
            } else if (!backDone) {
                log("back");
                // Back is pressed once per screen. If it finishes the activity, the next
                // progress() sees isFinishing() and close() brings up the one below.
                activity.onBackPressed();
                backDone = true;
            } else {
                // Each pass clicks one new button in layout order; a click that starts or finishes
                // an activity clears tapped through progress().
                View button = nextButton(activity.getWindow().getDecorView(), tapped);
                if (button == null) {
                    log("nothing more to do on " + activity.getClass().getSimpleName());
                    return;
                }
                tapped.add(button);
                log("tap " + name(button));
                // performClick runs the listener directly, unlike tap(), which goes through touch
                // dispatch.
                button.performClick();
            }
        }
    }

    /**
     * Lets the app work (background threads, the main looper, up to 6 s of its clock), then answers
     * a permission request, follows a started activity or returns to the one below a finished one.
     */
    private boolean progress() throws Exception {
        // At most 30 rounds of 200 ms of main-looper time, so a screen counts as quiet after about
        // 6 s of app clock; a skipped permission-dialog start uses up a round without advancing
        // the clock.
        for (int waited = 0; waited < 6000; waited += 200) {
            settle();
            Activity activity = current.get();
            ShadowActivity shadow = shadowOf(activity);
            ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
            // A new request is answered before anything else is checked, and progress() reports it
            // as work done.
            if (request != null && request != answered) {
                answered = request;
                grant(activity, request);
                return true;
            }
            // Taking the next started activity removes it from the shadow's list, so each start is
            // followed only once.
            ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
            if (started != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started.intent.getAction())) {
                continue; // the system's permission dialog, answered above
            }
            if (started != null) {
                return follow(started.intent, started.requestCode);
            }
            // This is checked after started activities, so an activity that starts the next one
            // and finishes itself is handled by follow(), which destroys it instead of stacking
            // it.
            if (activity.isFinishing()) {
                close();
                return true;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        // A screen is pictured only after staying quiet for the whole wait; returning false then
        // lets run() act on it.
        shot();
        return false;
    }

    private void grant(Activity activity, ShadowActivity.PermissionsRequest request) {
        // One result per requested permission, in request order, matching the names sent with it.
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            String permission = request.requestedPermissions[i];
            boolean grant = GRANTED.contains(permission);
            if (grant) {
                // The grant is also recorded on the application, so later permission checks agree
                // with the delivered result.
                shadowOf(app).grantPermissions(permission);
            }
            results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            log((grant ? "grant " : "deny ") + permission);
        }
        // the system's answer, as Android delivers it (it also ends the pending request)
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        // Android routes a result whose who-string carries this prefix to the activity's
        // onRequestPermissionsResult; the call is reflective because dispatchActivityResult is
        // hidden from the SDK.
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchActivityResult",
                ClassParameter.from(String.class, "@android:requestPermissions:"),
                ClassParameter.from(int.class, request.requestCode),
                ClassParameter.from(int.class, Activity.RESULT_OK),
                ClassParameter.from(Intent.class, answer),
                ClassParameter.from(String.class, "ACTIVITY_RESULT"));
    }

    private boolean follow(Intent intent, int requestCode) throws Exception {
        // An implicit intent has no component and cannot be followed.
        String name = intent.getComponent() == null ? null : intent.getComponent().getClassName();
        // An activity in another package is only logged. Returning true still resets the screen's
        // state in run().
        if (name == null || !intent.getComponent().getPackageName().equals(app.getPackageName())) {
            log("the app opens " + intent + " outside itself");
            return true;
        }
        Activity activity = current.get();
        // A finishing activity is destroyed at once and never stacked, so closing the new screen
        // skips over it.
        if (activity.isFinishing()) {
            current.pause().stop().destroy();
        } else {
            current.pause().stop();
            // The activity is stopped but not destroyed, so close() can restart and resume it
            // later.
            stack.push(current);
        }
        current = null;
        // A plain startActivity goes through startActivityForResult with code -1, so only real
        // result requests are marked. If open() fails, current stays null.
        if (open(intent) && requestCode >= 0) {
            forResult.put(current.get(), requestCode);
        }
        return true;
    }

    private boolean open(Intent intent) throws Exception {
        String name = intent.getComponent().getClassName();
        Class<? extends Activity> type;
        try {
            type = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            log("the app starts " + name + ", which is not in the build yet: the start ends here");
            return false;
        }
        log("open " + type.getSimpleName());
        // setup() runs create, start, post-create, resume and visible, so the activity is on
        // screen with the intent the app started it with.
        current = Robolectric.buildActivity(type, intent).setup();
        lastScreen = null;
        return true;
    }

    /** The finished activity goes; the one below it comes back with the result it was sent. */
    private void close() {
        Activity finished = current.get();
        current.pause().stop().destroy();
        // poll returns null on an empty stack, which is how the walk learns that the app has
        // closed.
        current = stack.poll();
        if (current != null) {
            log("back to " + current.get().getClass().getSimpleName());
            Integer requestCode = forResult.remove(finished);
            if (requestCode != null) {
                ShadowActivity shadow = shadowOf(finished);
                // The finished activity's own starting intent lets the shadow match the result to
                // the earlier request.
                shadowOf(current.get()).receiveResult(finished.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
            }
            // restart() followed by resume() brings the stopped activity back the way a return to
            // it does.
            current.restart().resume();
            lastScreen = null;
        } else {
            log("the app has closed");
        }
    }

    private void settle() throws InterruptedException {
        // Five rounds of running queued main-thread work plus 20 ms of real time each give
        // background threads time to post their results and have them handled.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and up at one point, 50 ms apart in event time, make a tap rather than a drag or a
        // long press.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        // The events are returned to the pool once dispatched, as obtain() expects.
        down.recycle();
        up.recycle();
        // A click from ACTION_UP is posted to the main looper, so idling runs the listener before
        // the caller looks at the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next visible view with a click listener, in layout order, not tapped yet. */
    private View nextButton(View view, List<View> tapped) {
        // An invisible or gone view hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // A clickable group is returned before its children, and its children are searched only
        // once it is in tapped. For example, a card with a listener that holds two buttons is
        // tapped first, and its buttons on later passes.
        if (view.hasOnClickListeners() && view.isEnabled() && !tapped.contains(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = nextButton(group.getChildAt(i), tapped);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** True when the screen looks different from the last picture taken. */
    private boolean changed() throws Exception {
        Bitmap before = lastScreen;
        // Lets work run without looking for permission requests or started activities, so those
        // are left for the next progress().
        progressFreeSettle();
        Bitmap now = draw(current.get().getWindow().getDecorView());
        // With no earlier picture, or a view that has no size, the screen counts as changed.
        return before == null || now == null || !now.sameAs(before);
    }

    private void progressFreeSettle() throws InterruptedException {
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        settle();
    }

    private Bitmap draw(View view) {
        // createBitmap throws on a zero width or height, so nothing is drawn.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Saves the screen (and a dialog over it) when it looks different from the last picture. */
    private void shot() throws Exception {
        Activity activity = current.get();
        Bitmap screen = draw(activity.getWindow().getDecorView());
        if (screen == null || (lastScreen != null && screen.sameAs(lastScreen))) {
            return;
        }
        lastScreen = screen;
        String name = activity.getClass().getSimpleName();
        save(screen, name);
        // The latest dialog has its own window and is not part of the activity's decor view, so it
        // is drawn separately.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            Bitmap over = draw(dialog.getWindow().getDecorView());
            if (over != null) {
                save(over, name + "-dialog");
            }
        }
    }

    private void save(Bitmap bitmap, String name) throws Exception {
        // For example, the third picture, taken of SplashActivity, becomes 03-SplashActivity.png,
        // and its dialog becomes 04-SplashActivity-dialog.png.
        File file = new File(SCREENS, String.format("%02d-%s.png", ++shots, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        log("screen " + file);
    }

    private String name(View view) {
        // Views with an id are logged by their resource entry name, the others by class name.
        return view.getId() == View.NO_ID ? view.getClass().getSimpleName() : app.getResources().getResourceEntryName(view.getId());
    }

    private void log(String message) {
        System.out.println("[start] " + message);
    }
}
