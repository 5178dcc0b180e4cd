package com.dordarex.whisperschina.core.utilities

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Hides the soft keyboard that the window of the given view holds.
 */
fun Context.hideKeyboard(view: View) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Hides the soft keyboard of the activity's focused view, or of its decor view when none has focus.
 */
fun Context.hideKeyboard(activity: Activity?) {
    val view = activity?.currentFocus ?: activity?.window?.decorView ?: return
    hideKeyboard(view)
}

@JvmName("hideKeyboardOfView")
fun hideKeyboard(context: Context, view: View) = context.hideKeyboard(view)

@JvmName("hideKeyboardOfActivity")
fun hideKeyboard(context: Context, activity: Activity?) = context.hideKeyboard(activity)

/**
 * Shows the soft keyboard for the given view, or forces it open when no view is given.
 */
fun Context.showKeyboard(view: View? = null) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    if (view == null) {
        @Suppress("DEPRECATION")
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    } else {
        view.requestFocus()
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}

@JvmName("showKeyboardOfView")
fun showKeyboard(context: Context, view: View? = null) = context.showKeyboard(view)
