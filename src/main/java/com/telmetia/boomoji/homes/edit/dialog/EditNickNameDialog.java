/*
 * Shows a title-less dialog, closed only by its buttons, in which the user edits the nickname for
 * the avatar at one position. newInstance stores the starting text and the position both in static
 * fields and in the fragment arguments. onCreateView reloads them from the arguments, fills the
 * text box with the cursor at the end, and asks the keyboard to open. OK closes the keyboard and
 * passes the trimmed text and the position to the host activity's getNickName. Cancel closes the
 * keyboard and dismisses.
 */
package com.telmetia.boomoji.homes.edit.dialog;

import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telmetia.boomoji.R;
import com.telmetia.boomoji.homes.edit.BemojiEditAvaterActivity;
import com.telmetia.boomoji.management.utils.KeyboardManagement;

public class EditNickNameDialog extends DialogFragment {


    @BindView(R.id.guide_message)
    TextView guideMessage;
    @BindView(R.id.meEditNicknameEditNickName)
    EditText meEditNicknameEditNickName;
    @BindView(R.id.text_ok)
    TextView textOk;
    @BindView(R.id.text_cancel)
    TextView textCancel;

    /**
     * Static, so every instance of this dialog shares these two values; onCreateView overwrites
     * them from its own arguments each time it builds a view.
     */
    private static String isPremissionSkip;
    private static int isPosition;

    public EditNickNameDialog() {

    }

    public static EditNickNameDialog newInstance(String skip, int isPermission) {
        isPremissionSkip = skip;
        isPosition=isPermission;
        Bundle args = new Bundle();
        args.putString("skip", skip);
        args.putInt("position", isPermission);
        EditNickNameDialog fragment = new EditNickNameDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Same sizing as the delete dialog: 200 pixels narrower than the screen, height left as
        // laid out.
        getDialog().getWindow().setLayout(displayMetrics.widthPixels - 200, getDialog().getWindow().getAttributes().height);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_edit_nickname, container, false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().getDecorView().setBackground(new ColorDrawable(Color.TRANSPARENT));
        ButterKnife.bind(this, rootView);
        setCancelable(false);
        // showSoftInput asks for the keyboard for the text box itself. toggleSoftInput with
        // SHOW_FORCED opens it without depending on that box having focus yet.
        InputMethodManager mInputMethodManager=(InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        mInputMethodManager.showSoftInput(meEditNicknameEditNickName, InputMethodManager.SHOW_FORCED);//打开键盘
        mInputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);//强制打开键盘


        // Reading from the arguments restores both values when the framework recreates the
        // fragment, because newInstance is not called again in that case.
        isPremissionSkip = getArguments().getString("skip");
        isPosition = getArguments().getInt("position");
        meEditNicknameEditNickName.setText(isPremissionSkip);
        // An EditText keeps its text as an editable Spannable, so the cursor is placed after the
        // last character, e.g. at index 5 for a five-letter name.
        CharSequence text = meEditNicknameEditNickName.getText();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @OnClick({R.id.text_ok, R.id.text_cancel})
    public void onClick(View view) {
        // The cast has no check, so the dialog must be hosted by that activity.
        BemojiEditAvaterActivity page = (BemojiEditAvaterActivity) getActivity();
        switch (view.getId()) {
            case R.id.text_cancel:
                KeyboardManagement.closeKeyboard(getActivity(), meEditNicknameEditNickName);
                KeyboardManagement.closeKeyboard(getActivity(), meEditNicknameEditNickName);
                dismiss();
                break;
            case R.id.text_ok:
                KeyboardManagement.closeKeyboard(getActivity(), meEditNicknameEditNickName);
                // Trimming turns "  Bob " into "Bob", and an all-space entry reaches the activity
                // as an empty string.
                page.getNickName(meEditNicknameEditNickName.getText().toString().trim(),isPosition);
                dismiss();
                break;
        }
    }
}
