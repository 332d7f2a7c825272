/*
 * Reports two facts about the system keyboard state by comparing input method ids with
 * Constant.KEYBOARDID: whether that id is the current default input method, and whether it is one
 * of the enabled ones. Both methods catch their own failures and return false when something
 * throws.
 */
package com.telmetia.boomoji.boomojikeyboard;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.telmetia.boomoji.controllers.localDataControllers.Constant;
import com.telmetia.boomoji.util.generalutils.LogUtil;
import com.telmetia.boomoji.util.generalutils.PrefUtils;

import java.util.List;

public class KeyBoardController {
    private static final String TAG = "KeyBoardController";

    public static boolean checkIsDefault(Activity activity, Context context) {
        boolean isDefault=false;
        try {
            // DEFAULT_INPUT_METHOD holds the id of the chosen input method; if the setting is
            // unset, getString returns null, equals throws, and the catch leaves isDefault false.
            String pkgName=Settings.Secure.getString(activity.getContentResolver(),Settings.Secure.DEFAULT_INPUT_METHOD);
            isDefault = pkgName.equals(Constant.KEYBOARDID);
       } catch (Exception e) {
        }
        return isDefault;
    }

    public static boolean checkAction(Context context) {
        boolean isKeyBoard=true;
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            List<InputMethodInfo> enabledInputMethodList = imm.getEnabledInputMethodList();
            for (int i = 0; i < enabledInputMethodList.size(); ++i) {
                LogUtil.d("keyboard id:"+enabledInputMethodList.get(i).getId()+"---:"+Constant.KEYBOARDID);
                // The first enabled entry whose id matches ends the scan and returns true, after
                // the ISACTIVEKEYBOARF preference is written false; an empty list or no match
                // falls through to false.
                if (enabledInputMethodList.get(i).getId().equals(Constant.KEYBOARDID)) {
                    try {
                        PrefUtils.getBoolean(context, Constant.ISACTIVEKEYBOARF, true);
                        PrefUtils.setBoolean(context,Constant.ISACTIVEKEYBOARF,false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return isKeyBoard;
                }
            }
            isKeyBoard=false;
            return isKeyBoard;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
