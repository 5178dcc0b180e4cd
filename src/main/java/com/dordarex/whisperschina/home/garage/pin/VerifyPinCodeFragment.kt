/*
 * Lets the user enter a PIN to authorize a remote vehicle unlock. A completed entry is checked
 * with PinCodeUtil. A correct PIN publishes a success result under verifyResultKey and pops back.
 * Wrong entries add to a failure counter, and reaching the limit logs the user out. The forgot
 * link goes through SetPinCodeConfirmDialog to PIN settings. When that screen reports success
 * under "pinSettingResultKey", this screen publishes the same success result and pops, so the
 * caller treats the new PIN as verified.
 */
package com.dordarex.whisperschina.home.garage.pin

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.example.myjetpackapplication.extensions.enableDarkToolbar
import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.common.countly.remote
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.utilities.hideKeyboard
import com.dordarex.whisperschina.databinding.FragmentVerifyPinCodeBinding
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.extensions.NavControllerExtension.navigateSafe
import com.dordarex.whisperschina.utils.PinCodeUtil
import com.dordarex.whisperschina.widget.InputPinView
import unnamed.StringResourceIds7
import unnamed.ViewIds

class VerifyPinCodeFragment : BaseSecondFragment<FragmentVerifyPinCodeBinding>(FragmentVerifyPinCodeBinding::inflate) {
    /**
     * modelName is the key of the argument holding the vehicle name; verifyResultKey and
     * verifySuccess are the result key and the Boolean entry that the caller listens for.
     */
    companion object {
        const val modelName = "modelName"
        const val verifyResultKey = "verifyResultKey"
        const val verifySuccess = "verifySuccess"
    }

    override fun shouldFitStatusBar(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enableDarkToolbar(binding.toolBar)
        initData()
        initListener()
    }

    override fun countlyView(): CountlyView {
        return CountCommonView("remote", "remote:remote unlock authorization", "garage")
            .addSegments("authorizationType", "PIN")
    }

    override fun onResume() {
        super.onResume()
        // Focuses the PIN input. The callback switches the window to resize mode so the layout
        // shrinks above the soft keyboard instead of being covered.
        binding.inputPinCode.requestEditFocus {
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    private fun initData() {

    }

    private fun initListener() {

        binding.toolBar.setNavigationOnClickListener {
            // The keyboard is hidden before popping so it does not stay open over the previous
            // screen.
            context?.apply {
                hideKeyboard(binding.toolBar)
            }
            findNavController().popBackStack()
        }
        binding.inputPinCode.setInputCallBack(object : InputPinView.InputCallBack {
            override fun inputComplete(code: String) {
                compareCode(code)
            }
        })

        // The title is filled in only when a model name was passed; otherwise the layout's own
        // text stays.
        arguments?.getString(modelName)?.let { modelName ->
            binding.tvUnlockSpectre.text =
                String.format(
                    getString(StringResourceIds7.vehicle_remote_unlock_dialog_title),
                    modelName
                )
        }

        binding.tvForgetPwd.setOnClickListener {
            // If the popup is suppressed, the block below runs at once, so the navigation and the
            // tracking event happen with or without the popup.
            SetPinCodeConfirmDialog.showSetPinCodeConfirmDialog(
                requireContext(),
                parentFragmentManager
            ) {
                findNavController().navigateSafe(ViewIds.action_verifyPinCodeFragment_to_pinCodeSettingFragment)
                CountLyCommonEventBuilder.remote()
                    .setViewName("remote:remote unlock authorization")
                    .setEventEffect("remote pin setup started").build().record()
            }
        }
        // getBoolean defaults to false, so a missing or false entry leaves the user on this
        // screen.
        setFragmentResultListener("pinSettingResultKey") { key, bundle ->
            val isPinSettingSuccess = bundle.getBoolean("pinSettingSuccess")
            if (isPinSettingSuccess) {
                setFragmentResult(
                    verifyResultKey, bundleOf(verifySuccess to true)
                )
                findNavController().popBackStack()

            }

        }
    }


    /**
     * On a wrong PIN the counter is raised before isPinOverTimes is checked, so the attempt that
     * reaches the limit triggers the logout. Only the attempts before it show a warning.
     */
    private fun compareCode(code: String) {
        if (PinCodeUtil.isPinCodeCorrect(code)) {
            // A correct PIN clears earlier failures, so the limit counts only consecutive wrong
            // entries.
            PinCodeUtil.resetFailedCount()
            context?.apply {
                hideKeyboard(binding.toolBar)
            }
            setFragmentResult(
                verifyResultKey, bundleOf(verifySuccess to true)
            )
            findNavController().popBackStack()
        } else {
            PinCodeUtil.addPinVerifyFailedCount()
            if (PinCodeUtil.isPinOverTimes()) {
                BaseApplication.get().logout()
                // The counter is cleared after logout so the next session starts from zero
                // failures.
                PinCodeUtil.resetFailedCount()
            } else {
                binding.inputPinCode.showWarn()
            }
        }
    }
}
