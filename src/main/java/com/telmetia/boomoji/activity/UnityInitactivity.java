/*
 * Copies two string extras onto an explicit intent, starts the home screen without animation and
 * finishes at once.
 */
package com.telmetia.boomoji.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Step between the splash (or the permission screen, or a subscription page) and the home screen:
 * it opens HomeActivity with the keyboard extras it was given and closes, so back never returns
 * here.
 */
public class UnityInitactivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent from = getIntent();
        // Named by string, so renaming that class breaks this at run time, not at compile time.
        Intent intent = new Intent().setClassName(this, "com.telmetia.boomoji.homes.HomeActivity");
        // An extra that is missing is passed on as null.
        intent.putExtra("sticker_id", from.getStringExtra("sticker_id"));
        intent.putExtra("keyboard_mob_Ads", from.getStringExtra("keyboard_mob_Ads"));
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }
}
