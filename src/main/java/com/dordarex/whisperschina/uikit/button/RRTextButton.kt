/*
 * Text button with an optional icon. android:text and android:icon are read from the RRTextButton
 * attributes, and the label and icon get text-button colour state lists. The icon view is visible
 * only while a drawable is set. No enabled attribute is read here, but setEnabled still passes the
 * state on to the label and icon. The loading pair swaps the label for a spinning icon and back.
 */
package com.dordarex.whisperschina.uikit.button

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import androidx.annotation.StringRes
import com.dordarex.whisperschina.uikit.databinding.RrLayoutTextButtonBinding
import unnamed.ColorResources3
import com.dordarex.whisperschina.R

class RRTextButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs) {

    private val binding = RrLayoutTextButtonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.RRTextButton, defStyle, 0)
        // A missing android:text clears the label to empty through the nullable setter, and a
        // missing android:icon hides the icon view.
        setText(ta.getText(R.styleable.RRTextButton_android_text))
        setIcon(ta.getDrawable(R.styleable.RRTextButton_android_icon))
        ta.recycle()

        binding.text.setTextColor(resources.getColorStateList(ColorResources3.rr_button_text_text, null))
        binding.icon.imageTintList = resources.getColorStateList(ColorResources3.rr_button_tint_text, null)
    }

    fun setText(text: CharSequence?) {
        binding.text.text = text ?: ""
    }

    fun setText(@StringRes resId: Int) {
        binding.text.setText(resId)
    }

    private fun setIconVisible(visible: Boolean) {
        binding.icon.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setIcon(icon: Drawable?) {
        // Visibility follows whether a drawable was passed: setIcon(null) gives GONE and clears
        // the image.
        setIconVisible(icon != null)
        binding.icon.setImageDrawable(icon)
    }


    private var loadingAnimation: RotateAnimation? = null
    /**
     * Built on the first use and reused for each later call. It takes 2000 ms per full turn with a
     * linear interpolator, so the spin speed stays constant.
     */
    fun showLoading() {
        if (loadingAnimation == null) {
            val ra = RotateAnimation(0F, 360F,
                Animation.RELATIVE_TO_SELF, 0.5F,
                Animation.RELATIVE_TO_SELF, 0.5F).apply {
                repeatCount = Animation.INFINITE
                duration = 2000
                interpolator = LinearInterpolator()
            }
            loadingAnimation = ra
        }
        binding.loadingIcon.visibility = View.VISIBLE
        binding.text.visibility = View.GONE
        binding.loadingIcon.startAnimation(loadingAnimation)
    }

    fun endLoading() {
        binding.loadingIcon.clearAnimation()
        binding.loadingIcon.visibility = View.GONE
        binding.text.visibility = View.VISIBLE
    }

    /**
     * Passing enabled down to the label and icon lets their colour state lists show the disabled
     * colours.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.text.isEnabled = enabled
        binding.icon.isEnabled = enabled
    }


}
