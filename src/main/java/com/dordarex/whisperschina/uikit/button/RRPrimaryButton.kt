/*
 * Full-width primary button whose inflated layout is stretched to the parent's width and centred.
 * Its label gets the BTN1_Medium appearance and primary text colours, and text and enabled are
 * read from the RRPrimaryButton XML attributes. setText accepts null and turns it into an empty
 * label, and getText returns the label as a String. showLoading hides the label behind an
 * endlessly rotating loading icon until endLoading restores it.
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
import com.dordarex.whisperschina.uikit.databinding.RrLayoutPrimaryButtonBinding
import unnamed.ColorResources3
import com.dordarex.whisperschina.R

class RRPrimaryButton @JvmOverloads constructor(context: Context,
                                                attrs: AttributeSet? = null,
                                                defStyle: Int = 0) : FrameLayout(context, attrs) {

        private val binding = RrLayoutPrimaryButtonBinding.inflate(LayoutInflater.from(context), this, true)

        init {
            (binding.root.layoutParams as LayoutParams).let {
                it.gravity = Gravity.CENTER
                it.width = ViewGroup.LayoutParams.MATCH_PARENT
                binding.root.layoutParams = it
            }

            val ta = context.obtainStyledAttributes(attrs, R.styleable.RRPrimaryButton, defStyle, 0)
            val text = ta.getText(R.styleable.RRPrimaryButton_android_text)
            val enable = ta.getBoolean(R.styleable.RRPrimaryButton_android_enabled, true)
            ta.recycle()

            binding.text.setTextAppearance(R.style.BTN1_Medium)
            binding.text.setTextColor(resources.getColorStateList(ColorResources3.rr_button_text_primary, null))

            setText(text)
            // This goes through the setEnabled override below, so the label and root also get the
            // XML enabled value, which defaults to true.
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
         * Children do not take enabled from their parent, so the value is copied to the label and
         * root for their state lists to switch.
         */
        override fun setEnabled(enabled: Boolean) {
            super.setEnabled(enabled)
            binding.text.isEnabled = enabled
            binding.root.isEnabled = enabled
        }

        private var loadingAnimation: RotateAnimation? = null
        /**
         * The rotation is built only when loadingAnimation is still null. Later calls restart the
         * same instance on the loading icon.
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
