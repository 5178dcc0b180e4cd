/*
 * Shows a popup listing unbind tips, built through create, which puts the tips and display flags
 * into the arguments bundle and stores the confirm callback. onCreate reads the tips back from the
 * arguments. onViewCreated then sets the confirm button text and inflates one row per tip into the
 * tip container.
 */
package com.dordarex.whisperschina.home.garage.wallbox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import com.dordarex.whisperschina.common.countly.GarageView
import com.dordarex.whisperschina.databinding.DialogLayoutConfirmUnbindBinding
import com.dordarex.whisperschina.databinding.UnbindingContentItemBinding
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.dialogs.ActivePopupDialog
import unnamed.StringResourceIds7

class ConfirmUnbindTipDialog : ActivePopupDialog<DialogLayoutConfirmUnbindBinding>() {
    private var tipList: List<String>? = null

    override fun countlyView(): CountlyView = GarageView.ConsentPopup()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Reading from arguments keeps the tips after the fragment is recreated; a missing key
            // leaves tipList null and no rows are added.
            tipList = it.getStringArrayList("tipList")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.bottomBtn.setText(StringResourceIds7.vehicle_remove_agree_and_unbind)

        // Cleared first so a repeated onViewCreated does not append duplicate rows; a null or
        // empty list leaves the container empty.
        contentViewBinding?.llTipContainer?.removeAllViews()
        tipList?.let { list ->
            if (list.isNotEmpty()) {
                for (tip in list) {
                    val tipBinding = UnbindingContentItemBinding.inflate(LayoutInflater.from(context))
                    tipBinding.tvContent.text = tip
                    contentViewBinding?.llTipContainer?.addView(tipBinding.root)
                }
            }
        }
    }

companion object {
    private fun invokeCallback(callback: (() -> Unit)?) {
        callback?.invoke()
    }

    fun create(
        tips: List<String>? = null,
        showBlur: Boolean = true,
        showCancelBtn: Boolean = true,
        btnConfirmClick: (() -> Unit)? = null
    ): ConfirmUnbindTipDialog {
        return ConfirmUnbindTipDialog().apply {
            arguments = bundleOf(
                "key_show_blur" to showBlur,
                "key_show_cancel_btn" to showCancelBtn,
                "tipList" to tips?.let { ArrayList(it) }
            )
            // The wrapper lets a null caller callback do nothing when btnConfirmClick runs.
            this.btnConfirmClick = { invokeCallback(btnConfirmClick) }
        }
    }
}
}
