/*
 * A popup dialog that lists one tip row for each string passed to create, with the strings carried
 * in the fragment arguments bundle. create stores the array and two button flags in arguments and
 * wraps the optional click callbacks. onCreate reads the array back. onViewCreated then rebuilds
 * the tip container and sets both button labels.
 */
package com.dordarex.whisperschina.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import com.dordarex.whisperschina.databinding.DialogPermissionExplanationBinding
import com.dordarex.whisperschina.databinding.ItemPermissionTipsBinding
import com.dordarex.whisperschina.dialogs.ActivePopupDialog
import unnamed.ColorResources
import unnamed.StringResourceIds7

@Deprecated("UI change")
class PermissionExplanationDialog : ActivePopupDialog<DialogPermissionExplanationBinding>() {

    /**
     * Null when no array was supplied, and then onViewCreated adds no tip rows.
     */
    private var promptDescArray: Array<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The array is read from arguments rather than kept from create, so it comes back when the
        // fragment is recreated from its saved arguments.
        promptDescArray = arguments?.getStringArray(KEY_PROMPT_DESC)
    }

    companion object {
        private const val KEY_PROMPT_DESC = "promptDescArray"

        fun create(
            promptDescArray: Array<String>? = null,
            showBottomBtn: Boolean = true,
            showCancelBtn: Boolean = true,
            btnConfirmClick: (() -> Unit)? = null,
            btnCancelClick: (() -> Unit)? = null
        ): PermissionExplanationDialog {
            return PermissionExplanationDialog().apply {
                // The two button flags use literal keys, and the array uses KEY_PROMPT_DESC so
                // onCreate can find it again.
                arguments = bundleOf(
                    "key_show_bottom_btn" to showBottomBtn,
                    "key_show_cancel_btn" to showCancelBtn,
                    KEY_PROMPT_DESC to promptDescArray,
                )
                // Both lambdas are assigned even when the caller passes null, and a null callback
                // makes that click do nothing.
                this.btnConfirmClick = {
                    btnConfirmClick?.invoke()
                }
                this.btnCancelClick = {
                    btnCancelClick?.invoke()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The container is cleared first so that a repeated onViewCreated does not add the rows
        // twice.
        contentViewBinding?.llTipContainer?.removeAllViews()
        promptDescArray?.forEach {
            // Each row is inflated without a parent and gets default layout params when addView
            // attaches it.
            val inflate = ItemPermissionTipsBinding.inflate(
                LayoutInflater.from(
                    context
                )
            )
            inflate.tvContent.text = it
            inflate.tvContent.setTextColor(requireContext().getColor(ColorResources.white))
            contentViewBinding?.llTipContainer?.addView(inflate.root)
        }
        binding.bottomBtn.setText(StringResourceIds7.permission_dialog_continue)
        binding.cancelAction.setText(StringResourceIds7.permission_dialog_not_now)
    }
}
