/*
 * Builds ACTION_SEND chooser intents for a file or for text, and plays an animated raw resource in
 * a Fresco view. Both share paths end in start, which uses startActivityForResult when given an
 * activity and a new task otherwise, so only an activity caller gets the return reported under
 * requestCode.
 */
package com.telmetia.boomoji.util.generalutils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;

/**
 * Sharing through the system chooser, and the animated loading image.
 */
public class BooMojiUtils {

    /**
     * Shares the file at path as mimeType. From an activity the chooser is started for
     * requestCode, so the screen learns when the user comes back.
     */
    public static void shareFile(Context context, String mimeType, String path, int requestCode) {
        // FileProvider throws IllegalArgumentException when path lies outside the folders the
        // provider is configured for; the content URI plus the read-grant flag below let the
        // receiving app open the file.
        Uri uri = FileProvider.getUriForFile(context, ProviderUtil.getFileProviderName(context), new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mimeType);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(context, Intent.createChooser(intent, ""), requestCode);
    }

    /**
     * Shares text (followed by link when there is one) with subject, as mimeType.
     */
    public static void shareLink(Context context, String mimeType, String subject, String link, String text, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mimeType);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // Example: text "Look" with link "x" sends "Look x"; a null or empty link sends text
        // alone.
        intent.putExtra(Intent.EXTRA_TEXT, link == null || link.isEmpty() ? text : text + " " + link);
        start(context, Intent.createChooser(intent, subject), requestCode);
    }

    private static void start(Context context, Intent chooser, int requestCode) {
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(chooser, requestCode);
        } else {
            // A non-activity context has no task to start into, so Android requires NEW_TASK here;
            // requestCode then goes unused.
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooser);
        }
    }

    /**
     * Plays the animated raw resource rawId (a GIF) in view, looping.
     */
    public static void loadRefreshLoading(Context context, SimpleDraweeView view, int rawId) {
        // setOldController lets Fresco reuse the view's current controller instead of building a
        // fresh one on every call.
        view.setController(Fresco.newDraweeControllerBuilder()
                .setUri(UriUtil.getUriForResourceId(rawId))
                .setAutoPlayAnimations(true)
                .setOldController(view.getController())
                .build());
    }
}
