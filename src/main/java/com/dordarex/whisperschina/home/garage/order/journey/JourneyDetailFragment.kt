/*
 * Shows an order's journey items as horizontal pages in a ViewPager2 with a tab indicator, and
 * keeps the centred page in sync with a JourneyViewModel owned by the parent fragment. The view
 * model's journeyList feeds the adapter, and a swipe writes the new selection back through
 * selectJourney. The view model's selectedJourney then decides whether the adapter starts a video
 * or the shared VideoViewHandler pauses. All playback uses one mutable PlayConfig, which the play
 * calls, the mute listener and the audio-device callback all touch. Progress is cached per video
 * key in VideoSharedViewModel. Listeners, callbacks and the tab mediator are registered in
 * onViewCreated and released in onDestroyView.
 */
package com.dordarex.whisperschina.home.garage.order.journey

import android.content.Context
import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView

import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionInflater
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayoutMediator
import com.dordarex.whisperschina.R
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.utilities.SHAUtil
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.FragmentJourneyDetailBinding
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.home.homepage.detail.refactor.ConfigArticleViewModel
import com.dordarex.whisperschina.home.homepage.detail.preview.SlideImagePreviewView
import com.dordarex.whisperschina.home.homepage.detail.refactor.ContentDetailWidgetContainInterface
import com.dordarex.whisperschina.home.video.VideoSharedViewModel
import com.dordarex.whisperschina.model.bean.Slide
import com.dordarex.whisperschina.model.bean.VideoRecord
import com.dordarex.whisperschina.service.wvcs.model.JourneyType
import com.dordarex.whisperschina.service.wvcs.model.OrderJourneyDetail
import com.dordarex.whisperschina.widget.video.PlayConfig
import com.dordarex.whisperschina.widget.video.PlayScene
import com.dordarex.whisperschina.widget.video.RRVideoListener
import com.dordarex.whisperschina.widget.video.VideoContainerView
import com.dordarex.whisperschina.widget.video.VideoViewHandler

import kotlin.math.abs

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

import timber.log.Timber

/**
 * 订单旅程详情页面，这里可以左右滚动查看各个项目，会显示当前项目的状态
 */
class JourneyDetailFragment :
    BaseSecondFragment<FragmentJourneyDetailBinding>(
        FragmentJourneyDetailBinding::inflate,
    ),
    ContentDetailWidgetContainInterface,
    KoinComponent {
    /**
     * The store owner is the parent fragment, so this state is shared with it and its other
     * children; the !! throws on first access if the fragment is not nested.
     */
    private val journeyViewModel: JourneyViewModel by activityViewModel(ownerProducer = { parentFragment!! })
    /**
     * Lazy so that requireContext runs only on first use, after the fragment is attached.
     */
    private val audioManager: AudioManager by lazy {
        val audioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager
    }
    /**
     * One ConfigArticleViewModel per non-null category, so repeated lookups for a category return
     * the same instance until onDestroyView clears the map.
     */
    private val configContentViewModelMap = mutableMapOf<String, ConfigArticleViewModel>()
    /**
     * Only device additions are handled: connecting a Bluetooth A2DP or SCO device or a USB
     * headset turns sound back on.
     */
    private val audioDeviceCallback = object : AudioDeviceCallback() {
        override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>) {
            // find takes the first matching device; if none matches, the let block is skipped and
            // the config keeps its current mute state.
            addedDevices.find { deviceInfo ->
                deviceInfo.type in arrayOf(
                    AudioDeviceInfo.TYPE_BLUETOOTH_A2DP,
                    AudioDeviceInfo.TYPE_BLUETOOTH_SCO,
                    AudioDeviceInfo.TYPE_USB_HEADSET
                )
            }?.let {
                // Mutates the shared playConfig and pushes it to the handler, so the running video
                // picks it up and later play calls reuse it.
                playConfig.mute = false
                VideoViewHandler.get().updateConfig(playConfig)
            }
        }
    }

    /**
     * NavController.getViewModelStoreOwner throws IllegalArgumentException when the nav_journey
     * graph is not on the back stack, which is why initVideoViewModel wraps this call.
     */
    private fun getJourneyNavOwner(): ViewModelStoreOwner =
        findNavController().getViewModelStoreOwner(R.id.nav_journey)

    private val journeyPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            pagerPosition = position
            pagerPositionOffset = positionOffset
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            Timber.d("onPageSelected $position")

            // Kept locally as well so onSaveInstanceState can persist the swiped-to item and its
            // index.
            selectedJourney = adapter?.getItem(position)
            selectedJourneyIndex = position

            selectedJourney?.let {
                // Hands the user's swipe to the shared view model together with its pager index.
                journeyViewModel.selectJourney(it, position, true)
            }
        }
    }

    private var tabLayoutMediator: TabLayoutMediator? = null
    private var adapter: JourneyDetailListAdapter? = null
    private var pagerPosition: Int = 0
    private var pagerPositionOffset: Float = 0f
    private var videoSharedViewModel: VideoSharedViewModel? = null

    private var selectedJourney: OrderJourneyDetail? = null
    private var selectedJourneyIndex = 0

    override fun getContainContext(): Context {
        return requireContext()
    }

    /**
     * ViewPager2 calls this for every attached page on every scroll frame; the work is done by
     * transformPage.
     */
    private val progressBarPageTransformer = ViewPager2.PageTransformer { page, position ->
        transformPage(page, position)
    }


    /**
     * Returns the cached instance for the category, or resolves a new one from Koin with the
     * category as parameter. A null category is never cached, so each such call builds a fresh
     * instance.
     */
    override fun getConfigViewModel(category: String?): ConfigArticleViewModel {
        val cached: ConfigArticleViewModel? = configContentViewModelMap[category]
        cached?.let {
            return it
        }
        val vm: ConfigArticleViewModel by inject { parametersOf(category) }
        category?.let {
            configContentViewModelMap[it] = vm
        }
        // Applied only to newly created instances: 40 dp in pixels, for example 120 px on a
        // density-3 screen.
        vm.bottomInsetHeight = ScreenUtils.dp2px(requireContext(), 40f)

        return vm
    }

    override fun getRootBinding(): ViewBinding {
        return binding
    }


    /**
     * The order matters: the adapter must exist before the observers receive journeyList, and a
     * restored selection is re-sent only after the observers are in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initVideoViewModel()
        initVideoView()
        initJourneyPager()
        setObservers()
        initAudioManager()
        // Non-null here only after onCreate restored it from saved state, or after an earlier page
        // selection made while this fragment instance survived.
        selectedJourney?.let {
            journeyViewModel.selectJourney(it, selectedJourneyIndex, true)
        }
    }

    /**
     * getInt returns 0 for a missing key, so a missing journeyStatus is reported as "0" rather
     * than left out, as long as arguments exist.
     */
    override fun countlyView(): CountlyView {
        val segments = CountCommonView(
            "garage",
            "garage:orderjourneydetail",
            "garage",
        ).addSegments("journeyStatus", arguments?.getInt("journeyStatus")?.toString())
            .addSegments("modelName", arguments?.getString("modelName"))
            .addSegments("modelCode", arguments?.getString("modelCode"))
        // The opportunity id is hashed with SHAUtil before it goes into analytics; a missing id
        // stays null.
        val opportunityId = arguments?.getString("opportunityId")?.let { SHAUtil.shaEncrypt(it) }
        return segments.addSegments("OpportunityID", opportunityId)
            .addSegments("origin", getOrigin())
    }

    /**
     * Maps the origin argument onto the known values; any unknown or missing value is reported as
     * "others".
     */
    private fun getOrigin(): String =
        when (arguments?.getString(ARG_ORIGIN)) {
            ORIGIN_ORDER_DETAIL -> ORIGIN_ORDER_DETAIL
            ORIGIN_ORDER_REVIEW -> ORIGIN_ORDER_REVIEW
            ORIGIN_FUTURE_COLLECTION_YELLOW_DOT -> ORIGIN_FUTURE_COLLECTION_YELLOW_DOT
            else -> ORIGIN_OTHERS
        }

    /**
     * A poster is previewed as a one-image list that opens at index 0, with no source pager to
     * keep in step.
     */
    override fun previewPoster(contentId: Long?, imageView: ImageView, imageUrl: String) {
        val view = createPosterPreviewWidget(contentId, imageView, imageUrl)
        previewImageCallBack?.invoke(view)
    }

    override fun showImagePreview(
        contentId: Long?,
        slidesPagerView: ViewPager2,
        imageView: ImageView,
        slideList: List<Slide>?,
        position: Int
    ) {
        // Returns without invoking the callback when the slide list is null.
        val view = createSlidePreviewWidget(
            contentId,
            slidesPagerView,
            imageView,
            slideList,
            position
        ) ?: return
        previewImageCallBack?.invoke(view)
    }

    /**
     * Set by the host, which adds the returned view to its own layout; while it is null, previews
     * are built and then dropped.
     */
    var previewImageCallBack: ((View) -> Unit)? = null

    /**
     * Builds a full-screen preview that opens from the tapped image; the host adds it to its root.
     */
    private fun createSlidePreviewWidget(
        contentId: Long?, slidesPagerView: ViewPager2?, imageView: ImageView, imageUrls: List<String>?, position: Int
    ): View? {
        // A null URL list means there is nothing to show, so no preview is created.
        imageUrls ?: return null
        // The preview grows from the image's on-screen centre. For example, an image at (100, 400)
        // sized 200×100 gives a centre of (200, 450).
        val location = IntArray(2).also { imageView.getLocationOnScreen(it) }
        return SlideImagePreviewView(
            requireContext(), null, location[0] + imageView.width / 2, location[1] + imageView.height / 2,
            imageView.drawable?.bounds?.width() ?: imageView.width, imageUrls, position, contentId, null
        ).apply {
            // Swiping inside the preview smoothly scrolls the source slide pager to the same
            // index.
            if (slidesPagerView != null) onPageSelectedListener = { slidesPagerView.setCurrentItem(it, true) }
            // A fresh id and a fixed tag let the host find and remove the preview view.
            id = View.generateViewId()
            tag = "SlideImagePreviewWidget"
        }
    }

    /**
     * Both overloads erase to the same JVM signature, because List<Slide> and List<String> both
     * become List. The JvmName keeps them apart. Slides with a null background URL map to empty
     * strings, so the indices still line up with the slides.
     */
    @JvmName("createSlidePreviewWidgetOfSlides")
    private fun createSlidePreviewWidget(
        contentId: Long?, slidesPagerView: ViewPager2, imageView: ImageView, slideList: List<Slide>?, position: Int
    ) = createSlidePreviewWidget(contentId, slidesPagerView, imageView, slideList?.map { it.backgroundImageUrl.orEmpty() }, position)

    /**
     * The !! cannot fail, because a non-null one-element list is passed and only a null list
     * yields null.
     */
    private fun createPosterPreviewWidget(contentId: Long?, imageView: ImageView, imageUrl: String) =
        createSlidePreviewWidget(contentId, null, imageView, listOf(imageUrl), 0)!!

    private fun initAudioManager() {
        // Callbacks run on the main looper, so playConfig is only changed on the main thread.
        // AudioManager also reports the devices already connected at registration, so a headset
        // that is already plugged in unmutes playback as soon as the screen opens.
        audioManager.registerAudioDeviceCallback(audioDeviceCallback, Handler(Looper.getMainLooper()))
    }

    private fun initJourneyPager() {
        // The adapter's item views route play requests and item changes back into this fragment.
        adapter = JourneyDetailListAdapter().apply {
            onPlayJourneyVideo = { view, videoInfo, keepVideoPlayState ->
                playJourneyVideo(view, videoInfo, keepVideoPlayState)
            }
            videoItemChanged = {
                videoItemChange()
            }
        }
        adapter?.opportunityId = journeyViewModel.opportunityId

        binding.journeyPager.adapter = adapter
        // Keeps one neighbour on each side bound, so the translated neighbour cards are already
        // laid out when they peek in.
        binding.journeyPager.offscreenPageLimit = 1
        binding.journeyPager.setPageTransformer(progressBarPageTransformer)
        // 监听页面选中变化
        binding.journeyPager.registerOnPageChangeCallback(journeyPageChangeCallback)

        // The tab configuration is left empty, so tabs get no text and the mediator only keeps tab
        // count and selection in step with the pager.
        tabLayoutMediator = TabLayoutMediator(
            binding.journeyTabs,
            binding.journeyPager
        ) { tab, position ->
        }.also { it.attach() }
    }

    private fun initVideoView() {
        VideoViewHandler.get().registerVideoListener(videoListener)
    }

    /**
     * Falls back to null when the nav_journey graph is unavailable. Progress is then neither
     * cached nor restored, and every video starts at 0.
     */
    private fun initVideoViewModel() {
        videoSharedViewModel = try {
            val storeProducer = { getJourneyNavOwner() }
            getViewModel<VideoSharedViewModel>(ownerProducer = storeProducer)
        } catch (e: Exception) {
            null
        }
    }

    internal fun videoItemChange() {
        binding.journeyTabs.notifyDataSetChanged()
    }

    /**
     * 页面左右移动的时候 平移卡片，并把居中的卡片标记为选中
     */
    private fun transformPage(page: View, position: Float): Unit {
        page.apply {
            // Pulls side pages towards the centre so they peek in. A page at position 1 and 1000
            // px wide moves by -650 px, ending 350 px right of centre; the centred page (position
            // 0) stays put.
            translationX = (-position * 0.65 * width).toFloat()
            // A page counts as selected only within 1% of the centre, which drives selected-state
            // styling in the card.
            isSelected = abs(position) <= 0.01

            Timber.w("transformPage $position ${translationX}")
        }
    }

    private fun setObservers() {
        journeyViewModel.journeyList.observe(viewLifecycleOwner) {
            // The commit callback runs after diffing; the getTempBinding check skips the tab
            // refresh if the view was destroyed in the meantime.
            adapter?.submitList(it) {
                if(getTempBinding() != null){
                    binding.journeyTabs.notifyDataSetChanged()
                    binding.journeyTabs.notifyTabsCountChange()
                }
            }
            // A null, empty or single-item list hides the tabs as INVISIBLE, so their layout space
            // is kept.
            if ((it?.size ?: 0) <= 1) {
                binding.journeyTabs.hideUi(View.INVISIBLE)
            } else {
                binding.journeyTabs.showUi()
            }
        }

        journeyViewModel.selectedJourney.observe(viewLifecycleOwner) {
            if (it == null) return@observe

            // Video journeys start playback; any other type pauses whatever video is playing.
            if (it.journeyType == JourneyType.VIDEO) {
                playJourneyVideo(it)
            } else {
                pauseJourneyVideo()
            }
        }

        journeyViewModel.shouldUpdateCurrentItem.observe(viewLifecycleOwner) { shouldUpdate ->
            if (shouldUpdate) {
                updateCurrentItem()
            }
        }
    }

    private fun shouldDoAnimation() =
        arguments != null && arguments?.getBoolean("shouldDoAnimation") == true

    private fun updateCurrentItem() {
        val currentIndex = journeyViewModel.selectedJourneyIndex
        Timber.d("updateCurrentItem $currentIndex")
        // -1 means nothing is selected, so the pager is left where it is.
        if (currentIndex == -1) return

        // Launched in the view's lifecycle scope, so it is cancelled if the view is destroyed
        // first.
        viewLifecycleOwner.lifecycleScope.launch {
            // Jumps straight to the page without a smooth scroll.
            binding.journeyPager.setCurrentItem(currentIndex, false)
            doAnimation()
        }
    }

    private fun doAnimation() {
        val hasAnimation = shouldDoAnimation()

        Timber.d("doAnimation $hasAnimation")
        // The flag is used once: removing it from arguments makes every later shouldDoAnimation
        // call return false.
        if (hasAnimation) {
            this.arguments?.remove("shouldDoAnimation")
        }
    }

    private fun playJourneyVideo(it: OrderJourneyDetail) {
        // Posted so it runs after the pager's pending work, such as binding a list that was just
        // submitted, before the adapter looks up the item's player.
        binding.journeyPager.post {
            adapter?.onJourneyVideoPlay(it)
        }
    }

    private fun pauseJourneyVideo() {
        VideoViewHandler.get().pause()
    }

    /**
     * Saves the selected journey so it can be restored after recreation
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Timber.d("onSaveInstanceState selectedJourneyIndex:$selectedJourneyIndex selectedJourney:$selectedJourney ")
        // Nothing is saved until a journey has been selected; the index is saved only together
        // with it.
        selectedJourney?.let {
            outState.putParcelable("selectedJourney", it)
            outState.putInt("selectedJourneyIndex", selectedJourneyIndex)
        }
    }

    /**
     * Restores the selected journey saved in onSaveInstanceState
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Shared-element transition that animates the journey title in from the previous screen.
        sharedElementEnterTransition = TransitionInflater.from(requireContext())
            .inflateTransition(R.transition.journey_detail_enter_share_title)

        if (savedInstanceState != null) {
            Timber.d("onCreate $selectedJourney $selectedJourneyIndex $savedInstanceState ")
            // BundleCompat gives a type-checked getParcelable that works across API levels.
            selectedJourney = BundleCompat.getParcelable(
                savedInstanceState,
                "selectedJourney",
                OrderJourneyDetail::class.java
            )
            selectedJourneyIndex = savedInstanceState.getInt("selectedJourneyIndex", 0)
        }
    }

    override fun onResume() {
        super.onResume()
        // VideoViewHandler is a single shared player, so it is resumed and paused together with
        // this fragment.
        VideoViewHandler.get().resume()
    }

    override fun onPause() {
        super.onPause()
        VideoViewHandler.get().pause()
    }

    override fun onDestroyView() {
        // Undoes each registration from onViewCreated while binding is still valid, before
        // super.onDestroyView. Clearing the adapter releases the pager's references to the old
        // item views.
        VideoViewHandler.get().removeVideoListener(videoListener)
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        binding.journeyPager.adapter = null
        binding.journeyPager.unregisterOnPageChangeCallback(journeyPageChangeCallback)
        audioManager.unregisterAudioDeviceCallback(audioDeviceCallback)
        configContentViewModelMap.clear()
        super.onDestroyView()
    }


    /**
     * One shared config for every play call. Its mute flag follows the user's toggle and is
     * cleared when a headset is connected.
     */
    private val playConfig = PlayConfig(PlayScene.NORMAL, false, false)

    internal fun playJourneyVideo(
        view: VideoContainerView,
        videoInfo: VideoRecord,
        keepVideoPlayState: Boolean,
    ) {

        // Entries without a video URL are ignored.
        if (videoInfo.url.isNullOrEmpty()) return
        // Resumes from the cached progress for this video key, or from 0 when nothing is cached or
        // the shared view model is missing.
        VideoViewHandler.get()
            .play(
                view,
                videoInfo,
                playConfig,
                videoSharedViewModel?.getCacheProgress(videoInfo.uniqueVidKey()) ?: 0,
                keepVideoPlayState
            )
    }

    private val videoListener = object : RRVideoListener {

        // Finds the item whose key matches the video. The key is opportunityId plus journeyStatus;
        // for example, "A12" and status 3 give "A123". Only the first match is updated, and the
        // return exits correctDuration.
        override fun correctDuration(videoInfo: VideoRecord, duration: Long) {
            // 修正对应项目的视频时长，并通知列表更新
            adapter?.apply {
                for (index in 0 until itemCount) {
                    val item = getItem(index)
                    val key = journeyViewModel.opportunityId
                        .orEmpty() + (item.journeyStatus ?: 0L)
                    if (key == videoInfo.uniqueVidKey()) {
                        item.videoDuration = duration
                        onJourneyVideoDurationChanged(item)
                        return
                    }
                }
            }
        }

        override fun onMuteChanged(mute: Boolean) {
            // Records the user's mute toggle so the next play call uses the same setting.
            playConfig.mute = mute
        }

        override fun onFullScreenClick(video: VideoRecord, triggeredByVideoComponent: Boolean) {
            super.onFullScreenClick(video, triggeredByVideoComponent)
            // The full-screen destination opens with sound on, and without recommendations or the
            // save button.
            val bundle = bundleOf(
                "key_mute" to false,
                "key_show_recommend" to false,
                "key_from_qualifier" to "video_journey",
                "key_show_save" to false
            )

            findNavController().navigate(
                R.id.nav_fullscreen, bundle
            )

            // Records the full-screen entry, with the trigger telling the in-player control apart
            // from the button below the page.
            CountLyCommonEventBuilder(
                "orderConfirmation",
                "garage",
                "garage",
                "garage:orderedDetail",
                "Enter order journey video full screen page"
            ).addSegments(
                "OpportunityID",
                arguments?.getString("opportunityId")?.let { SHAUtil.shaEncrypt(it) }
            )
                .addSegments(
                    "trigger",
                    if (triggeredByVideoComponent) "component in video player" else "button beneath page"
                )
                .build()
                .record()
        }

        override fun onProgressUpdate(progress: Long, videoInfo: VideoRecord) {
            val duration = videoInfo.getCorrectDuration()
            // At the end of the video the cache is reset, so the next play starts over. For
            // example, with duration 30000, progress 30000 resets the cache while 29000 is stored.
            if (progress == duration) {
                videoSharedViewModel?.resetCache(videoInfo.uniqueVidKey())
            } else {
                // 记录当前视频的播放进度
                videoSharedViewModel?.cacheProgress(videoInfo.uniqueVidKey(), progress)
            }
        }
    }

    /**
     * ARG_ORIGIN is the argument key; the public ORIGIN values are the only origins reported as
     * given, and the private ORIGIN_OTHERS is the fallback.
     */
    companion object {
        const val ARG_ORIGIN = "origin"
        private const val ORIGIN_OTHERS = "others"
        const val ORIGIN_ORDER_DETAIL = "orderDetail"
        const val ORIGIN_ORDER_REVIEW = "orderReview"
        const val ORIGIN_FUTURE_COLLECTION_YELLOW_DOT = "futureCollectionYellowDot"
    }
}
