/*
 * Shows messages in two ways. The showToast overloads build a system Toast whose custom text view
 * is styled by a ToastStyle and placed below the action bar or an anchor view. showPageToast
 * inflates a view into a ViewGroup and tags it with its ToastParameter. Priority rules then decide
 * which existing page toasts are removed and whether the new one appears, and the toast can be
 * removed later on a timer. hidePageToast uses the same tags to remove page toasts by priority.
 */
package com.dordarex.whisperschina.core.base.ext

import unnamed.DrawableResources3
import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import com.dordarex.whisperschina.base.databinding.LayoutPageToastBinding
import com.dordarex.whisperschina.core.base.WhispersApplication
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.getInternalDimensionSize
import timber.log.Timber
import unnamed.ColorIds
import unnamed.DrawableIds4
import com.dordarex.whisperschina.R
import androidx.core.content.ContextCompat
import kotlin.math.max

fun showToast(
    context: Context?,
    message: String,
    style: ToastStyle = BlackToast,
    topMargin: Int = 0,
    // anchor, where to show toast, If null, means show on top of screen
    anchor: View? = null,
    duration: Int = Toast.LENGTH_SHORT,
) {
    // The toast is built from the application context, not the passed context, and nothing shows
    // while appContext is null.
    val c = WhispersApplication.appContext ?: return
    val toast = Toast(c)
    toast.showToast(c, message, style, topMargin, anchor, duration)
}

fun showToast(
    context: Context?,
    messageRes: Int,
    style: ToastStyle = BlackToast,
    topMargin: Int = 0,
    // anchor, where to show toast, If null, means show on top of screen
    anchor: View? = null,
    duration: Int = Toast.LENGTH_SHORT,
) {
    val c = WhispersApplication.appContext ?: return
    val toast = Toast(c)
    // The message is resolved through application context resources.
    val message = c.getString(messageRes)
    toast.showToast(c, message, style, topMargin, anchor, duration)
}

/**
 * The receiver is nullable so it can be called on a null Context. It uses no top margin, no anchor
 * and the short duration.
 */
fun Context?.showToast(message: String, style: ToastStyle = BlackToast) = showToast(this, message, style)

fun Context?.showToast(messageRes: Int, style: ToastStyle = BlackToast) = showToast(this, messageRes, style)

/*
Page Toast:
 */
fun ViewGroup.showPageToast(
    msg: String,
    parameter: ToastParameter = ToastParameter.default
) {
    val binding = LayoutPageToastBinding.inflate(LayoutInflater.from(context), this, false)
    val toastView = binding.root
    // The tag is how later calls recognize page toasts among the container's children.
    toastView.tag = parameter
    binding.text.text = msg
    if (parameter.showSuccessIcon) {
        binding.text.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableResources3.ic_check, 0, 0, 0)
    }

    val duration = parameter.duration
    var shouldInsteadOldToast = false
    // Iterates from the last child down, so removeViewAt does not shift indices not yet visited.
    var i = this.childCount - 1
    while (i > -1) {
        val childView = this.getChildAt(i)
        val registeredParam = childView.tag
        // On equal priority the old toast is replaced, unless either side ignores priority.
        if (registeredParam is ToastParameter && parameter.priority == registeredParam.priority) {
            val priorityIgnore = parameter.ignorePriority || registeredParam.ignorePriority
            if (!priorityIgnore) {
                if (childView is TextView) {
                    Timber.d("toast dismissed by priority: ${childView.text} $registeredParam ")
                }
                this.removeViewAt(i)
            }
        } else if (registeredParam is ToastParameter && parameter.priority > registeredParam.priority) {
            if (!registeredParam.ignorePriority) {
                if (childView is TextView) {
                    Timber.d("toast dismissed by priority: ${childView.text} $registeredParam ")
                }
                this.removeViewAt(i)
            }
        } else if (registeredParam is ToastParameter) {
            // A higher-priority toast blocks the new one, but the loop continues, so lower ones
            // can still be removed. For example, with existing toasts of priority 1 and 3, a new
            // toast of priority 2 removes the first one and is not shown.
            shouldInsteadOldToast = true // parameter.priority < registeredParam.priority
        }
        i--
    }
    if (!shouldInsteadOldToast) {
        this.addView(toastView)
        Timber.d("toast displayed: $msg $parameter")
        if (parameter.autoDismissed) {
            // The timer removes only this exact view, so a newer toast with the same text stays.
            this.postDelayed({ dismissToastOnTimer(msg, parameter, this, toastView) }, duration)
        }
    } else {
        Timber.w("toast not displayed caused by low priority: $msg $parameter")
    }
}

fun dismissToastOnTimer(
    msg: String,
    param: ToastParameter,
    target: ViewGroup,
    toastView: TextView,
) {
    Timber.d("toast dismissed by timer: $msg $param")
    target.removeView(toastView)
}


fun ViewGroup.hidePageToast(parameter: ToastParameter) {

    // Removes every tagged toast whose priority is at or below the given one, unless that toast
    // ignores priority. Only the existing toast's flag counts here.
    for (i in (this.childCount - 1) downTo 0) {
        val childView = this.getChildAt(i)
        val registeredParam = childView.tag
        if (registeredParam is ToastParameter) {
            val shouldRemove =
                !registeredParam.ignorePriority && parameter.priority >= registeredParam.priority
            if (shouldRemove) {
                if (childView is TextView) {
                    Timber.d("toast dismissed by user: ${childView.text} $registeredParam")
                }
                this.removeView(childView)
            }
        }
    }
}

fun Toast.showToast(
    context: Context?,
    message: String,
    style: ToastStyle = PrimaryToast,
    topMargin: Int,
    anchor: View?,
    duration: Int,
) {
    // Returns without showing anything when context is null.
    if (context == null) return
    val textView = AppCompatTextView(context, null, R.style.TextStyle_Body3).apply {
        gravity = Gravity.CENTER
        // The text is uppercased in the default locale.
        text = message.uppercase()
    }
    var actionBarSize = 0
    val tv = TypedValue()
    // The offset starts at the theme's action bar height, or 0 when the attribute does not
    // resolve.
    if (context.theme.resolveAttribute(
            android.R.attr.actionBarSize,
            tv,
            true
        )
    ) {
        actionBarSize = TypedValue.complexToDimensionPixelSize(
            tv.data,
            context.resources.displayMetrics
        )
    }
    if (anchor != null) {
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val anchorBottom = location[1] + anchor.height
        val statusBarHeight = getInternalDimensionSize(context.resources, "status_bar_height")
        // The anchor's bottom on screen minus the status bar height is used when it is lower than
        // the action bar height. For example, bottom 400, status bar 60 and action bar 150 give
        // 340.
        actionBarSize = max(anchorBottom - statusBarHeight, actionBarSize)
    }
    val yOffset = actionBarSize + topMargin
    // Only the two known styles set padding, colors and gravity. Any other ToastStyle keeps the
    // text view defaults and the toast's own gravity.
    when (style) {
        PrimaryToast -> {
            val paddingVertical = ScreenUtils.dp2px(context, 7f)
            val paddingHorizontal = ScreenUtils.dp2px(context, 16f)
            textView.apply {
                setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
                setTextColor(ContextCompat.getColor(context, ColorIds.black))
                setBackgroundResource(ColorIds.primary)
                textSize = 12f
            }
            setGravity(Gravity.FILL_HORIZONTAL or Gravity.TOP, 0, yOffset)
        }

        BlackToast -> {
            val paddingVertical = ScreenUtils.dp2px(context, 9f)
            val paddingHorizontal = ScreenUtils.dp2px(context, 20f)
            textView.apply {
                textSize = 14f
                setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
                setTextColor(ContextCompat.getColor(context, ColorIds.white))
                setBackgroundResource(DrawableIds4.background_toast_black)
            }
            setGravity(Gravity.CENTER_HORIZONTAL or Gravity.TOP, 0, yOffset)
        }
    }
    // The styled text view replaces the toast's default layout before it is shown.
    view = textView
    setDuration(duration)
    show()
}
