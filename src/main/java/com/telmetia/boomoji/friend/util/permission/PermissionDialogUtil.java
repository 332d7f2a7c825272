/*
 * Shows a centered permission dialog, inflated from dialog_permission_setting, with a title, body
 * text and cancel and settings buttons. Every show call builds a new Dialog and stores it in a
 * static field, which dismiss() closes. Both buttons dismiss the dialog before they run their
 * action. One overload passes both clicks to an OnClickListener. The other sends the settings
 * click to PageJumpUtil.jumpAppDetailSetting and the cancel click to a DialogInterface. The
 * resource-id overload resolves its strings through AppUtil first.
 */
package com.telmetia.boomoji.friend.util.permission;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.friend.util.PageJumpUtil;
import com.telmetia.boomoji.util.AppUtil;

public class PermissionDialogUtil {

    public interface OnClickListener{
        void onSettingClick();
        void onCancelClick();
    }

    public interface DialogInterface {
        void clickCancel();
    }

    /**
     * Holds the dialog most recently built by show; each call overwrites it, so dismiss() acts
     * only on the latest one.
     */
    private static Dialog dialog;

    /**
     * A null listener is allowed; the buttons then only dismiss the dialog.
     */
    public static void show(Context context, @NonNull String title, @NonNull String content, final OnClickListener listener ){
        dialog = new Dialog(context, R.style.permission_dialog_style);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_permission_setting, null);
        dialog.setContentView(view);

        TextView title_tv=(TextView)view.findViewById(R.id.title);
        TextView content_tv=(TextView)view.findViewById(R.id.content);
        Button btn_cancel=(Button)view.findViewById(R.id.btn_cancel);
        Button btn_settings=(Button)view.findViewById(R.id.btn_settings);


        title_tv.setText(title);
        content_tv.setText(content);
        btn_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if(listener!=null){
                    listener.onSettingClick();
                }
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if(listener!=null){
                    listener.onCancelClick();
                }
            }
        });

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // Back presses and outside taps do not close the dialog, so it stays until a button is
        // pressed or dismiss() is called.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * dialogInterface must be non-null, because the cancel click calls it without a check.
     */
    public static void show(Context context, @NonNull String title, @NonNull String content, DialogInterface dialogInterface){
        dialog = new Dialog(context, R.style.permission_dialog_style);
        // Captured so that these button handlers dismiss this dialog even after a later show call
        // replaces the static field.
        final Dialog shown = dialog;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_permission_setting, null);
        dialog.setContentView(view);

        TextView title_tv=(TextView)view.findViewById(R.id.title);
        TextView content_tv=(TextView)view.findViewById(R.id.content);
        Button btn_cancel=(Button)view.findViewById(R.id.btn_cancel);
        Button btn_settings=(Button)view.findViewById(R.id.btn_settings);


        title_tv.setText(title);
        content_tv.setText(content);
        btn_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shown.dismiss();
                PageJumpUtil.jumpAppDetailSetting(context);
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shown.dismiss();
                dialogInterface.clickCancel();
            }
        });

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Resolves both string resources through AppUtil.getString and then delegates to the
     * OnClickListener overload.
     */
    public static void show(Context context, @StringRes int title, @StringRes int content, final OnClickListener listener ){
        show(context, AppUtil.getString(title),AppUtil.getString(content),listener);
    }

    public static void dismiss(){
        if(dialog!=null){
            dialog.dismiss();
        }
    }
}
