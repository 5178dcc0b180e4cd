/*
 * A settings-table row with a title, an optional description, an optional divider, and a trailing
 * "arrow" text view. The icon is that text view's end compound drawable. The init block reads XML
 * attributes and passes each one through the public setters. A missing icon or colour falls back
 * to the built-in arrow drawable and aqua colour. Each setter writes straight into the bound child
 * view and keeps no state of its own. The Int colour overloads treat 0 as "use the default", and
 * the text setter can prefix a red marker.
 */
package com.dordarex.whisperschina.uikit.table

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import com.dordarex.whisperschina.uikit.common.setEnableStyle
import com.dordarex.whisperschina.uikit.databinding.RrTableArrowBinding

open class RRTableArrow @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    FrameLayout(context, attrs) {

    /**
     * Inflating with attachToRoot true makes the layout's children direct children of this
     * FrameLayout. Kotlin runs property initializers and init blocks in textual order, so this
     * property and both defaults must stay above init, or init would read them before they are
     * set.
     */
    private val binding: RrTableArrowBinding =
        RrTableArrowBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Nullable because ResourcesCompat.getDrawable may return null. The same instance is reused
     * whenever the attribute is absent.
     */
    private val defaultArrowIcon =
        ResourcesCompat.getDrawable(resources, com.dordarex.whisperschina.uikit.R.drawable.rr_ic_arrow_redirection, null)
    /**
     * A single-state list, so the colour is the same in every state. It serves as the default for
     * both the text and the icon tint.
     */
    private val defaultArrowColor = ColorStateList.valueOf(
        ResourcesCompat.getColor(resources, com.dordarex.whisperschina.uikit.R.color.rr_aqua, null)
    )

    init {
        // The TypedArray must be recycled after all reads, which happens at the end of init.
        val attr = context.obtainStyledAttributes(attrs, com.dordarex.whisperschina.uikit.R.styleable.RRTableArrow)
        setTitle(attr.getString(com.dordarex.whisperschina.uikit.R.styleable.RRTableArrow_rrTableTitle))
        setDesc(attr.getString(com.dordarex.whisperschina.uikit.R.styleable.RRTableArrow_rrTableDesc))
        // The description starts hidden unless rrShowDesc is true, even when rrTableDesc is set.
        setShowDesc(attr.getBoolean(com.dordarex.whisperschina.uikit.R.styleable.RRTableArrow_rrShowDesc, false))
        setArrowText(attr.getString(com.dordarex.whisperschina.uikit.R.styleable.RRTableArrow_rrTableArrowText))
        setArrowIcon(
            attr.getDrawable(com.dordarex.whisperschina.uikit.R.styleable.RRTableArrow_rrTableArrowIcon)
                ?: defaultArrowIcon
        )
        setArrowTextColor(
            attr.getColorStateList(com.dordarex.whisperschina.uikit.R.styleable.RRTableArrow_rrTableArrowTextColor)
                ?: defaultArrowColor
        )
        setArrowIconColor(
            attr.getColorStateList(com.dordarex.whisperschina.uikit.R.styleable.RRTableArrow_rrTableArrowIconColor)
                ?: defaultArrowColor
        )
        setShowDivider(attr.getBoolean(com.dordarex.whisperschina.uikit.R.styleable.RRTableArrow_rrShowDivider, false))
        attr.recycle()
    }

    fun setArrowIcon(arrowIconRes: Int) {
        setArrowIcon(AppCompatResources.getDrawable(context, arrowIconRes))
    }

    fun setArrowIcon(arrowIcon: Drawable?) {
        // Placing the icon in the relative end slot puts it after the text, on the right in LTR
        // and on the left in RTL. Intrinsic bounds size it by its own dimensions, and null removes
        // it.
        binding.arrow.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, arrowIcon, null)
    }

    /**
     * 0 restores the default arrow color.
     */
    fun setArrowIconColor(arrowIconColorRes: Int) {
        setArrowIconColor(
            if (arrowIconColorRes == 0) {
                defaultArrowColor
            } else {
                // A null theme means theme attributes inside the colour resource are not resolved.
                // The result is wrapped into one state.
                ColorStateList.valueOf(ResourcesCompat.getColor(resources, arrowIconColorRes, null))
            }
        )
    }

    fun setArrowIconColor(arrowIconColor: ColorStateList) {
        // The tint applies to the compound drawables of the arrow view, which is where
        // setArrowIcon puts the icon.
        TextViewCompat.setCompoundDrawableTintList(binding.arrow, arrowIconColor)
    }

    fun setArrowText(arrowText: String?, redPoint: Boolean = false) {
        if (redPoint) {
            // The marker string and the text are concatenated first. For example, a one-character
            // marker plus "3" gives a two-character string in which only index 0 is coloured red.
            val sb = SpannableStringBuilder(
                context.getString(com.dordarex.whisperschina.uikit.R.string.rr_red_point) + (arrowText ?: "")
            )
            val redColor = ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    com.dordarex.whisperschina.uikit.R.color.rr_oops_red
                )
            )
            // Colors only the leading red point character
            sb.setSpan(redColor, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            binding.arrow.text = sb
        } else {
            // Null clears any previous text, including an earlier red-marker span.
            binding.arrow.text = arrowText ?: ""
        }
    }

    /**
     * 0 restores the default arrow color.
     */
    fun setArrowTextColor(arrowTextColorRes: Int) {
        setArrowTextColor(
            if (arrowTextColorRes == 0) {
                defaultArrowColor
            } else {
                ColorStateList.valueOf(ResourcesCompat.getColor(resources, arrowTextColorRes, null))
            }
        )
    }

    fun setArrowTextColor(arrowTextColor: ColorStateList) {
        binding.arrow.setTextColor(arrowTextColor)
    }

    /**
     * Exposes the arrow TextView so callers can change what the setters do not cover.
     */
    fun arrow() = binding.arrow

    fun setDesc(desc: String?) {
        binding.desc.text = desc ?: ""
    }

    override fun setEnabled(enabled: Boolean) {
        // Only the base view is enabled or disabled here. Child views are left untouched, and any
        // visual change is left to setEnableStyle.
        super.setEnabled(enabled)
        setEnableStyle(enabled)
    }

    fun setShowDesc(showDesc: Boolean) {
        binding.desc.visibility = if (showDesc) VISIBLE else GONE
    }

    fun setShowDivider(showDivider: Boolean) {
        binding.divider.visibility = if (showDivider) VISIBLE else GONE
    }

    fun setTitle(title: String?) {
        binding.title.text = title ?: ""
    }
}
