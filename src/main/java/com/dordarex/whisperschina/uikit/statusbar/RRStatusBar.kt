/*
 * Shows a status dot and a line of text inflated from its own layout; the rrStatusColor and
 * rrStatusText attributes set both at inflation through the same setters callers use later.
 */
package com.dordarex.whisperschina.uikit.statusbar

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dordarex.whisperschina.uikit.databinding.RrStatusBarBinding
import com.dordarex.whisperschina.R

class RRStatusBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: RrStatusBarBinding

    init {
        val view = LayoutInflater.from(context)
        binding = RrStatusBarBinding.inflate(view, this, true)
        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.RRStatusBar)

        val statusColor = styledAttributes.getColorStateList(R.styleable.RRStatusBar_rrStatusColor)
        val statusText = styledAttributes.getString(R.styleable.RRStatusBar_rrStatusText)

        setStatusColor(statusColor)
        setStatusText(statusText)
        styledAttributes.recycle()
    }

    fun setStatusColor(statusColor: ColorStateList?) {
        // A null list removes the tint, so the dot shows its drawable's own colors.
        binding.statusDot.imageTintList = statusColor
    }

    fun setStatusText(statusText: String?) {
        // A null text shows as empty, which also covers a missing rrStatusText attribute.
        binding.statusText.text = statusText ?: ""
    }
}
