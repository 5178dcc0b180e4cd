/*
 * Bottom sheet with a WeChat share button and a cancel button. create packs the display flags into
 * the arguments and keeps the share callback in a field. A WeChat tap passes the dialog itself to
 * that callback, so the caller decides when to dismiss it; cancel dismisses with state loss
 * allowed. The callback lives only in the field, not in the arguments. The binding field is
 * assigned when innerContentView is read, and onViewCreated relies on that having happened before
 * it wires the buttons.
 */
package com.dordarex.whisperschina.home.homepage.h5

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.dordarex.whisperschina.databinding.DialogWxShareBinding
import com.dordarex.whisperschina.home.homepage.BottomDialog

class ShareDialog : BottomDialog() {
    companion object {
        fun create(
            anim: Boolean = true,
            showClose: Boolean = true,
            showBlur: Boolean = false,
            canceledOutside: Boolean = true,
            onShareClick: ((BottomDialog) -> Unit)? = null,
        ): ShareDialog {
            val container = ShareDialog()

            container.apply {
                arguments = bundleOf(
                    KEY_ANIM to anim,
                    KEY_SHOW_CLOSE to showClose,
                    KEY_SHOW_BLUR to showBlur,
                    KEY_CANCELED_OUTSIDE to canceledOutside,
                )
                this.onWXShareClick = onShareClick
            }
            return container
        }

        private const val KEY_ANIM = "anim"
        private const val KEY_SHOW_CLOSE = "showClose"
        private const val KEY_SHOW_BLUR = "showBlur"
        private const val KEY_CANCELED_OUTSIDE = "canceledOutside"
    }

    private var onWXShareClick: ((BottomDialog) -> Unit)? = null

    private fun onWeChatShareClick(){
        onWXShareClick?.invoke(this)

    }

    private fun onCancelClick() {
        dismissAllowingStateLoss()
    }

    /**
     * Each read inflates a new binding and replaces the field, so the buttons wired in
     * onViewCreated belong to the most recent read.
     */
    override val innerContentView: View
        get() {
            binding = DialogWxShareBinding.inflate(layoutInflater)
            return binding.root
        }

    lateinit var binding: DialogWxShareBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancelBtn.setOnClickListener {
            onCancelClick()
        }

        binding.btShareWX.setOnClickListener {
            onWeChatShareClick()
        }
    }

}
