/*
 * Shows a web page in a WhispersWebView. The url, title, side margins and external-link handling
 * come from the fragment arguments. The WebViewLife callbacks let the base fragment put the web
 * view into webViewContainer or clear it, and they also drive the activity loading overlay.
 * onViewCreated reads the arguments first, then shows an offline error view if needed, configures
 * and loads the web view, sets the margins and hooks up title updates. Retrying from the error
 * view reloads the url only once the network is connected.
 */
package com.dordarex.whisperschina.home.webview

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.dordarex.whisperschina.core.base.baseview.WhispersWebView
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.FragmentCommonWebviewBinding
import com.dordarex.whisperschina.extensions.view.hideErrorView
import com.dordarex.whisperschina.extensions.view.showErrorView
import com.dordarex.whisperschina.route_annotation.Route
import com.dordarex.whisperschina.utils.NetWorkUtils
import unnamed.StringResourceIds7

@Route(viewPage = "app/common_webView")
class CommonWebViewFragment :
    WhispersWebViewFragment<FragmentCommonWebviewBinding>(FragmentCommonWebviewBinding::inflate) {
    /**
     * Stays empty when there is no "url" argument, and the empty value is still passed to loadUrl.
     */
    var url: String = ""
    var title: String = ""
    private var showHorizontalSpace: Boolean = true
    private var isExternalLink: Boolean = false

    companion object {
        const val EXTERNAL_LINK = "external_link"
        const val SHOW_HORIZONTAL_SPACE = "show_horizontal_space"
    }

    /**
     * The base fragment calls these hooks to attach or detach the web view and to start or stop
     * the loading indicator.
     */
    private val webViewLife = object : WhispersWebViewFragment.WebViewLife {
        override fun addWebView(webview: WhispersWebView) {
            val params =
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            binding.webViewContainer.addView(webview, params)
        }

        override fun finishSkeletonLoading() {
            finishSkeleton()
        }

        override fun removeWebView(webview: WhispersWebView) {
            // Clears every child of the container, not only the web view passed in.
            binding.webViewContainer.removeAllViews()
        }

        override fun showSkeletonLoading() {
            showSkeleton()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registered before super.onViewCreated, so the callbacks exist for anything the base
        // class does during that call.
        setWebViewLife(webViewLife)
        super.onViewCreated(view, savedInstanceState)
        addToolbarWithPressHandler(binding.toolbar)
        arguments?.let {
            url = it.getString("url") ?: ""
            title = it.getString("title") ?: ""
            // Margins default to on and external links default to off when the arguments leave
            // these flags out.
            showHorizontalSpace = it.getBoolean(SHOW_HORIZONTAL_SPACE, true)
            isExternalLink = it.getBoolean(EXTERNAL_LINK, false)
        }
        binding.tvTitle.text = title

        // Runs before webViewSetting, so when offline the url still loads behind the hidden
        // container and error view.
        addErrorView()
        webViewSetting()
        updateWebViewLayout()
        setWebViewListener()
    }

    private fun addErrorView() {
        if (!NetWorkUtils.isConnected(requireContext())) {
            binding.webViewContainer.hideUi()
            binding.tvTitle.hideUi()
            showErrorView(binding.webViewContainer) {
                retryLoad()
            }
        }
    }

    private fun updateWebViewLayout() {
        // When true, the container gets a 40dp margin on each side; when false, it fills the full
        // width.
        val margin = if (showHorizontalSpace) {
            ScreenUtils.dp2px(context, 40f)
        } else {
            0
        }
        val layoutParams = binding.webViewContainer.layoutParams as? ViewGroup.MarginLayoutParams
        layoutParams?.leftMargin = margin
        layoutParams?.rightMargin = margin
        binding.webViewContainer.layoutParams = layoutParams
    }

    private fun webViewSetting() {
        webview?.setBackgroundColor(Color.TRANSPARENT)
        webview?.background?.alpha = 0
        webview?.setLinkToExternal(isExternalLink)
        webview?.setLoadWithHeader(false)
        webview?.loadUrl(url)
        webview?.enableOverrideOpenNewWebView()
    }

    private fun setWebViewListener() {
        webview?.setWebTitleInterface(object : WhispersWebView.WebTitleCallBack {
            override fun onLoadWebTitle(updateTitle: String) {
                // Skips the update when getTempBinding() returns null, so a title that arrives
                // late doesn't touch the binding.
                if (getTempBinding() != null) {
                    binding.tvTitle.text = updateTitle
                }
            }
        })
    }

    private fun finishSkeleton() {
        activity?.setLoadingFinished()
    }

    private fun showSkeleton() {
        // The overlay is shown only when online; offline, the error view shows instead.
        if (NetWorkUtils.isConnected(requireContext())) {
            activity?.setLoading()
        }
    }

    private fun retryLoad() {
        // Still offline: shows a toast and keeps the error view until a later retry finds a
        // connection.
        if (!(NetWorkUtils.isConnected(requireContext()))) {
            requireContext().showToast(StringResourceIds7.network_error_toast)
            return
        }
        hideErrorView(binding.webViewContainer)
        binding.webViewContainer.showUi()
        binding.tvTitle.showUi()
        webview?.loadUrl(url)
    }
}
