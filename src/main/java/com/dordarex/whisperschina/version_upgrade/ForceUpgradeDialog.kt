/*
 * Shows an upgrade prompt in a popup dialog, configured by the arguments that create() writes and
 * onCreate reads back. When drawing the view, forceUpdate picks the title and the cancel action:
 * forced mode offers exit, while the normal mode offers delay plus a "never show" checkbox. Every
 * button, checkbox and back key event is forwarded to a BtnClick listener set through
 * setOnBtnClick. That listener is a plain field, not an argument, so a host must set it again on a
 * dialog that the system recreates.
 */
package com.dordarex.whisperschina.version_upgrade

import android.content.DialogInterface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.View
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.DialogUpgradeContentBinding
import com.dordarex.whisperschina.dialogs.ActivePopupDialog
import unnamed.StringResourceIds7

class ForceUpgradeDialog : ActivePopupDialog<DialogUpgradeContentBinding>() {
    private var forceUpdate = false
    private var description: String? = null
    /**
     * Stays null until setOnBtnClick is called. While it is null, the clicks do nothing.
     */
    private var onClick: BtnClick? = null

    interface BtnClick {
        fun delayUpdateClick(neverShowChecked: Boolean)
        fun upgradeClick(neverShowChecked: Boolean)
        fun exitClick()
        fun checkChange()
        fun onBack()
    }

    /**
     * The base handling runs first, and then the listener hears about the back press.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        onClick?.onBack()
    }

    /**
     * The keys match those that create() writes. With no arguments, forceUpdate stays false and
     * description stays null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            forceUpdate = it.getBoolean("forceUpdate", false)
            description = it.getString("description")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bottomBtn.setText(StringResourceIds7.version_check_update_force_confirm)
        if (forceUpdate) {
            contentViewBinding?.title?.setText(StringResourceIds7.version_check_update_force_title)
        } else {
            contentViewBinding?.title?.setText(StringResourceIds7.version_check_update_title)
        }
        contentViewBinding?.content?.movementMethod = LinkMovementMethod.getInstance()
        // A null description falls back to the default resource text. The movement method set just
        // above makes links in this text clickable.
        contentViewBinding?.content?.text =
            description ?: getString(StringResourceIds7.version_check_update_force_description)
        // The cancel action is shown in both modes. Only its label and its handler depend on
        // forceUpdate.
        binding.cancelAction.showUi()
        if (forceUpdate) {
            binding.cancelAction.text = getString(StringResourceIds7.version_check_update_force_cancel)
            binding.cancelAction.setOnClickListener { v -> handleExitClick(v) }
        } else {
            binding.cancelAction.text = getString(StringResourceIds7.version_check_update_delay)
            binding.cancelAction.setOnClickListener { v -> handleDelayClick(v) }
        }
        contentViewBinding?.neverShowUpdate?.setOnCheckedChangeListener { buttonView, isChecked ->
            handleNeverShowChanged(
                buttonView, isChecked
            )
        }
        binding.bottomBtn.text = getString(StringResourceIds7.version_check_update_force_confirm)
        binding.bottomBtn.setOnClickListener { v -> handleUpgradeClick(v) }
        // The checkbox is revealed only in the normal mode, but its checked state is still passed
        // by the upgrade handler in both modes.
        if (!forceUpdate) {
            contentViewBinding?.neverShowUpdate?.showUi()
        }

        // On key up, the back key goes to handleKeyBack. On key down, true is returned for back so
        // the event is consumed and onBack fires once, on release. Other keys return false and
        // pass through.
        dialog?.setOnKeyListener { di, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP) handleKeyBack(di, keyCode) else keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    private fun handleExitClick(v: View) {
        onClick?.exitClick()
    }

    private fun handleNeverShowChanged(buttonView: CompoundButton, isChecked: Boolean) {
        onClick?.checkChange()
    }

    private fun handleUpgradeClick(v: View) {
        // The checkbox state is passed on. It is false when the content binding is absent.
        onClick?.upgradeClick(contentViewBinding?.neverShowUpdate?.isChecked ?: false)
    }

    private fun handleDelayClick(v: View) {
        onClick?.delayUpdateClick(contentViewBinding?.neverShowUpdate?.isChecked ?: false)
    }

    /**
     * Returning true consumes the back key, so the dialog's default back handling does not run.
     */
    private fun handleKeyBack(di: DialogInterface, keyCode: Int): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onClick?.onBack()
            return true
        }
        return false
    }

    fun setOnBtnClick(onClick: BtnClick?) {
        this.onClick = onClick
    }

    companion object {
        /**
         * Besides its own two keys, this also writes blur and outside-cancel keys that this class
         * never reads itself. The defaults give a non-forced prompt with the default text, blur on
         * and no cancel on outside touch.
         */
        fun create(
            forceUpdate: Boolean = false,
            description: String? = null,
            showBlur: Boolean = true,
            canceledOnTouchOutside: Boolean = false
        ): ForceUpgradeDialog {
            return ForceUpgradeDialog().apply {
                arguments = bundleOf(
                    "key_show_blur" to showBlur,
                    "KEY_CAN_CANCELED" to canceledOnTouchOutside,
                    "forceUpdate" to forceUpdate,
                    "description" to description,
                )
            }
        }
    }
}
