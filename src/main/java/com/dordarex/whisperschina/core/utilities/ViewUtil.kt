/*
 * Extension and top-level helpers for Android views, windows and text fields: reading screen
 * positions and system bar sizes, moving a view below the status bar, edge-to-edge window setup,
 * recursive enabling, grey rendering, fade and count-up animations, and content descriptions. The
 * status bar height is looked up by name among the platform's internal dimens and falls back to 0,
 * so margins built from it can be zero. The count-up animation uses the TextView's tag as a busy
 * flag and eases with WhispersDecelerateInterpolator.
 */
package com.dordarex.whisperschina.core.utilities

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment

import timber.log.Timber

import com.dordarex.whisperschina.R
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.content.res.ResourcesCompat

/**
 * Fills a two-slot array with the on-screen x and y and returns only y; for example, {40, 320}
 * gives 320.
 */
fun View.getTopInScreen(): Int {
    val loc = intArrayOf(0, 0)
    this.getLocationOnScreen(loc)
    return loc[1]
}

fun getActionBarSize(context: Context): Int {
    return context.resources.getDimensionPixelSize(R.dimen.action_bar_size)
}

/**
 * getIdentifier returns 0 when the framework has no dimen with that name, so a missing key yields
 * 0 instead of throwing.
 */
fun getInternalDimensionSize(res: Resources, key: String): Int {
    var result = 0
    val resourceId: Int = res.getIdentifier(key, "dimen", "android")
    if (resourceId > 0) {
        result = res.getDimensionPixelSize(resourceId)
    }
    return result
}

fun getStatusBarHeight(context: Context): Int {
    return getInternalDimensionSize(context.resources, "status_bar_height")
}

fun getActionBarAndStatusBarHeight(context: Context): Int {
    return getActionBarSize(context) + getStatusBarHeight(context)
}

/**
 * The JvmName is needed because this extension compiles to the same static (Resources, String)
 * signature as the top-level function above, which would clash in the file's class.
 */
@JvmName("internalDimensionSizeOf") fun Resources.getInternalDimensionSize(key: String): Int = getInternalDimensionSize(this, key)

/**
 * Renamed on the JVM for the same clash with the top-level Context function.
 */
@JvmName("actionBarAndStatusBarHeightOf") fun Context.getActionBarAndStatusBarHeight(): Int = getActionBarAndStatusBarHeight(this)

/**
 * Lays the content out under the system bars and hides them, so a swipe only shows them briefly.
 * Both bar backgrounds are made transparent so the bars overlay the content.
 */
fun Window.setSystemUI() {
    setLayoutFullScreen(true)
    WindowCompat.getInsetsController(this, this.decorView).apply {
        hide(WindowInsetsCompat.Type.systemBars())
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        // The status and navigation bar colours set below only take effect while this flag is set.
        this@setSystemUI.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        this@setSystemUI.statusBarColor = Color.TRANSPARENT
        this@setSystemUI.navigationBarColor = Color.TRANSPARENT
    }
}

/**
 * Passing true stops the decor from fitting the system windows, so the layout extends under the
 * bars.
 */
fun Window.setLayoutFullScreen(fullScreen: Boolean) {
    WindowCompat.setDecorFitsSystemWindows(this, !fullScreen)
}

/**
 * Only views whose params carry margins are changed. The top margin is replaced by the status bar
 * height, not added to it, and reassigning layoutParams requests a new layout.
 */
fun View.fitStatusBar(context: Context) {

    val params = layoutParams as? ViewGroup.MarginLayoutParams

    if (params != null) {
        params.topMargin = getInternalDimensionSize(context.resources, "status_bar_height")
    }

    if (params != null) layoutParams = params
}

/**
 * Unlike the extension above, this acts only when the toolbar itself is a ViewGroup. The left,
 * right and bottom margins are read back into the same object, so only the top margin changes.
 */
fun fitStatusBar(context: Context, toolbar: View) {

    var params = toolbar.layoutParams

    if (toolbar is ViewGroup && params is ViewGroup.MarginLayoutParams) {
        params = toolbar.layoutParams as ViewGroup.MarginLayoutParams

        params.leftMargin = (toolbar.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
        params.topMargin = getInternalDimensionSize(context.resources, "status_bar_height")
        params.rightMargin = (toolbar.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
        params.bottomMargin = (toolbar.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
    }

    if (params != null) toolbar.layoutParams = params
}

fun View.setOnWhispersClickListener(listener: View.OnClickListener?) {
    setOnClickListener(WhispersClickListener(listener))
}

/**
 * The AndroidX lookup throws when the view is not inside a fragment; this logs the error and
 * returns null instead.
 */
fun View.findFragment(): Fragment? {
    return try {
        findFragment<Fragment>()
    } catch (e: Exception) {
        Timber.e("find fragment error: ${e.message}")
        null
    }
}

/**
 * Walks the tree depth-first, setting a nested ViewGroup before its children. The receiver's own
 * enabled state is left unchanged.
 */
fun ViewGroup.setAllViewsEnable(enable: Boolean = true) {
    val count = this.childCount
    for (i in 0 until count) {
        val view = this.getChildAt(i)

        view.isEnabled = enable

        if (view is ViewGroup) {
            view.setAllViewsEnable(enable)
        }
    }
}

/**
 * Both edges are inclusive: a view 100 pixels wide at left 0 accepts x from 0 to 100. The check
 * uses the measured size, so before measurement the box has zero size.
 */
fun View.isTouchPointInView(x: Int, y: Int): Boolean {
    val location = IntArray(2)
    getLocationOnScreen(location)
    val left = location[0]
    val top = location[1]
    val right = left + measuredWidth
    val bottom = top + measuredHeight

    return y in top..bottom && x >= left && x <= right

}

/**
 * Zero saturation removes colour. The filter is applied through a hardware layer's paint, so the
 * view and its children draw grey until the layer type changes.
 */
fun View.setViewGray() {
    val cm = ColorMatrix()
    cm.setSaturation(0f)
    val paint = Paint()
    paint.colorFilter = ColorMatrixColorFilter(cm)
    this.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
}


/**
 * Always starts from transparent and visible, whatever the current alpha. The callback runs when
 * the view's property animator reports its end.
 */
fun View.fadeIn(
    duration: Long = 500,
    delay: Long = 0,
    interpolator: TimeInterpolator = LinearInterpolator(),
    onAnimationEnd: (() -> Unit)? = null
) {
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(duration).setStartDelay(delay).setInterpolator(interpolator)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onAnimationEnd?.invoke()
            }
        })
}

/**
 * When the fade ends, the view takes the requested visibility and its alpha returns to 1, so a
 * later showUi shows it opaque.
 */
fun View.fadeOut(
    duration: Long = 500,
    delay: Long = 0,
    visible: Int = View.GONE,
    interpolator: TimeInterpolator = LinearInterpolator(),
    onAnimationEnd: (() -> Unit)? = null
) {
    animate().alpha(0f).setDuration(duration).setStartDelay(delay).setInterpolator(interpolator)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                visibility = visible
                alpha = 1f
                onAnimationEnd?.invoke()
            }
        })
}

fun View.showUi() {
    visibility = View.VISIBLE
}

fun View.hideUi(visibilityStatus: Int = View.GONE) {
    visibility = visibilityStatus
}


/**
 * A null receiver is ignored, so this can be called on optional views.
 */
fun View?.showOnlyWhen(conditionShouldShow: Boolean, hiding: Int = View.GONE) {
    this ?: return
    if (conditionShouldShow) showUi() else hideUi(hiding)
}

/**
 * A resource id of 0 clears the left drawable. setCompoundDrawables uses the given bounds rather
 * than the intrinsic size, and sets the top, right and bottom drawables to null.
 */
fun TextView.setLeftCompoundDrawable(@DrawableRes left: Int, bounds: Rect) {
    val drawable: Drawable? = if (left != 0) context?.getDrawable(left) else null
    drawable?.bounds = bounds
    this.setCompoundDrawables(drawable, null, null, null)
}

fun TextView.setTextColorRes(@ColorRes color: Int) =
    this.setTextColor(ResourcesCompat.getColor(resources, color, null))

// Shows the animator's current value in the given format, followed by the suffix
fun TextView.setAnimatedNumberText(format: String, endValueSuffix: String, animatedFraction: ValueAnimator) {

    // animatedValue is a Float from the ofFloat animator, so the format must use a floating-point
    // conversion.
    this.text = String.format(format, animatedFraction.animatedValue) + endValueSuffix
}

/**
 * Counts the text from the start number to the end number. While a run is active, the tag holds
 * "inAnimating" and any new call is ignored, even one with different numbers.
 */
fun TextView.startNumberDanceAnimation(
    startNumber: Number = 0,
    endNumber: Number,
    duration: Long,
    endStr: String = ""
) {
    if (this.tag == "inAnimating") {
        Timber.d("inAnimating")
        return
    }

    Timber.d("startNumberDanceAnimation $startNumber $endNumber $duration $endStr")
    ValueAnimator.ofFloat(startNumber.toFloat(), endNumber.toFloat()).setDuration(duration).apply {

        // Uses two decimals only when endNumber is a Float: ending at 12.5f shows 12.50, while
        // ending at 12 shows whole numbers.
        val format = "%1\$01." + (if (endNumber is Float) "2" else "0") + "f"

        this.interpolator = WhispersDecelerateInterpolator()

        addUpdateListener { it ->

            setAnimatedNumberText(format, endStr, it)

        }

        // Set before start so that calls during the run return early. It is cleared only in
        // onAnimationEnd, which also fires after a cancel.
        this@startNumberDanceAnimation.tag = "inAnimating"
        this.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) = Unit

            override fun onAnimationEnd(animation: Animator) {
                this@startNumberDanceAnimation.tag = null
            }

            override fun onAnimationCancel(animation: Animator) = Unit

            override fun onAnimationStart(animation: Animator) = Unit

        })

        start()
    }
}

/**
 * Calls setText only when trimming changed something, because setText moves the cursor and
 * notifies text watchers.
 */
fun EditText.trimText() {
    val oldText = text.toString()
    val trimmedText = oldText.trim()
    if (trimmedText != oldText) {
        setText(trimmedText)
    }
}

/**
 * Recurses into every ViewGroup. Buttons and text views with no content description get their
 * current text as one.
 */
fun addIdForAutoTest(view: View) {
    if (view is ViewGroup) {
        view.children.forEach {
            addIdForAutoTest(it)
        }
    } else if (view is Button) {
        if (view.contentDescription.isNullOrEmpty())
            view.contentDescription = view.text
    } else if (view is TextView) {
        if (view.contentDescription.isNullOrEmpty())
            view.contentDescription = view.text
    }
}

/**
 * Null, empty and whitespace-only text all give false.
 */
fun CharSequence?.isNotNullAndNotBlank(): Boolean = this != null && this.isNotBlank()
