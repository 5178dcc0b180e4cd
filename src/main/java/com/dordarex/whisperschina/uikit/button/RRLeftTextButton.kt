/*
 * Builds an icon-and-text button from the secondary button layout. It reads icon, text and enabled
 * from the RRSecondaryButton XML attributes and applies secondary colour state lists to the label
 * and icon. The enabled state is pushed down to both children so their colours follow it.
 * showLoading swaps the label for a spinning loading icon and endLoading swaps it back, while the
 * icon view keeps its own visibility throughout.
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
import com.dordarex.whisperschina.uikit.databinding.RrLayoutSecondaryButtonBinding
import unnamed.ColorResources3
import com.dordarex.whisperschina.R

class RRLeftTextButton @JvmOverloads constructor(context: Context,
                                                 attrs: AttributeSet? = null,
                                                 defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    private val binding =
        RrLayoutSecondaryButtonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Centres the inflated content inside this FrameLayout. The cast holds because inflating
        // with attachToRoot into a FrameLayout gives the root FrameLayout layout params.
        binding.root.layoutParams = (binding.root.layoutParams as LayoutParams).apply { gravity = Gravity.CENTER }

        val ta = context.obtainStyledAttributes(attrs, R.styleable.RRSecondaryButton, defStyle, 0)
        val icon = ta.getDrawable(R.styleable.RRSecondaryButton_android_icon)
        val text = ta.getText(R.styleable.RRSecondaryButton_android_text)
        val enable = ta.getBoolean(R.styleable.RRSecondaryButton_android_enabled, true)
        ta.recycle()

        // The text colour is set after the appearance so that the colour state list wins over any
        // colour defined in the style.
        binding.text.setTextAppearance(R.style.BTN1_Medium)
        binding.text.setTextColor(resources.getColorStateList(ColorResources3.rr_button_text_secondary, null))
        binding.icon.imageTintList = resources.getColorStateList(ColorResources3.rr_button_tint_secondary, null)
        setIcon(icon)
        // A missing android:text becomes an empty label, because setText here takes a non-null
        // value.
        setText(text ?: "")
        isEnabled = enable
    }

    fun setIcon(icon: Drawable?) {
        binding.icon.setImageDrawable(icon)
        // A null icon sets the icon view to GONE so it takes no space, and passing a drawable
        // later shows it again.
        if (icon != null) binding.icon.visibility = VISIBLE else binding.icon.visibility = GONE
    }

    fun setText(text: CharSequence) {
        binding.text.text = text
    }

    fun setText(resId: Int) {
        binding.text.setText(resId)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.text.isEnabled = enabled
        binding.icon.isEnabled = enabled
    }


    /**
     * Created on the first showLoading and reused afterwards. It makes one full turn about the
     * icon's centre every 2000 ms, or 180 degrees per second, and repeats until endLoading clears
     * it.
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
    }

    fun endLoading() {
        binding.loadingIcon.clearAnimation()
        binding.loadingIcon.visibility = GONE
        binding.text.visibility = VISIBLE
    }



}
