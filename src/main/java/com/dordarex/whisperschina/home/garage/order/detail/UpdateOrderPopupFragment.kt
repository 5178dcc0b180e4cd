/*
 * Shows a consent popup for an order update, with a title, body text and confirm and cancel
 * buttons whose labels can be overridden. create puts the texts and display flags into the
 * arguments Bundle and attaches the confirm lambda separately. onCreate reads the texts into
 * fields before onViewCreated writes them into the views, replacing null or empty button labels
 * with default string resources.
 */
package com.dordarex.whisperschina.home.garage.order.detail

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.dordarex.whisperschina.common.countly.GarageView
import com.dordarex.whisperschina.databinding.UpdateOrderPopupBinding
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.dialogs.ActivePopupDialog
import unnamed.StringResourceIds7

/**
 * Consent popup shown for an order update
 */
class UpdateOrderPopupFragment : ActivePopupDialog<UpdateOrderPopupBinding>() {

    companion object {
        /**
         * Unlike the blur flag, showCancelBtn defaults to true here, so callers must pass false to
         * ask for no cancel button.
         */
        fun create(
            title: String? = null,
            content: String? = null,
            confirmBtnText: String? = null,
            cancelBtnText: String? = null,
            showBlur: Boolean = true,
            showCancelBtn: Boolean = true,
            btnConfirmClick: (() -> Unit)? = null
        ): UpdateOrderPopupFragment {
            val fragment = UpdateOrderPopupFragment()
            fragment.arguments = bundleOf(
                "key_show_blur" to showBlur,
                "key_show_cancel_btn" to showCancelBtn,
                "title" to title,
                "content" to content,
                "confirmBtnText" to confirmBtnText,
                "cancelBtnText" to cancelBtnText
            )
            // The confirm lambda is not in the arguments Bundle, so it is not among the saved
            // arguments; a null btnConfirmClick makes the click do nothing.
            fragment.btnConfirmClick = { btnConfirmClick.runCallback() }
            return fragment
        }

        /**
         * Invokes the nullable function only if it is present, ignoring its result.
         */
        private fun <T> (() -> T)?.runCallback() {
            this?.let { it() }
        }
    }

    private var title: String? = null
    private var content: String? = null
    private var confirmBtnText: String? = null
    private var cancelBtnText: String? = null
    var onViewConsent : (() -> Unit)? = null

    override fun countlyView(): CountlyView {
        // The analytics view is the same for every instance, whatever texts were passed.
        return GarageView.ConsentPopup()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            title = it.getString("title")
            content = it.getString("content")
            confirmBtnText = it.getString("confirmBtnText")
            cancelBtnText = it.getString("cancelBtnText")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null texts become empty strings; nothing is set if contentViewBinding is null.
        contentViewBinding?.title?.text = title ?: ""
        contentViewBinding?.content?.text = content ?: ""
        // For example, confirmBtnText "" or null shows the confirm resource, while "Agree" is
        // shown as given.
        if (confirmBtnText.isNullOrEmpty()) {
            binding.bottomBtn.setText(StringResourceIds7.confirm)
        }else{
            binding.bottomBtn.text = confirmBtnText
        }
        if (cancelBtnText.isNullOrEmpty()) {
            binding.cancelAction.setText(StringResourceIds7.cancel)
        }else{
            binding.cancelAction.text = cancelBtnText
        }
    }
}
