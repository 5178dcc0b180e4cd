/*
 * Shows a title inflated from its own layout, taken from android:text or later from setText, and
 * passes taps on the close area to onCloseListener; while that is null, taps do nothing.
 */
package com.dordarex.whisperschina.uikit.floatview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dordarex.whisperschina.uikit.databinding.RrLayoutFloatBinding
import com.dordarex.whisperschina.R

class RRFloatView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: RrLayoutFloatBinding

    var onCloseListener: (() -> Unit)? = null

    init {
        val view = LayoutInflater.from(context)
        binding = RrLayoutFloatBinding.inflate(view, this, true)
        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.RRFloatView, defStyleAttr, 0)

        val title = styledAttributes.getText(R.styleable.RRFloatView_android_text)
        // The title is read before recycle, because the typed array must not be touched after it
        // is returned.
        styledAttributes.recycle()
        binding.title.text = title
        binding.layoutClose.setOnClickListener {
            onCloseListener?.invoke()
        }
    }

    fun setText(text: String) {
        binding.title.text = text
    }
}
