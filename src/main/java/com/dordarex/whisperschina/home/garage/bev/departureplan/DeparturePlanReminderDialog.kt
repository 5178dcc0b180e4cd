/*
 * A popup dialog that reminds the user about departure plans and offers a "never show" checkbox.
 * create builds the dialog, stores the caller's callbacks in fields and sets the arguments.
 * onViewCreated then sets the logo, minimum height, texts and button label, and shows the
 * checkbox. Check changes on the checkbox are passed to the stored callback.
 */
package com.dordarex.whisperschina.home.garage.bev.departureplan

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.DialogDeparturePlanReminderBinding
import com.dordarex.whisperschina.dialogs.ActivePopupDialog
import unnamed.DrawableResources
import unnamed.StringResources

class DeparturePlanReminderDialog : ActivePopupDialog<DialogDeparturePlanReminderBinding>() {

    /**
     * Set only by create; while it is null, check changes are dropped.
     */
    private var onNeverShownCheckStateChanged: ((Boolean) -> Unit)? = null

    private fun onNeverShownCheckChanged(v: CompoundButton, checked: Boolean) {
        onNeverShownCheckStateChanged?.invoke(checked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.logo.setImageResource(DrawableResources.ic_reminder)

        // Converts 416dp to pixels for the current screen density so the dialog keeps a fixed
        // minimum height.
        binding.dialogContainer.setMinHeight(ScreenUtils.dp2px(context, 416f))
        // When contentViewBinding is null, the title, description and checkbox setup are all
        // skipped without error.
        contentViewBinding?.title?.text = getString(StringResources.departure_plan_reminder_title)
        contentViewBinding?.description?.text =
            getString(StringResources.departure_plan_reminder_description)
        binding.bottomBtn.setText(StringResources.already_known)

        contentViewBinding?.neverShowCb?.showUi()
        contentViewBinding?.neverShowCb?.setOnCheckedChangeListener { v, checked ->
            onNeverShownCheckChanged(v, checked)
        }
    }

    companion object {

        fun create(
            btnConfirmClick: (() -> Unit)? = null,
            onNeverShownCheckStateChanged: ((Boolean) -> Unit)? = null
        ): DeparturePlanReminderDialog {
            val dialog = DeparturePlanReminderDialog()
            // Wraps the nullable caller callbacks in non-null lambdas, so the dialog can invoke
            // them without null checks even when the caller passed none.
            dialog.btnConfirmClick = { btnConfirmClick?.invoke() }
            dialog.onNeverShownCheckStateChanged =
                { onNeverShownCheckStateChanged?.invoke(it) }
            dialog.arguments = bundleOf("key_show_logo" to true)
            return dialog
        }
    }
}
