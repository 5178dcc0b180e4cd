/*
 * Icon-and-text secondary button that sets its own secondary background drawable. It reads icon,
 * text and enabled from the RRSecondaryButton attributes and tints the label and icon with
 * secondary colour state lists. When android:text is absent, the inflated label is left as it is
 * rather than cleared. showLoading sets a loading background and endLoading puts the secondary
 * background back, so the two must be called as a pair for the button to return to its normal
 * look.
 */
package com.dordarex.whisperschina.uikit.button

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import androidx.annotation.StringRes
import com.dordarex.whisperschina.uikit.databinding.RrLayoutSecondaryButtonBinding
import unnamed.ColorResources3
import unnamed.DrawableIds2
import com.dordarex.whisperschina.R

class RRSecondaryButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding = RrLayoutSecondaryButtonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.root.layoutParams = (binding.root.layoutParams as LayoutParams).apply { gravity = Gravity.CENTER }

        val ta = context.obtainStyledAttributes(attrs, R.styleable.RRSecondaryButton, defStyle, 0)
        val icon = ta.getDrawable(R.styleable.RRSecondaryButton_android_icon)
        val text = ta.getText(R.styleable.RRSecondaryButton_android_text)
        val enable = ta.getBoolean(R.styleable.RRSecondaryButton_android_enabled, true)
        ta.recycle()

        setBackgroundResource(DrawableIds2.rr_button_background_secondary)
        binding.text.setTextAppearance(R.style.BTN1_Medium)
        binding.text.setTextColor(resources.getColorStateList(ColorResources3.rr_button_text_secondary, null))
        binding.icon.imageTintList = resources.getColorStateList(ColorResources3.rr_button_tint_secondary, null)
        setIcon(icon)
        // Only a non-null value is applied, because setText(CharSequence) here does not accept
        // null.
        if (text != null) setText(text)
        isEnabled = enable
    }

    /**
     * A null icon sets the icon view to GONE so it takes no space, and a later non-null icon makes
     * it visible again.
     */
    fun setIcon(icon: Drawable?) {
        binding.icon.setImageDrawable(icon)
        if (icon != null) binding.icon.visibility = VISIBLE else binding.icon.visibility = GONE
    }

    fun setText(text: CharSequence) {
        binding.text.text = text
    }

    fun setText(@StringRes resId: Int) {
        binding.text.setText(resId)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.text.isEnabled = enabled
        binding.icon.isEnabled = enabled
    }


    /**
     * Built lazily and reused. It spins one full turn per 2000 ms about the loading icon's centre,
     * with no easing.
     */
    private var loadingAnimation: RotateAnimation? = null
    fun showLoading() {
        if (loadingAnimation == null) {
            val ra = RotateAnimation(0F, 360F, Animation.RELATIVE_TO_SELF,
                0.5F, Animation.RELATIVE_TO_SELF, 0.5F).apply {
                repeatCount = Animation.INFINITE
                duration = 2000
                interpolator = LinearInterpolator()
            }
            loadingAnimation = ra
        }
        binding.loadingIcon.visibility = VISIBLE
        binding.text.visibility = GONE
        binding.loadingIcon.startAnimation(loadingAnimation)
        setBackgroundResource(DrawableIds2.rr_button_enable_aqua_radius_22dp)
    }

    fun endLoading() {
        binding.loadingIcon.clearAnimation()
        binding.loadingIcon.visibility = GONE
        binding.text.visibility = VISIBLE
        // Restores the same background that init set, whatever background was in place before
        // showLoading.
        setBackgroundResource(DrawableIds2.rr_button_background_secondary)
    }



}
