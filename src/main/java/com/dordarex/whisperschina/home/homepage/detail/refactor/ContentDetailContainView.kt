/*
 * Shows an article's sections in a RecyclerView, fed by a ConfigArticleViewModel that the hosting
 * fragment supplies when this view is attached to a window. On attach it wires the adapter
 * callbacks, observes the view model's loading, complete and error actions, and then queries
 * content. While loading, a skeleton overlay covers the list. It is removed either on completion
 * or, when the first slide's background image gates it, 500 ms after that image finishes loading.
 * Lifecycle events of the fragment drive re-querying on resume, pausing players on pause and
 * teardown on destroy, so the category must be set before attach or resume for any query to run.
 */
package com.dordarex.whisperschina.home.homepage.detail.refactor

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dordarex.whisperschina.R
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.getActionBarAndStatusBarHeight
import com.dordarex.whisperschina.databinding.LayoutWidgetContentDetailBinding
import com.dordarex.whisperschina.databinding.SkeletonContentDetailBinding
import com.dordarex.whisperschina.extensions.view.hideErrorView
import com.dordarex.whisperschina.extensions.view.showErrorView
import com.dordarex.whisperschina.home.homepage.detail.TopLinearSmoothScroller
import com.dordarex.whisperschina.model.bean.SectionViewType
import com.dordarex.whisperschina.model.bean.Slide
import com.dordarex.whisperschina.model.bean.TileSection
import com.dordarex.whisperschina.utils.NetWorkUtils
import timber.log.Timber

class ContentDetailContainView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs) {

  private val binding =
    LayoutWidgetContentDetailBinding.inflate(LayoutInflater.from(context), this, true)

  /**
   * Inflating with attach set to true adds the skeleton to binding.root on first access, so
   * whichever of showLoading or hideLoading reads it first also attaches it.
   */
  private val skeletonBinding by lazy {
    SkeletonContentDetailBinding.inflate(LayoutInflater.from(context), binding.root, true)
  }

  /**
   * One pool is handed both to ContentAdapter and to sectionList, so the adapter's nested views
   * and the list draw from the same recycled views.
   */
  private val recyclerViewPool = RecyclerView.RecycledViewPool()

  var contentCategory: String? = null

  private var configArticleViewModel: ConfigArticleViewModel? = null

  /**
   * Read from the contentStyle attribute, defaulting to 0; only the value 1 makes loading wait for
   * the first slide image.
   */
  private var contentStyle: Int

  private var fragment: Fragment? = null

  private var scrollListener: RecyclerView.OnScrollListener? = null

  private lateinit var contentAdapter: ContentAdapter

  var hmiVersion: String? = null
  var potdWelcomeArticle = false

  /**
   * Message code whose delivery hides the skeleton; pending messages are cleared in onDestroy.
   */
  private val handlerWhat = 100
  var affectImageLoadHandler =
    object : Handler(Looper.getMainLooper()) {
      @SuppressLint("HandlerLeak")
      override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        if (msg.what == handlerWhat) {
          hideLoading()
        }
      }
    }

  /**
   * Registered on the fragment's lifecycle in onAttachedToWindow and routed through
   * handleLifecycleEvent.
   */
  private val lifecycleObserver = LifecycleEventObserver { _, event -> handleLifecycleEvent(event) }

  init {
    val contentDetailStyle =
      context.obtainStyledAttributes(attrs, R.styleable.ContentDetailWidget, defStyle, 0)
    // Must be read before the adapter is built, because ContentAdapter takes the style; the
    // TypedArray is recycled once both are done.
    contentStyle = contentDetailStyle.getInt(R.styleable.ContentDetailWidget_contentStyle, 0)
    contentAdapter = ContentAdapter(recyclerViewPool, contentStyle)
    contentDetailStyle.recycle()
  }

  /**
   * With style 1, takes the first section of type Slide, casts it to TileSection and returns its
   * first slide's background URL. Any other style, or any missing step, yields null, meaning
   * loading is not gated on an image.
   */
  private fun affectPageLoadingImageUrl(): String? {
    var url: String? = null
    if (contentStyle == 1) {
      val tileSection = configArticleViewModel?.contentSections?.firstOrNull {
        it.type() == SectionViewType.Slide
      }
      val slides = (tileSection as? TileSection)?.slides
      val firstSlide = slides?.firstOrNull()
      url = firstSlide?.backgroundImageUrl
    }
    return url
  }

  private fun hideLoading() {
    if (skeletonBinding.root.parent == binding.root) {
      binding.root.removeView(skeletonBinding.root)
    }
  }

  private fun initSectionListView() {
    contentAdapter.apply {
      onSlideImageClick = { slidesPagerView, imageView, slideList, position ->
        showImagePreview(slidesPagerView, imageView, slideList, position)
      }
      onPosterImageClick = { imageView, imageUrl ->
        imageUrl?.let { previewPoster(imageView, it) }
      }
      onScrollToTopClick = { view ->
        scrollToTop(view)
      }
      // Only when the finished image matches the gating URL is the hide message posted, delayed
      // 500 ms. Images with other URLs leave the skeleton in place.
      onImageLoadFinish = { imageUrl, _ ->
        val url = affectPageLoadingImageUrl()
        if (url != null && url == imageUrl) {
          affectImageLoadHandler.sendEmptyMessageDelayed(handlerWhat, 500)
        }
      }
      recyclerView = binding.sectionList
    }

    val mAppBarLayoutHeight = getActionBarAndStatusBarHeight(context)

    val linearSmoothScroller = TopLinearSmoothScroller(context, mAppBarLayoutHeight)
    // The override lets the super call begin a default smooth scroll, then calls startSmoothScroll
    // with the shared TopLinearSmoothScroller in its place. Targets then end offset by the action
    // bar plus status bar height instead of under them.
    binding.sectionList.layoutManager = object : LinearLayoutManager(context) {

      override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
      ) {
        super.smoothScrollToPosition(recyclerView, state, position)
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
      }

    }
    binding.sectionList.setRecycledViewPool(recyclerViewPool)
    binding.sectionList.adapter = contentAdapter
  }

  private fun previewPoster(view: ImageView, posterUrl: String) {
    if (fragment is ContentDetailWidgetContainInterface) {
      (fragment as ContentDetailWidgetContainInterface).previewPoster(
        configArticleViewModel?.content?.contentId, view, posterUrl
      )
    }
  }

  /**
   * Does nothing without a category or a view model. When the view model already holds content, it
   * renders that directly. Otherwise the result arrives later as actions handled in setListeners.
   */
  private fun queryContent() {
    if (contentCategory == null) {
      return
    }
    if (configArticleViewModel?.content != null) {
      // 已经有 content 内容 直接展示
      queryContentSuccess()
      return
    }

    configArticleViewModel?.queryContent(hmiVersion, potdWelcomeArticle)
  }

  private fun queryContentSuccess() {
    binding.sectionList.visibility = VISIBLE
    binding.sectionList.hideErrorView()
    updateArticle()
  }

  private fun scrollToTop(view: View) {
    binding.sectionList.scrollToPosition(0)
  }

  private fun setListeners() {
    // Needs both the view model and the fragment, so it only works after onAttachedToWindow has
    // resolved them.
    val vm = configArticleViewModel ?: return
    val _fragment = fragment ?: return
    _fragment.observeUiAction(vm) {
      when (it) {
        is ConfigArticleViewModel.ArticleAction.ArticleLoading -> {
          showLoading()
          // 隐藏 错误布局
          binding.sectionList.hideErrorView()
        }

        is ConfigArticleViewModel.ArticleAction.ArticleLoadingComplete -> {
          // The skeleton is hidden here only when no gating image exists; otherwise
          // onImageLoadFinish hides it after the slide image loads.
          val url = affectPageLoadingImageUrl()
          if (url == null) {
            hideLoading()
          }
          queryContentSuccess()
        }

        is ConfigArticleViewModel.ArticleAction.ArticleError -> {
          hideLoading()
          // The retry action re-queries only while a network connection exists, and shows a toast
          // otherwise.
          binding.sectionList.showErrorView {
            if (NetWorkUtils.isConnected(context)) {
              queryContent()
            } else {
              showToast(context, R.string.network_error_toast)
            }
          }
        }
      }
    }
  }

  private fun showImagePreview(
    slidesPagerView: ViewPager2,
    imageView: ImageView,
    slideList: List<Slide>,
    position: Int,
  ) {
    if (fragment is ContentDetailWidgetContainInterface) {
      (fragment as ContentDetailWidgetContainInterface).showImagePreview(
        configArticleViewModel?.content?.contentId,
        slidesPagerView, imageView,
        slideList, position
      )
    }
  }

  fun setScrollListener(listener: RecyclerView.OnScrollListener) {
    // Drops the previous listener first, so at most one listener set this way stays registered on
    // the list.
    scrollListener?.let {
      binding.sectionList.removeOnScrollListener(it)
      scrollListener = null
    }
    this.scrollListener = listener
    binding.sectionList.addOnScrollListener(listener)
  }

  private fun showLoading() {
    if (skeletonBinding.root.parent == null) {
      binding.root.addView(
        skeletonBinding.root,
        ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT
        )
      )
      binding.root.bringChildToFront(skeletonBinding.root)
    }
  }

  private fun updateArticle() {
    configArticleViewModel?.apply {
      // Submits the sections and then forces a full rebind of every item.
      contentAdapter.submitList(contentSections)
      contentAdapter.notifyDataSetChanged()
    }
    // Scrolls only when the view model holds a stored position, using the top-offset smooth
    // scroller installed above.
    configArticleViewModel?.scrollPosition?.apply {
      binding.sectionList.smoothScrollToPosition(this)
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    if (isInEditMode) {
      return
    }
    // The fragment and view model are resolved before list setup, listeners and the query, since
    // all three depend on them.
    fragment = findFragment<Fragment>()
    fragment?.lifecycle?.addObserver(lifecycleObserver)

    if (fragment is ContentDetailWidgetContainInterface) {
      configArticleViewModel =
        (fragment as ContentDetailWidgetContainInterface).getConfigViewModel(contentCategory ?: "")
    }

    initSectionListView()
    setListeners()
    queryContent()

    // Removing before adding keeps a listener set before attach, or kept across a re-attach, from
    // being registered twice.
    scrollListener?.apply {
      binding.sectionList.removeOnScrollListener(this)
      binding.sectionList.addOnScrollListener(this)
    }
    Timber.i("ContentDetailWidget onAttachedToWindow")
  }

  private fun handleLifecycleEvent(event: Lifecycle.Event) {
    when (event) {
      Lifecycle.Event.ON_START -> onStart()
      Lifecycle.Event.ON_RESUME -> onResume()
      Lifecycle.Event.ON_PAUSE -> onPause()
      Lifecycle.Event.ON_STOP -> onStop()
      Lifecycle.Event.ON_DESTROY -> onDestroy()
      else -> Unit
    }
  }

  private fun onStart() {

  }

  fun onResume() {
    Timber.i("ContentDetailWidget resume")
    // When content is already loaded this only redisplays it, so resuming does not trigger a new
    // load.
    queryContent()
  }

  fun onPause() {
    Timber.i("ContentDetailWidget pause")
    contentAdapter.pauseAllPlayers()
  }

  fun onStop() {

  }

  fun onDestroy() {
    // Detaches the adapter, removes the scroll listener and drops pending hide messages before
    // releasing the adapter's players.
    binding.sectionList.adapter = null
    scrollListener?.let {
      binding.sectionList.removeOnScrollListener(it)
    }
    affectImageLoadHandler.removeCallbacksAndMessages(null)
    contentAdapter.releaseAllPlayers()
  }

  /**
   * Only stores the values; they take effect at the next queryContent, from attach or resume, and
   * the category also picks the view model on attach.
   */
  fun resetContentCategory(category: String, hmiVersion: String? = null,potdWelcome: Boolean = false) {
    this.hmiVersion = hmiVersion
    contentCategory = category
    potdWelcomeArticle = potdWelcome
  }
}
