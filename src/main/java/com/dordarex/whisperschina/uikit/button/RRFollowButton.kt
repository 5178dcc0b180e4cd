/*
 * Wraps an inflated follow-button layout in a FrameLayout, copies android:text from XML into its
 * label and mirrors the view's selected state onto that label. A tap on the inflated root passes
 * the current selected state to onClickListener without changing it, so the caller decides whether
 * to call setSelected afterwards.
 */
package com.dordarex.whisperschina.uikit.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import com.dordarex.whisperschina.uikit.databinding.RrLayoutFollowButtonBinding
import com.dordarex.whisperschina.R

class RRFollowButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs) {

    private val binding = RrLayoutFollowButtonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.RRFollowButton, defStyle, 0)
        setText(ta.getText(R.styleable.RRFollowButton_android_text))
        ta.recycle()

        binding.root.setOnClickListener { notifyClick(it) }
    }

    fun setText(text: CharSequence?) {
        binding.text.text = text
    }

    fun setText(@StringRes resId: Int) {
        binding.text.setText(resId)
    }

    /**
     * Forwards selection to the label so that its state-dependent styling follows the button.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        binding.text.isSelected = selected
    }


    var onClickListener: ((isSelected: Boolean) -> Unit)? = null

    private fun notifyClick(view: View) {
        onClickListener?.invoke(isSelected)
    }


}
