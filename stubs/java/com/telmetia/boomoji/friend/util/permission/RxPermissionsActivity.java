// Part of the RxPermissions stand-in (see RxPermissions.java): the invisible activity that asks for
// the permissions and hands the answers back.
package com.telmetia.boomoji.friend.util.permission;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

public class RxPermissionsActivity extends Activity {

    static final String PERMISSIONS = "permissions";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> permissions = getIntent().getStringArrayListExtra(PERMISSIONS);
        requestPermissions(permissions.toArray(new String[0]), 42);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        RxPermissions.getInstance(this).onRequestPermissionsResult(permissions, grantResults);
        finish();
    }
}
