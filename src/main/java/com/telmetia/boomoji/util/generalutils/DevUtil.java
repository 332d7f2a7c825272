/*
 * Static helpers the screens call: click throttles, screen metrics and dp conversions, permission
 * checks and a dialog, file copy, read and delete, media scanning, clearing cached photo booth
 * renders and removing repeats from model lists. The three click timestamps are process-wide
 * static state, one per kind of click. Only the permission dialog needs an instance, and its
 * buttons report anything only after addChangeListener has been called on that same instance.
 */
package com.telmetia.boomoji.util.generalutils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.provider.Telephony;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.controllers.BooMojiApplication;
import com.telmetia.boomoji.management.utils.Foreback;
import com.telmetia.boomoji.sticker.model.TypeModel;
import com.telmetia.boomoji.sticker.provider.StickerProviderDelegate;
import com.telmetia.boomoji.util.AppUtil;
import com.telmetia.boomoji.util.fileutils.AbFileUtil;
import com.telmetia.boomoji.video.photobooth.model.PhotoBoothItemModel;
import com.telmetia.boomoji.video.photobooth.model.PhotoBoothModel;
import com.telmetia.boomoji.video.vrfilm.model.VrFilmModel;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Device, file, click and list helpers shared by the screens.
 */
public class DevUtil {
    /**
     * Minimum gap in milliseconds between two clicks let through by the isFast... checks.
     */
    private static final long CLICK_INTERVAL = 1000;
    /**
     * Time of the last click isFastClick let through; it starts at 0, so the first call passes.
     */
    private static long lastClickTime;
    private static long lastAvatarClickTime;
    private static long lastAdsStickerClickTime;

    /**
     * Set through addChangeListener; until then it is null and the dialog buttons only close the
     * dialog.
     */
    private MissingPermissionDialogListener mListener;

    /**
     * Answer of the missing-permission dialog.
     */
    public interface MissingPermissionDialogListener {
        void cancel();

        void setting();
    }

    /**
     * True when at least CLICK_INTERVAL ms passed since the last click that was let through.
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        // Example: clicks at 5000, 5400 and 6100 ms: 5000 passes and is stored, 5400 is 400 ms
        // later and is refused, 6100 is 1100 ms after 5000 and passes. A refused click does not
        // move the stored time.
        if (time - lastClickTime < CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = time;
        return true;
    }

    /**
     * isFastClick for the avatar strip, timed on its own.
     */
    public static boolean isFastAvatarClick() {
        long time = System.currentTimeMillis();
        // Same rule as isFastClick with its own timestamp, so a recent general click does not
        // block an avatar click.
        if (time - lastAvatarClickTime < CLICK_INTERVAL) {
            return false;
        }
        lastAvatarClickTime = time;
        return true;
    }

    /**
     * isFastClick for the home avatar render request, timed on its own.
     */
    public static boolean isFastAdsStickerClick() {
        long time = System.currentTimeMillis();
        // Same rule again with a third timestamp, independent of the other two.
        if (time - lastAdsStickerClickTime < CLICK_INTERVAL) {
            return false;
        }
        lastAdsStickerClickTime = time;
        return true;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHegith(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to nearest: 10 dp at density 2.75 is 27.5, which
        // becomes 28 instead of 27.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float px) {
        // Same rounding the other way: 28 px at density 2.75 is about 10.18, giving 10.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getStatusBarHeight(Context context) {
        // Looks the platform dimension up by name; getIdentifier gives 0 when it does not exist,
        // and the height is then reported as 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Class name of the app's activity on top, "" before any has shown.
     */
    public static String getTopActivity(Context context) {
        return Foreback.getTopActivity();
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * The permissions of the list that are not granted yet or whose request should be explained.
     */
    public static List<String> findDeniedPermissions(String[] permissions, Context context, Activity activity) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            // The two checks are joined by OR, so a permission enters the list when either holds;
            // each input entry is checked on its own, so a permission listed twice can appear
            // twice.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /**
     * Tells the user a permission is missing. Cancel and Settings report to the listener given to
     * addChangeListener; the dialog cannot be dismissed otherwise.
     */
    public void showMissingPermissionDialog(Context context, String title, String message) {
        // The builder's context has to be able to show a window, which in practice means an
        // activity. Both buttons close the dialog by themselves; the listener only learns which
        // one was pressed.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Without a listener the button just closes the dialog.
                        if (mListener != null) {
                            mListener.cancel();
                        }
                    }
                })
                .setPositiveButton(R.string.s_permission_settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mListener != null) {
                            mListener.setting();
                        }
                    }
                })
                .show();
    }

    public void addChangeListener(MissingPermissionDialogListener listener) {
        // Replaces any earlier listener; one is kept per DevUtil instance.
        mListener = listener;
    }

    /**
     * Package of the default SMS app, null when there is none.
     */
    public static String getMsmPack() {
        // Takes the context from AppUtil, so callers need not pass one.
        return Telephony.Sms.getDefaultSmsPackage(AppUtil.getContext());
    }

    /**
     * Adds the file to the media store, so galleries show it.
     */
    public static void scanFile(Context context, String path) {
        // The null arguments let the MIME type be guessed from the file and ask for no completion
        // callback; the call returns before scanning is done.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    public static void showInfo(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Copies oldPath to newPath, creating newPath's folder; nothing happens when oldPath is no file.
     */
    public static void copyFile(String oldPath, String newPath) {
        // Always passes rewrite true, so an existing newPath is deleted before copying.
        copyfile(new File(oldPath), new File(newPath), true);
    }

    /**
     * Copies fromFile to toFile, creating toFile's folder. With rewrite an existing toFile is
     * deleted first; either way toFile ends up holding fromFile's bytes.
     */
    public static void copyfile(File fromFile, File toFile, Boolean rewrite) {
        if (!fromFile.isFile()) {
            return;
        }
        // getParentFile is null for a bare name such as "a.txt", which is then created relative to
        // the working directory with no folders made.
        if (toFile.getParentFile() != null) {
            toFile.getParentFile().mkdirs();
        }
        // rewrite is unboxed only when toFile exists, so a null rewrite throws
        // NullPointerException in that case and is never read otherwise.
        if (toFile.exists() && rewrite) {
            toFile.delete();
        }
        try {
            InputStream in = new FileInputStream(fromFile);
            OutputStream out = new FileOutputStream(toFile);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                in.close();
                out.close();
            }
        } catch (IOException e) {
            // Failures are only printed; the caller gets no signal, and a partly written toFile
            // may remain.
            e.printStackTrace();
        }
    }

    /**
     * Deletes the folder at path with everything inside it.
     */
    public static void deleteDirectory(String path) {
        AbFileUtil.deleteDirectory(path);
    }

    /**
     * The file's text, "" when it cannot be read.
     */
    public static String getFileContent(File file) {
        if (!file.isFile()) {
            return "";
        }
        try {
            InputStream in = new FileInputStream(file);
            try {
                // The buffer is sized from the length read before opening; the loop stops at end
                // of stream and only the bytes read are decoded, so a file that shrank meanwhile
                // gives shorter text, not trailing zero characters.
                byte[] bytes = new byte[(int) file.length()];
                int read = 0;
                while (read < bytes.length) {
                    int n = in.read(bytes, read, bytes.length - read);
                    if (n < 0) {
                        break;
                    }
                    read += n;
                }
                // Decoded as UTF-8 whatever the platform default charset is.
                return new String(bytes, 0, read, "UTF-8");
            } finally {
                in.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The text of the json file at path, "" when it cannot be read.
     */
    public static String getJson(String path) {
        // No JSON parsing happens here; the text is returned as read.
        return getFileContent(new File(path));
    }

    /**
     * Photo booth frames and sticker gifs are rendered from the current avatar: on an avatar switch
     * the booths' first frames are cleared on the io thread, so they are rendered again, and the
     * gifs are deleted at once.
     */
    public static void updatePhtotBooth() {
        // The store is looked up on the calling thread and captured by the task below.
        BoxStore store = BooMojiApplication.getInstance().getBoxStore();
        // The task is only scheduled, so the method returns before the models are updated.
        Schedulers.io().scheduleDirect(() -> {
            Box<PhotoBoothModel> booths = store.boxFor(PhotoBoothModel.class);
            for (PhotoBoothModel model : booths.getAll()) {
                model.setFirstSequencePath("");
                // Each changed model is written back with its own put call.
                booths.put(model);
            }
            Box<PhotoBoothItemModel> items = store.boxFor(PhotoBoothItemModel.class);
            for (PhotoBoothItemModel model : items.getAll()) {
                model.setFirstSequencePath("");
                items.put(model);
            }
        });
        // Runs at once on the calling thread, so it does not wait for the scheduled database
        // updates above.
        new StickerProviderDelegate().deleteStickerGifs(BooMojiApplication.getAppContext());
    }

    /**
     * Lens types without repeats of the same uid, first one kept, order kept.
     */
    public static ArrayList<TypeModel> removeDuplicteData(ArrayList<TypeModel> list) {
        ArrayList<TypeModel> result = new ArrayList<>();
        Set<String> ids = new HashSet<>();
        for (TypeModel model : list) {
            // Set.add returns false for an id already seen, so only the first model with each id
            // is copied: ids a, b, a, c give a, b, c. A null id is one id as well, so only the
            // first model with a null id is kept.
            if (ids.add(model.getTypeId())) {
                result.add(model);
            }
        }
        return result;
    }

    /**
     * VR films without repeats of the same uid, first one kept, order kept.
     */
    public static ArrayList<VrFilmModel> removeDuplicteDatas(ArrayList<VrFilmModel> list) {
        ArrayList<VrFilmModel> result = new ArrayList<>();
        Set<String> ids = new HashSet<>();
        for (VrFilmModel model : list) {
            // Same first-wins filter, keyed on getId.
            if (ids.add(model.getId())) {
                result.add(model);
            }
        }
        return result;
    }

    /**
     * Photo booth items without repeats of the same uid, first one kept, order kept.
     */
    public static ArrayList<PhotoBoothItemModel> removeDuplicteDatass(ArrayList<PhotoBoothItemModel> list) {
        ArrayList<PhotoBoothItemModel> result = new ArrayList<>();
        Set<String> ids = new HashSet<>();
        for (PhotoBoothItemModel model : list) {
            // Same first-wins filter, keyed on getId.
            if (ids.add(model.getId())) {
                result.add(model);
            }
        }
        return result;
    }

    /**
     * The sticker rows without repeats (entries equal to an earlier one), order kept.
     */
    public static <T> List<T> removeSticker(List<T> list) {
        // LinkedHashSet keeps insertion order and drops entries equal by equals and hashCode;
        // element types that do not override equals are compared by identity, so only the same
        // object repeated is dropped.
        return new ArrayList<>(new LinkedHashSet<>(list));
    }

    /**
     * The photo types without repeats (entries equal to an earlier one), order kept.
     */
    public static <T> List<T> removePhotoType(List<T> list) {
        // Same as removeSticker.
        return new ArrayList<>(new LinkedHashSet<>(list));
    }

    /**
     * The photo recommendations without repeats (entries equal to an earlier one), order kept.
     */
    public static <T> List<T> removePhotoRecommend(List<T> list) {
        // Same as removeSticker.
        return new ArrayList<>(new LinkedHashSet<>(list));
    }
}
