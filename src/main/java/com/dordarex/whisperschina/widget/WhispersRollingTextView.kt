/*
 * Rolling text view set up for numeric and alphabetic values. It first installs a default
 * animation and then applies a font and letter spacing from its XML attributes.
 */
package com.dordarex.whisperschina.widget

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator

import com.yy.mobile.rollingtextview.RollingTextView
import com.yy.mobile.rollingtextview.strategy.Direction
import com.yy.mobile.rollingtextview.strategy.Strategy

import androidx.core.content.res.ResourcesCompat
import com.dordarex.whisperschina.R

class WhispersRollingTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    RollingTextView(context, attrs, defStyleAttr, defStyleRes) {

    init {
        // The default animation is set first, so any later change made by callers through the base
        // class overrides it.
        setDefaultAnim()

        // 获取自定义属性
        context.obtainStyledAttributes(
            attrs, R.styleable.WhispersRollingTextView, defStyleAttr, defStyleRes
        ).apply {
            if (hasValue(R.styleable.WhispersRollingTextView_android_fontFamily)) {
                // 由于字体文件无法直接获取, 所以得到的是字体文件的id, 可以使用以下方法将其转换为字体文件
                val fontId = getResourceId(
                    R.styleable.WhispersRollingTextView_android_fontFamily,
                    -1
                )
                typeface = ResourcesCompat.getFont(context, fontId)
            }
            // 获取字间距
            letterSpacingExtra =
                (100 * getFloat(R.styleable.WhispersRollingTextView_android_letterSpacing, 0f)).toInt()
            // The attributes must be recycled after they have been read.
            recycle()
        }
    }

    private fun setDefaultAnim() {
        // Each char order sets the sequence that a changing character rolls through: digits,
        // lowercase letters, uppercase letters and the decimal point.
        addCharOrder("0123456789")
        addCharOrder("abcdefghijklmnopqrstuvwxyz")
        addCharOrder("ABCDEFGHIJKLMNOPQRSTUVWXYZ")
        addCharOrder(".")
        animationInterpolator = AccelerateDecelerateInterpolator()
        animationDuration = 500

        // Every character scrolls upward, whichever direction the new value moves.
        charStrategy = Strategy.SameDirectionAnimation(Direction.SCROLL_UP)

    }
}
