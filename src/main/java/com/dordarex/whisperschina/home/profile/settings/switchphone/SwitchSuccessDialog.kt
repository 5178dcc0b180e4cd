/*
 * Tells the user a phone switch succeeded and then logs them out. Logout happens either when they
 * tap the bottom button or when a 4.5-second countdown ends. onViewCreated fills the fixed texts,
 * hides the cancel button, keeps a reference to the bottom button and starts the timer, and each
 * tick rewrites that button's label with the seconds left. destroy cancels and clears the timer.
 * It runs from onDestroyView, which stops the countdown before it can log out once the view is
 * gone, and also from onFinish.
 */
package com.dordarex.whisperschina.home.profile.settings.switchphone

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Button
import androidx.core.os.bundleOf
import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.databinding.DialogSwitchPhoneResultBinding
import com.dordarex.whisperschina.dialogs.ActivePopupDialog
import unnamed.StringResourceIds7

class SwitchSuccessDialog: ActivePopupDialog<DialogSwitchPhoneResultBinding>() {
    private var timer: CountDownTimer? = null
    /**
     * Held so onTick can update the label; it points at the button from the latest onViewCreated.
     */
    private var btn: Button? = null
    companion object {
        fun create(
            showBlur: Boolean = true,
            canceledOnTouchOutside: Boolean = false
        ): SwitchSuccessDialog {
            val dialog = SwitchSuccessDialog()
            dialog.arguments = bundleOf(
                "key_show_blur" to showBlur,
                "KEY_CAN_CANCELED" to canceledOnTouchOutside
            )
            return dialog
        }
    }

    private fun onLogoutButtonClick(view: View) {
        BaseApplication.get().logout()
    }
    private fun initTimer() {
        // Cancels any earlier timer, so a repeated onViewCreated does not start two countdowns
        // that would each call logout.
        timer?.cancel()
        // Runs 4500 ms in total and ticks about once per second.
        timer = object : CountDownTimer(4500L, 1000L) {
            override fun onFinish() {
                // Drops the timer reference before logging out; the dialog itself is not dismissed
                // here.
                destroy()
                BaseApplication.get().logout()
            }
            override fun onTick(millisUntilFinished: Long) {
                btn?.text = String.format(
                    getString(StringResourceIds7.switch_to_login),
                    (millisUntilFinished / 1000 + 1)
                )
            }
        }.apply {
            start()
        }
    }
    fun destroy() {
        timer?.cancel()
        timer = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        destroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentViewBinding?.title?.setText(StringResourceIds7.switch_phone_success)
        contentViewBinding?.content?.text = getString(StringResourceIds7.switch_success_content)
        binding.cancelAction.hideUi()
        binding.bottomBtn.setOnClickListener {
            onLogoutButtonClick(it)
        }
        this.btn = binding.bottomBtn
        initTimer()
    }


}
