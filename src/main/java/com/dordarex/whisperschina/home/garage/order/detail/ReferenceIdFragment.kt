/*
 * Shows a popup with a title, body text, a fixed acknowledge button and a cancel button whose
 * label can be overridden. create stores the texts and two display flags in the arguments Bundle
 * and attaches the confirm lambda separately. onCreate copies the texts back into fields, and
 * onViewCreated, which runs after it, writes them into the bound views. The analytics view name
 * falls back to a default when none was passed.
 */
package com.dordarex.whisperschina.home.garage.order.detail

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.dordarex.whisperschina.common.countly.GarageView
import com.dordarex.whisperschina.databinding.FragmentReferenceIdBinding
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.dialogs.ActivePopupDialog
import unnamed.StringResourceIds7

/**
 * PopUp to show the reference ID with some instructions
 */
class ReferenceIdFragment : ActivePopupDialog<FragmentReferenceIdBinding>() {

    companion object {
        /**
         * Every parameter is optional, so create() yields a popup with empty texts, the default
         * cancel label, the default analytics name and blur turned on.
         */
        fun create(
            title: String? = null,
            content: String? = null,
            cancelBtnText: String? = null,
            viewName: String? = null,
            showBlur: Boolean = true,
            showCancelBtn: Boolean = false,
            btnConfirmClick: (() -> Unit)? = null
        ): ReferenceIdFragment {
            val fragment = ReferenceIdFragment()
            // The two "key_" flags are not read in this class, only the four text keys are.
            fragment.arguments = bundleOf(
                "title" to title,
                "content" to content,
                "cancelBtnText" to cancelBtnText,
                "viewName" to viewName,
                "key_show_blur" to showBlur,
                "key_show_cancel_btn" to showCancelBtn
            )
            // The confirm action is attached through btnConfirmClick, not through the arguments
            // Bundle, so it is not part of the saved arguments. A null btnConfirmClick makes the
            // click do nothing.
            fragment.btnConfirmClick = {
                btnConfirmClick.runCallback()
            }
            return fragment
        }

        /**
         * Calls the receiver only when it is not null and discards whatever it returns.
         */
        private fun <T> (() -> T)?.runCallback() {
            this?.let { it() }
        }
    }

    private var title: String? = null
    private var content: String? = null
    private var cancelBtnText: String? = null
    private var viewName: String? = null

    override fun countlyView(): CountlyView {
        // A null view name, including a fragment built without create, reports
        // "garage:oppidPopUp".
        return GarageView.ReferenceId(viewName ?: "garage:oppidPopUp")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A key that was passed as null, or never set, reads back as null here.
        arguments?.let {
            title = it.getString("title")
            content = it.getString("content")
            cancelBtnText = it.getString("cancelBtnText")
            viewName = it.getString("viewName")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bottomBtn.setText(StringResourceIds7.already_known)
        // The null-safe calls leave the texts unset when contentViewBinding is null.
        contentViewBinding?.title?.text = title ?: ""
        contentViewBinding?.content?.text = content ?: ""
        // Both null and "" select the default cancel string resource.
        if (cancelBtnText.isNullOrEmpty()) {
            binding.cancelAction.setText(StringResourceIds7.cancel)
        }else{
            binding.cancelAction.text = cancelBtnText
        }
    }
}
