/*
 * Wraps a bridge-capable WebView so that settings, a WhispersWebViewClient with an asset loader,
 * and a chrome client are installed in that order when the view is created. Setters keep each
 * callback or flag in a field and also pass it to the client, so later changes reach a client that
 * already exists. Chrome events for full-screen custom views and page titles are passed on to
 * listeners that callers supply. The link-override path sends links either to the module's rr
 * handler or to the common WebView route. onDestroy clears the listeners and then destroys the
 * view, so it has to be the last call made.
 */
package com.dordarex.whisperschina.core.base.baseview

import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.navigation.fragment.findNavController
import androidx.webkit.WebViewAssetLoader
import com.dordarex.whisperschina.core.base.BaseModuleInterface
import com.dordarex.whisperschina.navigationroute.navigateByPath
import com.dordarex.whisperschina.repository.localconfig.localConfigStore
import com.smallbuer.jsbridge.core.BridgeWebView
import org.koin.android.ext.android.inject
import timber.log.Timber

class WhispersWebView(context: Context, attributeSet: AttributeSet) :
    BridgeWebView(context, attributeSet), ComponentCallbacks {
    private var whisperWebViewClient: WhispersWebViewClient? = null
    private var linkToExternal: Boolean = true
    private var isLoadWithHeader: Boolean = true
    private var webViewLoadCallback: WhispersWebViewClient.WebViewLoadCallback? = null
    private var webViewRenderProcessCallback: WhispersWebViewClient.WebViewRenderProcessCallback? =
        null
    private var webTitleCallBack: WebTitleCallBack? = null

    var webChromeClientCallBack: WebChromeClientCallBack? = null

    /**
     * Koin resolves this lazily, on first access. The first access happens during construction,
     * when setWebClient reads assetLoaderHost.
     */
    private val baseModuleImpl: BaseModuleInterface by inject()

    /**
     * Settings go first, then the client is built from the property initialisers above. Because of
     * that, it starts with linkToExternal = true until a setter changes it.
     */
    init {
        setWebSettings()
        setWebClient()
        setWebChromeClient()
        WebView.setWebContentsDebuggingEnabled(localConfigStore.webViewEnableDebug)
    }

    private fun setWebChromeClient() {
        webChromeClient = object : WebChromeClient() {

            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                webChromeClientCallBack?.onShowCustomView(view, callback)
            }

            override fun onHideCustomView() {
                webChromeClientCallBack?.onHideCustomView()

            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                Timber.i("webChromeClient $newProgress")
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // An empty title or a missing view produces no callback. A page with a null url is
                // skipped as well.
                if (title.isNullOrEmpty() || view == null) return
                if (view.url != null) {
                    val isUrl = view.url!!.contains(title.toString())
                    if (!isUrl) {
                        webTitleCallBack?.onLoadWebTitle(title)
                    }
                }

            }
        }

    }

    /**
     * Requests to assetLoaderHost under /assets/ and /res/ are answered from the app's bundled
     * assets and resources instead of the network.
     */
    private fun setWebClient() {
        // webView使用缓存的路由
        val assetLoader =
            WebViewAssetLoader.Builder().setDomain(assetLoaderHost)
                .addPathHandler("/assets/", WebViewAssetLoader.AssetsPathHandler(context))
                .addPathHandler("/res/", WebViewAssetLoader.ResourcesPathHandler(context)).build()
        whisperWebViewClient = WhispersWebViewClient(
            assetLoader,
            assetLoaderHost,
            linkToExternal
        )
        webViewClient = whisperWebViewClient!!

    }

    private fun setWebSettings() {
        val webSettings: WebSettings = settings

        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = false
        webSettings.domStorageEnabled = true
        // Together with loadWithOverviewMode, the page is laid out at its viewport meta width and
        // then zoomed out to fit the screen.
        webSettings.useWideViewPort = true
        webSettings.textZoom = 100 //如果系统开启了字体调整，防止app内文字变大（如果app内无适配，最保险就是直接关闭）
        webSettings.builtInZoomControls = false
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        webSettings.loadWithOverviewMode = true
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT

        isHorizontalScrollBarEnabled = false
        isVerticalScrollBarEnabled = false

    }

    /**
     * This uses the same client setter as setOverrideUrlCallback, so the handler installed last is
     * the one in effect. Both branches return true, which means this WebView never loads the
     * clicked link itself.
     */
    fun enableOverrideOpenNewWebView() {
        whisperWebViewClient?.setWebViewOverrideUrlCallback { view: WebView?, request: WebResourceRequest? ->
            //rr 协议的链接交给路由处理，其余链接在通用 webView 页面中打开
            val scheme = request?.url?.scheme
            if (scheme != null && scheme.startsWith("rr")) {
                request?.url?.toString()?.let { url ->
                    baseModuleImpl.webViewOpenRRLink(findFragment<Fragment>().activity, url)
                }
                return@setWebViewOverrideUrlCallback true
            }
            Timber.i("webview open common: ${request?.url} ${request?.isForMainFrame} ${request?.hasGesture()} ${request?.isRedirect}")
            // Every other link opens as a new common WebView destination, with its full address
            // passed in the "url" argument.
            findFragment<Fragment>().findNavController().navigateByPath(
                path = "app/common_webView",
                args = bundleOf(
                    "url" to request?.url.toString()
                )
            )
            return@setWebViewOverrideUrlCallback true
        }
    }

    interface WebTitleCallBack {
        fun onLoadWebTitle(title: String)
    }

    interface WebChromeClientCallBack {
        fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?)
        fun onHideCustomView()
    }

    fun setWebTitleInterface(webTitleCallBack: WebTitleCallBack) {
        this.webTitleCallBack = webTitleCallBack
    }

    /**
     * This is read from the module on each access and is not cached.
     */
    val assetLoaderHost: String
        get() = baseModuleImpl.assetLoaderHost

    /**
     * Only a log entry is written here; no memory is released.
     */
    override fun onLowMemory() {
        Timber.e("WebView:onLowMemory")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        Timber.e("WebView:onConfigurationChanged")
        super.onConfigurationChanged(newConfig)
    }

    /**
     * The field and the live client are both updated, so the change applies to the next
     * navigation.
     */
    fun setLinkToExternal(linkToExternal: Boolean = true) {
        this.linkToExternal = linkToExternal
        whisperWebViewClient?.linkToExternal = linkToExternal
    }

    /**
     * The flag is stored on the client under the name receivedHttpErrorLoadWithToken.
     */
    fun setLoadWithHeader(isLoadWithHeader: Boolean = true) {
        this.isLoadWithHeader = isLoadWithHeader
        whisperWebViewClient?.receivedHttpErrorLoadWithToken = isLoadWithHeader
    }

    fun setOverrideUrlCallback(callback: WhispersWebViewClient.WebViewOverrideUrlCallback) {
        whisperWebViewClient?.setWebViewOverrideUrlCallback(callback)
    }

    /**
     * Passing null clears the listener both here and on the client.
     */
    fun setWebViewLoadCallback(callback: WhispersWebViewClient.WebViewLoadCallback?) {
        webViewLoadCallback = callback
        whisperWebViewClient?.setWebViewLoadCallback(callback)
    }

    fun setRenderProcessCallback(callback: WhispersWebViewClient.WebViewRenderProcessCallback) {
        webViewRenderProcessCallback = callback
        whisperWebViewClient?.setWebviewRenderProcessCallback(callback)
    }

    /**
     * Listeners are dropped before destroy() so that callbacks arriving late have nothing to call
     * into. After this, the view must not be used again.
     */
    fun onDestroy() {
        Timber.i("webview onDestroy")
        webTitleCallBack = null
        webChromeClientCallBack = null
        webViewRenderProcessCallback = null
        whisperWebViewClient?.setWebViewLoadCallback(null)
        whisperWebViewClient?.setWebViewOverrideUrlCallback(null)
        webViewLoadCallback = null
        destroy()
    }

    fun loadUrl(url: String, replaceFont: Boolean = true) {
        super.loadUrl(url)
    }
}
