/*
 * A bottom sheet showing a wheel of strings preselected at index, with a title and optional
 * content text. On confirm it reports the wheel's current position to onConfirmClicked and
 * dismisses. The binding is a constructor parameter inflated by default from the context. Its root
 * is handed to BottomWithAnimDialog as the content view, and the widgets are filled in
 * onViewCreated.
 */
package com.dordarex.whisperschina.feature.event.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.dialogs.BottomWithAnimDialog
import com.dordarex.whisperschina.dialogs.ThemeStyle
import com.dordarex.whisperschina.feature.event.databinding.EventDialogSelectItemBinding

class MultiSelectItemDialog(
    context: Context,
    private val index: Int = 0,
    private val title: String? = null,
    private val content: String? = null,
    private val dateItems: List<String> = emptyList(),
    private val contentViewBinding: EventDialogSelectItemBinding = EventDialogSelectItemBinding.inflate(
        LayoutInflater.from(context)
    )
) : BottomWithAnimDialog(
    contentViewBinding.root,
    ThemeStyle.DARK,
    canceledOutside = true
) {

    /**
     * Assign before the confirm tap; if null, confirm only dismisses.
     */
    var onConfirmClicked: ((Int) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // toMutableList passes a new copy, so the wheel never holds the caller's list.
        contentViewBinding.wheelLayout.setDataItems(dateItems.toMutableList())
        contentViewBinding.wheelLayout.setSelectedItemPosition(index)
        contentViewBinding.tvTitle.text = title
        if (content.isNullOrEmpty()) {
            contentViewBinding.tvContent.hideUi()
        } else {
            contentViewBinding.tvContent.showUi()
            contentViewBinding.tvContent.text = content
        }

        contentViewBinding.btnConfirm.setOnClickListener {
            // Read at tap time, so it reflects the user's scrolling rather than the initial index.
            val selectedItemPosition = contentViewBinding.wheelLayout.selectedItemPosition
            onConfirmClicked?.invoke(selectedItemPosition)
            // The callback runs before dismissal.
            dismiss()
        }
    }


}
