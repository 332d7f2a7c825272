/*
 * Builds a two-button dialog from a contact-specific layout and hides the title, message, custom
 * view area or a button whenever its argument is null or empty. The title font shrinks for long
 * titles, and a BLUE button gets its own color. Tapping a shown button dismisses the dialog and
 * posts a code to a Handler, which calls the matching OnDialogBackListener method. The constructor
 * arms isButtonBack1 and isButtonBack2, and the Handler clears each one, so each button's callback
 * fires at most once. show and dismiss swallow exceptions from the base Dialog.
 */
package com.telmetia.boomoji.friend.util.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmetia.boomoji.R;

public class DialogTypeBaseContact extends Dialog {
	
	private View dialog_title_line = null;
	private TextView dialog_title = null;
	private TextView dialog_contact = null;
	private LinearLayout dialog_custom_layout = null;
	private TextView dialog_button1 = null;
	private TextView dialog_button2 = null;
	
	private OnDialogBackListener listener;
	/**
	 * Set true in the constructor and reset in the Handler before the listener call. Repeated taps
	 * that post more messages cannot trigger the same callback twice.
	 */
	private boolean isButtonBack1 = false ;
	private boolean isButtonBack2 = false ;
	
	// 0: first button, 1: second button, 2: close
    @SuppressLint("HandlerLeak")
	private Handler handler = new Handler(){
    	// Handles messages on the creating thread's Looper. The listener is called without a null
    	// check, so it must be supplied.
    	@Override
    	public void handleMessage(Message msg) {
    		switch (msg.what) {
    		case 0:
				if (isButtonBack1) {
					isButtonBack1 = false;
					listener.onButton1Back();
				}
    			break;
    		case 1:
    			if (isButtonBack2) {
    				isButtonBack2 = false;
    				listener.onButton2Back();
    			}
    			break;
    		// Code 2 calls onClose and then falls into default, which adds nothing.
    		case 2:
    			listener.onClose();
    		default:
    			break;
    		}
    	}
    };
    
    public enum DialogType {
    	RED,WRITE,BLUE
    }
	
	/**
	 * Every view is resolved and configured here, so the dialog needs no further setup before
	 * show.
	 */
	public DialogTypeBaseContact(Context context,
								 boolean cancelable,
								 int icon,
								 String title,
								 String contact,
								 View customLayout,
								 String button1,
								 DialogType button1Type,
								 String button2,
								 DialogType button2Type,
								 boolean isok,
								 OnDialogBackListener listener) {
		super(context, R.style.dialog);
		
		this.listener = listener;
		
		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflated with no root; setContentView attaches it to the dialog's window.
		View view = inflater.inflate(R.layout.w_dialog_type_contact, null);
		isButtonBack1 = true ; 
		isButtonBack2 = true ; 
		
		dialog_title_line = view.findViewById(R.id.dialog_title_line);
		dialog_title = (TextView)view.findViewById(R.id.dialog_title);
		dialog_contact = (TextView)view.findViewById(R.id.dialog_contact);
		dialog_custom_layout = (LinearLayout)view.findViewById(R.id.dialog_custom_layout);
		dialog_button1 = (TextView)view.findViewById(R.id.dialog_button1);
		dialog_button2 = (TextView)view.findViewById(R.id.dialog_button2);
		
		setContentView(view);
		
		setCancelable(cancelable);
		
		if (title != null && !title.equals("")){
			dialog_title.setVisibility(View.VISIBLE);
			dialog_title.setText(title);
			// Titles longer than 23 characters use 16sp, shorter ones 19sp. For example, a
			// 24-character title gets 16 and a 23-character title gets 19.
			if (title.length() > 23 ) {
				dialog_title.setTextSize(16);

			} else {
				dialog_title.setTextSize(19);
			}
		}else{
			dialog_title.setVisibility(View.GONE);
		}
		
		// Only hidden on empty input, never made VISIBLE, so a non-empty message relies on the
		// layout's default visibility.
		if (contact != null && !contact.equals("")){
			dialog_contact.setText(contact);
		}else{
			dialog_contact.setVisibility(View.GONE);
		}
		
		// The passed view is added directly, so it must not already belong to another parent.
		if (customLayout != null && !customLayout.equals("")){
			dialog_custom_layout.addView(customLayout);
		}else{
			dialog_custom_layout.setVisibility(View.GONE);
		}
		
		if (button1 != null && !button1.equals("")){
			dialog_button1.setVisibility(View.VISIBLE);
			dialog_button1.setText(button1);

			// BLUE maps to a separate color resource from RED and WRITE; a null type leaves the
			// layout's color.
			if (button1Type == DialogType.RED){
				dialog_button1.setTextColor(context.getResources().getColor(R.color.boo_common_login_containue));
			}else if (button1Type == DialogType.WRITE){
				dialog_button1.setTextColor(context.getResources().getColor(R.color.boo_common_login_containue));
			}else if (button1Type == DialogType.BLUE){
				dialog_button1.setTextColor(context.getResources().getColor(R.color.m007AFF));
			}
			// Upper-casing the label lets a case-insensitive match against s_common_cxl succeed
			// when that resource is upper case. The button then shows the resource text in gray,
			// overriding the type color chosen above.
			if (button1.toUpperCase().equals(context.getResources().getString(R.string.s_common_cxl))) {
				dialog_button1.setText(context.getResources().getString(R.string.s_common_cxl));
				dialog_button1.setTextColor(context.getResources().getColor(R.color.m929292));
			}
			
			// dismiss runs before code 0 is posted, so onButton1Back is called after the dialog
			// closes, on a later pass of the Handler.
			dialog_button1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
					handler.sendEmptyMessage(0);
				}
			});
		}else{
			// The no-op touch and click listeners ensure an absent button never sends a message to
			// the Handler.
			dialog_button1.setVisibility(View.GONE);
			dialog_button1.setOnTouchListener(new View.OnTouchListener(){

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					return false;
				}
				
			});
			dialog_button1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
		}
		
		if (button2 != null && !button2.equals("")){
			dialog_button2.setVisibility(View.VISIBLE);
			dialog_button2.setText(button2);
			if (button2Type == DialogType.RED){
				dialog_button2.setTextColor(context.getResources().getColor(R.color.boo_common_login_containue));
			}else if (button2Type == DialogType.WRITE){
				dialog_button2.setTextColor(context.getResources().getColor(R.color.boo_common_login_containue));
			}else if (button2Type == DialogType.BLUE){
				dialog_button2.setTextColor(context.getResources().getColor(R.color.m007AFF));
			}
			if (button2.toUpperCase().equals(context.getResources().getString(R.string.s_common_cxl))) {
				dialog_button2.setText(context.getResources().getString(R.string.s_common_cxl));
				dialog_button2.setTextColor(context.getResources().getColor(R.color.m929292));
			}
			
			dialog_button2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
					handler.sendEmptyMessage(1);
				}
			});

		}else{
			dialog_button2.setVisibility(View.GONE);
			dialog_button2.setOnTouchListener(new View.OnTouchListener(){
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					return false;
				}
				
			});
			dialog_button2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

				}
			});
		}
	}
	
	/**
	 * Valid any time after construction, because the divider reference is set in the constructor.
	 */
	public void hideLine(){
		dialog_title_line.setVisibility(View.GONE);
	}
	
	/**
	 * Exceptions from super.show, for instance when the host window is gone, are printed and
	 * ignored.
	 */
	@Override
	public void show() {
		try {
			super.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same exception handling as show; button clicks invoke it before posting their code.
	 */
	@Override
	public void dismiss() {
		try {
			super.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
			
	}

	/**
	 * Receives code 0 as onButton1Back, code 1 as onButton2Back and code 2 as onClose, each on the
	 * Handler's thread.
	 */
	public interface OnDialogBackListener {
		void onClose() ;
		void onButton1Back();
		void onButton2Back();

	}

}
