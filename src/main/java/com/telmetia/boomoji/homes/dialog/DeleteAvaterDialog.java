/*
 * Shows a confirmation dialog whose OK button reports a list position to a registered callback,
 * while Cancel only closes it. A caller creates it with newInstance, registers the callback with
 * setActionCallBlack, then shows it. onCreateView inflates the layout and binds the views with
 * ButterKnife, and onStart widens the window once the display size is known. The position is kept
 * both in the fragment arguments and in a static field shared by every instance, which is the
 * fallback when no arguments exist.
 */
package com.telmetia.boomoji.homes.dialog;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telmetia.boomoji.R;

public class DeleteAvaterDialog extends DialogFragment {

    @BindView(R.id.text_first_add)
    TextView textFirstAdd;
    @BindView(R.id.text_ok)
    TextView textOk;
    @BindView(R.id.text_cancel)
    TextView textCancel;
    ActionCallBlack callBlack;
    /**
     * Overwritten by each newInstance call, so it holds the position of the most recently created
     * dialog, not necessarily this one's.
     */
    private static int position;

    public interface ActionCallBlack {
        void deleteAvater(int position);

    }


    /**
     * Stores the position in the arguments, so each dialog reports its own position on OK,
     * also after it is recreated.
     */
    public static DeleteAvaterDialog newInstance(int position ) {
        DeleteAvaterDialog.position = position;
        Bundle args = new Bundle();
        args.putInt("position", position);
        DeleteAvaterDialog fragment = new DeleteAvaterDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Width is the screen width minus 200 pixels (a 1080-pixel screen gives 880), and the
        // height keeps the window's current value; this runs in onStart, when the dialog window
        // already exists.
        getDialog().getWindow().setLayout(metrics.widthPixels - 200,
                getDialog().getWindow().getAttributes().height);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_delete_comfirm, container, false);
        // Removes the title bar and makes the window background transparent, so only the inflated
        // layout is visible.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().getDecorView().setBackground(new ColorDrawable(Color.TRANSPARENT));
        ButterKnife.bind(this, view);
        // Back presses and taps outside the dialog cannot close it; only the two buttons can.
        setCancelable(false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.text_cancel, R.id.text_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_cancel:
                this.dismiss();
                break;
            case R.id.text_ok:
                if (callBlack != null) {
                    if (callBlack != null) {
                        // Reads the position from the arguments and falls back to the static value
                        // when the arguments are missing or lack the key.
                        callBlack.deleteAvater(getArguments() != null ? getArguments().getInt("position", position) : position);
                    }
                }
                // Dismisses the dialog whether or not a callback is set, so OK with no callback
                // just closes it.
                this.dismiss();
                break;
        }
    }

    public void setActionCallBlack(ActionCallBlack callBlack) {
        this.callBlack = callBlack;
    }

}
