/*
 * A single label/value row with an optional right arrow, filled either from one string or from a
 * list plus a selected index. Both setData forms return this for chaining. getDialog only builds a
 * MultiSelectItemDialog preloaded with the list and index and routes the confirmed position to a
 * callback. Showing the dialog and applying the choice back through setData are left to the
 * caller.
 */
package com.dordarex.whisperschina.feature.event.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.feature.event.databinding.EventLayoutInfoItemBinding

class EventInfoSectionItemView(
    context: Context, attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet) {

    private val binding: EventLayoutInfoItemBinding =
        EventLayoutInfoItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Visibility depends only on value being null, so an empty string still shows an empty row,
     * unlike callers that test isNullOrEmpty.
     */
    fun setData(title: String?, value: String?): EventInfoSectionItemView {
        binding.tvItemKeyName.text = title
        binding.tvValueName.text = value

        if (value == null) {
            hideUi()
        } else {
            showUi()
        }

        return this
    }

    private fun setSelectEnable(enable: Boolean): EventInfoSectionItemView {
        if (!enable) {
            binding.ivRightArrow.hideUi()
        } else {
            binding.ivRightArrow.showUi()
        }
        return this
    }

    fun getDialog(
        title: String?,
        content: String?,
        list: List<String>,
        index: Int,
        callBack: ((index: Int) -> Unit)? = null
    ): MultiSelectItemDialog {
        // The wrapper lets callBack be null; confirm then just reports nothing.
        return MultiSelectItemDialog(
            context = context,
            index = index,
            title = title,
            content = content,
            dateItems = list
        ).apply { onConfirmClicked = { callBack?.invoke(it) } }
    }

    fun setData(
        title: String?, list: List<String>?, index: Int? = 0
    ): EventInfoSectionItemView {
        // Title and text are only written in the non-empty branch, so a hidden row keeps its
        // previous text.
        if (list.isNullOrEmpty()) {
            hideUi()
        } else {
            showUi()
            // The arrow appears only when there is more than one choice, e.g. a one-item list
            // hides it.
            setSelectEnable(list.size > 1)
            binding.tvItemKeyName.text = title
            // A null index falls back to 0. An out-of-range index, such as 3 on a two-item list,
            // yields null text while the row stays visible.
            binding.tvValueName.text = list.getOrNull(index ?: 0)
        }
        return this
    }
}
