/*
 * A key/value row made of a key label, a value text, and a right-arrow image. Its builder-style
 * setters return this so calls can be chained. Click handlers are registered once in init and read
 * the current lambda properties when a click happens. The constructor takes both arguments with no
 * defaults, so the view is built from XML or with an explicit AttributeSet.
 */
package com.dordarex.whisperschina.uikit.table

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dordarex.whisperschina.uikit.databinding.RrLayoutKeyValueItemBinding

/**
 * 复用布局文件 rr_layout_key_value_item.xml
 */
class RRTableKeyValueItemView(context: Context, attributeSet: AttributeSet?) :
    LinearLayout(context, attributeSet) {

    private var binding: RrLayoutKeyValueItemBinding =
        RrLayoutKeyValueItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 设置payload的点击事件
     */
    var onValueClick: (() -> Unit)? = null

    /**
     * 设置payload的右箭头的点击事件
     */
    var onArrowClick: (() -> Unit)? = null

    init {
        // The lambda is read at click time, so reassigning onValueClick takes effect without
        // re-registering. A null value makes the click do nothing, though the view stays
        // clickable.
        binding.tvValueName.setOnClickListener { onValueClick?.invoke() }
        binding.ivRightArrow.setOnClickListener { onArrowClick?.invoke() }
    }

    private var enableEvent: Boolean = false

    /**
     * 设置选择模式
     */
    fun setSelectEnable(enable: Boolean): RRTableKeyValueItemView {
        // Only the arrow's visibility changes here. Its click listener stays registered either
        // way.
        this.enableEvent = enable
        if (!enable) {
            binding.ivRightArrow.visibility = GONE
        } else {
            binding.ivRightArrow.visibility = VISIBLE
        }
        return this
    }

    /**
     * 设置标题内容
     */
    fun setTitle(
        text: String?,
    ): RRTableKeyValueItemView {
        binding.tvItemKeyName.text = text
        return this
    }

    private fun setIcon(icon: Int): RRTableKeyValueItemView {
        binding.ivRightArrow.setImageResource(icon)
        return this
    }

    /**
     * 设置属性名称
     */
    fun setValue(text: String?): RRTableKeyValueItemView {
        binding.tvValueName.text = text
        return this
    }

    /**
     * 设置为一行显示，文字过长显示为省略
     */
    fun setValueSingleLineAndEllipsize(): RRTableKeyValueItemView {
        // The value is limited to one line, and any overflow is cut at the end with an ellipsis.
        binding.tvValueName.maxLines = 1
        binding.tvValueName.ellipsize = TextUtils.TruncateAt.END
        return this
    }

    /**
     * 设置属性文字颜色
     */
    fun setValueTextColor(color: Int): RRTableKeyValueItemView {
        // The argument is a colour resource id, not a colour int; it is resolved through
        // Context.getColor, which throws for an unknown id.
        binding.tvValueName.setTextColor(context.getColor(color))
        return this
    }

    /**
     * 设置payload的副标题提示字
     */
    fun setHint(value: String?): RRTableKeyValueItemView {
        // The hint is visible only while the value text is empty.
        binding.tvValueName.hint = value
        return this
    }
}
