/*
 * Serves WebView requests through an asset loader and, at every page start, injects @font-face
 * rules that point at the host's /res/font/ path by running javascript: URLs. Load, error and
 * render-crash events go to optional callbacks held in mutable fields, which can be replaced at
 * any time through the setters. HTTP errors take one of two paths, chosen by
 * receivedHttpErrorLoadWithToken: they are either forwarded to the load callback, or a 401 on the
 * main page is handed to the Koin-provided base module. Link clicks are rerouted only when
 * linkToExternal is false.
 */
package com.dordarex.whisperschina.core.base.baseview

import android.content.ComponentCallbacks
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.HttpAuthHandler
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import com.dordarex.whisperschina.core.base.BaseModuleInterface

import org.koin.android.ext.android.getKoinScope

import timber.log.Timber

import androidx.webkit.WebViewAssetLoader

/**
 * The host property is used only to build font URLs. Inside onReceivedHttpAuthRequest it is
 * shadowed by a parameter of the same name.
 */
class WhispersWebViewClient(
    private val assetLoader: WebViewAssetLoader,
    private val host: String,
    var linkToExternal: Boolean = true, // 为 false 时由本类处理带手势的 http/rr 链接
    var receivedHttpErrorLoadWithToken: Boolean = true // 为 true 时 401 响应交由 webViewHttpErrorCallback 处理
) : WebViewClient(), ComponentCallbacks {

    /**
     * Resolved lazily, so the Koin lookup runs only on the first qualifying 401. getKoinScope is
     * called with this instance as its receiver, which relies on the class being a
     * ComponentCallbacks.
     */
    private val baseModuleImpl by lazy { getKoinScope().get<BaseModuleInterface>() }

    private fun createStyleForHtml(view: WebView?, fontName: String, fontTtfNme: String) {
        view?.loadUrl("javascript:!function(){s=document.createElement('style');s.innerHTML=\"@font-face{font-family:${fontName};src:url('https://${host}/res/font/${fontTtfNme}');}\";document.getElementsByTagName('head')[0].appendChild(s);}()");
    }

    @Suppress("SameParameterValue")
    private fun setBodyStyle(view: WebView?, styleName: String) {
        // Sets an inline font-family on the first body element, so a body must exist when the
        // script runs.
        view?.loadUrl("javascript:!function(){document.getElementsByTagName('body')[0].style.fontFamily =  \"${styleName}\";}()");
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
    }

    override fun onLowMemory() {
    }

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        super.onPageCommitVisible(view, url)
        Timber.i("onPageCommitVisible $url")
        // Forwarding waits 200 ms after the commit. If view is null, nothing is posted and the
        // callback never fires.
        view?.postDelayed({
            notifyPageCommitVisible(view, url)
        }, 200L)
    }

    private fun notifyPageCommitVisible(view: WebView?, url: String?) {
        webViewLoadCallback?.onPageCommitVisible(view, url)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        webViewLoadCallback?.onPageFinished(view, url)
        Timber.i("webChromeClient onPageFinished $url")
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        webViewLoadCallback?.onPageStarted(view, url)
        Timber.i("webChromeClient onPageStarted $url")
        // Each font is injected by a separate script in the order listed. Some files back two
        // families: hyqihei_regular serves both cnFont and HYQiHei_55S.
        createStyleForHtml(view, "enFont", "riviera_nights_regular.ttf")
        createStyleForHtml(view, "cnFont", "hyqihei_regular.ttf")
        createStyleForHtml(view, "HYQiHei_40S", "hyqihei_light.ttf")
        createStyleForHtml(view, "HYQiHei_55S", "hyqihei_regular.ttf")
        createStyleForHtml(view, "HYQiHei_65S", "hyqihei_medium.ttf")
        createStyleForHtml(view, "RivieraNights-Light", "riviera_nights_light.otf")
        createStyleForHtml(view, "RivieraNights-Medium", "riviera_nights_medium.otf")
        createStyleForHtml(view, "RivieraNights-Regular", "riviera_nights_regular.ttf")
    }


    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        webViewLoadCallback?.onReceivedError(view, request, error)
        Timber.e("WebView onReceivedError:$error");
    }

    override fun onReceivedHttpAuthRequest(
        view: WebView?,
        handler: HttpAuthHandler?,
        host: String?,
        realm: String?
    ) {
        super.onReceivedHttpAuthRequest(view, handler, host, realm)
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        // When false, the error is logged and forwarded. When true, nothing is logged or
        // forwarded, and only a 401 is acted on.
        if (!receivedHttpErrorLoadWithToken) {
            Timber.e("WebView request: ${request?.url} onReceivedHttpError:$errorResponse");
            super.onReceivedHttpError(view, request, errorResponse)
            webViewLoadCallback?.onReceivedHttpError(view, request, errorResponse)
        } else {
            if (errorResponse?.statusCode == 401) { //401 失效
                // Matching against the view's current URL means a 401 on a subresource, such as an
                // image, is ignored.
                if (view?.url == request?.url.toString()) { // 仅处理当前页面本身的请求
                    baseModuleImpl.webViewHttpErrorCallback(view)
                }
            }
        }

    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // The default WebViewClient behaviour cancels the load, so the callback is only informed
        // after the fact.
        super.onReceivedSslError(view, handler, error)
        webViewLoadCallback?.onReceivedSslError(view, handler, error)
        Timber.e("WebView onReceivedSslError:$error");
    }

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        webViewRenderProcessCallback?.onRenderProcessGone(view, detail)
        // Returns true only when a callback is set, which tells WebView the crash was handled.
        // Returning false leaves the default handling, which ends the app process.
        return webViewRenderProcessCallback != null
    }

    /**
     * The last two methods have empty defaults, so implementers must supply only the first four.
     */
    interface WebViewLoadCallback {
        fun onPageCommitVisible(view: WebView?, url: String?)
        fun onPageFinished(view: WebView?, url: String?)
        fun onPageStarted(view: WebView?, url: String?)
        fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?)
        fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {}

        fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {}
    }

    fun interface WebViewOverrideUrlCallback {
        fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean
    }

    interface WebViewRenderProcessCallback {
        fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?)
    }

    /**
     * 设置 WebViewLoadCallback。
     *
     * @param webViewLoadCallback WebViewLoadCallback
     */
    fun setWebViewLoadCallback(webViewLoadCallback: WebViewLoadCallback?) {
        this.webViewLoadCallback = webViewLoadCallback
    }

    fun setWebViewOverrideUrlCallback(webViewOverrideUrlCallback: WebViewOverrideUrlCallback?) {
        this.webViewOverrideUrlCallback = webViewOverrideUrlCallback
    }

    fun setWebviewRenderProcessCallback(webviewRenderProcessCallback: WebViewRenderProcessCallback?) {
        webViewRenderProcessCallback = webviewRenderProcessCallback
    }

    /**
     * Every callback starts null, and each use goes through ?., so an unset callback is simply
     * skipped.
     */
    private var webViewLoadCallback: WebViewLoadCallback? = null
    private var webViewOverrideUrlCallback: WebViewOverrideUrlCallback? = null
    private var webViewRenderProcessCallback: WebViewRenderProcessCallback? = null

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest
    ): WebResourceResponse? {
        Timber.i("webview:shouldInterceptRequest" + request.url)
        // A null result from the loader lets WebView fetch the request from the network itself.
        return assetLoader.shouldInterceptRequest(request.url)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        //linkToExternal仅点击外链才会触发
        if (!linkToExternal && request?.hasGesture() == true) {
            if ((request.url?.scheme?.startsWith("http") != true) && (request.url?.scheme?.startsWith(
                    RR_URL_SCHEME
                ) != true)
            ) {
                return super.shouldOverrideUrlLoading(view, request)
            }
            // The override callback decides first; returning true means it consumed the URL, and
            // nothing else is loaded.
            val consume = webViewOverrideUrlCallback?.shouldOverrideUrlLoading(view, request)
            if (consume == true) {
                return true
            }
            // Otherwise the URL is loaded in this same view, and returning true stops the original
            // navigation.
            view?.loadUrl(request.url.toString())
            return true
        }
        return super.shouldOverrideUrlLoading(view, request);
    }

    companion object {
        const val RR_URL_SCHEME = "rr"
    }

}
