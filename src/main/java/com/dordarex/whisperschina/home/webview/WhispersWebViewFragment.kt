/*
 * Provides a base fragment that owns one WhispersWebView and hands its placement to a WebViewLife
 * host. The host adds and removes the view, and shows or hides a skeleton loader. The web view is
 * created once and kept when only the fragment's view is recreated; onDestroyView detaches it from
 * the host, and onDestroy releases it. pageLoadFinish tracks whether a page has become visible, so
 * a view rebuilt after a finished load skips the skeleton. setWebViewLife must be called before
 * onViewCreated, or the add and skeleton calls do nothing.
 */
package com.dordarex.whisperschina.home.webview

import android.graphics.Color
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import com.dordarex.whisperschina.core.base.BaseModuleInterface
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.baseview.WhispersWebView
import com.dordarex.whisperschina.core.base.baseview.WhispersWebViewClient
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.ItemConciergeWebviewBinding
import org.koin.android.ext.android.inject
import androidx.viewbinding.ViewBinding

open class WhispersWebViewFragment<T : ViewBinding>(
    inflate: ((LayoutInflater, ViewGroup?, Boolean) -> T)
) : BaseSecondFragment<T>(inflate) {

    /**
     * This is null until setWebViewLife is called, and every use goes through safe calls.
     */
    private var webViewLife: WebViewLife? = null
    var webview: WhispersWebView? = null
    var pageLoadFinish = false
    private val baseModuleImpl: BaseModuleInterface by inject()

    private fun addWebViewListener() {
        webview?.setWebViewLoadCallback(
            object : WhispersWebViewClient.WebViewLoadCallback {
                override fun onPageStarted(view: WebView?, url: String?) {
                    pageLoadFinish = false
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                }

                override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, e: SslError?) {
                    super.onReceivedSslError(view, handler, e)
                }

                override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, response: WebResourceResponse?) {
                    super.onReceivedHttpError(view, request, response)
                }

                override fun onReceivedError(
                    view: WebView?, request: WebResourceRequest?, error: WebResourceError?
                ) {
                }

                // The skeleton is ended when the first frame of the page is committed, not in
                // onPageFinished. This same callback also marks the load finished and reveals the
                // web view.
                override fun onPageCommitVisible(view: WebView?, url: String?) {
                    webViewLife?.finishSkeletonLoading()
                    pageLoadFinish = true
                    webview?.showUi()
                }
            })
    }

    private fun initWebView() {
        // Every load skips the HTTP cache and fetches fresh content.
        webview?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        webview?.setBackgroundColor(Color.TRANSPARENT)
        webview?.background?.alpha = 0
        webview?.setLinkToExternal(false)
        webview?.setLoadWithHeader(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        activity?.apply {
            // The host's bottom view is hidden before the fragment's view is inflated.
            baseModuleImpl.showBottomView(this, false)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        // After this the reference is null, so a later onViewCreated would inflate a new web view.
        webview?.onDestroy()
        webview?.webChromeClientCallBack = null
        webview = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The load callback is cleared while the web view is still held, so late load events no
        // longer touch this fragment's state.
        webview?.setWebViewLoadCallback(null)
        webview?.let { webViewLife?.removeWebView(it) }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This check lets a recreated view reuse the existing web view and its loaded page.
        if (null == webview) {
            // The web view is inflated without a parent; the host attaches it in addWebView.
            webview = ItemConciergeWebviewBinding.inflate(LayoutInflater.from(context), null, false).root
        }
        webview?.let { webViewLife?.addWebView(it) }
        initWebView()
        addWebViewListener()
        // The skeleton appears only on a first load, or when the previous load never reached
        // onPageCommitVisible.
        if (!pageLoadFinish) webViewLife?.showSkeletonLoading()
    }

    fun setWebViewLife(life: WebViewLife) {
        webViewLife = life
    }

    interface WebViewLife {
        fun addWebView(webView: WhispersWebView)
        fun removeWebView(webView: WhispersWebView)
        fun finishSkeletonLoading()
        fun showSkeletonLoading()
    }
}
