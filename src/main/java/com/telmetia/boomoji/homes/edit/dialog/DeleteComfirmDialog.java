/*
 * Shows a title-less confirmation dialog for deleting the avatar at one list position; the back
 * key and outside taps do not close it. newInstance stores the position in the fragment arguments.
 * onCreateView reads it back and binds the views through ButterKnife. onStart then resizes the
 * window. Confirming passes the position to the host activity's deleteAvatar and then dismisses;
 * cancelling only dismisses.
 */
package com.telmetia.boomoji.homes.edit.dialog;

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
import com.telmetia.boomoji.homes.edit.BemojiEditAvaterActivity;

public class DeleteComfirmDialog extends DialogFragment {


    @BindView(R.id.text_first_add)
    TextView textFirstAdd;
    @BindView(R.id.text_ok)
    TextView textOk;
    @BindView(R.id.text_cancel)
    TextView textCancel;
    private int position;

    public DeleteComfirmDialog() {

    }

    /**
     * Passing the position through the arguments Bundle lets the framework hand the same value
     * back when it recreates the fragment with the empty constructor.
     */
    public static DeleteComfirmDialog newInstance(int isPosition) {
        Bundle args = new Bundle();
        args.putInt("position", isPosition);
        DeleteComfirmDialog fragment = new DeleteComfirmDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Runs in onStart because the dialog window exists by then. Width becomes screen width
        // minus 200 pixels (e.g. 1080 gives 880); height keeps its current layout value.
        getDialog().getWindow().setLayout(displayMetrics.widthPixels - 200, getDialog().getWindow().getAttributes().height);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_delete_comfirm, container, false);
        position = getArguments().getInt("position");
        // Must come before the dialog gets its content view, which the framework sets after
        // onCreateView returns; requesting a window feature later throws.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().getDecorView().setBackground(new ColorDrawable(Color.TRANSPARENT));
        ButterKnife.bind(this, rootView);
        setCancelable(false);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @OnClick({R.id.text_ok, R.id.text_cancel})
    public void onClick(View view) {
        // The cast has no check, so this dialog must be shown from that activity or any click
        // throws ClassCastException.
        BemojiEditAvaterActivity page = (BemojiEditAvaterActivity) getActivity();
        switch (view.getId()) {
            case R.id.text_cancel:
                dismiss();
                break;
            case R.id.text_ok:
                page.deleteAvatar(position);
                dismiss();
                break;
        }
    }
}
