/*
 * Shows one content item's detail screen. Arguments read in onCreate are handed to
 * ContentDetailViewModel, which loads the detail and publishes UI actions. The observers then swap
 * between a skeleton, an error view, the sectioned content list and, on a content error, a list of
 * recommended contents. Full-screen image previews are added as overlays on the root view, and a
 * back press closes them before the screen itself. Video players inside ContentAdapter are paused
 * in onPause and released in onDestroyView.
 */
package com.dordarex.whisperschina.home.homepage.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.dordarex.whisperschina.common.countly.ContentView
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.ext.PrimaryToast
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.base.glide.PlaceholderType
import com.dordarex.whisperschina.core.base.glide.placeholderDrawable
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.getActionBarAndStatusBarHeight
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.FragmentContentDetailBinding
import com.dordarex.whisperschina.databinding.SkeletonContentDetailBinding
import com.dordarex.whisperschina.datatracking.CountlyManager
import com.dordarex.whisperschina.extensions.NavControllerExtension
import com.dordarex.whisperschina.extensions.view.hideErrorView
import com.dordarex.whisperschina.extensions.view.showErrorView
import com.dordarex.whisperschina.feature.profile.collection.CollectViewModel
import com.dordarex.whisperschina.feature.sendtocar.SendToCarViewModel
import com.dordarex.whisperschina.home.homepage.detail.preview.SlideImagePreviewView
import com.dordarex.whisperschina.home.homepage.detail.refactor.ContentAdapter
import com.dordarex.whisperschina.model.bean.ContentRecommendContentListModel
import com.dordarex.whisperschina.model.bean.LocatePositionsDetailBean
import com.dordarex.whisperschina.model.bean.RecommendationItem
import com.dordarex.whisperschina.model.bean.SectionViewType
import com.dordarex.whisperschina.model.bean.Slide
import com.dordarex.whisperschina.utils.NetWorkUtils
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.viewmodel.resolveViewModel
import timber.log.Timber
import unnamed.StringResources
import unnamed.ViewIds
import kotlin.math.min

open class ContentDetailBaseFragment :
    BaseSecondFragment<FragmentContentDetailBinding>(FragmentContentDetailBinding::inflate) {

    companion object {
        const val HTML_URL = "html_url"
    }

    /**
     * Set once by finishSkeletonLoading and never cleared, so showSkeletonLoading does nothing on
     * any later Loading action, including a retry from the error view.
     */
    private var isSkeletonShown = false

    /**
     * Its value is passed to the view model as scrollPositionTag. After a successful load the list
     * scrolls to whatever scrollPosition the view model then reports.
     */
    private var autoScrollPosition: LocatePositionsDetailBean? = null
    /**
     * A one-shot flag: the slide-up animation runs on the first successful load only, and the flag
     * is then cleared.
     */
    private var contentScrollFromBottom: Boolean = false

    open val viewModel: ContentDetailViewModel by viewModel()
    private val sendToCarViewModel: SendToCarViewModel by activityViewModel()
    /**
     * Stays null when the favorites graph's store can't be resolved; see onCreate.
     */
    internal var collectViewModel: CollectViewModel? = null
    @JvmField
    var contentId: Long? = null
    private var contentTypeId: String? = null
    var tabName = "homepage"
    /**
     * Inflated against binding.root so it gets matching layout params, but not attached.
     * showSkeletonLoading and finishSkeletonLoading add and remove it by hand.
     */
    private val skeletonBinding: SkeletonContentDetailBinding by lazy {
        SkeletonContentDetailBinding.inflate(
            LayoutInflater.from(context),
            binding.root,
            false
        )
    }

    private val contentRecommendAdapter: ContentRecommendAdapter by lazy { ContentRecommendAdapter() }
    /**
     * One pool shared by the outer list and, through ContentAdapter's constructor, by its nested
     * lists. Per-type limits are set in setMaxRecycledViews once data arrives.
     */
    private val recyclerViewPool = RecyclerView.RecycledViewPool()
    private val contentAdapter = ContentAdapter(recyclerViewPool)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The containsKey check is needed because Bundle.getLong returns 0 for a missing key.
            // A missing id becomes null instead of the id 0.
            contentId = if (it.containsKey("contentId")) {
                it.getLong("contentId")
            } else null
            contentTypeId = it.getString("contentTypeId")
            tabName = it.getString("tabName", "homepage")
            contentScrollFromBottom = it.getBoolean("contentScrollFromBottom")
            autoScrollPosition = it.getParcelable("autoScrollPosition")
            // The id reaches the view model only when arguments exist. tabName and
            // scrollPositionTag below are set either way.
            viewModel.contentId = contentId

        }

        viewModel.tabName = tabName
        viewModel.scrollPositionTag = autoScrollPosition?.value
        // NavController.getViewModelStoreOwner throws when the favorites graph is not on the back
        // stack, and findNavController throws outside a NavHost. Either case leaves
        // collectViewModel null instead of crashing.
        collectViewModel = try {
            // Shared with the favorites navigation graph
            val owner = findNavController().getViewModelStoreOwner(ViewIds.nav_favorite)
            resolveViewModel(
                CollectViewModel::class,
                owner.viewModelStore,
                extras = (owner as? ComponentActivity)?.defaultViewModelCreationExtras
                    ?: defaultViewModelCreationExtras,
                scope = getKoinScope()
            )
        } catch (e: Exception) {
            null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters here: the list and its adapter are built and the observers registered
        // before the first fetch. The first Loading and Success actions then find the views ready.
        val toolbar: Toolbar = binding.detailToolbar
        addToolbarWithPressHandler(toolbar)
        initContentListView()
        setFloatMessage()
        setObservers()
        fetchContentDetail()
        getSaveOrLikeInfo()
    }

    override fun shouldHandleBackPressed(): Boolean {
        return true
    }

    /**
     * Subclasses return true to have the save and like state loaded together with the detail, both
     * on first show and on retry.
     */
    open fun shouldLoadSaveOrLikeInfo(): Boolean {
        return false
    }

    private fun getSaveOrLikeInfo() {
        if (shouldLoadSaveOrLikeInfo()) {
            viewModel.loadSaveOrLikeInfo()
        }
    }

    private fun initContentListView() {
        contentAdapter.apply {
            // Stable ids must be enabled before the adapter is attached. RecyclerView refuses to
            // change this once the adapter has observers.
            this.setHasStableIds(true)
            this.onSlideImageClick = ::showImagePreview
            this.onPosterImageClick = { v, url -> url?.let { previewPoster(v, it) } }
            this.onScrollToTopClick = ::scrollToTop
            this.recyclerView = binding.contentListView
            this.onRecommendItemClick = ::onRecommendTileItemClick
        }
        val context = requireContext()
        val navigationBarHeight = getActionBarAndStatusBarHeight(context)
        // The scroller gets the action bar plus status bar height, measured once, so scroll
        // targets are placed relative to the toolbar area.
        val linearSmoothScroller = TopLinearSmoothScroller(context, navigationBarHeight)
        binding.contentListView.apply {
            layoutManager = object : LinearLayoutManager(requireContext()) {
                override fun smoothScrollToPosition(
                    recyclerView: RecyclerView?,
                    state: RecyclerView.State?,
                    position: Int
                ) {
                    // The super call starts the default smooth scroll. startSmoothScroll then
                    // replaces it with the toolbar-aware scroller, which stops the running one.
                    super.smoothScrollToPosition(recyclerView, state, position)
                    linearSmoothScroller.targetPosition = position
                    startSmoothScroll(linearSmoothScroller)
                }
            }
            setRecycledViewPool(recyclerViewPool)
            adapter = contentAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val defaultHeight = ScreenUtils.dp2px(this@ContentDetailBaseFragment.context, 200f).toFloat()
                    // Cross-fades the two toolbar backgrounds over the first 200 dp of scrolling.
                    // With defaultHeight at 600 px, an offset of 300 gives 0.5 to each. Any offset
                    // of 600 or more clamps to 1, so the plain background is hidden and the
                    // blurred one fully shown.
                    val alpha = min(recyclerView.computeVerticalScrollOffset() / defaultHeight, 1f)
                    binding.backgroundToolbar.alpha = 1f - alpha
                    binding.backgroundBlurToolbar.alpha = alpha
                }
            })
        }
    }

    /**
     * Logs the CTA tap only if the detail has loaded, with empty strings for missing ids. It then
     * navigates to the guide dialog in either case.
     */
    open fun navigateToGuideDialog() {
        viewModel.contentDetail.value?.let {
            CountlyManager.getInstance().recordEvent(
                "Concierge-ContentDetail-CTA-Tap", mapOf(
                    "Availability" to "Unavailable",
                    "CategoryId" to (it.categoryId?.toString() ?: ""),
                    "ContentId" to (it.contentId?.toString() ?: ""),
                    "ContentTypeId" to (it.contentTypeId?.toString() ?: ""),
                    "TagId" to (it.tagList?.joinToString(",") { tag -> tag.tagId.toString() } ?: "")
                )
            )
        }
        with(NavControllerExtension) {
            findNavController().navigateSafe(ViewIds.rrGuideDialogFragment)
        }
    }

    /**
     * Opens a new detail page using the recommendation's own content and content-type ids.
     */
    fun onRecommendTileItemClick(recommendationItem: RecommendationItem) {
        with(NavControllerExtension) {
            findNavController().navigateSafe(
                ViewIds.nav_concierge_detail,
                bundleOf(
                    "contentId" to recommendationItem.contentId,
                    "contentTypeId" to recommendationItem.contentTypeId
                )
            )
        }
    }

    /**
     * Keys in the optional bundle overwrite the defaults, since putAll runs after bundleOf.
     * Without an override, contentTypeId is this page's value, not the target's.
     */
    private fun navigateToContentDetailPage(contentId: Long?, bundle: Bundle? = null, source: Int = ViewIds.nav_concierge_detail) {
        val navController = findNavController()
        val newBundle = bundleOf(
            "contentId" to contentId,
            "contentTypeId" to contentTypeId
        )
        bundle?.let { newBundle.putAll(it) }
        with(NavControllerExtension) {
            navController.navigateSafe(source, newBundle)
        }
    }

    /**
     * Hook for subclasses; it does nothing here.
     */
    open fun onContentBook() {

    }

    /**
     * The default passes only the id. The content-type id and destination fall back to the private
     * overload's defaults.
     */
    open fun navigateToContentDetailPage(content: ContentRecommendContentListModel) {
        navigateToContentDetailPage(content.contentId)
    }

    private fun displayContentScrollFromBottom() {
        binding.apply {
            // Starts the list 400 dp below its place and slides it up to 0 over 350 ms.
            contentListView.setTranslationY(ScreenUtils.dp2px(requireContext(), 400f).toFloat())
            contentListView.animate()
                .setDuration(350)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .translationY(0f)
                .start()
        }
    }

    private fun fetchContentDetail() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The block runs again each time the fragment reaches RESUMED, so returning to the
            // screen re-requests the detail. The coroutine ends with the view's lifecycle scope.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.getContentDetail(contentId)
            }
        }
    }

    private fun finishSkeletonLoading() {
        // Removes the skeleton only if it is currently attached to the root. It also marks it as
        // done, so it is never shown again.
        if (skeletonBinding.root.parent == binding.root) {
            binding.root.removeView(skeletonBinding.root)
        }
        isSkeletonShown = true
    }

    fun previewPoster(imageView: ImageView, url: String) {
        // The preview's start size comes from the drawable's bounds, not the view's measured
        // width.
        val drawableWidth = (imageView.drawable.bounds.width())
        val imageArray = arrayListOf<String>().apply {
            add(url)
        }
        val imagePreview = SlideImagePreviewView(
            context = requireContext(),
            attributeSet = null,
            imageCenterXInScreen = IntArray(2).apply {
                // getLocationOnScreen fills [x, y] with the top-left corner. An image at (100,
                // 500) that is 300 by 200 gives a centre of (250, 600), where the preview
                // animation starts.
                imageView.getLocationOnScreen(this)
            }.let { it[0] + imageView.width / 2 },
            imageCenterYInScreen = IntArray(2).apply {
                imageView.getLocationOnScreen(this)
            }.let { it[1] + imageView.height / 2 },
            imageOriginWidth = drawableWidth,
            imageUrls = imageArray,
            currentIndex = 0,
            contentId = contentId,
            albumId = null
        )
        imagePreview.id = View.generateViewId()
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        // onBackPressed finds the overlay by this tag to close it first.
        imagePreview.tag = "SlideImagePreviewWidget"
        binding.root.addView(imagePreview, layoutParams)

        // The slide-view analytics event is recorded only when detail data is present.
        viewModel.contentDetail.value?.let {
            ContentView.ContentSlideDetail(
                categoryId = it.categoryId?.toString(),
                contentId = it.contentId?.toString(),
                contentTypeId = it.contentTypeId?.toString(),
                tagId = it.tagList?.joinToString(",") { tagIds -> tagIds.tagId.toString() },
                productId = it.productId
            ).record()
        }
    }

    fun scrollToTop(view: View) {
        // Jumps straight to the first item, with no animation.
        binding.contentListView.scrollToPosition(0)
    }

    private fun setFloatMessage() {
    }

    private fun setMaxRecycledViews() {
        // Caps pooled holders per view type at the counts the view model derives from the loaded
        // sections. The tile type and its nested item type each get their own limit, for slides
        // and for recommendations.
        with(SectionViewType.Slide) {
            recyclerViewPool.setMaxRecycledViews(viewType, viewModel.slideTileCount)
            recyclerViewPool.setMaxRecycledViews(subViewType, viewModel.slidesCount)
        }
        with(SectionViewType.Recommendation) {
            recyclerViewPool.setMaxRecycledViews(viewType, viewModel.recommendationTileCount)
            recyclerViewPool.setMaxRecycledViews(subViewType, viewModel.recommendationItemsCount)
        }
    }

    private fun setObservers() {
        observeUiAction(viewModel) { state ->
            when (state) {
                is ContentDetailViewModel.ContentDetailAction.ContentDetailLoading -> {
                    hideErrorView(binding.contentListView)
                    showSkeletonLoading()
                }
                is ContentDetailViewModel.ContentDetailAction.ContentDetailSuccess -> {
                    finishSkeletonLoading()
                    setMaxRecycledViews()
                    // Send-to-car support is checked only for content that has a location.
                    if (viewModel.hasLocation) sendToCarViewModel.checkSupportSendToCar()
                    if (contentScrollFromBottom) {
                        displayContentScrollFromBottom()
                        contentScrollFromBottom = false
                    }
                    viewModel.scrollPosition?.let {
                        // Goes through the overridden smoothScrollToPosition, so the target lands
                        // relative to the toolbar.
                        binding.contentListView.smoothScrollToPosition(it)
                    }
                }
                is ContentDetailViewModel.ContentDetailAction.ContentDetailError -> {
                    finishSkeletonLoading()
                    // On a content error the detail container is hidden and recommendations are
                    // loaded instead. A non-numeric contentTypeId becomes null here.
                    binding.contentContainer.visibility = View.GONE
                    viewModel.getRecommendContents(contentTypeId?.toLongOrNull())
                }
                is ContentDetailViewModel.ContentDetailAction.ContentDetailNetworkError -> {
                    finishSkeletonLoading()
                    // The retry action shows a toast while offline. Once connected it re-runs the
                    // same fetch and save/like steps as onViewCreated.
                    showErrorView(binding.contentListView) {
                        if (!NetWorkUtils.isConnected(requireContext())) {
                            showToast(requireContext(), StringResources.network_error_toast, PrimaryToast)
                        } else {
                            fetchContentDetail()
                            getSaveOrLikeInfo()
                        }
                    }.supportNetworkError(state.exception)
                }

                else -> {

                }
            }
        }

        // Each non-null detail emission records a view event and rebuilds the screen, so every
        // re-emission is recorded again.
        viewModel.contentDetail.observe(viewLifecycleOwner) { data ->
            data?.let {
                ContentView.ContentDetail(
                    categoryId = it.categoryId?.toString(),
                    contentId = it.contentId?.toString(),
                    contentTypeId = it.contentTypeId?.toString(),
                    tagId = it.tagList?.joinToString(",") { tags -> tags.tagId.toString() },
                    productId = it.productId
                ).record()
                hideErrorView(binding.contentListView)
                showContentDetail()
            }
        }

        viewModel.recommendContents.observe(viewLifecycleOwner) { list ->
            list?.let { showRecommendContents(it) }
        }
    }

    private fun showContentDetail() {
        // Missing image URLs are passed to Glide as null, and the background shows the placeholder
        // drawable.
        val data = viewModel.contentDetail.value
        Glide.with(requireContext()).load(data?.backgroundImageUrl).fitCenter()
            .placeholderDrawable(PlaceholderType.TypeCenterMax)
            .into(binding.background)

        // The adapter renders the section list built by the view model, not the raw detail.
        contentAdapter.submitList(viewModel.contentSections)

        // The bottom CTA is only ever hidden here and never shown again by this code.
        if (!viewModel.showBottomCTAButton()) {
            binding.bookBtnLayout.visibility = View.GONE
        }
    }

    private fun showRecommendContents(recommendList: List<ContentRecommendContentListModel>) {
        binding.apply {
            recommendContentContainer.showUi()
            // The adapter null check limits setup and submitList to the first emission. Later
            // emissions only make the container visible.
            if (recommendContents.adapter == null) {
                recommendContents.layoutManager = LinearLayoutManager(context)
                recommendContents.adapter = contentRecommendAdapter
                // Top padding equal to the action bar plus status bar height keeps the first item
                // below the toolbar.
                recommendContentContainer.setPadding(0, getActionBarAndStatusBarHeight(requireContext()), 0, 0)
                contentRecommendAdapter.onItemClickListener = { model, _ -> navigateToContentDetailPage(model) }
                contentRecommendAdapter.submitList(recommendList)
            }
        }
    }

    /**
     * Always answers true here and logs the call. Subclasses may override it.
     */
    open fun isCtaButtonForcedHidden() = true.also {
        Timber.d("isCtaButtonForcedHidden true")
    }

    private fun showSkeletonLoading() {
        // The skeleton is added only before the first finish and only when it is not already
        // attached somewhere, so it is never added twice.
        if (!isSkeletonShown && skeletonBinding.root.parent == null) {
            binding.root.addView(skeletonBinding.root)
        }
    }

    fun showImagePreview(slidesPagerView: ViewPager2, imageView: ImageView, slideList: List<Slide>?, position: Int) {
        // With no slide list, no preview is opened.
        if (slideList == null) return
        val drawableWidth = (imageView.drawable.bounds.width())
        val imageArray = ArrayList<String>().apply {
            addAll(
                slideList.map { it.backgroundImageUrl.orEmpty() }
            )
        }
        val imagePreview = SlideImagePreviewView(
            context = requireContext(),
            attributeSet = null,
            imageCenterXInScreen = IntArray(2).apply {
                imageView.getLocationOnScreen(this)
            }.let { it[0] + imageView.width / 2 },
            imageCenterYInScreen = IntArray(2).apply {
                imageView.getLocationOnScreen(this)
            }.let { it[1] + imageView.height / 2 },
            imageOriginWidth = drawableWidth,
            imageUrls = imageArray,
            currentIndex = position,
            contentId = contentId,
            albumId = null
        )
        // Keeps the page behind in step with the preview, so closing it returns to the slide last
        // viewed.
        imagePreview.onPageSelectedListener = { slidesPagerView.setCurrentItem(it, true) }
        imagePreview.id = View.generateViewId()
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        imagePreview.tag = "SlideImagePreviewWidget"
        binding.root.addView(imagePreview, layoutParams)
    }

    override fun onBackPressed() {
        // An open preview overlay takes the back press: it animates closed and navigation stops
        // there.
        binding.root.findViewWithTag<SlideImagePreviewView>("SlideImagePreviewWidget")
            ?.let {
                it.closeWithAnimation()
                return
            }
        findNavController().navigateUp()
    }

    override fun onDestroyView() {
        // contentAdapter is a field that outlives the view. Its players are released and it is
        // detached from the list before super tears down the binding.
        contentAdapter.releaseAllPlayers()
        binding.contentListView.adapter = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Players are paused whenever the fragment leaves the foreground; only onDestroyView
        // releases them.
        contentAdapter.pauseAllPlayers()
    }
}
