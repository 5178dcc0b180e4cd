/*
 * Shows a dialog where the user types the characters from a code image for the given keyword. On
 * opening, it asks GraphicCodeVerifyViewModel for an image. A completed entry is sent back with
 * the keyword for verification. Every result comes back as a UiAction through handleUiAction. A
 * failed verification clears the input, shows the message and fetches a fresh image. A successful
 * one runs codeCertSuccess and closes the dialog.
 */
package com.dordarex.whisperschina.dialogs

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.dordarex.whisperschina.common.countly.LoginView
import com.dordarex.whisperschina.core.base.BaseDialogFragment
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.utilities.hideKeyboard
import com.dordarex.whisperschina.databinding.DialogItemImageAuthCodeBinding
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.login.GraphicCodeVerifyViewModel
import com.dordarex.whisperschina.widget.InputCodeView
import org.koin.androidx.viewmodel.ext.android.viewModel

class ImageAuthCodeDialogFragment():BaseDialogFragment() {
    constructor(keyword:String, codeCertSuccess: (()->Unit)?) : this() {
        arguments = bundleOf("keyword" to keyword)
        this.codeCertSuccess = codeCertSuccess
    }
    // Read from arguments, so a dialog that the fragment manager recreates keeps it; the callback
    // is not carried over and stays null then.
    val keyword:String get() = requireArguments().getString("keyword", "")
    var codeCertSuccess: (()->Unit)? = null
    private val graphicCodeVerifyViewModel:GraphicCodeVerifyViewModel by viewModel()
    private lateinit var binding: DialogItemImageAuthCodeBinding

    override fun countlyView(): CountlyView? {
        return LoginView.getLoginView(LoginView.LoginViewType.GraphicVerification)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogItemImageAuthCodeBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners and the observer are attached before the first image request goes out.
        setListener()
        subscribeUIAction()
        getNewGraphicCode()
    }
    private fun getNewGraphicCode(){
        // The image stays disabled while a request is pending, so taps cannot start overlapping
        // requests. handleUiAction enables it again for every action type.
        binding.imageCodeAuth.isEnabled=false
        graphicCodeVerifyViewModel.getGraphicVerificationCode(keyword)
    }
    private fun setListener() {
        binding.imageCodeAuth.setOnClickListener(this::onImageCodeAuthClick)
        // inputComplete receives the whole typed content and pairs it with the same keyword used
        // to fetch the image.
        binding.inputCodeView.setInputType(4,InputType.TYPE_CLASS_TEXT)
        binding.inputCodeView.setInputCallBack(object : InputCodeView.InputCallBack(){
            override fun inputComplete(inputContent: String) {
                graphicCodeVerifyViewModel.verifyGraphicVerificationCode(keyword,inputContent)
            }
        })
        // A tap on the outer container hides the keyboard and closes the dialog. A tap on the
        // content area only hides the keyboard.
        binding.dialogContainer.setOnClickListener(this::onDialogContainerClick)
        binding.llContentContainer.setOnClickListener(this::hideKeyboardOnContentClick)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Dropping the callback here keeps the destroyed dialog from holding the caller's lambda.
        codeCertSuccess = null
    }

    private fun onImageCodeAuthClick(v: View) {
       getNewGraphicCode()
    }
    private fun subscribeUIAction() {
       observeUiAction(
            graphicCodeVerifyViewModel
        ) { uiAction -> handleUiAction(uiAction) }
    }

    private fun handleUiAction(uiAction: UiAction) {
        // Enabling happens before the when, so GetCodeFail, which returns at once, still leaves
        // the image clickable for a retry.
        binding.imageCodeAuth.isEnabled=true
        when(uiAction){
            is GraphicCodeVerifyViewModel.GraphicCodeVerifyAction.GetCodeFail->{
                return
            }
            is GraphicCodeVerifyViewModel.GraphicCodeVerifyAction.GetCodeSuccess->{
                uiAction.result?.let { binding.imageCodeAuth.showCode(it) }
            }
            is GraphicCodeVerifyViewModel.GraphicCodeVerifyAction.VerifyCodeFail->{
                // After a wrong entry, the old text is cleared and the warning is shown. A new
                // image is then requested, so the next attempt is checked against a fresh code.
                binding.inputCodeView.clearWarnAndContent()
                binding.inputCodeView.showWarn(uiAction.msg)
                getNewGraphicCode()
            }
            is GraphicCodeVerifyViewModel.GraphicCodeVerifyAction.VerifyCodeSuccess->{
                // The callback runs before the keyboard is hidden and the dialog dismissed. It is
                // null if the dialog was recreated from its arguments.
                codeCertSuccess?.invoke()
                hideKeyboard(requireContext(),binding.inputCodeView)
                dismiss()
            }
        }
    }
    private fun onDialogContainerClick(v: View) {
        hideKeyboard(requireContext(),binding.inputCodeView)
        dismiss()
    }
    private fun hideKeyboardOnContentClick(v:View){
        hideKeyboard(requireContext(),binding.inputCodeView)
    }
}
