/*
 * Shows a brochure page in the screen's web view, using an address taken from the fragment
 * arguments, and offers to open it in an external browser when loading fails. onCreate reads the
 * address. onViewCreated sets up the toolbar and web view, registers a load callback and starts
 * the load. The callback routes main-frame HTTP errors, main-frame load errors and SSL errors into
 * one dialog method. A flag shared by the callback and that method allows at most one prompt per
 * page load. Either dialog button pops the back stack, and confirming first launches the browser.
 */
package com.dordarex.whisperschina.home.garage.order.discovermore

import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.navigation.fragment.findNavController

import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.baseview.NormalPopup
import com.dordarex.whisperschina.core.base.baseview.WhispersWebViewClient
import com.dordarex.whisperschina.databinding.FragmentDigitalBrochureBinding
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountlyView

import unnamed.StringResourceIds

class DigitalBrochureFragment :
    BaseSecondFragment<FragmentDigitalBrochureBinding>(FragmentDigitalBrochureBinding::inflate) {
    private var digitalBrochureUrl: String? = null
    /**
     * Set once a failure prompt is requested for the current load; onPageStarted clears it so a
     * later load can prompt again.
     */
    private var hasShownLoadFailedDialog: Boolean = false
    /**
     * Kept so onDestroyView can dismiss the dialog; dismissAllowingStateLoss does not throw when
     * instance state is already saved.
     */
    private var openBrowserDialog: NormalPopup? = null

    override fun countlyView(): CountlyView {
        return CountCommonView("garage", "garage:digitalBrochureDetail", "garage")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null when the argument is absent, in which case onViewCreated sets up only the
        // toolbar and loads nothing.
        digitalBrochureUrl = arguments?.getString("digitalBrochureUrl")
    }

    override fun onDestroyView() {
        // The callback is cleared and the dialog dismissed before calling super, so nothing
        // registered in onViewCreated stays attached past this view.
        binding.webView.setWebViewLoadCallback(null)
        openBrowserDialog?.dismissAllowingStateLoss()
        openBrowserDialog = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = binding.toolbar
        addToolbarWithPressHandler(toolbar)

        val digitalBrochureUrl = digitalBrochureUrl ?: return
        binding.webView.setLinkToExternal(false)
        val settings = binding.webView.settings
        // Every load bypasses the cache, so each visit fetches the brochure again.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE

        binding.webView.setWebViewLoadCallback(object : WhispersWebViewClient.WebViewLoadCallback {
            override fun onPageStarted(view: WebView?, url: String?) {
                // Reset one-time prompt behavior for each new page load attempt.
                hasShownLoadFailedDialog = false
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                // Only a failure of the page itself prompts; errors on sub-resources such as
                // images are ignored.
                if (request?.isForMainFrame == true) {
                    showOpenExternalBrowserDialog()
                }
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                if (request?.isForMainFrame == true) {
                    showOpenExternalBrowserDialog()
                }
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // Unlike the two handlers above, SSL errors prompt without a main-frame check.
                showOpenExternalBrowserDialog()
            }

            override fun onPageFinished(view: WebView?, url: String?) = Unit

            override fun onPageCommitVisible(view: WebView?, url: String?) = Unit
        })

        binding.webView.loadUrl(digitalBrochureUrl)
    }

    private fun showOpenExternalBrowserDialog() {
        // With the flag set, a second error in the same load returns here, so one failing page
        // yields one dialog.
        if (hasShownLoadFailedDialog) return
        // This check comes before the flag is set, so an error that arrives while the fragment is
        // detached does not use up the single prompt.
        if (!isAdded) return
        hasShownLoadFailedDialog = true
        if (openBrowserDialog?.isVisible == true) return

        openBrowserDialog = NormalPopup()
            .setShowTitle(true)
            .setTitle(getString(StringResourceIds.content_detail_open_other_app_popup_title))
            .setDescription(getString(StringResourceIds.content_detail_open_other_app_popup_description))
            .setShowCancelBtn(true)
            .setShowConfirmBtn(true)
            .setConfirmBtn(getString(StringResourceIds.content_detail_open_other_app_popup_confirm_button_title)) {
                onConfirmOpenBrowser(it)
            }
            .setCancelBtn(getString(StringResourceIds.content_detail_open_other_app_popup_cancel_button_title)) {
                onCancelOpenBrowser(it)
            }
            .setShowLogo(false)
        openBrowserDialog?.show(childFragmentManager, "digitalBrochureOpenBrowserDialog")
    }

    private fun onConfirmOpenBrowser(it: View) {
        openExternalBrowser()
        // Leaves the brochure screen after handing the address to the browser.
        findNavController().popBackStack()
    }

    private fun onCancelOpenBrowser(it: View) {
        findNavController().popBackStack()
    }

    private fun openExternalBrowser() {
        val url = digitalBrochureUrl ?: return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // When no app can handle the address, no browser is started, but the caller still pops the
        // back stack.
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(intent)
        }
    }
}
