package com.dordarex.whisperschina.dialogs

import android.content.Context
import android.os.Bundle
import android.view.WindowManager

import androidx.activity.ComponentDialog

/**
 * Common ComponentDialog
 */
class WhispersComponentDialog(
    context: Context,
    themeResId: Int,
    private val canTouch: Boolean = true
) : ComponentDialog(context, themeResId){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Outside taps never dismiss the dialog, whatever canTouch is.
        setCanceledOnTouchOutside(false)
        if (canTouch) {
            // The window takes no focus and does not dim what lies behind it
            val lp = window?.attributes
            // Assignment replaces every existing window flag. Non-focusable also lets outside
            // touches reach windows behind.
            lp?.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            window?.attributes = lp
            window?.setDimAmount(0f)
        }
    }
}
