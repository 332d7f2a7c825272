/*
 * Base for untitled dialogs sized to the screen width, whose subclasses supply a layout id and
 * fill the inflated view in initView. onCreateView inflates the layout, removes the title and
 * background and blocks back-key dismissal, and onViewCreated then passes that root to initView.
 * onStart sizes the window, and show replaces any earlier showing of the same fragment.
 */
package com.telmetia.boomoji.ads.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

abstract class BaseDialog : DialogFragment() {

    protected var mRoot: View? = null
    protected var mContext: Context? = null
    protected var mActivity: FragmentActivity? = null
    abstract fun getLayoutId(): Int
    protected abstract fun initView(root: View?)
    /**
     * Invoked from onDismiss after the framework has dismissed the dialog. It can be set directly
     * or through setOnDismissListener.
     */
    var dismissListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mRoot = inflater.inflate(getLayoutId(), container, false)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.decorView?.background =  ColorDrawable(Color.TRANSPARENT)
        //禁用系统返回键
        isCancelable = false
        // Captured here so that subclasses can use them in initView, which runs after this method
        // returns.
        mContext = context
        mActivity = activity
        return mRoot
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(mRoot)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }

    override fun onStart() {
        super.onStart()

        val dm = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(dm)
        dialog?.window?.let { window ->
            val widths = dm.widthPixels - getWidth()
            val heights = window.attributes.height
            window.setLayout(widths,heights)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }
    /**
     * Pixels subtracted from the screen width in onStart; subclasses override this to change the
     * side margin.
     */
    open fun getWidth():Int{
        return 80
    }

    fun show(manager: FragmentManager) {
        // Uses the class name as the tag, so every instance of one subclass shares the same tag.
        show(manager, this.javaClass.name)
    }

    open override fun show(manager: FragmentManager , tag : String ? ) {
        try {
            // Removing this fragment and committing at once lets show run again on an instance
            // that is already added. Any exception is printed and the dialog is then not shown.
            val transaction = manager.beginTransaction()
            transaction.remove(this)
            transaction.commitNowAllowingStateLoss()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setOnDismissListener(function: ()-> Unit){
        this.dismissListener = function
    }


}
