/*
 * Shows a paged list of tutorial videos for one category and plays them inline through the shared
 * VideoViewHandler player. Paged records flow from VideoTutorialViewModel into the adapter.
 * Refresh load states drive the loading indicator and error view, and after a refresh settles the
 * first visible video is started or resumed. Swipes and clicks pick which video plays, and player
 * events come back through rrVideoListener, which caches progress in the shared view model and
 * opens full screen. playConfig is one mutable instance shared by the audio callback, the player
 * listener and every play call, and it is saved with the instance state. onCreate must set the
 * category before the view model is first used, and listeners registered in onViewCreated are
 * removed in onDestroyView.
 */
package com.dordarex.whisperschina.home.profile.tutorial

import android.content.Context
import android.graphics.Rect
import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewConfiguration
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.adapter.LoadMoreAdapter
import com.dordarex.whisperschina.core.base.baseview.CustomSpeedLinearLayoutManager
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.getActionBarAndStatusBarHeight
import com.dordarex.whisperschina.databinding.FragmentVideoTutorialBinding
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.extensions.view.hideErrorView
import com.dordarex.whisperschina.extensions.view.showErrorView
import com.dordarex.whisperschina.home.profile.tutorial.VideoTutorialViewModel.VideoTutorialAction
import com.dordarex.whisperschina.home.video.SerializableMap
import com.dordarex.whisperschina.home.video.VideoSharedViewModel
import com.dordarex.whisperschina.model.bean.FavoriteData
import com.dordarex.whisperschina.model.bean.VideoRecord
import com.dordarex.whisperschina.network.request.ThumbStatus
import com.dordarex.whisperschina.widget.video.AutoPlayScrollListener
import com.dordarex.whisperschina.widget.video.PlayConfig
import com.dordarex.whisperschina.widget.video.PlayScene
import com.dordarex.whisperschina.widget.video.RRVideoListener
import com.dordarex.whisperschina.widget.video.RecyclerViewPlayCallback
import com.dordarex.whisperschina.widget.video.VideoContainerView
import com.dordarex.whisperschina.widget.video.VideoViewHandler
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import androidx.media3.common.PlaybackException
import unnamed.StringResourceIds
import unnamed.ViewIds

class VideoTutorialFragment :
    BaseSecondFragment<FragmentVideoTutorialBinding>(FragmentVideoTutorialBinding::inflate) {
    /**
     * Keys for the fragment arguments and the saved-instance bundle, plus the category used when
     * none is given.
     */
    companion object {
        const val KEY_CATEGORY = "category"
        const val DEFAULT_CATEGORY = "user_guide"
        const val KEY_CATEGORY_NAME = "userGuideGroupName"
        const val KEY_LAST_FULL_SCREEN_VIDEO_INFO = "key_last_full_screen_video_info"
        const val KEY_PLAY_CONFIG = "key_play_config"
    }

    /**
     * 最后一次进入全屏播放的视频
     */
    private var _lastFullScreenVideoInfo: VideoRecord? = null

    /**
     * The Koin delegate is lazy, so parametersOf(category) reads category on first access. That
     * first access happens in setObservers, after onCreate has already applied the arguments.
     */
    private val videoTutorialViewModel: VideoTutorialViewModel by viewModel { parametersOf(category) }
    /**
     * Scoped to the nav_tutorial graph's ViewModelStoreOwner rather than this fragment, so cached
     * progress outlives this screen while that graph stays on the back stack.
     * getViewModelStoreOwner throws if that graph is not on the back stack.
     */
    private val videoSharedViewModel: VideoSharedViewModel by activityViewModel(ownerProducer = { getNavViewModelStoreOwner() })
    private fun getNavViewModelStoreOwner(): ViewModelStoreOwner =
        findNavController().getViewModelStoreOwner(ViewIds.nav_tutorial)

    private lateinit var adapter: VideoTutorialRecyclerViewAdapter
    private var category: String = DEFAULT_CATEGORY
    private var categoryName: String? = null

    // 音频配置
    private var playConfig: PlayConfig = PlayConfig(PlayScene.NORMAL, true, true, true)

    // 音频管理
    private val audioManager: AudioManager by lazy { fetchAudioManager() }
    private fun fetchAudioManager() =
        requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * Unmutes when a Bluetooth A2DP, Bluetooth SCO or USB headset device is added. There is no
     * removal override, so unplugging one leaves mute unchanged.
     */
    private val audioDeviceCallback = object : AudioDeviceCallback() {
        override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>) {
            addedDevices.forEach {
                if (it.type in arrayOf(
                        AudioDeviceInfo.TYPE_BLUETOOTH_A2DP,
                        AudioDeviceInfo.TYPE_BLUETOOTH_SCO,
                        AudioDeviceInfo.TYPE_USB_HEADSET
                    )
                ) {
                    playConfig.mute = false
                    VideoViewHandler.get().updateConfig(playConfig)
                    // Leaves after the first matching device, so updateConfig runs at most once
                    // per batch of added devices.
                    return
                }
            }
        }
    }


    /**
     * On a fresh start the bundle is null, so the full-screen record stays null and playConfig
     * gets a new default instance.
     */
    private fun handlerSavedInstance(savedInstanceState: Bundle?) {
        _lastFullScreenVideoInfo =
            savedInstanceState?.getParcelable(KEY_LAST_FULL_SCREEN_VIDEO_INFO)
        playConfig = savedInstanceState?.getParcelable(KEY_PLAY_CONFIG)
            ?: PlayConfig(PlayScene.NORMAL, true, true, true)
    }

    /**
     * Screen-view identifiers used for analytics tracking of this list.
     */
    override fun countlyView(): CountlyView {
        return CountCommonView(
            "media",
            "media:tutorial list",
            ""
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handlerSavedInstance(savedInstanceState)
        // Without arguments the defaults stay. getString with a default returns DEFAULT_CATEGORY
        // when the key is missing.
        arguments?.let {
            category = it.getString(KEY_CATEGORY, DEFAULT_CATEGORY)
            categoryName = it.getString(KEY_CATEGORY_NAME)
        }
    }

    /**
     * Releasing happens here, not in onDestroyView. The player therefore survives while only the
     * view is destroyed, for example while the full-screen destination is on top.
     */
    override fun onDestroy() {
        VideoViewHandler.get().release()
        super.onDestroy()
    }


    override fun onDestroyView() {
        // Every registration made in setVideo and setListView is undone here. onViewCreated
        // registers them again for the next view, so skipping this would leave duplicate callbacks
        // tied to a dead view.
        binding.listView.adapter = null
        audioManager.unregisterAudioDeviceCallback(audioDeviceCallback)
        VideoViewHandler.get().removeVideoListener(rrVideoListener)
        super.onDestroyView()
    }

    /**
     * The shared player follows this fragment's pause and resume.
     */
    override fun onPause() {
        super.onPause()
        VideoViewHandler.get().pause()
    }

    override fun onResume() {
        super.onResume()
        VideoViewHandler.get().resume()
    }

    /**
     * Keeping these lets playFirstVisibleVideo still recognise the full-screen video after
     * recreation and keeps the user's mute choice.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_LAST_FULL_SCREEN_VIDEO_INFO, _lastFullScreenVideoInfo)
        outState.putParcelable(KEY_PLAY_CONFIG, playConfig)
    }

    /**
     * setListView must run first because it creates the lateinit adapter that setObservers and
     * setVideo use.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addToolbarWithPressHandler(binding.toolbar)
        setListView()
        setObservers()
        setVideo()
        // Uses the argument's group name when present, else the default guide title resource.
        binding.tvTitle.text = categoryName ?: context?.getString(StringResourceIds.spectre_guide)
    }


    /**
     * 用户事件
     */
    fun onCollectClick(videoRecord: VideoRecord) {
        // Only sends the request. The list and player update later in handleUiAction when a
        // success or failure action arrives.
        if (videoRecord.isFavorite()) {
            videoTutorialViewModel.unfavorite(videoRecord)
        } else {
            videoTutorialViewModel.favorite(videoRecord)
        }

    }

    fun onItemPlayClick(position: Int) {
        // Marked as a click, not a swipe, for the tracking event.
        playPosition(position, true, false)
    }

    /**
     * Runs after a refresh settles. If the player already has a current video, it keeps playing
     * only when that video is the last full-screen one and is within the visible range. Otherwise
     * it is paused. With no current video, the first fully visible container starts playing.
     */
    private fun playFirstVisibleVideo() {
        binding.listView.layoutManager?.let { manager ->
            manager as LinearLayoutManager
            var startFindPos = manager.findFirstVisibleItemPosition()
            val endFindPos = manager.findLastVisibleItemPosition()
            // For example, first visible 4 and last visible 6 give findCount 3, so children 0 to 2
            // are checked.
            val findCount = endFindPos - startFindPos + 1
            // 若当前播放的视频为最后一次全屏播放的视频且在可视区域内，则继续播放，否则暂停
            VideoViewHandler.get().getCurrentVid()?.let {
                for (i in startFindPos..endFindPos) {
                    if (_lastFullScreenVideoInfo != null && _lastFullScreenVideoInfo?.vid == it.toLong() && adapter.getContent(
                            i
                        )?.vid == it.toLong()
                    ) {
                        // reset=false plus resumePosition's keepVideoPlayState=true continues the
                        // returning full-screen video rather than restarting it.
                        resumePosition(i, reset = false)
                        return
                    }
                }
                // The current video either scrolled out of view or is not the one returned from
                // full screen, so nothing new is auto-started here.
                VideoViewHandler.get().pause()
                return
            }

            // Indexes 0 through (last - first) are checked. A video starts only if its
            // container is fully visible, meaning the visible rect spans from 0 to the container's
            // full height.
            for (i in 0 until findCount) {
                if (binding.listView.getChildAt(i) != null && binding.listView.getChildAt(i)
                        .findViewById<View?>(ViewIds.flVideoContainer) != null
                ) {
                    val videoContainer =
                        binding.listView.getChildAt(i).findViewById<View>(ViewIds.flVideoContainer)
                    val visibleRect = Rect()
                    videoContainer.getLocalVisibleRect(visibleRect)
                    val height = videoContainer.height
                    // Both edges must be unclipped. With a height of 600 and the top 120 pixels
                    // scrolled off, visibleRect.top is 120, so that item is skipped.
                    if (visibleRect.top == 0 && visibleRect.bottom == height) {
                        // Child i is mapped to adapter position startFindPos + i. With first
                        // visible 4 and child 1 fully shown, position 5 plays.
                        val pos = startFindPos + i
                        resumePosition(pos, reset = false)
                        return
                    }
                }
            }
        }
    }

    /**
     * Does nothing unless the item's view is laid out, holds a VideoContainerView, and its record
     * has a non-empty url. Playback starts from the progress cached under the record's unique key.
     */
    private fun playPosition(position: Int, reset: Boolean, isSwipeToPlay: Boolean) {
        binding.listView.layoutManager?.let { manager ->
            manager as LinearLayoutManager
            val child: View? = manager.findViewByPosition(position)
            val videoInfo = adapter.getContent(position)

            val viewHolder = child?.findViewById<VideoContainerView?>(ViewIds.viewContainer)
            if (viewHolder != null && videoInfo != null && !videoInfo.url.isNullOrEmpty()) {
                // The action label tells a swipe from a click. videoID and videoTitle are attached
                // as segments.
                CountLyCommonEventBuilder(
                    "tutorial video", "garage", "garage",
                    "media:tutorial list", if (isSwipeToPlay) "swipe to play video in tutorial list" else "click to play video in tutorial list"
                )
                    .addSegments("videoID", videoInfo.vid?.toString())
                    .addSegments(
                        "videoTitle", videoInfo.title
                    )
                    .addSegments("videoGroup", category)
                    .build().record()

                VideoViewHandler.get().play(
                    viewHolder,
                    videoInfo,
                    playConfig,
                    videoSharedViewModel.getCacheProgress(videoInfo.uniqueVidKey()),
                    keepVideoPlayState = false
                )
            }
        }
    }

    /**
     * Passes the same checks as playPosition but records no tracking event, and
     * keepVideoPlayState=true asks the player to keep its current state.
     */
    private fun resumePosition(position: Int, reset: Boolean = false) {
        binding.listView.layoutManager?.let { manager ->
            manager as LinearLayoutManager
            val child: View? = manager.findViewByPosition(position)
            val videoInfo = adapter.getContent(position)

            val viewHolder = child?.findViewById<VideoContainerView?>(ViewIds.viewContainer)
            if (viewHolder != null && videoInfo != null && !videoInfo.url.isNullOrEmpty()) {
                VideoViewHandler.get().play(
                    viewHolder, videoInfo, playConfig,
                    videoSharedViewModel.getCacheProgress(videoInfo.uniqueVidKey()),
                    keepVideoPlayState = true
                )
            }
        }
    }

    /**
     * 初始化列表
     */
    private fun setListView() {
        // A new adapter is built for each view. The old one was detached in onDestroyView.
        adapter = VideoTutorialRecyclerViewAdapter()

        // Top padding equals the combined action bar and status bar height, so the first item
        // starts below them.
        binding.listView.setPadding(0, getActionBarAndStatusBarHeight(requireContext()), 0, 0)
        binding.listView.layoutManager = CustomSpeedLinearLayoutManager(requireContext())
        // The footer height of 50dp is converted to pixels. Its retry callback re-attempts failed
        // page loads through retryLoad.
        val loadMoreAdapter =
            LoadMoreAdapter(ScreenUtils.dp2px(requireContext(), 50f)) {
                retryLoad()
            }
        // withLoadStateFooter wraps the list adapter with the footer. Position lookups still go
        // through the inner adapter's getContent.
        binding.listView.adapter = adapter
            .apply {
                onCollectClick = ::onCollectClick
                onItemPlayClick = ::onItemPlayClick
            }
            .withLoadStateFooter(
                loadMoreAdapter
            )

        // Watches flVideoContainer views using the system touch slop. Only play does work: pause
        // is a no-op and playState is always 0.
        val scrollListener = AutoPlayScrollListener(ViewIds.flVideoContainer,
            ViewConfiguration.get(requireContext()).scaledTouchSlop, object : RecyclerViewPlayCallback {
                override fun pause() {}

                override fun play(position: Int) {
                    // A swipe-triggered play is tracked with the swipe label.
                    playPosition(position, reset = true, isSwipeToPlay = true)
                }
                override val playState: Int get() = 0
            })

        binding.listView.addOnScrollListener(scrollListener)
    }

    private fun setObservers() {
        observeUiAction(videoTutorialViewModel, ::handleUiAction)

        // collectLatest drops an unfinished submitData when a newer PagingData arrives. The
        // viewLifecycleOwner scope stops collection when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            videoTutorialViewModel.videoRecordsPageData.collectLatest {
                adapter.submitData(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Only the refresh state controls the global loading indicator and the full error
            // view. An append failure just shows a toast.
            adapter.loadStateFlow.collectLatest { loadStates ->
                when (loadStates.source.refresh) {
                    is LoadState.Loading -> {
                        activity?.setLoading()
                    }

                    is LoadState.NotLoading -> {
                        activity?.setLoadingFinished()
                        hideErrorView(binding.listView)
                    }

                    is LoadState.Error -> {
                        activity?.setLoadingFinished()
                        // Falls back to the common server error string when the exception has no
                        // message.
                        showToast(
                            requireContext(),
                            (loadStates.source.refresh as LoadState.Error).error.message
                                ?: requireContext().getString(StringResourceIds.common_server_error)
                        )
                        // The error view's retry reloads the whole list from scratch, not just the
                        // failed page.
                        showErrorView(binding.listView) {
                            refreshAdapter()
                        }
                    }
                }
                if (loadStates.source.append is LoadState.Error) {
                    val errorState =
                        loadStates.source.append as LoadState.Error
                    showToast(
                        requireContext(),
                        errorState.error.message
                            ?: requireContext().getString(StringResourceIds.common_server_error)
                    )
                }
            }
        }
    }

    private fun refreshAdapter() {
        // refresh discards the loaded pages and loads again, whereas retry in retryLoad
        // re-attempts only failed loads.
        adapter.refresh()
    }

    /**
     * 设置video
     */
    private fun setVideo() {
        // Separate from loadStateFlow, this listener drives auto-play.
        adapter.addLoadStateListener(::handleLoadStates)
        VideoViewHandler.get().registerVideoListener(rrVideoListener)

        // Receives favorite changes made on other screens under the same request key that
        // onFavoriteResult matches.
        setFragmentResultListener("key_favorite_request", this::onFavoriteResult)

        // Covers headsets already connected when the view is created. The device callback
        // registered next covers ones connected later.
        if (audioManager.isWiredHeadsetOn || audioManager.isBluetoothA2dpOn) {
            playConfig.mute = false
        }
        // Callbacks run on the main looper because they mutate playConfig and call the player.
        audioManager.registerAudioDeviceCallback(audioDeviceCallback, Handler(Looper.getMainLooper()))
    }

    private fun handleUiAction(uiAction: UiAction) {
        // FavoriteLoading and FavoriteLoadComplete are ignored. Success actions update the player
        // overlay when the record is the current video, then update the list item.
        when (uiAction) {
            is VideoTutorialAction.FavoriteLoading -> {

            }

            is VideoTutorialAction.FavoriteLoadComplete -> {

            }

            is VideoTutorialAction.FavoriteSuccess -> {
                if (uiAction.videoRecord.vid == VideoViewHandler.get().getCurrentVid()) {
                    VideoViewHandler.get()
                        .updateFavoriteState(FavoriteData(1))
                }
                adapter.onFavoriteSuccess(uiAction.videoRecord)
            }

            is VideoTutorialAction.UnFavoriteSuccess -> {

                if (uiAction.videoRecord.vid == VideoViewHandler.get().getCurrentVid()) {
                    VideoViewHandler.get().updateFavoriteState(FavoriteData(0))
                }
                adapter.onUnFavoriteSuccess(uiAction.videoRecord)
            }

            is VideoTutorialViewModel.VideoTutorialAction.LikeOrFavoriteFail -> {
                showToast(requireContext(), StringResourceIds.video_option_submit_fail)
            }
        }
    }

    private fun handleLoadStates(loadStates: CombinedLoadStates) {
        // source.refresh stays NotLoading while appends change, so this can run again after each
        // page load, not just the first.
        if (loadStates.source.refresh is LoadState.NotLoading) {
            if (adapter.itemCount > 0) {
                // Posting defers the call until the RecyclerView has laid out the new items, so
                // visible positions and child views are current.
                binding.listView.post {
                    playFirstVisibleVideo()
                }
            }
        }
    }


    /**
     * Fragment Result 回调，同步其他页面更新的收藏状态
     */
    private fun onFavoriteResult(requestKey: String, bundle: Bundle) {
        // The map goes from each record's unique key to an Int. 1 marks favorited, any other
        // non-null value unfavorited, and a null value or missing key leaves the item alone.
        when (requestKey) {
            "key_favorite_request" -> {
                val sMap: SerializableMap? = bundle.getSerializable("KEY_FAVORITE_DATA") as SerializableMap?
                sMap?.let { favoriteMap ->
                    val count = adapter.itemCount
                    // Only loaded items are visited. getContent may return null, and those
                    // positions are skipped.
                    for (i in 0 until count) {
                        val item = adapter.getContent(i)
                        item?.let { videoRecord->
                            if (favoriteMap.map.containsKey(videoRecord.uniqueVidKey())) {
                                val isFav: Int? = favoriteMap.map[videoRecord.uniqueVidKey()] as Int?
                                isFav?.let {
                                    if (isFav == 1) {
                                        adapter.onFavoriteSuccess(videoRecord)
                                    } else {
                                        adapter.onUnFavoriteSuccess(videoRecord)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun retryLoad() {
        adapter.retry()
    }

    /**
     * Apart from progress, duration, full-screen and mute handling, each override just calls the
     * interface default.
     */
    private val rrVideoListener = object : RRVideoListener {

        override fun onRecommendVideoClick(record: VideoRecord) {
            super.onRecommendVideoClick(record)
        }

        override fun onRecommendVideoDisplayed() {
            super.onRecommendVideoDisplayed()
        }

        override fun onTitleBackClick() {
            super.onTitleBackClick()
        }

        override fun onThumbClick(record: VideoRecord, thumbStatus: ThumbStatus) {
            super.onThumbClick(record, thumbStatus)
        }

        override fun onTitleSaveClick(record: VideoRecord) {
            super.onTitleSaveClick(record)
        }

        override fun replay() {
            super.replay()
        }

        override fun onPlayEnd() {
            super.onPlayEnd()
        }

        // 播放器事件监听
        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
        }

        override fun isPlaying(isPlaying: Boolean) {
            super.isPlaying(isPlaying)
        }

        override fun onProgressUpdate(progress: Long, videoRecord: VideoRecord) {
            // A progress equal to the corrected duration means the video finished, so its cache is
            // cleared and it starts from the beginning next time. For example, with a duration of
            // 30000 and progress of 12000, 12000 is cached and later passed to play.
            if (videoRecord.getCorrectDuration() == progress) {
                videoSharedViewModel.resetCache(videoRecord.uniqueVidKey())
            } else {
                videoSharedViewModel.cacheProgress(videoRecord.uniqueVidKey(), progress)
            }
        }

        override fun correctDuration(videoRecord: VideoRecord, duration: Long) {
            // Lets the list show the player's corrected duration for that record.
            adapter.onCorrectDuration(videoRecord, duration)
        }

        override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)
        }

        override fun onFullScreenClick(videoRecord: VideoRecord, fromPlayer: Boolean) {
            // Remembered so that when the user returns, playFirstVisibleVideo can keep this video
            // playing instead of pausing it.
            _lastFullScreenVideoInfo = videoRecord
            findNavController().navigate(
                ViewIds.nav_fullscreen, bundleOf(
                    "key_mute" to false,
                    "key_show_recommend" to true,
                    "key_from_qualifier" to "video_tutorial",
                    "key_video_category" to category
                )
            )
            CountLyCommonEventBuilder("tutorial video", "garage", "garage",
                "media:tutorial list", "enter tutorial full screen play page")
                .addSegments("videoID", videoRecord.vid?.toString())
                .addSegments("videoTitle", videoRecord.title)
                .addSegments("trigger", "component in video player")
                .addSegments("videoGroup", category)
                .build().record()
        }


        override fun onMuteChanged(mute: Boolean) {
            // Keeps the player's mute toggle in playConfig so the next play call and the saved
            // state use it.
            playConfig.mute = mute
        }
    }


}
