package com.dordarex.whisperschina.home.video

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.core.base.BaseViewBindingFragment
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.databinding.FragmentVideoFullscreenBinding
import com.dordarex.whisperschina.home.video.FullScreenViewModel.FullScreenAction
import com.dordarex.whisperschina.model.bean.VideoRecord
import com.dordarex.whisperschina.network.request.ThumbStatus
import com.dordarex.whisperschina.widget.video.PlayConfig
import com.dordarex.whisperschina.widget.video.PlayScene
import com.dordarex.whisperschina.widget.video.RRVideoListener
import com.dordarex.whisperschina.widget.video.VideoViewHandler
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Full-screen player. By default it takes over the video that is playing now (the list screen
 * opens it for its current video); subclasses load a video of their own in initPlayer. Recommend,
 * thumb and save actions of the player go through FullScreenViewModel.
 */
open class VideoFullScreenFragment :
    BaseViewBindingFragment<FragmentVideoFullscreenBinding>(FragmentVideoFullscreenBinding::inflate) {

    val fullScreenViewModel: FullScreenViewModel by viewModel()

    /**
     * Playback progress shared with the other video screens of the activity.
     */
    val videoSharedViewModel: VideoSharedViewModel?
        get() = activity?.let { ViewModelProvider(it)[VideoSharedViewModel::class.java] }

    var videoRecord: VideoRecord? = null
    lateinit var playConfig: PlayConfig
    private var videoCategory: String? = null

    private val videoListener = object : RRVideoListener {
        override fun onProgressUpdate(progress: Long, videoInfo: VideoRecord) {
            videoSharedViewModel?.cacheProgress(videoInfo.uniqueVidKey(), progress)
        }

        override fun onRecommendVideoClick(videoInfo: VideoRecord) {
            videoRecord = videoInfo
            VideoViewHandler.get().play(binding.videoContainer, videoInfo, playConfig, 0L, true)
            loadRecommend()
        }

        override fun onThumbClick(videoInfo: VideoRecord, thumbStatus: ThumbStatus) {
            videoInfo.vid?.let { fullScreenViewModel.thumbVideo(it, thumbStatus) }
        }

        override fun onTitleSaveClick(videoInfo: VideoRecord) {
            if (videoInfo.isFavorite()) {
                fullScreenViewModel.unfavorite(videoInfo)
            } else {
                fullScreenViewModel.favorite(videoInfo)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initArgument()
        binding.ivBack.setOnClickListener { findNavController().navigateUp() }
        VideoViewHandler.get().registerVideoListener(videoListener)
        setObservers()
        initPlayer()
    }

    open fun initArgument() {
        playConfig = PlayConfig(
            PlayScene.FULL,
            arguments?.getBoolean("key_mute") ?: false,
            arguments?.getBoolean("key_show_recommend") ?: false,
            true
        )
        videoCategory = arguments?.getString("key_video_category")
    }

    /**
     * Moves the video that is playing now into this screen.
     */
    open fun initPlayer() {
        VideoViewHandler.get().onFullScreenIn(binding.videoContainer, playConfig)
        loadRecommend()
    }

    /**
     * Asks for the videos to recommend after this one, when the screen shows recommendations.
     */
    fun loadRecommend() {
        if (!playConfig.showRecommend) return
        val vid = videoRecord?.vid ?: VideoViewHandler.get().getCurrentVid() ?: return
        fullScreenViewModel.queryRecommendDetailByVidAndCategory(vid, videoCategory ?: "")
    }

    open fun setObservers() {
        observeUiAction(fullScreenViewModel) { action ->
            when (action) {
                is FullScreenAction.RecommendSuccess ->
                    VideoViewHandler.get().updateRecommend(action.recommendDetail)
                is FullScreenAction.ThumbVideoSuccess ->
                    if (action.success) VideoViewHandler.get().updateThumbState(action.thumbStatus)
                is FullScreenAction.VideoFavoriteStateChanged ->
                    VideoViewHandler.get().updateFavoriteState(action.favoriteData)
                else -> Unit
            }
        }
    }

    /**
     * Hands the video back to the screen below, in its normal size.
     */
    open fun releaseVideo() {
        VideoViewHandler.get().exitFullScreen()
    }

    override fun onDestroyView() {
        VideoViewHandler.get().removeVideoListener(videoListener)
        releaseVideo()
        super.onDestroyView()
    }
}
