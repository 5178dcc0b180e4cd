/*
 * Converts between dp, sp and pixels, and reports screen size, density, orientation and status-bar
 * height. Size and density live in three shared fields that initScreen rewrites on every getter
 * call. Each getter therefore returns values for the context just passed, and no earlier call is
 * needed; the fields start at zero.
 */
package com.dordarex.whisperschina.core.utilities

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager
import java.math.BigDecimal
import java.math.RoundingMode

object ScreenUtils {
    private fun initScreen(context: Context) {
        // From Android 11 the size is the current window bounds and density is densityDpi/160
        // rounded to four places, e.g. 440/160 = 2.75; older releases use the real display size
        // and the DisplayMetrics density.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val wm = context.getSystemService(WindowManager::class.java)
            val windowMetrics = wm!!.currentWindowMetrics
            val bounds = windowMetrics.bounds
            screenW = bounds.width()
            screenH = bounds.height()

            val densityDpi = context.resources.configuration.densityDpi
            screenDensity = BigDecimal(densityDpi)
                .divide(
                    BigDecimal(160),
                    4,
                    RoundingMode.HALF_UP
                )
                .toFloat()
        } else {
            val localWindowManager =
                context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val localDisplay = localWindowManager.defaultDisplay
            val localPoint = Point()
            localDisplay.getRealSize(localPoint)
            screenW = localPoint.x
            screenH = localPoint.y
            val displayMetrics = DisplayMetrics()
            localDisplay.getMetrics(displayMetrics)
            screenDensity = displayMetrics.density
        }
    }

    private var screenDensity = 0f
    private var screenW = 0
    private var screenH = 0

    fun dp2px(context: Context?, dpValue: Float): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px. A null context gives 0.
        return if (context != null) ((dpValue * getScreenDensity(context)) + 0.5f).toInt() else 0
    }

    fun dpTopx(context: Context, dp: Float): Float {
        // Unlike dp2px, this keeps the fraction and uses the resources' display metrics rather
        // than initScreen.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context.resources.displayMetrics
        )
    }

    fun getScreenDensity(context: Context): Float {
        initScreen(context)
        return screenDensity
    }

    fun getScreenH(context: Context?): Int {
        if (context == null) return 0
        initScreen(context)
        return screenH
    }

    fun getScreenOrientation(context: Context?): Int {
        if (context != null) {
            val resources = context.resources
            if (resources != null) {
                val configuration = resources.configuration
                if (configuration != null) {
                    return configuration.orientation
                }
            }
        }
        // Falls back to portrait when the context or its configuration is missing.
        return Configuration.ORIENTATION_PORTRAIT
    }

    fun getScreenW(context: Context?): Int {
        if (context == null) return 0
        initScreen(context)
        return screenW
    }

    fun getStatusBarHeight(ac: Activity): Int {
        val outRect = Rect()
        ac.window.decorView.getWindowVisibleDisplayFrame(
            outRect
        )
        // The top of the visible window frame stands in for the status-bar height.
        return outRect.top
    }

    fun px2dp(context: Context, pxValue: Float): Int {
        // Same rounding as dp2px: 28 px at density 2.75 gives 10.18 + 0.5, truncated to 10.
        return ((pxValue / getScreenDensity(context)) + 0.5f).toInt()
    }

    fun spTopx(context: Context?, sp: Float): Float {
        // A null context gives 16 rather than 0.
        return if (context != null) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            sp,
            context.resources.displayMetrics
        ) else 16f
    }
}
