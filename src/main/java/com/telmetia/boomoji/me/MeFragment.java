/*
 * Builds the me page from fragment_me and wires its two rows. The avatars row starts
 * BemojiEditAvaterActivity, and the settings row goes through PageJumpUtil. Both taps read
 * getActivity() at tap time, not when the view is built.
 */
package com.telmetia.boomoji.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.app.BaseFragment;
import com.telmetia.boomoji.friend.util.PageJumpUtil;
import com.telmetia.boomoji.homes.edit.BemojiEditAvaterActivity;

/**
 * The me page, the left pane of HomeActivity's sliding menu: opens the avatar manager and the
 * settings.
 */
public class MeFragment extends BaseFragment {

    public static MeFragment newInstance() {
        return new MeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        view.findViewById(R.id.ll_me_avatars).setOnClickListener(v -> startActivity(new Intent(getActivity(), BemojiEditAvaterActivity.class)));
        view.findViewById(R.id.ll_me_setting).setOnClickListener(v -> PageJumpUtil.jumpSettingActivity(getActivity()));
        return view;
    }
}
