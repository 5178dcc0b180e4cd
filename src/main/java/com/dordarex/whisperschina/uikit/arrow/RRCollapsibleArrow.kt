/*
 * A FrameLayout that shows a title and an arrow whose image switches between expanded and folded.
 * The starting title and state come from the RRCollapsibleArrow XML attributes. Each click flips
 * the state and calls switchExpand, which swaps the arrow background and notifies the listener if
 * one is set. The listener only hears changes made after setExpandChangeListener, because the
 * switchExpand call in init runs before any listener can exist.
 */
package com.dordarex.whisperschina.uikit.arrow

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.dordarex.whisperschina.uikit.common.setEnableStyle
import com.dordarex.whisperschina.uikit.databinding.RrCollapsibleArrowBinding

import unnamed.DrawableIds2
import com.dordarex.whisperschina.R

class RRCollapsibleArrow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val binding: RrCollapsibleArrowBinding

    private var expand = false
    private var expandChangeListener: ExpandChangeListener? = null

    interface ExpandChangeListener {
        fun onChanged(expand: Boolean)
    }

    init {
        binding = RrCollapsibleArrowBinding.inflate(LayoutInflater.from(context), this, true)
        context.obtainStyledAttributes(attrs, R.styleable.RRCollapsibleArrow).apply {
            val title = getString(R.styleable.RRCollapsibleArrow_rrCollapsibleTitle)

            setTitle(title)

            expand = getBoolean(R.styleable.RRCollapsibleArrow_rrCollapsibleExpand, false)
            switchExpand(expand)
            // The TypedArray must be recycled only after its last get call.
            recycle()
        }

        setOnClickListener {

            expand = !expand
            switchExpand(expand)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        setEnableStyle(enabled)
    }

    fun setExpandChangeListener(expandChangeListener: ExpandChangeListener) {
        this.expandChangeListener = expandChangeListener
    }

    fun setTitle(title: String?) {
        binding.tvName.text = title ?: ""
    }

    fun switchExpand(showExpand: Boolean) {
        expand = showExpand
        if (showExpand)
            binding.ivArrow.setBackgroundResource(DrawableIds2.rr_ic_arrow_expand)
        else
            binding.ivArrow.setBackgroundResource(DrawableIds2.rr_ic_arrow_fold)
        // The listener fires even when the state is unchanged; for example, switchExpand(true) on
        // an expanded arrow still calls onChanged(true).
        expandChangeListener?.onChanged(showExpand)
    }
}
