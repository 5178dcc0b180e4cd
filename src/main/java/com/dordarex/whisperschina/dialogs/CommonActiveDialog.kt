/*
 * Shows a popup dialog whose title, message and two buttons are filled from texts stored by
 * setContent, and passes button taps to a single OnBtnClickListener. The factory only packs
 * display flags into the arguments bundle. The texts are kept in fields and written to the views
 * once, in onViewCreated, so setContent has to be called before the view is created. Any text left
 * null or empty hides its view, and the listener is optional: with none set, taps do nothing.
 */
package com.dordarex.whisperschina.dialogs

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import com.dordarex.whisperschina.base.databinding.DialogCommonActiveLayoutBinding
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi

class CommonActiveDialog: ActivePopupDialog<DialogCommonActiveLayoutBinding>() {

    companion object {
        fun create(
            showBlur: Boolean = true,
            showLogo: Boolean = false,
            canceledOnTouchOutside: Boolean = false,
            showCancelBtn: Boolean = false
        ) = CommonActiveDialog().apply {
            arguments = bundleOf(
                "key_show_blur" to showBlur,
                "key_show_logo" to showLogo,
                "KEY_CAN_CANCELED" to canceledOnTouchOutside,
                "key_show_cancel_btn" to showCancelBtn
            )
        }
    }

    /**
     * Set through setBtnListener; while it is null both button handlers do nothing, and neither
     * handler dismisses the dialog itself.
     */
    private var onBackClickListener: OnBtnClickListener? = null
    interface OnBtnClickListener {
        fun onCancel()
        fun onOk()
    }

    private fun onCancelClicked(view: View) {
        onBackClickListener?.onCancel()
    }

    private fun onOkClicked(view: View) {
        onBackClickListener?.onOk()
    }

    private fun onDismissClicked(view: View) {
        dismiss()
    }

    /**
     * Empty by default, so a dialog shown without setContent hides the title, the message and both
     * buttons.
     */
    private var title: String? = ""
    private var content: String? = ""
    private var btnPositive: String? = ""
    private var btnNegative: String? = ""

    // set whether to align center before showing
    private var contentAlignCenter = true

    private fun setViewText() {
        // empty texts hide their views
        contentViewBinding?.title?.text = title
        contentViewBinding?.content?.text = content
        binding.bottomBtn.text = btnPositive
        binding.cancelAction.text = btnNegative

        // For example, setContent("Notice", null, "OK", null) keeps the title and the OK button
        // visible and hides the message and the cancel action.
        if (title.isNullOrEmpty()) {
            contentViewBinding?.title?.hideUi()
        }
        if (content.isNullOrEmpty()) {
            contentViewBinding?.content?.hideUi()
        }
        if (btnPositive.isNullOrEmpty()) {
            binding.bottomBtn.hideUi()
        }
        if (btnNegative.isNullOrEmpty()) {
            binding.cancelAction.hideUi()
        }
        if (!contentAlignCenter) {
            contentViewBinding?.content?.gravity = Gravity.START
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancelAction.setOnClickListener(::onDismissClicked)
        // Made visible first so that setViewText alone decides, from btnNegative, whether the
        // cancel action ends up hidden.
        binding.cancelAction.showUi()

        binding.bottomBtn.setOnClickListener(::onOkClicked)
        binding.cancelAction.setOnClickListener(::onCancelClicked)
        setViewText()
    }

    fun setBtnListener(l: OnBtnClickListener) {
        this.onBackClickListener = l
    }

    fun setContent(
        title : String?,
        content : String?,
        btnPositive : String?,
        btnNegative : String?,
        contentAlignCenter: Boolean = true
    ) {
        this.title = title
        this.content = content
        this.btnPositive = btnPositive
        this.btnNegative = btnNegative
        this.contentAlignCenter = contentAlignCenter
    }
}
