/*
 * Shows one content article as an H5 page inside a WhispersWebView, with like, save, share,
 * booking and floating-message controls around it. onCreate copies the navigation arguments into
 * fields and the view model and starts the detail fetch. The view model's contentDetail LiveData
 * then drives onContentDetailChanged, which loads the page URL with an Authorization header. The
 * web view's load callbacks hide the skeleton and set pageLoadFinish, after which the booking bar
 * and float message may appear. JavaScript bridge handlers let the page request send-to-car, slide
 * previews, maps, new articles and the toolbar height, and the fragment pushes loading and slide
 * state back through callHandler. The web view instance outlives the fragment's view:
 * onDestroyView detaches it and only onDestroy destroys it.
 */
package com.dordarex.whisperschina.home.homepage.h5

import android.os.Bundle
import androidx.core.os.BundleCompat
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.WindowManager
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.example.myjetpackapplication.extensions.getAuthStatus
import com.example.myjetpackapplication.extensions.getLatestFeatureAccepts
import com.example.myjetpackapplication.extensions.getRequiredFeatureAccepts
import com.example.myjetpackapplication.extensions.jumpToChat
import com.example.myjetpackapplication.extensions.showCoinCheckingDialog
import com.example.myjetpackapplication.extensions.tabName
import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.common.countly.ContentView
import com.dordarex.whisperschina.common.countly.GarageEvent
import com.dordarex.whisperschina.common.permission.PermissionUtil
import com.dordarex.whisperschina.config.RegionVersionConfig
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.baseview.NormalPopup
import com.dordarex.whisperschina.core.base.baseview.WhispersWebView
import com.dordarex.whisperschina.core.base.baseview.WhispersWebViewClient
import com.dordarex.whisperschina.core.base.ext.BlackToast
import com.dordarex.whisperschina.core.base.ext.hideNoDataView
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.CustomTextAppearanceSpan
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.getActionBarAndStatusBarHeight
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.isNotNullAndNotBlank
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.FragmentH5ConciergeDetailBinding
import com.dordarex.whisperschina.databinding.ItemConciergeWebviewBinding
import com.dordarex.whisperschina.databinding.SkeletonContentDetailBinding
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.datatracking.CountlyManager
import com.dordarex.whisperschina.extensions.NavControllerExtension.navigateSafe
import com.dordarex.whisperschina.extensions.view.errorViewIsVisible
import com.dordarex.whisperschina.extensions.view.hideErrorView
import com.dordarex.whisperschina.extensions.view.launchPermissions
import com.dordarex.whisperschina.extensions.view.showErrorView
import com.dordarex.whisperschina.extensions.view.showNoDataView
import com.dordarex.whisperschina.feature.homepage.countly.ContentCountLy
import com.dordarex.whisperschina.feature.homepage.viewModel.HomepagePopupToastViewModel
import com.dordarex.whisperschina.feature.profile.collection.CollectViewModel
import com.dordarex.whisperschina.feature.sendtocar.MapFindLocationDialogFragment
import com.dordarex.whisperschina.feature.sendtocar.SendToCarDialogFragment
import com.dordarex.whisperschina.feature.sendtocar.SendToCarLocationParams
import com.dordarex.whisperschina.feature.sendtocar.SendToCarViewModel
import com.dordarex.whisperschina.home.garage.GarageFeatureManager
import com.dordarex.whisperschina.home.garage.tc.ConnectedTCDialogFragment
import com.dordarex.whisperschina.home.homepage.BottomDialog
import com.dordarex.whisperschina.home.homepage.detail.ContentRecommendAdapter
import com.dordarex.whisperschina.home.homepage.detail.preview.SlideImagePreviewView
import com.dordarex.whisperschina.home.homepage.detail.refactor.ConfigArticleH5Fragment
import com.dordarex.whisperschina.home.weixin.WeixinHandler
import com.dordarex.whisperschina.model.bean.ContentCategory
import com.dordarex.whisperschina.model.bean.ContentH5DetailBean
import com.dordarex.whisperschina.model.bean.ContentRecommendContentListModel
import com.dordarex.whisperschina.model.bean.JSClickMapRequest
import com.dordarex.whisperschina.model.bean.JSPushToNewArticleRequest
import com.dordarex.whisperschina.model.bean.JSSendToCarRequest
import com.dordarex.whisperschina.model.bean.JSSlideSectionRequest
import com.dordarex.whisperschina.model.bean.LocatePositionsDetailBean
import com.dordarex.whisperschina.model.bean.toFavorite
import com.dordarex.whisperschina.repository.localconfig.getLocalConfigStore
import com.dordarex.whisperschina.service.wccs.model.LatestDocumentWithFeatureName
import com.dordarex.whisperschina.service.wvcs.getGarageStore
import com.dordarex.whisperschina.store.ConciergeAuthStore
import com.dordarex.whisperschina.store.PageLevelStore
import com.dordarex.whisperschina.store.ProfileStore
import com.dordarex.whisperschina.store.UserInfoStore
import com.dordarex.whisperschina.utils.NetWorkUtils
import com.smallbuer.jsbridge.core.BridgeHandler
import com.smallbuer.jsbridge.core.CallBackFunction
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.viewmodel.resolveViewModel
import timber.log.Timber
import androidx.core.content.res.ResourcesCompat
import com.dordarex.whisperschina.R
import com.google.gson.Gson
import androidx.viewbinding.ViewBinding
import unnamed.StringResources
import unnamed.ViewIds
import java.util.Objects

/**
 * Reads a Long argument that may be stored either as a numeric string or as a numeric serializable
 * value. A null bundle or an absent key gives null. "42" gives 42 through toLongOrNull, and a
 * stored Int 42 gives 42L through Number.toLong. A key that is present but holds null fails both
 * reads and yields null.
 */
private fun Bundle?.getLongCompat(key: String): Long? {
    this ?: return null
    if (!this.containsKey(key)) return null
    // The string form is tried first, so a numeric string wins; a non-numeric string drops through
    // to the serializable read.
    getString(key)?.toLongOrNull()?.let { return it }
    return BundleCompat.getSerializable(this, key, Number::class.java)?.toLong()
}

/**
 * Open, so subclasses such as ContentDetailFromNameFragment can change how the detail is fetched
 * and can override the open hooks for tracking, titles, sharing and booking.
 */
open class ConciergeH5DetailFragment : BaseSecondFragment<FragmentH5ConciergeDetailBinding>(
    FragmentH5ConciergeDetailBinding::inflate) {

    /**
     * Fragment-scoped detail view model. onCreate also copies contentId, contentTypeId,
     * conciergeTagId and recommendType into it from the arguments.
     */
    open val viewModel: ContentH5DetailViewModel by viewModel()
    /**
     * Activity-scoped, so its sendToCarSending state belongs to the activity rather than to this
     * fragment.
     */
    private val sendToCarViewModel by activityViewModel<SendToCarViewModel>()

    /**
     * Read from the "contentId" argument in onCreate. It is passed to getContentH5Detail and also
     * used in analytics and the image preview.
     */
    internal var contentId: Long? = null
    /**
     * Set the first time the skeleton is finished. From then on showSkeletonLoading does nothing,
     * even after the view is recreated.
     */
    private var isSkeletonShown = false
    /**
     * Kept so that showing a new terms dialog first dismisses the previous one.
     */
    private var tcDialog: ConnectedTCDialogFragment? = null
    /**
     * Kept so that showing a new send-to-car dialog first dismisses the previous one.
     */
    private var sendToCarDialog: SendToCarDialogFragment? = null
    /**
     * True from onPageCommitVisible until the next onPageStarted. It gates showBookInfoAndFloat
     * and stops onContentDetailChanged from loading the URL again when the detail is delivered
     * again.
     */
    private var pageLoadFinish = false
    /**
     * Filled from the "anchor" argument and never null after onCreate, because getString falls
     * back to "". It is appended to the page URL only when not blank.
     */
    private var anchor: String? = null
    private var collectViewModel: CollectViewModel? = null
    private var autoScrollPosition: LocatePositionsDetailBean? = null
    /**
     * Toolbar height plus top margin in dp, sent to the page as the navigationBarHeight query
     * parameter. The value 84 stays until updateNavigationBarHeight runs from the post in
     * onViewCreated, so a URL built before then carries 84.
     */
    private var navigationBarHeight: Int = 84

    override fun shouldHandleBackPressed(): Boolean = true

    open fun canShowRippleFloat(): Boolean = true

    /**
     * Received in onShowCustomView and told in onHideCustomView that the full-screen video view
     * has gone.
     */
    private var webViewCustomViewCallback: WebChromeClient.CustomViewCallback? = null

    /**
     * The web view's scrollY, saved when full-screen video starts and scrolled back to after it
     * ends.
     */
    private var videoPosition : Int = 0

    /**
     * Protected and JvmField so subclasses reach the field directly. It may be supplied through
     * setWebview before onViewCreated; otherwise onViewCreated inflates one.
     */
    @JvmField protected var webview: WhispersWebView? = null

    fun getWebview() = webview

    /**
     * Lazy, so it is created the first time showRecommendContents wires up the list.
     */
    private val contentRecommendAdapter by lazy { ContentRecommendAdapter() }

    /**
     * Lazy and held for the fragment's whole life, so the same skeleton view is reused when the
     * view is recreated. It is open so subclasses can supply another layout.
     */
    open val skeletonBinding: ViewBinding by lazy { inflateSkeletonBinding() }

    /**
     * Activity-scoped source of toast messages, collected while the view is at least started.
     */
    internal val popupToastViewModel by activityViewModel<HomepagePopupToastViewModel> ()

    fun setPageLoadFinish(value: Boolean) {
        pageLoadFinish = value
    }

    fun getPageLoadFinish(): Boolean {
        return pageLoadFinish
    }

    fun setWebview(view: WhispersWebView?) {
        webview = view
    }

    fun setContentId(id: Long?) {
        contentId = id
    }

    fun getContentId(): Long? {
        return contentId
    }

    /**
     * Last step of the booking chain: navigation to order confirmation happens only inside the
     * callback of the required "concierge" feature-accepts check.
     */
    private fun gotoOrderConfirmFragment() {
        activity?.getRequiredFeatureAccepts("concierge") {
            navigateToOrderConfirm()
        }
    }

    private fun onRecommendContentsChanged(recommendList: List<ContentRecommendContentListModel>) {
        showRecommendContents(recommendList)
    }

    /**
     * position is ignored; only the clicked model chooses the target page.
     */
    private fun onRecommendItemClick(
        model: ContentRecommendContentListModel,
        position: Int
    ) {
        navigateToContentDetailPage(model)
    }

    /**
     * Called from onViewCreated with viewLifecycleOwner, so each recreated view gets fresh
     * observers and the old ones end with the old view.
     */
    private fun setObserver() {
        viewLifecycleOwner.run {
            lifecycleScope.launch {
                // Button selection and enablement follow uiState only while the view is resumed.
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    observeUiState()
                }
            }
            viewModel.contentDetail.observe(viewLifecycleOwner, this@ConciergeH5DetailFragment::onContentDetailChanged)
            // Null recommendation lists are ignored.
            viewModel.recommendContents.observe(viewLifecycleOwner, { it?.let(this@ConciergeH5DetailFragment::onRecommendContentsChanged) })
            // Each loading change is forwarded to the page through the sendToCarLoading handler.
            sendToCarViewModel.sendToCarSending.observe(viewLifecycleOwner, this@ConciergeH5DetailFragment::onSendToCarLoadingChanged)
        }
    }

    /**
     * Reached only through showBookInfoAndFloat, so the float-message observer is attached only
     * after the page has become visible.
     */
    private fun setFloatMessage() {
        viewModel.floatingMessageEnableState.observe(viewLifecycleOwner, this::onFloatMessageTypeChanged)
    }

    /**
     * Registers the named bridge handlers the H5 page can call. Handlers that take a payload
     * ignore null or empty data. Malformed JSON is replaced by a default-constructed request,
     * which then meets the same isNull() check as parsed data.
     */
    private fun addJSHandler() {
        webview?.addHandlerLocal("sendToCar", object : BridgeHandler() {
            override fun handler(context: Context?, data: String?, function: CallBackFunction?) {
                data?.takeIf { it.isNotEmpty() }?.let {
                    val request = try {
                        Gson().fromJson(it, JSSendToCarRequest::class.java)
                    } catch (e: Exception) {
                        JSSendToCarRequest()
                    }
                    // Because let is inline, this return leaves the handler function itself.
                    if (request.isNull()) return

                    // requiredAccept reports the terms groups still to be accepted. A non-empty
                    // list shows the terms dialog first and opens the send dialog only after
                    // acceptance. An empty list opens the send dialog at once, and so does the
                    // second callback.
                    sendToCarViewModel.requiredAccept(
                        { groups ->
                            if (groups.isNotEmpty()) {
                                showTCDialog(groups, request)
                            } else {
                                showSendToCarDialog(request)
                            }
                        },
                        { showSendToCarDialog(request) }
                    )
                }
            }
        })
        webview?.addHandlerLocal("sendToCarEnable", object : BridgeHandler() {
            override fun handler(context: Context?, data: String?, function: CallBackFunction?) {
                // Replies asynchronously with {"enabled": true|false}; when function is null, no
                // reply is sent.
                sendToCarViewModel.checkSupportSendToCarAsync {
                    val jsonObj = JSONObject()
                    jsonObj.put("enabled", it)
                    function?.onCallBack(jsonObj.toString())
                }
            }
        })
        webview?.addHandlerLocal("clickFindLocationInCar", object : BridgeHandler() {
            override fun handler(context: Context?, data: String?, function: CallBackFunction?) {
                // Navigation starts first, then the page receives an empty reply.
                navigationToSendToCarArticle()
                function?.onCallBack("")
            }
        })
        webview?.addHandlerLocal("clickSlideSection", object : BridgeHandler() {
            override fun handler(context: Context?, data: String?, function: CallBackFunction?) {
                data?.takeIf { it.isNotEmpty() }?.let {
                    val request = try {
                        Gson().fromJson(it, JSSlideSectionRequest::class.java)
                    } catch (e: Exception) {
                        JSSlideSectionRequest()
                    }
                    if (request.isNull()) return
                    // Opens the slide preview; page changes inside it are reported back to the
                    // page through slideSwitch.
                    showImagePreview(request.slides!!, request.index!!, request.sectionId!!)
                }
            }
        })
        webview?.addHandlerLocal("clickMap", object : BridgeHandler() {
            override fun handler(context: Context?, data: String?, function: CallBackFunction?) {
                data?.takeIf { it.isNotEmpty() }?.let {
                    val request = try {
                        Gson().fromJson(it, JSClickMapRequest::class.java)
                    } catch (e: Exception) {
                        JSClickMapRequest()
                    }
                    if (request.isNull()) return
                    // Null coordinates, title or address are passed on; navigateToVehicleFinder
                    // turns a null title or address into an empty string.
                    navigateToVehicleFinder(request.latitude, request.longitude, request.title, request.address)
                }
            }
        })
        webview?.addHandlerLocal("pushToNewArticle", object : BridgeHandler() {
            override fun handler(context: Context?, data: String?, function: CallBackFunction?) {
                data?.takeIf { it.isNotEmpty() }?.let {
                    val request = try {
                        Gson().fromJson(it, JSPushToNewArticleRequest::class.java)
                    } catch (e: Exception) {
                        JSPushToNewArticleRequest()
                    }
                    if (request.isNull()) return
                    // A contentId such as "123" becomes 123. A non-numeric or null value gives
                    // null, and nothing is navigated.
                    val id = try {
                        request.contentId?.toLong()
                    } catch (e: Exception) {
                        null
                    }
                    id?.let {
                        // The new article inherits this page's contentTypeId.
                        // recommendTypeConcierge is true only when this page's recommendType is
                        // exactly "concierge".
                        findNavController().navigate(
                            ViewIds.action_global_nav_concierge_detail,
                            ContentCountLy.toContentDetailParams(
                                "contentDetailRecommend",
                                id,
                                viewModel.contentTypeId,
                                recommendTypeConcierge = viewModel.recommendType == "concierge"
                            )
                        )
                    }
                }
            }
        })
        webview?.addHandlerLocal("getNavigationBarHeight", object : BridgeHandler() {
            override fun handler(context: Context?, data: String?, function: CallBackFunction?) {
                // With no binding, for example after the view is destroyed, the page receives no
                // reply at all.
                if (getTempBinding() == null) return
                val jsonObj = JSONObject()
                // Same toolbar height plus top margin as updateNavigationBarHeight, but measured
                // at call time and converted to dp by ScreenUtils.px2dp.
                jsonObj.put("height", ScreenUtils.px2dp(
                    BaseApplication.get().applicationContext,
                    (binding.toolbar.height + ((binding.toolbar.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)).toFloat()))
                function?.onCallBack(jsonObj.toString())
            }
        })
    }

    /**
     * Open so subclasses can route recommendation clicks elsewhere. The parameters are built the
     * same way as in the pushToNewArticle handler.
     */
    open fun navigateToContentDetailPage(content: ContentRecommendContentListModel) {
        findNavController().navigateSafe(
            ViewIds.nav_concierge_detail,
            ContentCountLy.toContentDetailParams(
                "contentDetailRecommend",
                content.contentId,
                viewModel.contentTypeId,
                recommendTypeConcierge = viewModel.recommendType == "concierge"
            )
        )
    }

    /**
     * Opens the vehicle finder map for an address tapped inside the article, then records the
     * Locating event with entrance "Article address".
     */
    private fun navigateToVehicleFinder(
        latitude: Double?,
        longitude: Double?,
        title: String?,
        address: String?
    ) {
        val params = SendToCarLocationParams.buildArticleParam(
            title = title.orEmpty(),
            formattedAddress = address.orEmpty(),
            latitude = latitude,
            longitude = longitude
        )
        findNavController().navigateSafe(
            ViewIds.vehicleFinderFragment,
            bundleOf(
                "sendToCarLocationParams" to params,
                "entrance" to "Address in article"
            )
        )
        CountLyCommonEventBuilder("Locating", "map", "garage", CONTENT_VIEW_NAME, "Enter map:Locating")
            .addSegments("Entrance", "Article address")
            .build().record()
    }

    /**
     * findNavController throws when no NavController is attached; that case is logged and nothing
     * is navigated. A null hmiVersion is passed on as it is.
     */
    private fun navigateToSendToCarArticle(hmiVersion: String?) {
        val controller: NavController? = try {
            findNavController()
        } catch (e: Exception) {
            Timber.e("No NavController set found")
            null
        }
        controller?.navigateSafe(
            ViewIds.nav_config_article,
            bundleOf(
                "contentCategory" to ContentCategory.s2cGuidance,
                "hmiVersion" to hmiVersion
            )
        )
    }

    /**
     * Wires the web view callbacks, the UI action observer and the like, save and share buttons.
     * It runs once per view from onViewCreated, after the web view exists.
     */
    private fun addListener() {
        webview?.run {
            setWebTitleInterface(ConciergeH5DetailFragmentTitleCallback())
            setLinkToExternal(false)
            // Remote debugging is a process-wide switch. It is set from local config each time a
            // view is created.
            WebView.setWebContentsDebuggingEnabled(getLocalConfigStore().webViewEnableDebug)
            // Any request that carries a URL is consumed (returns true), so the web view never
            // follows links itself. CN builds ask for confirmation in a popup first; other builds
            // open the link at once and record it. A null request or URL returns false and leaves
            // the load to the web view.
            setOverrideUrlCallback(object : WhispersWebViewClient.WebViewOverrideUrlCallback {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    request?.url?.let {
                        if (GarageFeatureManager.isCN) {
                            showOpenOtherAppDialog(it)
                        } else {
                            openLink(it)
                            CountLyCommonEventBuilder("open hyperlink", "content", "homepage", CONTENT_VIEW_NAME, "open hyperlink")
                                .addSegments("url", it.toString())
                                .build().record()
                        }
                        return true
                    }
                    return false
                }
            })
            setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                onWebScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
            }
            // Applies the current scroll once, so the title alphas match a reused web view that is
            // already scrolled.
            scrollY.run(::setTitleAlpha)

            webChromeClientCallBack = object : WhispersWebView.WebChromeClientCallBack{
                // Full-screen video: saves the scroll, switches to landscape full screen, hides
                // the web view and hosts the video view in flVideoContainer.
                override fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {
                    videoPosition = webview?.scrollY ?: 0
                    webViewCustomViewCallback = callback
                    requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    getWebview()?.visibility = View.GONE
                    getTempBinding()?.flVideoContainer?.let {
                        it.visibility = View.VISIBLE
                        it.addView(view)
                    }

                }

                // Reverses onShowCustomView. The callback is told first, then the web view
                // reappears, portrait is restored, the flag is cleared and the container is
                // emptied.
                override fun onHideCustomView() {
                    webViewCustomViewCallback?.onCustomViewHidden()
                    getWebview()?.visibility = View.VISIBLE
                    requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    getTempBinding()?.flVideoContainer?.let {
                        it.visibility = View.GONE
                        it.removeAllViews()
                    }

                    // 恢复到视频退出前 webView播放的位置
                    webview?.postDelayed({
                        webview?.scrollTo(0, videoPosition)
                    }, 300)
                }

            }

            setWebViewLoadCallback(object : WhispersWebViewClient.WebViewLoadCallback {

                // pageLoadFinish must be true before showBookInfoAndFloat runs, because that
                // method does nothing while it is false. finishSkeletonLoading tolerates repeated
                // calls, so an earlier removal by an error branch does no harm.
                override fun onPageCommitVisible(
                    view: WebView?,
                    url: String?
                ) {
                    finishSkeletonLoading()
                    setPageLoadFinish(true)
                    showBookInfoAndFloat()
                    contentDetailLoadSuccess()
                    getWebview()?.setBackgroundColor(Color.BLACK)
                    getWebview()?.showUi()
                    Timber.i("is main thread : ${Looper.myLooper() == Looper.getMainLooper()}")
                }

                override fun onPageStarted(view: WebView?, url: String?) {
                    Timber.i("is main thread : ${Looper.myLooper() == Looper.getMainLooper()}")
                    // Each page start clears the flag until the next commit. In between,
                    // showBookInfoAndFloat does nothing and a delivered detail would load the URL
                    // again.
                    setPageLoadFinish(false)
                }

                override fun onPageFinished(view: WebView?, url: String?) { }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    Timber.i("is main thread : ${Looper.myLooper() == Looper.getMainLooper()}")
                }

                override fun onReceivedHttpError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    errorResponse: WebResourceResponse?
                ) {
                    super.onReceivedHttpError(view, request, errorResponse)
                }

                override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler?,
                    error: SslError?
                ) {
                    super.onReceivedSslError(view, handler, error)
                }
            } )
        }
        // Maps the view model's detail outcomes to overlays on binding.container. Success clears
        // both the error and no-data views. The other outcomes first remove the skeleton.
        observeUiAction(viewModel) {
            when (it) {
                is ContentH5DetailViewModel.ContentH5DetailAction.ContentDetailSuccess -> {
                    hideErrorView(binding.container)
                    hideNoDataView(binding.container)
                }
                is ContentH5DetailViewModel.ContentH5DetailAction.ContentDetailEmpty -> {
                    // Empty content hides the web view and shows the no-data view with the
                    // empty-detail texts.
                    finishSkeletonLoading()
                    hideErrorView(binding.container)
                    webview?.visibility = View.GONE
                    showEmptyView()
                }
                is ContentH5DetailViewModel.ContentH5DetailAction.ContentDetailError -> {
                    // A non-network error hides the web view and shows the recommendation list
                    // instead, through queryRecommendContents.
                    finishSkeletonLoading()
                    hideNoDataView(binding.container)
                    hideErrorView(binding.container)
                    webview?.visibility = View.GONE
                    queryRecommendContents()
                }
                is ContentH5DetailViewModel.ContentH5DetailAction.ContentDetailNetworkError -> {
                    finishSkeletonLoading()
                    hideNoDataView(binding.container)
                    // Checked before showErrorView: when the error view is already up from an
                    // earlier failure, the message is also shown as a toast.
                    if (errorViewIsVisible(binding.container)) {
                        it.message?.let { message ->
                            showToast(requireContext(), message)
                        }
                    }
                    // The retry fetches again only when connected; otherwise it just shows the
                    // network toast.
                    showErrorView(binding.container) {
                        if (NetWorkUtils.isConnected(requireContext())) {
                            getContentH5Detail()
                        } else {
                            showToast(requireContext(), StringResources.network_error_toast)
                        }
                    }
                }
            }
        }

        // isSelected is read as the current liked state: a selected button unlikes, otherwise it
        // likes. On success the local favorites in collectViewModel are updated when that view
        // model exists. On failure the server message, or a generic error, is shown as a toast.
        // Both outcomes are recorded.
        binding.likeBtn.setOnClickListener {
            if (it.isSelected) {
                viewModel.unlike({
                    recordLike(isLike = false, success = true)
                    viewModel.contentId?.let { id ->
                        collectViewModel?.remove(id, true)
                    }
                }, { error ->
                    showToast(requireContext(), error ?: getString(StringResources.common_server_error), BlackToast, ScreenUtils.dp2px(context, 16f))
                    recordLike(isLike = false, success = false)
                })
            } else {
                viewModel.like({
                    recordLike(isLike = true, success = true)
                    viewModel.contentDetail.value?.let { content ->
                        collectViewModel?.insert(content.toFavorite(), true)
                    }
                }, { error ->
                    showToast(requireContext(), error ?: getString(StringResources.common_server_error), BlackToast, ScreenUtils.dp2px(context, 16f))
                    recordLike(isLike = true, success = false)
                })
            }
        }

        // Same pattern as the like button; only a successful save also shows a confirmation toast.
        binding.saveBtn.setOnClickListener {
            if (it.isSelected) {
                viewModel.unsave({
                    recordBookmark(isSave = false, success = true)
                    viewModel.contentId?.let { id ->
                        collectViewModel?.remove(id)
                    }
                }, { error ->
                    recordBookmark(isSave = false, success = false)
                    showToast(requireContext(), error ?: getString(StringResources.common_server_error), BlackToast, ScreenUtils.dp2px(context, 16f))
                })
            } else {
                viewModel.save({
                    showToast(context, StringResources.toast_save_success, BlackToast, ScreenUtils.dp2px(context, 16f))
                    recordBookmark(isSave = true, success = true)
                    viewModel.contentDetail.value?.let { content ->
                        collectViewModel?.insert(content.toFavorite())
                    }
                }, { error ->
                    showToast(requireContext(), error ?: getString(StringResources.common_server_error), BlackToast, ScreenUtils.dp2px(context, 16f))
                    recordBookmark(isSave = true, success = false)
                })
            }
        }
        binding.shareBtn.setOnClickListener {
            onShareClick()
        }
    }

    /**
     * Runs for every contentDetail value, including the value delivered again after the view is
     * recreated. Share stays hidden for null content or a null shareEnabled.
     */
    private fun onContentDetailChanged(content: ContentH5DetailBean?) {
        showBookInfoAndFloat()
        setCanShare(content?.shareEnabled ?: false)
        getSaveOrLikeInfo()
        content?.run {
            // These returns leave the whole function, because run is inline. When offline or when
            // the page is already loaded, the URL load, the start event and the ContentView record
            // are all skipped.
            if (!NetWorkUtils.isConnected(requireContext())) return
            if (pageLoadFinish) return
            htmlUrl?.let {
                val headers = HashMap<String, String>()
                val user = UserInfoStore.get().userInfo
                // With no stored user no header is sent.
                if (user != null) {
                    // For example, token_type "Bearer" and access_token "abc" give the header
                    // "Bearer abc".
                    headers["Authorization"] = "${user.token_type} ${user.access_token}"
                }
                val uri = Uri.parse(it)
                // The URL is loaded only when its host equals RegionVersionConfig.host and it is
                // not a file URL. Any other URL shows the error view with the same retry as a
                // network error.
                if (uri?.host == RegionVersionConfig.host && !URLUtil.isFileUrl(it)) {
                    webview?.loadUrl(getWithAnchorUrl(it), headers)
                } else {
                    showErrorView(binding.container) {
                        if (NetWorkUtils.isConnected(requireContext())) {
                            getContentH5Detail()
                        } else {
                            showToast(requireContext(), StringResources.network_error_toast)
                        }
                    }
                }
            }
            // Recorded even when htmlUrl is null, as long as the checks above passed.
            contentLoadSuccessStartContentEvent(this)
        } ?: run {
            // With no content, the web view is hidden.
            webview?.hideUi()
        }

        // Recorded only when countlyView() returns null. With null content, every field is null.
        if (countlyView() == null)
            ContentView.ContentDetail(
                content?.contentType,
                contentId?.toString(),
                viewModel.contentTypeId?.toString(),
                content?.tagList?.map { it.tagId }?.joinToString(","),
                content?.productId
            ).record()
    }

    private fun getWithAnchorUrl(url: String): String {
        return try {
            val builder = Uri.parse(url).buildUpon()
            if (anchor.isNotNullAndNotBlank()) {
                builder.appendQueryParameter("anchor", anchor)
            }
            builder.appendQueryParameter("navigationBarHeight", navigationBarHeight.toString())
            builder.build().toString()
        } catch (e: Exception) {
            Timber.e(e)
            url
        }
    }

    /**
     * Compares exact runtime classes, so only these three classes record this event; any other
     * subclass records nothing unless it overrides. conciergeTagId is read through getLongCompat,
     * so a string or a numeric argument both work.
     */
    open fun contentLoadSuccessStartContentEvent(content: ContentH5DetailBean) {
        if (this::class.java == ConciergeH5DetailFragment::class.java || this::class.java == ConfigArticleH5Fragment::class.java ||
            this::class.java == ContentDetailFromNameFragment::class.java) {
            val conciergeTagId = arguments.getLongCompat("conciergeTagId")
            CountLyCommonEventBuilder(
                "content detail", "content", tabName, CONTENT_VIEW_NAME, "content detail started").let { builder ->
                builder.addSegments("contentId", content.contentId?.toString())
                    .addSegments("contentTypeId", content.contentTypeId?.toString())
                    .addSegments("tagId", content.tagList?.map { it.tagId }?.joinToString(","))
                    .addSegments("contentType", content.contentType)
                    .addSegments("publishChannel", content.publishChannel)
                    .addSegments("userLayer", ProfileStore.getProfile()?.layer)
                    .addSegments("entrance", arguments?.getString("entrance"))
                    .addSegments("articleBadgeType", arguments?.getString("articleBadgeType"))
                    .addSegments("articleLabel", arguments?.getString("articleLabel"))
                    .addSegments("sectionType", arguments?.getString("sectionType"))
                    .addSegments("contentSection", arguments?.getString("contentSection"))
                    .addSegments("conciergeTagId", conciergeTagId?.toString()).build().record()

            }
        }
    }

    /**
     * Hook called after the page becomes visible; it is empty here.
     */
    open fun contentDetailLoadSuccess() {}

    /**
     * Open so subclasses decide how the detail is fetched. It is called from onCreate and from the
     * error-view retries.
     */
    open fun getContentH5Detail() {
        viewModel.getContentH5Detail(contentId)
    }

    open fun queryRecommendContents() {
        viewModel.getRecommendContents()
    }

    /**
     * Called on every contentDetail change.
     */
    open fun getSaveOrLikeInfo() {
        viewModel.getSaveOrLikeInfo()
    }

    fun showEmptyView() {
        showNoDataView(binding.container)
            .setTitle(StringResources.content_detail_empty_title)
            .setContentText(StringResources.content_detail_empty_description)
    }

    /**
     * Sets up the list only while it has no adapter. Setup covers the layout manager, top padding
     * equal to the action bar plus status bar height, the click handler, the header texts and the
     * first list. Later calls only make the container visible again and submit nothing.
     */
    private fun showRecommendContents(recommendList: List<ContentRecommendContentListModel>) {
        binding.recommendContentContainer.showUi()
        if (binding.recommendContents.adapter == null) {
            binding.recommendContents.layoutManager = LinearLayoutManager(context)
            binding.recommendContents.adapter = contentRecommendAdapter
            binding.recommendContentContainer.setPadding(0, requireContext().getActionBarAndStatusBarHeight(), 0, 0)
            contentRecommendAdapter.onItemClickListener = ::onRecommendItemClick
            binding.layoutIncludeRecommend.run {
                title.text = getRecommendTitle()
                subTitle.text = getString(StringResources.content_detail_content_error_subtitle)
            }
            contentRecommendAdapter.submitList(recommendList)
        }

    }

    /**
     * Shows the booking bar for concierge content and hides it otherwise. With the CTA enabled,
     * the owner layout shows and the non-owner button hides; otherwise the reverse.
     */
    open fun setBookOption(content: ContentH5DetailBean?) {
        if (content?.isConcierge() == true) {
            binding.bookBtnLayout.isVisible = true
            binding.layoutCtaOwner.isVisible = viewModel.isCtaEnabled()
            binding.buttonCatNoOwner.isVisible = !viewModel.isCtaEnabled()
            binding.buttonCatNoOwner.text = bookTextSpanForNonRROwner()
            binding.bookBtn.setOnClickListener { onBookClick() }
            binding.buttonCatNoOwner.setOnClickListener { onNonOwnerBookClick() }
            binding.conciergeConnectBtn.setOnClickListener { onConciergeConnectClick() }
        } else {
            binding.bookBtnLayout.isVisible = false
        }
    }

    /**
     * Styles the book_now_non_rr_owner string. The first span covers as many leading characters as
     * book_now_non_rr_owner_connect has, and the second covers the rest. Both spans use the
     * hyqihei_medium font with different text appearances.
     */
    private fun bookTextSpanForNonRROwner(): Spannable {
        val line1TitleS = getString(StringResources.book_now_non_rr_owner_connect)
        val line2SubTitleS = getString(StringResources.book_now_non_rr_owner)
        val braveRegular = ResourcesCompat.getFont(requireContext(), R.font.hyqihei_medium)
        val line1 = CustomTextAppearanceSpan(
            Objects.requireNonNull(requireContext()),
            R.style.BTN1_Medium_Black,
            braveRegular
        )
        val line2 = CustomTextAppearanceSpan(
            Objects.requireNonNull(requireContext()),
            R.style.Body2_Regular_Black,
            braveRegular
        )
        val result = SpannableStringBuilder(line2SubTitleS)
        result.setSpan(line1, 0, line1TitleS.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        result.setSpan(line2, line1TitleS.length, line2SubTitleS.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return result
    }

    /**
     * A profile whose coin check is not approved gets the checking dialog and the flow stops; a
     * missing profile is let through. Going on disables the float message first.
     */
    private fun onBookClick() {
        val profile = ProfileStore.getProfile()
        if (profile != null && !profile.isCoinCheckApproved()) {
            activity?.showCoinCheckingDialog()
            return
        }
        viewModel.disableFloatingMessage()
        onContentBook()
    }

    /**
     * Same gate as onBookClick, but it opens the guide dialog instead of booking.
     */
    private fun onNonOwnerBookClick() {
        val profile = ProfileStore.getProfile()
        if (profile != null && !profile.isCoinCheckApproved()) {
            activity?.showCoinCheckingDialog()
            return
        }
        viewModel.disableFloatingMessage()
        navigateToGuideDialog()
    }

    /**
     * No coin-check gate here; popUpContact applies its own.
     */
    private fun onConciergeConnectClick() {
        viewModel.disableFloatingMessage()
        popUpContact()
    }

    /**
     * Hidden for None or when the CTA button may not show. LayerUpdateCelebration gets its own
     * text; every other type gets the general one. Closing records an event and disables the
     * message in the view model.
     */
    private fun onFloatMessageTypeChanged(floatingType: FloatMessageType) {
        if (floatingType == FloatMessageType.None || !viewModel.canShowCTAButton()) {
            binding.layoutFloat.isVisible = false
        } else {
            binding.layoutFloat.isVisible = true
            binding.layoutFloat.setText(
                getString(
                    if (floatingType == FloatMessageType.LayerUpdateCelebration)
                        StringResources.content_float_message_layout_update
                    else
                        StringResources.content_float_message
                )
            )
            binding.layoutFloat.onCloseListener = {
                CountlyManager.getInstance().recordEvent("Concierge-ContentDetail-FloatMes-Close")
                viewModel.disableFloatingMessage()
            }
        }
    }


    /**
     * setEventType(success) marks the outcome. contentType is null until the detail has loaded.
     */
    private fun recordBookmark(isSave: Boolean, success: Boolean) =
            CountLyCommonEventBuilder(
                "my bookmark",
                "profile",
                tabName,
                CONTENT_VIEW_NAME,
                if (isSave) "content bookmarked" else "cancel content bookmarked"
            ).setEventType(success)
                .addSegments("contentId", contentId?.toString())
                .addSegments("contentType", viewModel.contentDetail.value?.contentType)
                .build().record()

    private fun recordLike(isLike: Boolean, success: Boolean) =
        CountLyCommonEventBuilder(
            "my like",
            "profile",
            tabName,
            CONTENT_VIEW_NAME,
            if (isLike) "content liked" else "cancel content liked"
        ).setEventType(success)
            .addSegments("contentId", contentId?.toString())
            .addSegments("contentType", viewModel.contentDetail.value?.contentType)
            .build().record()

    /**
     * Acts only while the fragment is visible. With no loaded detail nothing happens; otherwise
     * the whole detail bean goes into the bundle as "ARTICLE".
     */
    private fun navigateToOrderConfirm() {
        if (isVisible) {
            val article = viewModel.contentDetail.value ?: return
            findNavController().navigateSafe(
                ViewIds.action_conciergeDetailFragment_to_conciergeOrderConfirmFragment,
                bundleOf("ARTICLE" to article)
            )
        } else {
            Timber.d("not active")
        }
    }

    /**
     * The CTA event is recorded only when the detail is loaded, with missing values as empty
     * strings. Navigation happens either way.
     */
    private fun navigateToGuideDialog() {
        val value = viewModel.contentDetail.value
        if (value != null) {
            CountlyManager.getInstance().recordEvent("Concierge-ContentDetail-CTA-Tap", mapOf(
                "productId" to value.productId.orEmpty(),
                "conciergeTagId" to viewModel.conciergeTagId?.toString().orEmpty(),
                "ContentId" to value.contentId?.toString().orEmpty(),
                "ContentTypeId" to value.contentTypeId?.toString().orEmpty(),
                "TagId" to (value.tagList?.map { it.tagId }?.joinToString(",") ?: "")
            ))
        }
        findNavController().navigateSafe(
            ViewIds.action_conciergeDetailFragment_to_rrGuideDialogFragment
        )
    }

    /**
     * Counts the vehicles with send-to-car enabled. Exactly one opens the guidance article with
     * that vehicle's hmiVersion. More than one shows a picker first, and a null pick does nothing.
     * None does nothing at all.
     */
    private fun navigationToSendToCarArticle() {
        val rrVins = getGarageStore().getTelematicState().filter {
            it.isSendToCarEnabled
        }
        when {
            rrVins.size == 1 -> {
                val hmiVersion = getGarageStore().getTelematicStateByVin(rrVins[0].vin)?.hmiVersion
                navigateToSendToCarArticle(hmiVersion)
                GarageEvent.S2CEvent.FindAddress(hmiVersion, tabName = tabName, viewName = CONTENT_VIEW_NAME).record()
            }
            rrVins.size > 1 -> {
                val dialog = MapFindLocationDialogFragment.newInstance { hmiVersion ->
                    hmiVersion?.let { onFindAddressSelected(it) }
                }
                dialog.show(childFragmentManager, "mapFindLocation")
            }
        }
    }

    /**
     * Picker path: same navigation, recorded with the picker's view name and this page as the
     * entrance.
     */
    private fun onFindAddressSelected(hmiVersion: String) {
        navigateToSendToCarArticle(hmiVersion)
        GarageEvent.S2CEvent.FindAddress(
            hmiVersion,
            tabName = tabName,
            viewName = "sendtocar:findAddressSelectCar",
            entrance = CONTENT_VIEW_NAME
        ).record()
    }


    /**
     * Booking chain: getAuthStatus calls one of two callbacks. The first leads to
     * onAuthStatusChecked, the second to checkBookFeatureAccepts. Both end in
     * gotoOrderConfirmFragment, which runs the required-accepts check before
     * navigateToOrderConfirm.
     */
    private fun onContentBook() {
        activity?.getAuthStatus({
            onAuthStatusChecked()
        }, {
            checkBookFeatureAccepts()
        })
    }

    /**
     * With no stored auth status, or one that is not open, the latest concierge feature accepts
     * are fetched first. An open status goes straight to the required check.
     */
    private fun onAuthStatusChecked() {
        val authStatus = ConciergeAuthStore.getConciergeAuthStatus()
        if (authStatus == null || !authStatus.isOpen()) {
            activity?.getLatestFeatureAccepts("concierge") {
                gotoOrderConfirmFragment()
            }
        } else {
            gotoOrderConfirmFragment()
        }
    }

    private fun checkBookFeatureAccepts() {
        activity?.getLatestFeatureAccepts(
            "concierge"
        ) {
            gotoOrderConfirmFragment()
        }
    }

    /**
     * Empty while the fragment is detached from an activity.
     */
    private val tabName: String
        get() = activity?.tabName().orEmpty()

    open fun recordShareClick() {

        CountLyCommonEventBuilder(
            "share content", "content", tabName,
            CONTENT_VIEW_NAME, "click to share content"
        ).addSegments("publishChannel", viewModel.contentDetail.value?.publishChannel.orEmpty())
            .addSegments("contentId", contentId?.toString().orEmpty())
            .addSegments("contentTypeId", viewModel.contentDetail.value?.contentTypeId?.toString().orEmpty())
            .addSegments("tagId", getTagIdOrConciergeTagIdByType())
            .build().record()
    }

    /**
     * The result is recorded as the event type. Unlike recordShareClick, a null contentTypeId
     * stays null here instead of becoming empty.
     */
    fun recordShareToWechat(result: Boolean) {
        CountLyCommonEventBuilder("share content", "content", tabName,
            CONTENT_VIEW_NAME, "share to wechat")
            .setEventType(result)
            .addSegments("publishChannel", viewModel.contentDetail.value?.publishChannel.orEmpty())
            .addSegments("contentId", contentId?.toString().orEmpty())
            .addSegments("contentTypeId", viewModel.contentDetail.value?.contentTypeId?.toString())
            .addSegments("tagId", getTagIdOrConciergeTagIdByType())
            .build().record()
    }

    /**
     * Comma-joined tag ids; tags 3 and 7 give "3,7". It is empty with no detail or no tags.
     */
    private fun getTagIdOrConciergeTagIdByType() = viewModel.contentDetail.value?.tagList?.map { it.tagId }?.joinToString(",").orEmpty()

    private fun onWebScrollChanged(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        scrollY.run(::setTitleAlpha)
    }

    /**
     * Runs before the view exists. It copies the arguments, resolves collectViewModel and starts
     * the fetch; the result is observed later, from onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            contentId = it.getLongCompat("contentId")
            viewModel.contentTypeId = it.getLongCompat("contentTypeId")
            viewModel.conciergeTagId = it.getLongCompat("conciergeTagId")
            viewModel.recommendType = it.getString("recommendType")
            anchor = it.getString("anchor", "")
            autoScrollPosition = it.getParcelable("autoScrollPosition")
            viewModel.contentId = contentId
        }
        Timber.i("anchor = $anchor contentTypeId:${viewModel.contentTypeId} ${viewModel.recommendType}")

        // findNavController throws when there is no NavController, and getViewModelStoreOwner
        // throws when nav_favorite is not on the back stack. collectViewModel is then null, and
        // like or save results skip the local favorites.
        collectViewModel = try {
            // The collection view model is shared with the favorite navigation graph.
            val owner = findNavController().getViewModelStoreOwner(ViewIds.nav_favorite)

            // Creation extras come from the owner when it is a ComponentActivity, and from this
            // fragment otherwise.
            resolveViewModel(
                CollectViewModel::class,
                owner.viewModelStore,
                extras = (owner as? ComponentActivity)?.defaultViewModelCreationExtras ?: defaultViewModelCreationExtras,
                scope = getKoinScope()
            )
        } catch (e: Exception) {
             null
        }
        // A subclass that changes getContentH5Detail must set its inputs before calling
        // super.onCreate.
        getContentH5Detail()
    }

    /**
     * An open slide preview, found by the tag that showImagePreview sets, is closed first; only
     * otherwise does the fragment navigate up.
     */
    override fun onBackPressed() {
        val slideImagePreviewWidget = binding.root.findViewWithTag<SlideImagePreviewView>("SlideImagePreviewWidget")
        if (slideImagePreviewWidget != null) {
            slideImagePreviewWidget.closeWithAnimation()
            return
        }

        findNavController().navigateUp()
    }

    /**
     * ratio = min(y / 200 dp in px, 1); the background title fades out as the blurred title fades
     * in. If 200 dp is 600 px, y = 300 gives 0.5 for both, and any y of 600 or more gives 0 and 1.
     * It does nothing once the binding is gone.
     */
    private fun setTitleAlpha(y: Int) {
        if(bindingIsNull) return
        val ratio = minOf(y.toFloat() / ScreenUtils.dp2px(context, 200F), 1F)
        val backgroundTitleAlpha = 1f - ratio
        val blackTitleAlpha = ratio
        binding.backgroundTitleContain.alpha = backgroundTitleAlpha
        binding.blurTitleContain.alpha = blackTitleAlpha
    }

    /**
     * Posted from onViewCreated so the toolbar has been measured. The result is stored in dp.
     */
    private fun updateNavigationBarHeight() {
        navigationBarHeight = ScreenUtils.px2dp(
            BaseApplication.get().applicationContext,
            (binding.toolbar.height + ((binding.toolbar.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)).toFloat())
    }

    /**
     * A web view kept from an earlier view, or supplied through setWebview, is reused; a new one
     * is inflated only when none exists. addListener and addJSHandler act only on a non-null web
     * view, so they run after this.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = binding.toolbar
        addToolbarWithPressHandler(toolbar)
        if (webview == null) {
            webview = ItemConciergeWebviewBinding.inflate(LayoutInflater.from(context), binding.container, false).root
        }
        webview?.let {
            // addView throws if the web view still has a parent; onDestroyView removes it from the
            // old container for that reason.
            binding.container.addView(it)
        }
        binding.container.post {
            updateNavigationBarHeight()
        }
        showSkeletonLoading()
        addListener()
        setObserver()
        addJSHandler()

        // Toasts from the activity-scoped popup view model are collected only while the view is at
        // least started.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                popupToastViewModel.toastMessage.collect { message ->
                    showToast(requireContext(), message)
                }
            }
        }
    }

    /**
     * Does nothing unless the detail has a share URL, a headline and a thumbnail. Only then is the
     * click recorded and the dialog shown.
     */
    private fun onShareClick() {
        val content = viewModel.contentDetail.value ?: return
        if (content.shareHtmlUrl.isNullOrEmpty() || content.headLine.isNullOrEmpty() || content.shareThumbUrl.isNullOrEmpty()) {
            return
        }

        recordShareClick()
        val shareDialog = ShareDialog.create {
            onShareDialogShown(content, it)
        }
        shareDialog.show(childFragmentManager, null)
    }

    /**
     * With WeChat installed, the thumbnail is loaded as a bitmap into WechatShareTarget, together
     * with the content, this fragment and the dialog. Otherwise the dialog closes and the
     * share_wx_uninstall toast is shown.
     */
    private fun onShareDialogShown(content: ContentH5DetailBean, bottomDialog: BottomDialog) {
        if (WeixinHandler.isWxInstalled()) {
            Glide.with(requireContext())
                .asBitmap()
                .load(content.shareThumbUrl)
                .into(WechatShareTarget(content, this, bottomDialog))
        } else {
            bottomDialog.dismiss()
            showToast(requireContext(), StringResources.share_wx_uninstall)
        }
    }

    /**
     * Called both when the detail changes and when the page becomes visible. It acts only once the
     * page is visible, so whichever event comes second applies the booking bar and attaches the
     * float observer.
     */
    open fun showBookInfoAndFloat() {
        if (pageLoadFinish) {
            val value = viewModel.contentDetail.value
            if (value != null) {
                setBookOption(value)
            }
            setFloatMessage()
        }
    }

    /**
     * Skipped when no detail is loaded.
     */
    open fun showImagePreviewDataTracking() {
        val content = viewModel.contentDetail.value ?: return
        CountCommonView("content", "content:slides detail view", tabName)
            .addSegments("contentId", content.contentId?.toString())
            .addSegments("contentTypeId", content.contentTypeId?.toString())
            .addSegments("tagId", content.tagList?.map { it.tagId }?.joinToString(","))
            .addSegments("productId", content.productId)
            .record()
    }

    /**
     * The web view outlives the view. Its load callback is cleared so no page event reaches a
     * destroyed binding, and it is removed from the container so the next onViewCreated can add it
     * again. It is destroyed only in onDestroy.
     */
    override fun onDestroyView() {
        webview?.setWebViewLoadCallback(null)
        binding.container.removeView(webview)
        super.onDestroyView()
    }

    /**
     * A null bitmap means the download failed. Otherwise storage permission is requested and the
     * bitmap goes to ImagePreviewPermissionCallback.
     */
    private fun onImagePreviewBitmap(bitmap: Bitmap?) {
        if (bitmap == null) {
            showToast(requireContext(), StringResources.event_album_download_fail)
        } else {
            launchPermissions(PermissionUtil.getImageStoragePermission(), ImagePreviewPermissionCallback(this, bitmap))
        }
    }

    open fun getRecommendTitle(): String = getString(StringResources.content_detail_content_error_title)

    /**
     * Open hook; the base class hides the download button in the slide preview.
     */
    open fun showImagePreviewDownloadBtn(): Boolean = false

    /**
     * Destroys the web view and drops the reference, so any later view setup has to inflate a
     * fresh one.
     */
    override fun onDestroy() {
        webview?.onDestroy()
        webview?.webChromeClientCallBack = null
        webview = null
        super.onDestroy()
    }

    /**
     * CN-build link path. Showing the popup records the link and the popup view. Confirm opens the
     * link and records it under the popup view name; cancel only records.
     */
    private fun showOpenOtherAppDialog(uri: Uri) {
        NormalPopup()
            .setShowTitle(true)
            .setTitle(getString(StringResources.content_detail_open_other_app_popup_title))
            .setDescription(getString(StringResources.content_detail_open_other_app_popup_description))
            .setShowCancelBtn(true)
            .setShowConfirmBtn(true)
            .setConfirmBtn(getString(StringResources.content_detail_open_other_app_popup_confirm_button_title)) {
                onOpenLinkConfirmed(uri, "content:hyperlink popup")
            }
            .setCancelBtn(getString(StringResources.content_detail_open_other_app_popup_cancel_button_title)) {
                CountLyCommonEventBuilder("open hyperlink", "content", "homepage", "content:hyperlink popup", "cancel")
                    .build().record()
            }
            .setShowLogo(false)
            .show(childFragmentManager, "showOpenOtherAppDialog")

        CountLyCommonEventBuilder("open hyperlink", "content", "homepage", CONTENT_VIEW_NAME, "open hyperlink")
            .addSegments("url", uri.toString())
            .build().record()
        CountCommonView("content", "content:hyperlink popup", "").record()
    }

    private fun onOpenLinkConfirmed(uri: Uri, view: String?) {
        openLink(uri)
        CountLyCommonEventBuilder("open hyperlink", "content", "homepage", view.orEmpty(), "confirm and continue")
            .build().record()
    }

    /**
     * The intent is started only when some activity resolves it; otherwise nothing happens.
     */
    private fun openLink(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            requireContext().startActivity(intent)
        }
    }

    /**
     * A missing or approved profile is let through; an unapproved one gets the coin-check dialog.
     * With the page-level CTA enabled, chat opens with the detail serialized as JSON under
     * "article", which is null when no detail is loaded. With the CTA off, the guide dialog opens.
     */
    private fun popUpContact() {
        val profile = ProfileStore.getProfile()
        if (profile == null || profile.isCoinCheckApproved()) {
            if (PageLevelStore.getPageLevelBean()?.contentDetail?.cta?.isEnable() == true) {
                val article = viewModel.contentDetail.value?.let { Gson().toJson(it) }
                activity?.jumpToChat(
                    CONTENT_VIEW_NAME,
                    bundleOf(
                        "article" to article
                    )
                )
            } else {
                navigateToGuideDialog()
            }
        } else {
            activity?.showCoinCheckingDialog()
        }
    }

    private fun onSendToCarLoadingChanged(loading: Boolean) {
        callJSSendToCarLoading(loading)
    }

    /**
     * Pushes {"isLoading": true|false} to the page's sendToCarLoading handler and ignores the
     * reply.
     */
    private fun callJSSendToCarLoading(loading: Boolean) {
        val wData = JSONObject().also {
            it.put("isLoading", loading)
        }
        webview?.callHandler("sendToCarLoading", wData.toString()) {

        }
    }

    /**
     * Dismisses any dialog still open before showing the new one, so only one send-to-car dialog
     * is up at a time. The dialog is tagged with the "garage" tab and "garage:vehicleDetail" view
     * names.
     */
    private fun showSendToCarDialog(request: JSSendToCarRequest) {
        val params = SendToCarLocationParams.buildArticleParam(
            title = request.title.orEmpty(),
            formattedAddress = request.address.orEmpty(),
            latitude = request.latitude,
            longitude = request.longitude
        )
        sendToCarDialog?.dismiss()
        sendToCarDialog = SendToCarDialogFragment.newInstance(
            sendToCarLocationParams = params,
            tabName = "garage",
            viewName = "garage:vehicleDetail"
        )
        sendToCarDialog?.show(childFragmentManager, "sendtocar")
    }

    /**
     * After the terms are accepted, the send dialog opens only if this fragment is still visible.
     * The groups are copied into an ArrayList for the bundle.
     */
    private fun showTCDialog(groups: List<LatestDocumentWithFeatureName>, request: JSSendToCarRequest) {
        tcDialog?.dismiss()
        tcDialog = ConnectedTCDialogFragment().apply {
            arguments = bundleOf("groups" to ArrayList(groups))
            onAcceptSuccess = {
                if (this@ConciergeH5DetailFragment.isVisible) {
                    showSendToCarDialog(request)
                }
            }
        }
        tcDialog?.show(childFragmentManager, "tcDialog")
    }

    /**
     * Tells the page which slide now shows in a section, as sectionId and index.
     */
    private fun onSlideSwitch(slideIndex: Int, sectionId: String) {
        val wData = JSONObject().also {
            it.put("sectionId", sectionId)
            it.put("index", slideIndex)
        }
        webview?.callHandler("slideSwitch", wData.toString()) {

        }
    }

    /**
     * A null list does nothing. The preview fills binding.root and carries the tag that
     * onBackPressed looks for. Page changes go back to the page through onSlideSwitch, and the
     * download button follows showImagePreviewDownloadBtn.
     */
    fun showImagePreview(slideList: List<String>?, slideIndex: Int, sectionId: String) {
        slideList ?: return
        val halfW = ScreenUtils.getScreenW(requireContext()) / 2
        val halfH = ScreenUtils.getScreenH(requireContext()) / 2
        val albumId = arguments?.getString("albumId")
        val slideView = SlideImagePreviewView(Objects.requireNonNull(requireContext()), null, halfW, halfH, 0, slideList, slideIndex, contentId, albumId)
        slideView.apply {
            setDownloadBtn(showImagePreviewDownloadBtn(), ::onImagePreviewBitmap)
            onPageSelectedListener = { position ->
                onSlidePageSelected(sectionId, position)
            }
            id = View.generateViewId()
            layoutParams = ViewGroup.LayoutParams(-1, -1)
            tag = "SlideImagePreviewWidget"

            binding.root.addView(this)
        }

        showImagePreviewDataTracking()
    }

    private fun onSlidePageSelected(sectionId: String, index: Int) {
        onSlideSwitch(index, sectionId)
    }

    /**
     * Inflated without attaching; showSkeletonLoading adds it to skeletonContainer.
     */
    private fun inflateSkeletonBinding() = SkeletonContentDetailBinding.inflate(LayoutInflater.from(context), binding.root, false)

    /**
     * Returns when the skeleton has already been finished once or is still attached. Otherwise it
     * hides the web view and attaches the skeleton.
     */
    private fun showSkeletonLoading() {
        if (isSkeletonShown || skeletonBinding.root.parent != null) {
            return
        }

        webview?.hideUi()

        binding.skeletonContainer.addView(skeletonBinding.root)
    }

    fun finishSkeletonLoading() {
        if (skeletonBinding.root.parent == binding.skeletonContainer) {
            // check view is attached, in case call this method multiple times
            // because there are several callbacks to show webview successfully.
            binding.skeletonContainer.removeView(skeletonBinding.root)
        }
        // Marked done even if the skeleton was never attached, so it will not be shown again.
        isSkeletonShown = true
    }

    /**
     * Open so subclasses can decide share visibility themselves.
     */
    open fun setCanShare(shared: Boolean) {
        binding.shareBtn.isVisible = shared
    }

    internal fun setLikeAndSaveIconEnable() {
        // When contentExistsState is
        // false, each button stays enabled only while its isLike or isSave value is positive, and
        // disabled buttons are drawn at 0.4 alpha.
        val isNextUiState = viewModel.uiState.value.contentExistsState
        if (!isNextUiState) {
            binding.likeBtn.isEnabled = viewModel.uiState.value.isLike > 0
            binding.likeBtn.alpha = if (binding.likeBtn.isEnabled) 1.0f else 0.4f
            binding.saveBtn.isEnabled = viewModel.uiState.value.isSave > 0
            binding.saveBtn.alpha  = if (binding.saveBtn.isEnabled) 1.0f else 0.4f
        } else {
            // When the content exists, both buttons are enabled at full alpha regardless of the
            // counts.
            binding.saveBtn.isEnabled = true
            binding.likeBtn.isEnabled = true
            binding.likeBtn.alpha = 1.0f
            binding.saveBtn.alpha = 1.0f
        }

    }

    // Title interface object handed to the web view; it declares no methods of its own.
    class WebTitleInterface

    companion object {
        /**
         * View name used in most analytics events on this screen.
         */
        const val CONTENT_VIEW_NAME = "content:content detail"

        /**
         * Builds the argument bundle that onCreate reads. recommendType becomes "concierge" for
         * true and "content" for false, and is left out for null. Null ids and a null anchor are
         * stored as nulls, which onCreate reads back as null ids and an empty anchor.
         */
        fun toConciergeDetailParams(
            contentId: Long?,
            contentTypeId: Long?,
            conciergeTagId: Long?,
            tabName: String = "concierge",
            recommendTypeConcierge: Boolean? = true,
            anchor: String? = null
        ): Bundle {
            val bundle = bundleOf(
                "contentId" to contentId,
                "tabName" to tabName,
                "anchor" to anchor,
                "contentTypeId" to contentTypeId,
                "conciergeTagId" to conciergeTagId
            )
            if (recommendTypeConcierge == true) {
                bundle.putString("recommendType", "concierge")
                return bundle
            }
            if (recommendTypeConcierge == false) {
                bundle.putString("recommendType", "content")
            }
            return bundle
        }
    }

}
