/*
 * Gives the home tabs a network check that also works while the fragment is detached.
 */
package com.telmetia.boomoji.app;

import android.app.Fragment;

import com.telmetia.boomoji.controllers.appUpdataControllers.InterfaceManagement;

/**
 * Base of the home tabs.
 */
public class BaseFragment extends Fragment {

    /**
     * True when a network is connected (the name says the opposite; callers rely on this).
     */
    protected boolean isNetworkUnavailable() {
        // Returns false while the fragment is detached, because getActivity() is then null.
        return getActivity() != null && new InterfaceManagement().isNetworkConnected(getActivity());
    }
}
