/*
 * A settings-table row with a title (which can have a trailing icon), an optional description, a
 * toggle, and an optional link text. The init block reads each XML attribute and hands it to the
 * matching public setter. The toggle is shown by default, while the description and link are
 * hidden by default. setEnabled passes the enabled state to the link and the toggle as well as the
 * row itself. The toggle callback is given the toggle's checked state as read when its click
 * listener runs.
 */
package com.dordarex.whisperschina.uikit.table

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StyleRes
import androidx.core.content.res.ResourcesCompat
import com.dordarex.whisperschina.uikit.common.setEnableStyle
import com.dordarex.whisperschina.uikit.databinding.RrTableToggleBinding

class RRTableToggle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = RrTableToggleBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        val attr = context.obtainStyledAttributes(attrs, com.dordarex.whisperschina.uikit.R.styleable.RRTableToggle)
        setTitle(attr.getString(com.dordarex.whisperschina.uikit.R.styleable.RRTableToggle_rrTableTitle))
        setTitleIcon(attr.getDrawable(com.dordarex.whisperschina.uikit.R.styleable.RRTableToggle_rrTableTitleIcon))
        setShowDesc(attr.getBoolean(com.dordarex.whisperschina.uikit.R.styleable.RRTableToggle_rrShowDesc, false))
        setDesc(attr.getString(com.dordarex.whisperschina.uikit.R.styleable.RRTableToggle_rrTableDesc))
        setToggleChecked(attr.getBoolean(com.dordarex.whisperschina.uikit.R.styleable.RRTableToggle_rrToggleChecked, false))
        // Unlike the description and the link, the toggle defaults to visible.
        setShowToggle(attr.getBoolean(com.dordarex.whisperschina.uikit.R.styleable.RRTableToggle_rrShowToggle, true))
        setLinkText(attr.getString(com.dordarex.whisperschina.uikit.R.styleable.RRTableToggle_rrTableLinkText))
        setShowLink(attr.getBoolean(com.dordarex.whisperschina.uikit.R.styleable.RRTableToggle_rrShowTableLink, false))
        setLinkIcon(attr.getDrawable(com.dordarex.whisperschina.uikit.R.styleable.RRTableToggle_rrTableLinkIcon))
        attr.recycle()
    }

    /**
     * 0 removes the link icon.
     */
    fun setLinkIcon(iconRes: Int) {
        // The 0 check avoids looking up resource id 0 and clears the icon instead.
        if (iconRes != 0) {
            val icon = ResourcesCompat.getDrawable(resources, iconRes, null)
            setLinkIcon(icon)
        } else {
            setLinkIcon(null)
        }
    }

    fun setLinkIcon(icon: Drawable?) {
        // The icon sits in the end slot, after the link text; null removes it.
        binding.linkText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, icon, null)
    }

    fun setDesc(desc: String?) {
        binding.desc.text = desc ?: ""
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // View.setEnabled does not reach child views, so the clickable children are set explicitly
        // to stop them responding while the row is disabled.
        binding.linkText.isEnabled = enabled
        binding.toggleButton.isEnabled = enabled
        setEnableStyle(enabled)
    }

    fun setLinkText(linkText: String?) {
        // Unlike the title and description setters, null is passed straight through, and TextView
        // shows it as empty.
        binding.linkText.text = linkText
    }

    fun setShowDesc(showDesc: Boolean) {
        binding.desc.visibility = if (showDesc) VISIBLE else GONE
    }

    fun setShowLink(showTextButton: Boolean) {
        binding.linkText.visibility = if (showTextButton) VISIBLE else GONE
    }

    fun setShowToggle(showToggleButton: Boolean) {
        binding.toggleButton.visibility = if (showToggleButton) VISIBLE else GONE
    }

    fun setTitle(title: String?) {
        binding.title.text = title ?: ""
    }

    fun setTitleIcon(titleIcon: Drawable?) {
        // The icon follows the title text at its end side, sized by its intrinsic bounds.
        binding.title.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, titleIcon, null)
    }

    fun setTitleTextAppearance(@StyleRes resId: Int) {
        binding.title.setTextAppearance(resId)
    }

    fun setToggleChecked(isChecked: Boolean) {
        // Setting this from code does not trigger onToggleClickListener, which only fires on
        // clicks.
        binding.toggleButton.isChecked = isChecked
    }

    var onLinkClickListener: View.OnClickListener? = null
        set(value) {
            field = value
            // A null value removes the link's click listener.
            binding.linkText.setOnClickListener(field)
        }

    var onToggleClickListener: ((Boolean) -> Unit)? = null
        set(value) {
            field = value
            // The callback is wrapped in a View listener that reads isChecked when the click is
            // delivered. Null removes it.
            binding.toggleButton.setOnClickListener(value?.let { { _: View -> it(binding.toggleButton.isChecked) } })
        }
}
