/*
 * Keeps one shared RRVideoView, reached through get(), and moves it between VideoContainerView
 * instances as each container asks to play. The first play call creates the view, and each play
 * call records the current VideoRecord and container. Events from the view are passed on to
 * registered listeners in the order they were added, and the end of playback may open the
 * fullscreen recommendation. Calls made before the view exists do nothing because every access is
 * null-safe. release() drops the view, record, container and listeners, so the next play builds a
 * fresh view.
 */
package com.dordarex.whisperschina.widget.video

import android.content.Context
import android.view.ViewGroup
import com.dordarex.whisperschina.model.bean.FavoriteData
import com.dordarex.whisperschina.model.bean.RecommendDetailData
import com.dordarex.whisperschina.model.bean.VideoRecord
import com.dordarex.whisperschina.network.request.ThumbStatus
import timber.log.Timber
import androidx.media3.common.PlaybackException

/**
 * @Description 视频播放统一管理器 用于管理视频播放的各种状态和生命周期，以及通知全局视频播放事件
 */
class VideoViewHandler private constructor() {

    /**
     * Changed only by play() when the new record's uniqueVidKey differs from the current one, and
     * cleared by release().
     */
    var currentVideoInfo: VideoRecord? = null
        private set

    private var mVideoContainer: VideoContainerView? = null
    private var mVideoView: RRVideoView? = null

    /**
     * A linked set keeps listeners in registration order and ignores a second registration of an
     * equal listener.
     */
    private val videoListenerList = linkedSetOf<RRVideoListener>()


    /**
     * Acts on the shared view only; before the first play(container, ...) call there is no view
     * and this does nothing.
     */
    fun play() {
        mVideoView?.play()
    }

    private fun hasInitVideoView() = mVideoView != null

    /**
     * The elvis check keeps any existing view, so listeners and state are not rebuilt; the
     * anonymous listener refreshes the current container's cover and forwards events to
     * videoListenerList.
     */
    private fun initVideoView(context: Context) {
        mVideoView = mVideoView ?: RRVideoView(context).apply {
            rrVideoListener = object : RRVideoListener {
                override fun isPlaying(play: Boolean) {
                    mVideoContainer?.updateCoverState()
                }

                override fun onFullScreenClick(
                    video: VideoRecord,
                    triggeredByVideoComponent: Boolean
                ) {
                    videoListenerList.forEach {
                        it.onFullScreenClick(
                            video,
                            triggeredByVideoComponent
                        )
                    }
                }

                override fun replay() {
                    videoListenerList.forEach {
                        it.replay()
                    }
                }

                override fun correctDuration(videoInfo: VideoRecord, duration: Long) {
                    videoListenerList.forEach {
                        it.correctDuration(videoInfo, duration)
                    }
                }

                override fun onMuteChanged(mute: Boolean) {
                    videoListenerList.forEach {
                        it.onMuteChanged(mute)
                    }
                }

                override fun onPlayEnd() {
                    mVideoContainer?.updateCoverState()
                    // The recommendation opens only when the config allows it and the view is in
                    // the FULL scene; small-screen playback just ends.
                    if (this@VideoViewHandler.getPlayConfig().showRecommend && this@VideoViewHandler.isFullScreen()) {
                        // 播放结束，展示全屏推荐弹窗
                        this@VideoViewHandler.showRecommend()
                    }
                    // Listeners are notified after the recommendation, if any, has been requested.
                    videoListenerList.forEach { it.onPlayEnd() }
                }

                override fun onPlaybackStateChanged(playbackState: Int) {
                    mVideoContainer?.updateCoverState()
                }

                override fun onPlayerError(error: PlaybackException) {
                    mVideoContainer?.updateCoverState()
                    videoListenerList.forEach {
                        it.onPlayerError(error)
                    }
                }

                override fun onProgressUpdate(progress: Long, videoInfo: VideoRecord) {
                    videoListenerList.forEach {
                        it.onProgressUpdate(progress, videoInfo)
                    }
                }

                override fun onRecommendVideoClick(videoInfo: VideoRecord) {
                    videoListenerList.forEach {
                        it.onRecommendVideoClick(videoInfo)
                    }
                }

                override fun onThumbClick(videoInfo: VideoRecord, thumbStatus: ThumbStatus) {
                    videoListenerList.forEach {
                        it.onThumbClick(videoInfo, thumbStatus)
                    }
                }

                // Back taps on the title bar are not forwarded to listeners.
                override fun onTitleBackClick() {}

                override fun onTitleSaveClick(videoInfo: VideoRecord) {
                    videoListenerList.forEach {
                        it.onTitleSaveClick(videoInfo)
                    }
                }
            }
        }
    }

    fun enterFullScreen() {
        mVideoView?.enterFullScreenClick(triggeredByVideoComponent = false)
    }

    fun exitFullScreen() {
        // Only switches the view's scene to NORMAL; the view stays in its current container.
        mVideoView?.updateVideoScene(PlayScene.NORMAL)
    }

    fun getCurrentUniqueKey(): String? {
        return currentVideoInfo?.uniqueVidKey()
    }

    fun getCurrentVid(): Long? {
        return currentVideoInfo?.vid
    }

    fun getPlayConfig(): PlayConfig {
        // With no view yet, a default config is returned: NORMAL scene and all three flags false,
        // so showRecommend reads false.
        return mVideoView?.config ?: PlayConfig(PlayScene.NORMAL, false, false, false)
    }

    fun getPlaybackState(): VideoPlayState {
        return mVideoView?.playBackState() ?: VideoPlayState.UNKNOWN
    }

    fun isFullScreen(): Boolean {
        // Returns false when the view is null, because null never equals FULL.
        return mVideoView?.currentPlayScene == PlayScene.FULL
    }

    fun onFullScreenIn(container: VideoContainerView, playConfig: PlayConfig) {
        Timber.e("###################")

        // Does nothing until play() has created the view.
        val videoView = mVideoView ?: return

        // remove from parent
        if (videoView.parent != null) {
            (videoView.parent as ViewGroup).removeView(videoView)
        }

        // update cover view
        container.coverView().setCover(
            currentVideoInfo?.cover ?: "",
            currentVideoInfo?.getShowDuration() ?: "",
            currentVideoInfo?.getShowTitle() ?: "",
            playConfig.showSave,
            currentVideoInfo?.isFavorite() ?: false
        )

        // The previous container is refreshed after the view has left it and before the field
        // points to the fullscreen container.
        mVideoContainer?.updateCoverState()
        mVideoContainer = container

        // add to new fullscreen view container
        container.addVideoView(videoView, PlayScene.FULL)

        // update cover view UI state
        container.updateCoverState()
    }

    fun pause() {
        mVideoView?.pause()
    }

    fun pauseAndRemove() {
        // The container stays current after removal, and only its cover is shown again.
        mVideoView?.pauseByScroll()
        mVideoView?.let {
            if (it.parent != null) {
                (it.parent as ViewGroup).removeView(it)
            }
        }
        mVideoContainer?.showCover()
    }

    /**
     * 视频播放
     * 更新播放视图容器
     * 加载播放信息并播放
     */
    fun play(
        container: VideoContainerView,
        videoInfo: VideoRecord,
        playConfig: PlayConfig,
        cacheProgress: Long,
        keepVideoPlayState: Boolean = false
    ) {
        // init video view
        if (!hasInitVideoView()) {
            // The view is built with the first container's context and reused for every later
            // container.
            initVideoView(container.context)
        }

        // update new config
        mVideoView?.updateConfig(playConfig)

        // update prev view config
        mVideoContainer?.updateCoverState()

        // Same-video path, for example a list item A then fullscreen for A. If the container
        // differs, the view moves to the new container with the config's scene and that container
        // becomes current. If the container is the same, only play or resume runs.
        if (currentVideoInfo?.uniqueVidKey() == videoInfo.uniqueVidKey()) {
            // 同视频播放
            mVideoView?.let { videoView ->
                if (mVideoContainer != container) {
                    // 展示区域变更 已处在全屏 小屏不跟随
                    if (videoView.parent != null) {
                        (videoView.parent as ViewGroup).removeView(mVideoView)
                    }
                    // update prev container view state
                    mVideoContainer?.updateCoverState()
                    container.addVideoView(videoView, playConfig.playScene)

                    // update new container cover view state
                    container.updateCoverState()
                    // update current container
                    mVideoContainer = container
                }

                // keepVideoPlayState picks resume() over play().
                if (keepVideoPlayState) {
                    videoView.resume()
                } else {
                    videoView.play()
                }
            }
        } else {
            // This check always passes in this branch. The view receives the new record and
            // cacheProgress, and no play() or resume() call is made here.
            if (currentVideoInfo?.uniqueVidKey() != videoInfo.uniqueVidKey()) {
                // update video info
                currentVideoInfo = videoInfo

                // load data
                mVideoView?.setVideoRecord(videoInfo, cacheProgress)
            }

            // remove from previous parent
            if (mVideoView?.parent != null) {
                (mVideoView?.parent as ViewGroup).removeView(mVideoView)
            }

            // update prev container view state
            mVideoContainer?.updateCoverState()

            // new container
            mVideoView?.let {
                container.addVideoView(it, playConfig.playScene)
            }

            // update cover view state
            container.updateCoverState()

            // update current container
            mVideoContainer = container
        }
    }


    /**
     * An equal listener added twice is stored once.
     */
    fun registerVideoListener(listener: RRVideoListener) {
        videoListenerList.add(listener)
    }

    fun release() {
        // Record and listeners are cleared before the view is released, and the fields are nulled
        // last so a later play() creates a new view.
        currentVideoInfo = null
        videoListenerList.clear()
        mVideoView?.release()
        mVideoContainer = null
        mVideoView = null
    }

    fun removeVideoListener(listener: RRVideoListener?) {
        videoListenerList.remove(listener)
    }

    fun resume() {
        mVideoView?.resume()
    }


    fun showRecommend() {
        // Runs only when the view reports a recommendation. The cover is hidden first, and
        // listeners hear onRecommendVideoDisplayed only in that case.
        if (mVideoView != null && mVideoView?.hasRecommend() == true) {
            mVideoContainer?.hideCover()
            mVideoView?.showRecommend()
            videoListenerList.forEach { it.onRecommendVideoDisplayed() }
        }
    }

    fun updateConfig(config: PlayConfig) {
        mVideoView?.updateConfig(config)
    }

    fun updateFavoriteState(favoriteData: FavoriteData) {
        // The container's cover and the view's own controls are updated together so the two
        // favorite states match.
        mVideoContainer?.updateFavoriteState(favoriteData)
        mVideoView?.updateFavoriteState(favoriteData)
    }

    fun updateRecommend(recommendDetailData: RecommendDetailData) {
        mVideoView?.updateRecommend(recommendDetailData)
    }

    fun updateThumbState(thumbStatus: ThumbStatus) {
        mVideoView?.updateThumbState(thumbStatus)
    }


    companion object {
        /**
         * Created once, on the first get(), with synchronized lazy initialization.
         */
        private val _instance: VideoViewHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            createInstance()
        }

        private fun createInstance(): VideoViewHandler {
            return VideoViewHandler()
        }

        /**
         * JvmName exposes this accessor to Java as instance; Kotlin code goes through get().
         */
        @JvmName("instance") private fun get_instance(): VideoViewHandler {
            return _instance
        }

        fun get() = get_instance()
    }
}
