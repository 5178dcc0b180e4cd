/*
 * Binds a WhispersWebView to the lucky-draw page, registering load callbacks and JS bridge
 * handlers as soon as it is constructed. Page load events go to the view model, and the finish
 * event is also passed to the fragment. JS events ask for init data or trigger win-card, no-win
 * and wallpaper UI on the fragment. Native code pushes theme data through the "initTheme" handler
 * for draw animations and after returning from full screen. Replies from JS may carry a boxId,
 * which is written back to the view model. The webLoadFinish flag stops a second load once a page
 * has finished.
 */
package com.dordarex.whisperschina.feature.luckydraw.main.execute

import android.content.Context
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.dordarex.whisperschina.core.base.baseview.WhispersWebView
import com.dordarex.whisperschina.core.base.baseview.WhispersWebViewClient
import com.dordarex.whisperschina.feature.luckydraw.main.bean.InitThemeCallBackData
import com.dordarex.whisperschina.feature.luckydraw.main.bean.InitThemeData
import com.dordarex.whisperschina.feature.luckydraw.main.bean.ThemeStatus
import com.dordarex.whisperschina.repository.localconfig.getLocalConfigStore
import com.smallbuer.jsbridge.core.BridgeHandler
import com.smallbuer.jsbridge.core.CallBackFunction
import timber.log.Timber
import unnamed.ColorRes
import com.google.gson.Gson

class LuckyDrawWebView(
        private val fragment: LuckyDrawExecuteFragment,
        private val webView: WhispersWebView,
        private val viewModel: LuckyDrawMainViewModel,
        private val onWebLoadFinish: () -> Unit,
) {
    /**
     * Kotlin runs this block before the webLoadFinish initializer declared below, so that field
     * ends up false either way. The callbacks registered here only fire after construction.
     */
    init {
        initWebView()
    }

    companion object {

        /**
         * 从 JS 的 callback 中提取 boxId（如果有）并更新到 ViewModel 的 giftBoxId。
         */
        private fun LuckyDrawWebView.applyBoxIdFromCallback(data: String?) {
            // A null payload yields no parse and no update. Gson throws on malformed JSON.
            val callBackData = data?.let { Gson().fromJson(it, InitThemeCallBackData::class.java) }
            // Only a non-null boxId reaches the view model, so an existing giftBoxId is never
            // cleared from here.
            callBackData?.boxId?.let { boxId ->
                viewModel.updateGiftBoxId(boxId)
            }
        }
    }

    private var webLoadFinish = false

    private fun initWebView() {
        webLoadFinish = false
        webView.setBackgroundColor(fragment.requireContext().getColor(ColorRes.rr_black))
        addJSHandler()
        setWebViewListener()
        Timber.d("webview: initWebView")
    }

    private fun setWebViewListener() {
        webView.setWebTitleInterface(object : WhispersWebView.WebTitleCallBack {
            override fun onLoadWebTitle(title: String) {
            }
        })
        webView.setLinkToExternal(false)
        // This switch is static, so it affects every WebView in the process, not just this one.
        WebView.setWebContentsDebuggingEnabled(getLocalConfigStore().getWebViewEnableDebug())
        webView.setWebViewLoadCallback(object : WhispersWebViewClient.WebViewLoadCallback {
            override fun onPageCommitVisible(view: WebView?, url: String?) {
            }

            // The flag is set first, so any loadWebView call made from the callbacks below is
            // ignored.
            override fun onPageFinished(view: WebView?, url: String?) {
                webLoadFinish = true
                onWebLoadFinish()
                viewModel.webLoadFinish()
            }

            override fun onPageStarted(view: WebView?, url: String?) {
                viewModel.webLoadStartLoad()
            }

            override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?,
            ) {
                viewModel.webViewLoadError()
            }
        })
    }

    /**
     * Each name below must match the handler name the page's script calls. Handlers with empty
     * bodies accept the call and send nothing back.
     */
    private fun addJSHandler() {
        webView.addHandlerLocal(
                    "afterLoad",
                    object : BridgeHandler() {
                        override fun handler(
                                context: Context?,
                                data: String?,
                                callback: CallBackFunction?,
                        ) {
                            jsCallNativeAfterLoad(data, callback)
                        }
                    },
            )
        webView.addHandlerLocal(
                    "beforeBoxOpen",
                    object : BridgeHandler() {
                        override fun handler(
                                context: Context?,
                                data: String?,
                                callback: CallBackFunction?,
                        ) {
                        }
                    },
            )
        webView.addHandlerLocal(
                    "beforeWinCardZoom",
                    object : BridgeHandler() {
                        override fun handler(
                                context: Context?,
                                data: String?,
                                callback: CallBackFunction?,
                        ) {
                            jsCallNativeBeforeWinCardZoom()
                        }
                    },
            )
        webView.addHandlerLocal(
                    "beforeLostCardZoom",
                    object : BridgeHandler() {
                        override fun handler(
                                context: Context?,
                                data: String?,
                                callback: CallBackFunction?,
                        ) {
                            jsCallNativeBeforeLostCardZoom()
                        }
                    },
            )
        webView.addHandlerLocal(
                    "afterWin",
                    object : BridgeHandler() {
                        override fun handler(
                                context: Context?,
                                data: String?,
                                callback: CallBackFunction?,
                        ) {
                        }
                    },
            )
        webView.addHandlerLocal(
                    "afterLost",
                    object : BridgeHandler() {
                        override fun handler(
                                context: Context?,
                                data: String?,
                                callback: CallBackFunction?,
                        ) {
                            jsCallNativeAfterLost()
                        }
                    },
            )
    }

    /**
     * When the view model has no init data, the callback is never answered. The boxId from the JS
     * payload is used only when the native data has none. In that case it is copied into the reply
     * and the view model. If the native data already has a boxId, the JS value is ignored.
     */
    private fun jsCallNativeAfterLoad(data: String?, callback: CallBackFunction?) {
        viewModel.getH5InitData()?.let { callBackData ->
            val window = data?.let { Gson().fromJson(it, InitThemeCallBackData::class.java) }
            if (callBackData.boxId == null) {
                callBackData.boxId = window?.boxId
                viewModel.updateGiftBoxId(window?.boxId)
            }
            // The reply is the init data serialized with Gson, including any boxId filled in just
            // above.
            callback?.onCallBack(Gson().toJson(callBackData))
        }
    }

    private fun jsCallNativeBeforeWinCardZoom() {
        fragment.startShowWinCard()
    }

    private fun jsCallNativeBeforeLostCardZoom() {
        fragment.startShowNoWinFullScreen()
    }

    private fun jsCallNativeAfterLost() {
        // Nothing is shown when there is no draw data or it has no gallery.
        viewModel.luckyDrawData?.gallery?.let { gallery ->
            fragment.showNoWinWallpaperDialog(gallery)
        }
    }

    private fun initTheme(themeData: InitThemeData) {
        // The JS reply to initTheme may carry a boxId, which applyBoxIdFromCallback stores in the
        // view model.
        webView.callHandler("initTheme", Gson().toJson(themeData)) { data -> applyBoxIdFromCallback(data) }
    }

    fun onDestroyView() {
        // Detaching the load callback keeps page events that arrive after the view is gone from
        // reaching the fragment and view model.
        webView.setWebViewLoadCallback(null)
    }

    fun backFromFullScreen() {
        // The data is re-analysed before it is read, so the theme pushed to the page matches the
        // current state. Without init data, nothing is sent.
        viewModel.reAnalysisLuckyDrawData()
        val h5InitData = viewModel.getH5InitData() ?: return
        initTheme(h5InitData)
    }

    fun loadWebView(url: String) {
        if (!url.startsWith("https://${webView.assetLoaderHost}")) {
            viewModel.webViewLoadError()
            return
        }
        // After a page has finished loading, later calls do nothing until the flag is reset.
        if (webLoadFinish) return
        webView.loadUrl(url)
    }

    fun drawWinExecuteAnimation() {
        // Only the copy is switched to WIN and open; the stored h5InitData keeps its own draw status and
        // status.
        viewModel.getH5InitData()?.copy(userDrawStatus = "WIN", status = ThemeStatus.open)?.let { winData ->
            initTheme(winData)
        }
    }

    /**
     * Mirrors drawWinExecuteAnimation with "NO_WIN", again changing only the copy.
     */
    fun drawNotWinExecuteAnimation() {
        viewModel.getH5InitData()?.copy(userDrawStatus = "NO_WIN", status = ThemeStatus.open)?.let { winData ->
            initTheme(winData)
        }
    }

    /**
     * Destroys the WebView and drops the chrome client callback so that it no longer points back
     * into this screen.
     */
    fun onDestroy() {
        webView.onDestroy()
        webView.webChromeClientCallBack = null
    }

}
