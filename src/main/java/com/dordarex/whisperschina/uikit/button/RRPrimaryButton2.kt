/*
 * Full-width, centred primary button built from the RrLayoutPrimaryButton2 layout, which sets no
 * text appearance or colour in code and leaves the label as inflated. Text and enabled still come
 * from the RRPrimaryButton styleable, with enabled defaulting to true. Null text becomes an empty
 * label, and getText returns a String copy. The loading methods toggle between the label and a
 * spinning icon.
 */
package com.dordarex.whisperschina.uikit.button

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import com.dordarex.whisperschina.uikit.databinding.RrLayoutPrimaryButton2Binding
import com.dordarex.whisperschina.R

class RRPrimaryButton2 @JvmOverloads constructor(context: Context,
                                                 attrs: AttributeSet? = null,
                                                 defStyle: Int = 0) : FrameLayout(context, attrs) {

    private val binding =
        RrLayoutPrimaryButton2Binding.inflate(LayoutInflater.from(context), this, true)

    init {
        (binding.root.layoutParams as LayoutParams).let {
            it.gravity = Gravity.CENTER
            // With MATCH_PARENT width, the horizontal part of the CENTER gravity has no visible
            // effect. The params are reassigned so that the changes apply.
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            binding.root.layoutParams = it
        }

        val ta = context.obtainStyledAttributes(attrs, R.styleable.RRPrimaryButton, defStyle, 0)
        val text = ta.getText(R.styleable.RRPrimaryButton_android_text)
        val enable = ta.getBoolean(R.styleable.RRPrimaryButton_android_enabled, true)
        ta.recycle()

        setText(text)
        isEnabled = enable
    }

    fun setText(text: CharSequence?) {
        binding.text.text = text ?: ""
    }

    fun setText(resId: Int) {
        binding.text.setText(resId)
    }

    fun getText() = binding.text.text.toString()

    /**
     * Copies enabled to the label and root so their drawable states, and any state lists on them,
     * change along with the button.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.text.isEnabled = enabled
        binding.root.isEnabled = enabled
    }

    private var loadingAnimation: RotateAnimation? = null
    /**
     * The animation is built once on the first call and then reused. With repeatCount INFINITE it
     * keeps running until endLoading calls clearAnimation.
     */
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
