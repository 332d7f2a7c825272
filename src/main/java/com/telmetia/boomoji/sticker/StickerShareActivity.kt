/*
 * Hosts one share panel fragment directly in the window's content view. The boolean extra, set by
 * the companion's two starters, picks which panel class is added, and a hierarchy listener on the
 * content view ends the activity when a child view leaves it.
 */
package com.telmetia.boomoji.sticker

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.telmetia.boomoji.app.BaseActivityLogin
import com.telmetia.boomoji.sticker.newsticker.dialog.StickerShareFragment
import com.telmetia.boomoji.sticker.widget.StickerShareFragment as LegacyStickerShareFragment

/**
 * Screen of the sticker share panel. The caller first stores the sticker with the panel's
 * newInstance(sticker, ...), then starts this screen, which shows the panel for it. The panel
 * closes itself by removing its fragment; the screen closes with it.
 */
class StickerShareActivity : BaseActivityLogin() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = findViewById<ViewGroup>(android.R.id.content)
        content.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View?) {}

            // Fires for any child that leaves the content view, not only the panel's root, so
            // removing any view placed there also finishes the screen.
            override fun onChildViewRemoved(parent: View?, child: View?) {
                finish()
            }
        })
        // Only on a fresh start: after recreation the restored fragment is already present, and
        // adding another would put a second panel on top.
        if (savedInstanceState == null) {
            val panel = if (intent.getBooleanExtra(LEGACY, false)) LegacyStickerShareFragment.newInstance() else StickerShareFragment.newInstance()
            fragmentManager.beginTransaction().add(android.R.id.content, panel).commit()
        }
    }

    companion object {
        private const val LEGACY = "legacy"

        /** The share panel of the sticker tab (newsticker.dialog.StickerShareFragment). */
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, StickerShareActivity::class.java))
        }

        /** The share panel of the older sticker tab (widget.StickerShareFragment). */
        fun startLegacyActivity(context: Context) {
            context.startActivity(Intent(context, StickerShareActivity::class.java).putExtra(LEGACY, true))
        }
    }
}
