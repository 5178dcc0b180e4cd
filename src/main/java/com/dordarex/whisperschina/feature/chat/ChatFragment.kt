/*
 * Hosts the concierge chat page in a web view and links it to native screens through a JS bridge.
 * reloadWebView drops any old web view, inflates a new one, wires its load callbacks and bridge
 * handlers in initWebView, then waits for a login token from the view model before loading the
 * page. When the page finishes loading with no recorded error, the article parsed from the
 * arguments in onCreate is pushed to the page once. Page requests arrive as JSON strings on named
 * handlers, each wrapped so that a thrown exception is logged and not rethrown. Images travel in
 * both directions as base64 data URLs.
 */
package com.dordarex.whisperschina.feature.chat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.config.RegionVersionConfig
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.core.base.baseview.WhispersWebViewClient
import com.dordarex.whisperschina.core.base.ext.actionToPhoneNumber
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.saveImageToAlbum
import com.dordarex.whisperschina.feature.chat.bean.ChatArticleBean
import com.dordarex.whisperschina.feature.chat.bean.JSOpenArticleRequest
import com.dordarex.whisperschina.feature.chat.bean.JSOpenFreeBenefitRequest
import com.dordarex.whisperschina.feature.chat.bean.JSOpenOrderRequest
import com.dordarex.whisperschina.feature.chat.bean.JSSaveImageRequest
import com.dordarex.whisperschina.feature.chat.bean.JSSendMessageResultRequest
import com.dordarex.whisperschina.feature.chat.bean.MessageType
import com.dordarex.whisperschina.feature.chat.databinding.FragmentChatBinding
import com.dordarex.whisperschina.feature.chat.databinding.LayoutChatWebviewBinding
import com.dordarex.whisperschina.navigationroute.navigateByPath
import com.dordarex.whisperschina.route_annotation.Route
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.interfaces.OnSelectLimitTipsListener
import com.luck.picture.lib.config.SelectorConfig
import com.smallbuer.jsbridge.core.BridgeHandler
import com.smallbuer.jsbridge.core.CallBackFunction
import java.io.File
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import com.google.gson.Gson

/**
 * Chat with the concierge: an H5 page in a web view, logged in with the token from
 * loginConciergeChat. The page and the app talk over the JS bridge: the page opens articles, orders
 * and free benefits, reports sent messages, asks for images to send or save and for the hotline;
 * the app hands on the article or benefit it was opened with.
 */
@Route(viewPage = "/chat/main")
class ChatFragment : BaseSecondFragment<FragmentChatBinding>(FragmentChatBindingInflater) {

    /**
     * Built on first use without locking, so it should only be read on the main thread.
     */
    internal val viewModel: ChatViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ChatViewModelProvider(this, null, FragmentProvider(this), null, null)
    )
    /**
     * Opens content and order details and the picture selector for the bridge handlers. Like
     * viewModel, it is built lazily without locking.
     */
    private val chatModule: ChatModuleInterface by lazy(
        LazyThreadSafetyMode.NONE,
        ChatModuleProvider(this, null, null)
    )

    internal val mainDispatcher: CoroutineDispatcher = Dispatchers.Main

    /**
     * Binding of the web view now in the container. It is replaced on every reload and cleared in
     * onDestroyView, so a destroyed view is not reached afterwards.
     */
    private var webViewBinding: LayoutChatWebviewBinding? = null
    /**
     * Article to hand to the page. It is set from the arguments in onCreate and cleared by
     * sendInitialContent.
     */
    private var article: ChatArticleBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument, or JSON that Gson cannot parse, leaves article null, so the chat
        // opens with no initial content.
        article = arguments?.getString("article")?.let {
            runCatching { Gson().fromJson(it, ChatArticleBean::class.java) }.getOrNull()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addToolbarWithPressHandler(binding.toolbar)
        ObserversLauncher(this).start(viewLifecycleOwner.lifecycleScope)
        // Only the hotline result is handled here. It follows the callHotline bridge call to
        // queryHotLine, and the returned number is dialled.
        observeUiAction(viewModel) { action ->
            if (action is ChatViewModel.ChatViewModelUiAction.QueryHotlineSuccess) {
                actionToPhoneNumber(action.hotline)
            }
        }
        // Runs for every new view, including a return from the back stack, because the old web
        // view was destroyed in onDestroyView.
        reloadWebView()
    }

    /**
     * Builds a new web view, logs in again and loads the chat page.
     */
    fun reloadWebView() {
        // Old views are removed and the previous web view destroyed before a new one is inflated,
        // so only one page and one set of bridge handlers is live at a time.
        binding.webviewContainer.removeAllViews()
        webViewBinding?.webView?.onDestroy()
        val webBinding = LayoutChatWebviewBinding.inflate(layoutInflater, binding.webviewContainer, true)
        webViewBinding = webBinding
        initWebView(webBinding)
        viewModel.startLoadWebView()
        viewLifecycleOwner.lifecycleScope.launch {
            val token = viewModel.queryConciergeChatLogin()
            // A null or empty token marks the view as failed and the page is never loaded, so
            // onPageFinished does not run for this attempt.
            if (token.isNullOrEmpty()) {
                viewModel.setViewStatus(ViewLoadStatus.ERROR)
                return@launch
            }
            // The token goes as a query parameter. For example, token abc loads baseUrl followed
            // by /h5/concierge/chat?token=abc.
            webBinding.webView.loadUrl("${RegionVersionConfig.baseUrl}/$CHAT_PAGE_PATH?token=$token")
        }
    }

    private fun initWebView(webBinding: LayoutChatWebviewBinding) {
        val webView = webBinding.webView
        webView.setLinkToExternal(false)
        webView.setWebViewLoadCallback(object : WhispersWebViewClient.WebViewLoadCallback {
            override fun onPageCommitVisible(view: WebView?, url: String?) {
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // An error already recorded for this load, from a missing token or a main-frame
                // failure, wins over the finish event. Only a load with no error marks success and
                // sends the initial article.
                if (viewModel.viewStatus.value != ViewLoadStatus.ERROR) {
                    viewModel.setViewStatus(ViewLoadStatus.SUCCESS)
                    sendInitialContent()
                }
            }

            override fun onPageStarted(view: WebView?, url: String?) {
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?,
            ) {
                // A null request counts as the main frame. Errors from sub-resources such as
                // images do not fail the whole page.
                if (request?.isForMainFrame != false) {
                    viewModel.setViewStatus(ViewLoadStatus.ERROR)
                }
            }
        })
        // Each handler gets the page's payload as a JSON string. A null payload or a missing id
        // does nothing, and malformed JSON throws into the wrapper from handler, which logs it.
        webView.addHandlerLocal("openArticle", handler { data, _ ->
            val contentId = data?.let { Gson().fromJson(it, JSOpenArticleRequest::class.java) }?.contentId
            contentId?.let { chatModule.pushToContentDetail(it, this) }
        })
        webView.addHandlerLocal("openOrder", handler { data, _ ->
            val orderId = data?.let { Gson().fromJson(it, JSOpenOrderRequest::class.java) }?.orderId
            orderId?.let { chatModule.pushToOrderDetail(it, this) }
        })
        webView.addHandlerLocal("openFreeBenefit", handler { data, _ ->
            val couponId = data?.let { Gson().fromJson(it, JSOpenFreeBenefitRequest::class.java) }?.couponId
            couponId?.let {
                // Free benefits are opened by route path rather than through chatModule, with the
                // chat view name passed as the entrance.
                findNavController().navigateByPath(
                    "/concierge_free_benefits/coupon_detail",
                    bundleOf("couponId" to it, "entrance" to ChatCountLy.VIEW_NAME)
                )
            }
        })
        webView.addHandlerLocal("sendMessageResult", handler { data, _ ->
            data?.let { Gson().fromJson(it, JSSendMessageResultRequest::class.java) }
                ?.let(::recordSendResult)
        })
        // The page gets no reply here; the chosen images are pushed back later through sendImage.
        webView.addHandlerLocal("chooseImage", handler { _, _ -> showPictureSelector() })
        webView.addHandlerLocal("saveImage", handler { data, _ ->
            val request = data?.let { Gson().fromJson(it, JSSaveImageRequest::class.java) }
            saveImage(request?.image)
        })
        // The number comes back as a ui action and is dialled by the observer set up in
        // onViewCreated.
        webView.addHandlerLocal("callHotline", handler { _, _ -> viewModel.queryHotLine() })
    }

    /**
     * Wraps a block as a bridge handler that ignores the context and logs any Exception, so bad
     * input from the page does not crash the app.
     */
    private fun handler(block: (String?, CallBackFunction?) -> Unit) = object : BridgeHandler() {
        override fun handler(context: Context?, data: String?, callback: CallBackFunction?) {
            try {
                block(data, callback)
            } catch (e: Exception) {
                Timber.e("chat bridge error: $e")
            }
        }
    }

    /**
     * Sends the article this chat was opened with, once, after the page has loaded.
     */
    private fun sendInitialContent() {
        val content = article ?: return
        // Clearing the field before the call makes the send one-shot: later page finishes, such as
        // after reloadWebView, send nothing. Any reply from the page is ignored.
        article = null
        webViewBinding?.webView?.callHandler("sendProduct", Gson().toJson(content)) { }
    }

    private fun recordSendResult(result: JSSendMessageResultRequest) {
        // A null errorCode means success; otherwise its string form is the error id. For example,
        // errorCode 500 gives success false and errorId "500".
        val success = result.errorCode == null
        val errorId = result.errorCode?.toString()
        when (result.messageType) {
            MessageType.TEXT -> ChatCountLy.sendTextEvent(success, errorId)
            // A missing orderId is recorded as an empty string.
            MessageType.ORDER -> ChatCountLy.sendOrderEvent(result.orderId ?: "", success, errorId)
            // The article is parsed again from the arguments because the article field is cleared
            // once it has been sent.
            MessageType.ARTICLE -> arguments?.getString("article")
                ?.let { Gson().fromJson(it, ChatArticleBean::class.java) }
                ?.let { ChatCountLy.sendProductEvent(it, success, errorId) }
            MessageType.IMAGE -> ChatCountLy.sendImageEvent(true, success, errorId)
            null -> Unit
        }
    }

    private fun showPictureSelector() {
        // The loading indicator is turned off by GalleryLoadingReset, both after a result and on
        // cancel.
        viewModel.setLoading(true)
        chatModule.showChatPictureSelector(
            requireContext(),
            this,
            object : OnSelectLimitTipsListener {
                override fun onSelectLimitTips(
                    context: Context?,
                    media: LocalMedia?,
                    config: SelectorConfig?,
                    limitType: Int
                ): Boolean = false
            },
            object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // Images are sent one after another in this coroutine, each waiting in
                    // sendImage. The loading reset runs only after all of them.
                    viewLifecycleOwner.lifecycleScope.launch {
                        result.orEmpty().forEach { media ->
                            val request = imageRequestFromPath(media.availablePath ?: return@forEach)
                            sendImage(request)
                        }
                        GalleryLoadingReset(this@ChatFragment).run()
                    }
                }

                override fun onCancel() {
                    GalleryLoadingReset(this@ChatFragment).run()
                }
            }
        )
    }

    private suspend fun sendImage(request: JSSaveImageRequest) {
        val webView = webViewBinding?.webView ?: return
        // The coroutine stays suspended until the continuation given to SendImageCallback is
        // resumed, which keeps the images in order. With no web view, the send is skipped.
        suspendCoroutine { cont ->
            webView.callHandler("sendImage", Gson().toJson(request), SendImageCallback(cont))
        }
    }

    /**
     * Reads a local image into a base64 data URL, as the page expects it.
     */
    internal suspend fun getImageObjectFromPath(path: String): JSSaveImageRequest = withContext(Dispatchers.IO) {
        // Content URIs are read through the content resolver and any other path as a file. A read
        // failure gives null bytes and a request with a null image.
        val bytes = runCatching {
            if (path.startsWith("content://")) {
                requireContext().contentResolver.openInputStream(android.net.Uri.parse(path))?.use { it.readBytes() }
            } else {
                File(path).readBytes()
            }
        }.getOrNull()
        // NO_WRAP keeps the base64 text on a single line inside the data URL.
        JSSaveImageRequest(bytes?.let { "data:image/jpeg;base64," + Base64.encodeToString(it, Base64.NO_WRAP) })
    }

    private fun saveImage(image: String?) {
        // Takes the part after "base64," in a data URL; a string without that marker is decoded
        // whole. A failed base64 or bitmap decode leaves bitmap null.
        val bitmap: Bitmap? = image?.substringAfter("base64,")?.let { encoded ->
            runCatching { Base64.decode(encoded, Base64.DEFAULT) }.getOrNull()
        }?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        if (bitmap == null) {
            viewLifecycleOwner.lifecycleScope.launch { SaveImageErrorDispatch(this@ChatFragment).run() }
            return
        }
        // Saved as JPEG at quality 100. Success and failure are each reported from a coroutine in
        // the view lifecycle scope.
        saveImageToAlbum(
            bitmap,
            Bitmap.CompressFormat.JPEG,
            100,
            { viewLifecycleOwner.lifecycleScope.launch { SaveImageSuccessDispatch(this@ChatFragment).run() } },
            { viewLifecycleOwner.lifecycleScope.launch { SaveImageErrorDispatch(this@ChatFragment).run() } },
        )
    }

    override fun onDestroyView() {
        // Destroys the web view before the binding is dropped; reloadWebView builds a new one for
        // the next view.
        webViewBinding?.webView?.onDestroy()
        webViewBinding = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Path of the chat page on the app's host.
         */
        const val CHAT_PAGE_PATH = "h5/concierge/chat"
    }
}
