/*
 * Shows a full-screen web page whose URL and initial title come from the "url" and "title"
 * arguments, with a toolbar whose navigation button dismisses the dialog. Arguments are read in
 * onCreate and the binding is inflated in onCreateView. onViewCreated then starts the load before
 * it registers the title, connectivity and link callbacks. Every link the page opens is
 * intercepted: one fixed address opens the terms history dialog, and any other URL opens another
 * CommonWebViewDialog in this dialog's child fragment manager. When the device is offline, the
 * page is replaced by an error view whose retry reloads the same URL.
 */
package com.dordarex.whisperschina.dialogs

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.core.os.bundleOf
import com.example.myjetpackapplication.extensions.titleUppercase
import com.dordarex.whisperschina.R
import com.dordarex.whisperschina.common.countly.ConciergeEvent
import com.dordarex.whisperschina.core.base.BaseDialogFragment
import com.dordarex.whisperschina.core.base.baseview.WhispersWebView
import com.dordarex.whisperschina.core.base.baseview.WhispersWebViewClient
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.fitStatusBar
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.DialogCommonWebviewBinding
import com.dordarex.whisperschina.extensions.view.hideErrorView
import com.dordarex.whisperschina.extensions.view.showErrorView
import com.dordarex.whisperschina.utils.NetWorkUtils
import timber.log.Timber

class CommonWebViewDialog() : BaseDialogFragment() {
    companion object {
        const val DialogTag = "commonWebViewDialog"
    }

    private var title : String? = null
    private var url : String? = null
    private lateinit var binding: DialogCommonWebviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments both stay null, so no page loads and retryLoad has nothing to reload.
        url = arguments?.getString("url")
        title = arguments?.getString("title")
    }

    private fun addListener() {
        binding.webview.setWebTitleInterface(object : WhispersWebView.WebTitleCallBack {
            override fun onLoadWebTitle(title: String) {
                // Empty page titles are ignored, so the title from the arguments stays on screen.
                if(title.isNotEmpty()) {
                    binding.tvTitle.text = title
                }
            }
        })

        // Checked only once, after the load has already been started, and the web view is hidden
        // rather than stopped.
        if(!NetWorkUtils.isConnected(requireContext())) {
            binding.webview.hideUi()
            showErrorView(binding.toolbar) { retryLoad() }
        }
    }

    private fun openHistory() {
        val dialog = TermAndConditionHistoryDialog()
        if(!dialog.isAdded) {
            dialog.show(childFragmentManager, "termAndConditionHistoryDialog")
        }
    }

    private fun openNewWebView(bundle: Bundle) {
        val dialog = CommonWebViewDialog()
        dialog.arguments = bundle
        if(!dialog.isAdded) {
            dialog.show(childFragmentManager, CommonWebViewDialog.DialogTag)
        }
    }

    private fun setOverrideCallBack() {
        binding.webview.setOverrideUrlCallback(object : WhispersWebViewClient.WebViewOverrideUrlCallback {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                if(request?.url?.toString().equals("rr://connected/policy/history")) {
                    openHistory()
                } else {
                    // Only the URL is passed, so the nested dialog starts with an empty title
                    // until its page reports one. Following three links stacks three dialogs, and
                    // each is dismissed separately.
                    openNewWebView(bundleOf("url" to request?.url.toString()))
                }
                // Returning true keeps this web view on its current page for every intercepted
                // link.
                return true
            }
        })
    }

    private fun retryLoad() {
        // While still offline the error view stays and only a toast is shown, so the user can
        // retry again.
        if(!NetWorkUtils.isConnected(requireContext())) {
            showToast(requireContext(), R.string.network_error_toast)
            return
        }
        hideErrorView(binding.toolbar)
        binding.webview.showUi()
        url?.let { binding.webview.loadUrl(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogCommonWebviewBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.webview.onDestroy()
        Timber.i("onDestroy")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.titleUppercase()
        binding.toolbar.setNavigationOnClickListener(::onNavigationClicked)
        binding.toolbar.fitStatusBar(requireContext())
        binding.tvTitle.text = title ?: ""

        binding.webview.setBackgroundColor(Color.TRANSPARENT)
        binding.webview.background.alpha = 0
        binding.webview.setLinkToExternal(false)
        url?.let { binding.webview.loadUrl(it, true) }

        addListener()
        // Recorded each time the view is created.
        ConciergeEvent.ConciergeTCPP.TCPPDetailStart().record()
        setOverrideCallBack()
    }

    override fun onBackPressed() {
        dismiss()
    }

    private fun onNavigationClicked(view: View) {
        dismiss()
    }
}
