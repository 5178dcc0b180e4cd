/*
 * Wraps a Media3 ExoPlayer in a FrameLayout that plays one progressive video at a time, with its
 * own controls, gestures, mute state and a recommendation panel. Callers pass a VideoRecord to
 * setVideoRecord, which builds a media source that reads through a disk cache and sends an
 * authorization header; they then drive playback with play, pause, resume, seek and release.
 * Player callbacks refresh the UI through updateControlUI, which runs updateMuteState,
 * updateTimeBarView and updateCoverMenu, and they pass state, progress, errors and the end of
 * playback to rrVideoListener. PlayScene NORMAL uses an overlay seekBar and a remaining-time text,
 * while FULL uses the control view's own time bar, the title bar and the brightness and volume
 * gestures. While the player is playing, a main-thread handler polls the position every
 * QUERY_EXO_PROGRESS_TIME milliseconds; release stops that polling and frees the player.
 */
package com.dordarex.whisperschina.widget.video

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerView
import androidx.media3.ui.TimeBar
import androidx.navigation.findNavController
import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.ViewRrVideoBinding
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.model.bean.FavoriteData
import com.dordarex.whisperschina.model.bean.RecommendDetailData
import com.dordarex.whisperschina.model.bean.VideoRecord
import com.dordarex.whisperschina.model.bean.VideoType
import com.dordarex.whisperschina.network.request.ThumbStatus
import com.dordarex.whisperschina.store.UserInfoStore
import timber.log.Timber
import unnamed.DrawableResources3
import unnamed.ViewIds
import kotlin.math.abs

class RRVideoView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {
    /**
     * Inflated layout holding the PlayerView, the overlay seekBar, the title bar, the cover menu
     * and the recommendation view.
     */
    private val _binding: ViewRrVideoBinding
    /**
     * Receives every playback, progress, click and error callback; each call is skipped while it
     * is null.
     */
    var rrVideoListener: RRVideoListener? = null
    /**
     * Created in initPlayer during init; public methods that may run early guard on isInitialized.
     */
    private lateinit var exoPlayer: ExoPlayer

    private var mControlView: PlayerControlView
    private var mGestureControl: GestureControl

    private var recommendData: RecommendDetailData? = null

    /**
     * Current scene and flags; updateConfig copies into this instance field by field instead of
     * replacing it.
     */
    var config: PlayConfig = PlayConfig(PlayScene.NORMAL, false, false, false)

    /**
     * The video now loaded; null until setVideoRecord accepts a record with a non-empty url, and
     * many callbacks only fire when it is set.
     */
    private var rrVideoInfo: VideoRecord? = null
    private lateinit var titleView: PlayTitleView

    /**
     * Posts the progress runnable on the main thread; release sets it to null, so every later
     * handler?.post call does nothing.
     */
    private var handler: Handler? = Handler(Looper.getMainLooper())

    /**
     * Duration text taken from the record, shown only until the player reports a real duration.
     */
    private var mInexactDuration: String = ""
    /**
     * Real duration in milliseconds, set when the player reaches STATE_READY; -1 means no video
     * has been ready yet.
     */
    private var mDuration = -1L
    /**
     * Volume used whenever the player is not muted; muting sets the volume to 0 and unmuting
     * restores this value.
     */
    private var muteVolume = 1f

    init {
        clipChildren = false
        clipToPadding = false
        _binding = ViewRrVideoBinding.inflate(LayoutInflater.from(context), this, true)
        mControlView = _binding.playerView.findViewById(ViewIds.exo_controller)
        mGestureControl = GestureControl(context, _binding.playerView)
        id = ViewIds.rrVideoView

        _binding.playerView.setControllerAutoShow(false)
        _binding.playerView.findViewById<ProgressBar>(ViewIds.exo_buffering).indeterminateDrawable =
            ContextCompat.getDrawable(context, DrawableResources3.video_buffering)

        // Starts at 100 until STATE_READY replaces it with exoPlayer.duration.
        _binding.seekBar.setDuration(100)
        // Scrub handling for the overlay seekBar used in the NORMAL scene; only this listener
        // seeks, and it does so when the drag ends.
        _binding.seekBar.addListener(object : TimeBar.OnScrubListener {
            override fun onScrubStart(timeBar: TimeBar, position: Long) {
                Timber.d("onScrubStart $position")
                // Each interaction resets the controller timeout to 3000 ms so the controls stay
                // up while the user drags.
                mControlView.showTimeoutMs = 3000
                // Blocks updateProgress from overwriting the remaining-time text while the user
                // drags.
                scrubbing = true
                CountLyCommonEventBuilder(
                    "video player",
                    "media",
                    "profile",
                    getViewNameForDataTacking(),
                    "video player interaction"
                )
                    .addSegments("videoID", rrVideoInfo?.vid?.toString())
                    .addSegments("videoTitle", rrVideoInfo?.title)
                    .addSegments(
                        "ineractiontype",
                        "progress drag"
                    )
                    .build().record()
            }

            override fun onScrubMove(timeBar: TimeBar, position: Long) {
                Timber.d("onScrubMove $position")
                mControlView.showTimeoutMs = 3000
                // Shows the time that would remain at the drag position, before any seek happens.
                updateTotalDuration(position)
            }

            override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                Timber.d("onScrubStop $position $canceled")
                scrubbing = false
                mControlView.showTimeoutMs = 3000
                // Seeks once, at the final position, instead of on every move.
                seek(position)
            }
        })

        // Order matters: the player and the control view's children must exist before
        // updateControlUI reads them on the last line.
        initPlayer()
        initGesture()
        initRecommend()
        initControlView()
        updateControlUI()
    }

    private fun getViewNameForDataTacking(): String {
        return if (rrVideoInfo?.videoType == VideoType.TUTORIAL) "media:tutorial list" else "garage:orderjourneydetail"
    }

    /**
     * Pops the navigation back stack first, then tells the listener about the back click.
     */
    private fun back() {
        findNavController().popBackStack()
        rrVideoListener?.onTitleBackClick()
    }

    /**
     * Walks down the ContextWrapper chain until it finds an Activity; returns null when the chain
     * ends without one.
     */
    private fun getActivity(): Activity? {
        var context = context
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
        }
        return null
    }

    private fun initControlView() {
        titleView = _binding.playTitleView
        titleView.findViewById<View>(ViewIds.iv_video_back).setOnClickListener {
            back()
        }
        titleView.findViewById<ImageView>(ViewIds.iv_video_save).setOnClickListener {
            // The save click is ignored until a video record is loaded.
            rrVideoInfo?.let {
                rrVideoListener?.onTitleSaveClick(it)
            }
        }

        // Assigns the lateinit views that updateControlUI, updateMuteState and updateCoverMenu
        // read; those calls fail if they run before this.
        llCoverMenu = _binding.llCoverMenu
        ivCoverMute = _binding.ivCoverMute
        llControlMenu = mControlView.findViewById(ViewIds.ll_control_menu)
        ivFullScreen = mControlView.findViewById(ViewIds.iv_control_fullscreen)
        ivControlMute = mControlView.findViewById(ViewIds.iv_control_mute)

        ivFullScreen.setOnClickListener {
            enterFullScreenClick()
        }

        ivControlMute.setOnClickListener {
            onMuteClick()
        }
        // Both mute buttons share one handler, so the cover and control icons toggle the same
        // config.mute flag.
        ivCoverMute.setOnClickListener {
            onMuteClick()
        }
    }

    private fun initGesture() {
        mControlView.setAnimationEnabled(false)
        mGestureControl.setView(_binding.playerView)
        mGestureControl.setOnGestureControlListener(object : GestureControl.GestureListener {
            // Per-side gesture state: the last applied Y position and the down Y of the current
            // gesture, used to spot when a new gesture has begun.
            var lastLeftPosition: Float? = null
            var lastRightPosition: Float? = null

            var lastLeftDownPosition: Float? = null
            var lastRightDownPosition: Float? = null

            override fun onSingleTap() {
                // Toggles the controller, then refreshes everything whose visibility depends on
                // it.
                val b = mControlView.isFullyVisible
                if (b) {
                    _binding.playerView.hideController()
                } else {
                    _binding.playerView.showController()
                }
                updateControlUI()
            }

            override fun onDoubleTap() {

            }

            override fun onLongPress() {

            }

            override fun onHorizontalDistance(downX: Float, nowX: Float) {
                mControlView.showTimeoutMs = 3000
            }

            // Left-side vertical drag adjusts window brightness, only outside the NORMAL scene.
            override fun onLeftVerticalDistance(downY: Float, nowY: Float, controlView: View) {
                mControlView.showTimeoutMs = 3000
                if (currentPlayScene == PlayScene.NORMAL) return
                // The first event of the first gesture only records its start point.
                if (lastLeftPosition == null && lastLeftDownPosition == null) {
                    lastLeftPosition = downY
                    lastLeftDownPosition = downY
                    return
                }
                // A new down position means a new gesture, so the reference point restarts there
                // instead of following on from the previous drag.
                if (lastLeftDownPosition != downY) {
                    lastLeftDownPosition = downY
                    lastLeftPosition = downY
                }
                val height = controlView.height
                // Drag distance as a fraction of the view height, doubled; upward movement is
                // positive. Example: height 1000, reference 600, nowY 500 gives (600 - 500) / 1000
                // * 2 = 0.2.
                val f = (lastLeftPosition!! - nowY) / height * 2
                // Changes of 0.1 or less are not applied, and the reference is kept, so small
                // moves add up until they cross the threshold.
                if (abs(f) > 0.1) {
                    val window = getActivity()?.window
                    val attributes = window?.attributes
                    // Adds f to the current window brightness and clamps the result to 0..1; with
                    // brightness 0.9 and f 0.2 the value becomes 1.
                    attributes?.screenBrightness =
                        (VideoUtils.getCurrentWindowBrightness(getActivity()) + f).let {
                            var mf = it
                            if (mf > 1) mf = 1F else if (mf < 0) mf = 0F
                            mf
                        }
                    lastLeftPosition = nowY
                    // The attributes must be assigned back to the window for the new brightness to
                    // take effect.
                    window?.attributes = attributes
                }
            }

            // Right-side vertical drag changes media volume the same way the left side changes
            // brightness: same reference reset, 0.1 threshold and 0..1 clamp.
            override fun onRightVerticalDistance(downY: Float, nowY: Float, controlView: View) {
                mControlView.showTimeoutMs = 3000
                if (currentPlayScene == PlayScene.NORMAL) return
                if (lastRightPosition == null && lastRightDownPosition == null) {
                    lastRightPosition = downY
                    lastRightDownPosition = downY
                    return
                }
                if (lastRightDownPosition != downY) {
                    lastRightDownPosition = downY
                    lastRightPosition = downY
                }
                val height = controlView.height
                val f = (lastRightPosition!! - nowY) / height * 2
                if (abs(f) > 0.1) {
                    lastRightPosition = nowY
                    VideoUtils.setCurrentMediaVolume(
                        context,
                        (VideoUtils.getCurrentMediaVolume(context) + f).let {
                            var mf = it
                            if (mf > 1) mf = 1F else if (mf < 0) mf = 0F
                            mf
                        }
                    )
                }
            }

            override fun onGestureEnd() {
            }
        })
    }

    private fun initPlayer() {
        // Media items go through dataSourceFactory, so requests carry the stored authorization
        // header.
        exoPlayer = ExoPlayer.Builder(context)
            .setMediaSourceFactory(DefaultMediaSourceFactory(dataSourceFactory))
            .build()
        _binding.playerView.player = exoPlayer
        _binding.playerView.controllerShowTimeoutMs = 3000
        // Playback starts as soon as a prepared source is ready.
        exoPlayer.playWhenReady = true

        // Any change in controller visibility re-runs the full UI refresh.
        _binding.playerView.setControllerVisibilityListener(
            PlayerView.ControllerVisibilityListener {
                updateControlUI()
            }
        )

        // Listens to the control view's own time bar used in the FULL scene. This listener does
        // not seek; on stop it reports the position and mirrors it on the overlay seekBar so both
        // bars agree.
        mControlView.findViewById<RRTimeBar>(ViewIds.exo_progress).addListener(object :
            TimeBar.OnScrubListener {
            override fun onScrubStart(timeBar: TimeBar, position: Long) {
                CountLyCommonEventBuilder(
                    "video player",
                    "media",
                    "profile",
                    getViewNameForDataTacking(),
                    "video player interaction"
                )
                    .addSegments("videoID", rrVideoInfo?.vid?.toString())
                    .addSegments("videoTitle", rrVideoInfo?.title)
                    .addSegments(
                        "ineractiontype",
                        "progress drag"
                    )
                    .build().record()
            }

            override fun onScrubMove(timeBar: TimeBar, position: Long) {
                mControlView.showTimeoutMs = 3000
                updateTotalDuration(position)
            }

            override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                rrVideoInfo?.let {
                    rrVideoListener?.onProgressUpdate(position, it)
                }
                _binding.seekBar.setPosition(position)
            }
        })

        exoPlayer.addListener(object : Player.Listener {
            // Combines events from one dispatch so error and end handling run once per batch, not
            // once per callback.
            override fun onEvents(player: Player, events: Player.Events) {
                if (events.containsAny(
                        Player.EVENT_IS_PLAYING_CHANGED,
                        Player.EVENT_PLAYER_ERROR
                    )
                ) {
                    updateCoverMenu()
                    val error = player.playerError
                    // Reports an error only when playback has stopped and the player holds an
                    // error: it hides the controller, notifies the listener and records the error
                    // code and name.
                    if (!player.isPlaying && error != null) {
                        _binding.playerView.hideController()
                        rrVideoListener?.onPlayerError(error)
                        CountLyCommonEventBuilder(
                            "video player",
                            "media",
                            "profile",
                            getViewNameForDataTacking(),
                            "video player interaction"
                        )
                            .addSegments("videoID", rrVideoInfo?.vid?.toString())
                            .addSegments("videoTitle", rrVideoInfo?.title)
                            .addSegments("ineractiontype", "error")
                            .addSegments("errorCode", error.errorCode.toString())
                            .addSegments("errorCodeName", error.errorCodeName)
                            .build().record()
                    }
                }
                if (events.containsAny(
                        Player.EVENT_IS_PLAYING_CHANGED,
                        Player.EVENT_PLAYBACK_STATE_CHANGED
                    )
                ) {
                    // When playback ends, the play/pause icon becomes the replay icon and the
                    // whole control view is hidden before onPlayEnd is sent.
                    if (!player.isPlaying && player.playbackState == ExoPlayer.STATE_ENDED) {
                        mControlView.findViewById<ImageView>(ViewIds.exo_play_pause)
                            .setImageDrawable(
                                ContextCompat.getDrawable(
                                    context,
                                    DrawableResources3.ic_video_end_replay
                                )
                            )
                        mControlView.hideUi()
                        rrVideoListener?.onPlayEnd()
                    }
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                Timber.tag("xxx").e("onIsPlayingChanged---------$isPlaying")
                // Starts the progress polling while playing and stops it on pause, stop or error;
                // stopping also resets the controller timeout.
                if (isPlaying) {
                    handler?.postDelayed(runnable, QUERY_EXO_PROGRESS_TIME)
                } else {
                    mControlView.showTimeoutMs = 3000
                    handler?.removeCallbacks(runnable)
                }
                rrVideoListener?.isPlaying(isPlaying)
                CountLyCommonEventBuilder(
                    "video player",
                    "media",
                    "profile",
                    getViewNameForDataTacking(),
                    "video player interaction"
                )
                    .addSegments("videoID", rrVideoInfo?.vid?.toString())
                    .addSegments("videoTitle", rrVideoInfo?.title)
                    .addSegments("ineractiontype", if (isPlaying) "play" else "pause")
                    .build().record()
            }

            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                Timber.e("onPlayWhenReadyChanged $playWhenReady")
            }

            // Refreshes the cover menu on every state change, then handles READY and ENDED, then
            // play/pause visibility.
            override fun onPlaybackStateChanged(playbackState: Int) {
                Timber.tag("xxx").e("onPlaybackStateChanged $playbackState")
                updateCoverMenu()
                when (playbackState) {
                    ExoPlayer.STATE_READY -> {
                        // From here on the cover menu may be shown; setVideoRecord sets this back
                        // to false for each new video.
                        hasReady = true
                        // The overlay bar now gets the real duration, and its scrubber follows the
                        // controller's visibility.
                        _binding.seekBar.setDuration(exoPlayer.duration)
                        if (mControlView.isFullyVisible) {
                            _binding.seekBar.showScrubber(100)
                        } else {
                            _binding.seekBar.hideScrubber(100)
                        }
                        mDuration = exoPlayer.duration
                        // Passes the player's measured duration to the record and the listener,
                        // replacing the record's shown duration.
                        rrVideoInfo?.setCorrectDuration(mDuration)
                        rrVideoInfo?.let {
                            rrVideoListener?.correctDuration(it, mDuration)
                        }
                        // In full screen the controller is shown once the video is ready.
                        if (config.playScene == PlayScene.FULL) {
                            _binding.playerView.showController()
                            updateControlUI()
                        }
                    }

                    ExoPlayer.STATE_ENDED -> {
                        //处理当前进度超过视频总长度问题
                        rrVideoInfo?.let {
                            // Reports the full duration as the final progress when playback ends.
                            rrVideoListener?.onProgressUpdate(
                                exoPlayer.duration,
                                it
                            )
                        }
                        // Resets the overlay bar to the start and hides its scrubber at the end of
                        // playback.
                        _binding.seekBar.setPosition(0)
                        _binding.seekBar.hideScrubber(true)
                        CountLyCommonEventBuilder(
                            "video player",
                            "media",
                            "profile",
                            getViewNameForDataTacking(),
                            "video player interaction"
                        )
                            .addSegments("videoID", rrVideoInfo?.vid?.toString())
                            .addSegments("videoTitle", rrVideoInfo?.title)
                            .addSegments("ineractiontype", "playfinish")
                            .build().record()
                    }
                }

                // The play/pause button is hidden while buffering, where the buffering spinner
                // shows instead; in FULL the controller is also brought up.
                if (playbackState != ExoPlayer.STATE_BUFFERING) {
                    mControlView.findViewById<View>(ViewIds.exo_play_pause)
                        .showUi()
                } else {
                    mControlView.findViewById<View>(ViewIds.exo_play_pause)
                        .hideUi()
                    if (config.playScene == PlayScene.FULL) {
                        _binding.playerView.showController()
                        updateControlUI()
                    }
                }
                rrVideoListener?.onPlaybackStateChanged(playbackState)
            }

            override fun onPlayerError(error: PlaybackException) {
                val cause = error.cause
                // A 401 response from the HTTP source logs the user out of the whole app through
                // BaseApplication.
                if (cause is HttpDataSource.InvalidResponseCodeException && cause.responseCode == 401) {
                    BaseApplication.get().logout()
                }
            }
        })
    }

    /**
     * Flips the shared mute flag, applies it to the player and both icons, notifies the listener
     * and records a mute or unmute event.
     */
    private fun onMuteClick() {
        config.mute = !config.mute
        updateMuteState()
        rrVideoListener?.onMuteChanged(config.mute)
        CountLyCommonEventBuilder(
            "video player",
            "media",
            "profile",
            getViewNameForDataTacking(),
            "video player interaction"
        )
            .addSegments("videoID", rrVideoInfo?.vid?.toString())
            .addSegments("videoTitle", rrVideoInfo?.title)
            .addSegments(
                "ineractiontype", if (config.mute) "mute" else "unmute"
            )
            .build().record()
    }

    private fun initRecommend() {
        _binding.viewRecommend.clickListener = (object :
            VideoRecommendView.RecommendClickListener {
            // A recommendation click clears the panel before handing the chosen video to the
            // listener.
            override fun onRecommendItemClick(videoInfo: VideoRecord) {
                clearRecommendView()
                rrVideoListener?.onRecommendVideoClick(videoInfo)
            }

            override fun onReplayClick() {
                // Replay restarts from position 0 with playWhenReady set, so playback resumes once
                // it is ready.
                exoPlayer.playWhenReady = true
                exoPlayer.seekTo(0)
                clearRecommendView()
                rrVideoListener?.replay()
            }

            override fun onBackClick() {
                back()
            }

            override fun onSaveClick(videoInfo: VideoRecord) {
                rrVideoListener?.onTitleSaveClick(videoInfo)
            }

            override fun onThumbClick(videoInfo: VideoRecord, thumbStatus: ThumbStatus) {
                // The thumb click is forwarded only while a video record is loaded.
                rrVideoInfo?.let {
                    rrVideoListener?.onThumbClick(videoInfo, thumbStatus)
                }
            }
        })
    }

    private fun resetRecommendInfo() {
        clearRecommendView()
    }

    /**
     * After this, hasRecommend returns false until updateRecommend runs again.
     */
    fun clearRecommendView() {
        recommendData = null
        _binding.viewRecommend.clearRecommend()
    }

    /**
     * Read-only view of config.playScene, so scene changes always go through the config.
     */
    val currentPlayScene: PlayScene get() = config.playScene

    private lateinit var llCoverMenu: LinearLayout
    private lateinit var ivCoverMute: ImageView

    private lateinit var ivControlMute: ImageView
    private lateinit var llControlMenu: LinearLayout
    private lateinit var ivFullScreen: ImageView

    /**
     * Central UI refresh: runs the mute, time bar and cover-menu updates, then sets each overlay's
     * visibility from the controller state and the scene.
     */
    private fun updateControlUI() {
        updateMuteState()
        updateTimeBarView()
        updateCoverMenu()
        when (mControlView.isFullyVisible) {
            true -> {
                // With the controller visible in FULL, the title bar and the position and duration
                // texts show, the compact menu and fullscreen button hide, and the play/pause icon
                // follows the state: pause while playing, replay at the end, play otherwise.
                if (currentPlayScene == PlayScene.FULL) {
                    _binding.tvTotalDuration.visibility = View.GONE
                    llControlMenu.visibility = View.GONE
                    titleView.visibility = View.VISIBLE
                    ivFullScreen.visibility = View.GONE
                    _binding.playerView.findViewById<TextView>(ViewIds.exo_position).visibility =
                        View.VISIBLE
                    _binding.playerView.findViewById<TextView>(ViewIds.exo_duration).visibility =
                        View.VISIBLE
                    mControlView.findViewById<ImageView>(ViewIds.exo_play_pause)
                        .setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                if (exoPlayer.isPlaying) {
                                    DrawableResources3.exo_styled_controls_pause
                                } else {
                                    if (exoPlayer.playbackState == ExoPlayer.STATE_ENDED) DrawableResources3.ic_video_end_replay else DrawableResources3.exo_styled_controls_play
                                }
                            )
                        )
                } else {
                    // With the controller visible in NORMAL, the remaining-time text, the compact
                    // menu and the fullscreen button show, and the title bar and the position and
                    // duration texts hide.
                    _binding.tvTotalDuration.visibility = View.VISIBLE
                    llControlMenu.visibility = View.VISIBLE
                    titleView.visibility = View.GONE
                    ivFullScreen.visibility = View.VISIBLE
                    _binding.playerView.findViewById<TextView>(ViewIds.exo_position).visibility =
                        View.GONE
                    _binding.playerView.findViewById<TextView>(ViewIds.exo_duration).visibility =
                        View.GONE
                }

                // In either scene the play/pause button hides while the player is buffering.
                mControlView.findViewById<ImageView>(ViewIds.exo_play_pause)
                    .visibility =
                    if (exoPlayer.playbackState != Player.STATE_BUFFERING) View.VISIBLE else View.GONE
            }

            // With the controller hidden, every overlay here is hidden whatever the scene.
            false -> {
                _binding.tvTotalDuration.visibility = View.GONE
                _binding.playTitleView.visibility = View.GONE
                titleView.visibility = View.GONE
                llControlMenu.visibility = View.GONE
                ivFullScreen.visibility = View.GONE
                _binding.tvTotalDuration.visibility = View.GONE
            }
        }

    }

    /**
     * Shows the cover menu only when all of these hold: no player error, controller hidden, scene
     * not FULL and the video has reached READY.
     */
    private fun updateCoverMenu() {
        if (exoPlayer.playerError != null) {
            llCoverMenu.hideUi()
            return
        }
        when (mControlView.isFullyVisible) {
            true -> llCoverMenu.hideUi()
            false -> {
                if (currentPlayScene == PlayScene.FULL) {
                    llCoverMenu.hideUi()
                } else if (hasReady) {
                    llCoverMenu.showUi()
                } else {
                    llCoverMenu.hideUi()
                }
            }
        }
    }

    /**
     * Muting applies only in the NORMAL scene; in FULL the player always plays at muteVolume even
     * while config.mute is true, and the icons show unmuted.
     */
    private fun updateMuteState() {
        if (config.mute && currentPlayScene == PlayScene.NORMAL) {
            exoPlayer.volume = 0f
            ivControlMute.setImageResource(DrawableResources3.ic_video_mute)
            ivCoverMute.setImageResource(DrawableResources3.ic_video_mute)
        } else {
            exoPlayer.volume = muteVolume
            ivControlMute.setImageResource(DrawableResources3.ic_video_unmute)
            ivCoverMute.setImageResource(DrawableResources3.ic_video_unmute)
        }
    }

    private var scrubbing = false
    /**
     * Runs updateProgress, then posts itself again every QUERY_EXO_PROGRESS_TIME ms until
     * onIsPlayingChanged(false) removes it or release clears the handler.
     */
    private val runnable = object : Runnable {
        override fun run() {
            updateProgress()
            handler?.postDelayed(this, QUERY_EXO_PROGRESS_TIME)
        }
    }

    /**
     * Moves the overlay bar to the player position, updates the remaining time unless a drag is in
     * progress, and reports the position to the listener.
     */
    private fun updateProgress() {
        val currentPosition = exoPlayer.currentPosition
        Timber.d("updateProgress ${exoPlayer.duration} $currentPosition")
        _binding.seekBar.setPosition(currentPosition)
        if (!scrubbing) {
            updateTotalDuration(currentPosition)
        }
        rrVideoInfo?.let {
            rrVideoListener?.onProgressUpdate(currentPosition, it)
        }
    }

    /**
     * Only one time bar is visible per scene: NORMAL shows the overlay seekBar, FULL shows the
     * control view's exo_progress.
     */
    private fun updateTimeBarView() {
        when (currentPlayScene) {
            PlayScene.NORMAL -> {
                mControlView.findViewById<RRTimeBar>(ViewIds.exo_progress)
                    .visibility = View.GONE
                _binding.seekBar.visibility = View.VISIBLE
                // In NORMAL the overlay bar takes touches only while the controller is visible;
                // otherwise it is a passive progress line.
                if (mControlView.isFullyVisible) {
                    _binding.seekBar.showScrubber(100)
                    _binding.seekBar.isFocusable = true
                    _binding.seekBar.isEnabled = true
                    _binding.seekBar.isClickable = true
                } else {
                    _binding.seekBar.hideScrubber(100)
                    _binding.seekBar.isFocusable = false
                    _binding.seekBar.isEnabled = false
                    _binding.seekBar.isClickable = false
                }
            }

            PlayScene.FULL -> {
                mControlView.findViewById<RRTimeBar>(ViewIds.exo_progress)
                    .visibility = View.VISIBLE
                _binding.seekBar.visibility = View.GONE
                _binding.seekBar.hideScrubber(100)
                _binding.seekBar.isFocusable = false
                _binding.seekBar.isEnabled = false
                _binding.seekBar.isClickable = false
            }
        }
    }

    /**
     * Shows the time left, not the elapsed time. Example: duration 90000 and position 30000 format
     * 60000 ms through VideoUtils.getStringForTime.
     */
    private fun updateTotalDuration(position: Long) {
        Timber.d("updateTotalDuration ${VideoUtils.getStringForTime(exoPlayer.duration - position)}")
        _binding.tvTotalDuration.text =
            VideoUtils.getStringForTime(exoPlayer.duration - position)
    }

    /**
     * Restores the player volume first, then asks the listener to switch scenes; the view itself
     * does not change its scene here.
     */
    fun enterFullScreenClick(triggeredByVideoComponent: Boolean = true) {
        exoPlayer.volume = muteVolume
        rrVideoInfo?.let {
            rrVideoListener?.onFullScreenClick(
                it, triggeredByVideoComponent
            )
        }
        CountLyCommonEventBuilder(
            "video player",
            "media",
            "profile",
            getViewNameForDataTacking(),
            "video player interaction"
        )
            .addSegments("videoID", rrVideoInfo?.vid?.toString())
            .addSegments("videoTitle", rrVideoInfo?.title)
            .addSegments("ineractiontype", "fullscreen")
            .build().record()
    }

    /**
     * Switching to NORMAL drops any recommendation panel and hides the controls if playback has
     * ended, then refreshes the UI for the new scene.
     */
    fun updateVideoScene(playScene: PlayScene) {
        config.playScene = playScene
        if (currentPlayScene == PlayScene.NORMAL) {
            clearRecommendView()
            if (exoPlayer.playbackState == ExoPlayer.STATE_ENDED) {
                mControlView.hide()
            }
        }
        updateControlUI()
    }

    /**
     * Gives the panel the current record, when one is loaded, before showing it.
     */
    fun showRecommend() {
        rrVideoInfo?.let {
            _binding.viewRecommend.setCurrentVideoInfo(it)
        }
        _binding.viewRecommend.showRecommend()
    }

    /**
     * Set by pause and read by resume; starts true, so a resume without an earlier pause plays.
     */
    private var replayWhenResume = true
    private var hasReady = false
    fun hasReady() = hasReady

    /**
     * Copies each field into the existing config, so the caller's object is not kept, then updates
     * the save button and the UI.
     */
    fun updateConfig(config: PlayConfig) {
        this.config.showSave = config.showSave
        this.config.showRecommend = config.showRecommend
        this.config.mute = config.mute
        this.config.playScene = config.playScene
        Timber.e("updateConfig=" + config.showSave)
        titleView.showSave(config.showSave)
        updateControlUI()
    }

    fun hasRecommend() = recommendData != null

    fun updateFavoriteState(favoriteData: FavoriteData) {
        // Only isSave == 1 counts as saved; any other value marks the record unfavorite.
        val favorite = favoriteData.isSave == 1
        if (favorite) rrVideoInfo?.setFavorite() else rrVideoInfo?.setUnFavorite()
        _binding.playTitleView.updateFavorite(favorite)
        _binding.viewRecommend.updateFavorite(favorite)
        CountLyCommonEventBuilder(
            "video player",
            "media",
            "profile",
            getViewNameForDataTacking(),
            "video player interaction"
        )
            .addSegments("videoID", rrVideoInfo?.vid?.toString())
            .addSegments("videoTitle", rrVideoInfo?.title)
            .addSegments("ineractiontype", if (favorite) "favorite" else "unfavorite")
            .build().record()
    }

    /**
     * Rebuilds the PlayerView constraints for the scene and applies them to the binding root,
     * which must be a ConstraintLayout.
     */
    fun updateLayoutParams(playScene: PlayScene) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(_binding.root)
        Timber.e("updateLayoutParams====${playScene == PlayScene.FULL}")
        // FULL: zero-sized match constraints pinned to all four parent edges, with the ratio
        // cleared, so the player fills the parent.
        if (playScene == PlayScene.FULL) {
            constraintSet.constrainWidth(_binding.playerView.id, 0)
            constraintSet.constrainHeight(_binding.playerView.id, 0)
            constraintSet.setDimensionRatio(ViewIds.playerView, "")
            constraintSet.connect(_binding.playerView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
            constraintSet.connect(_binding.playerView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
            constraintSet.connect(_binding.playerView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
            constraintSet.connect(_binding.playerView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
        } else {
            // Other scenes: pinned to the top, start and end with the bottom cleared, and the
            // "h,16:9" ratio derives the height from the width, e.g. a width of 1080 gives a
            // height of 608.
            constraintSet.constrainWidth(_binding.playerView.id, 0)
            constraintSet.constrainHeight(_binding.playerView.id, 0)
            constraintSet.setDimensionRatio(ViewIds.playerView, "h,16:9")
            constraintSet.clear(_binding.playerView.id, ConstraintSet.BOTTOM)
            constraintSet.connect(_binding.playerView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
            constraintSet.connect(_binding.playerView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
            constraintSet.connect(_binding.playerView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
        }
        constraintSet.applyTo(_binding.root)
    }

    /**
     * Keeps the data so hasRecommend returns true and fills the panel without showing it;
     * showRecommend displays it.
     */
    fun updateRecommend(recommendDetailData: RecommendDetailData) {
        recommendData = recommendDetailData
        rrVideoInfo?.let {
            _binding.viewRecommend.setCurrentVideoInfo(it)
        }
        _binding.viewRecommend.setRecommendData(recommendDetailData)
    }

    /**
     * Does nothing before the player exists.
     */
    fun seek(seek: Long) {
        if (::exoPlayer.isInitialized)
            exoPlayer.seekTo(seek)
    }

    fun updateThumbState(thumbStatus: ThumbStatus) {
        _binding.viewRecommend.updateThumbState(thumbStatus)
    }

    /**
     * An idle player is prepared with playWhenReady set and returns at once; an ended player is
     * sent back to 0 before play.
     */
    fun play() {
        if (::exoPlayer.isInitialized) {
            if (exoPlayer.playbackState == Player.STATE_IDLE) {
                exoPlayer.playWhenReady = true
                exoPlayer.prepare()
                return
            }
            //todo 改一下判断条件
            if (exoPlayer.playbackState == ExoPlayer.STATE_ENDED) exoPlayer.seekTo(0)
            exoPlayer.play()
        }
    }

    /**
     * Plays again only if pause saw the player playing or buffering, and prepares in case the
     * player went idle.
     */
    fun resume() {
        Timber.e("##### resume $replayWhenResume===${exoPlayer.playbackState}")
        if (::exoPlayer.isInitialized) {
            exoPlayer.playWhenReady = replayWhenResume
            exoPlayer.prepare()
        }
    }

    /**
     * Remembers whether playback was active, so resume restores the same state; before the player
     * exists it records false.
     */
    fun pause() {
        if (::exoPlayer.isInitialized) {
            replayWhenResume = exoPlayer.isPlaying || exoPlayer.playbackState == Player.STATE_BUFFERING
            exoPlayer.pause()
        } else {
            replayWhenResume = false
        }
        Timber.e("##### pause $replayWhenResume")
    }

    /**
     * Pauses without touching replayWhenResume, so a later resume still follows the last pause()
     * call.
     */
    fun pauseByScroll() {
        if (::exoPlayer.isInitialized) exoPlayer.pause()
    }


    fun release() {
        // Pending progress callbacks are dropped and handler is cleared, so later posts do nothing.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        exoPlayer.release()
    }

    /**
     * Loads a new video: clears recommendations and readiness, sets the duration text, starts
     * playback at cacheProgress and hides the controller in NORMAL.
     */
    fun setVideoRecord(videoInfo: VideoRecord, cacheProgress: Long) {
        // A null or empty url leaves the current video and state unchanged.
        if (videoInfo.url.isNullOrEmpty()) return
        resetRecommendInfo()
        hasReady = false
        rrVideoInfo = videoInfo
        mInexactDuration = videoInfo.getShowDuration()
        _binding.tvTotalDuration.text =
            if (mDuration != -1L) VideoUtils.getStringForTime(mDuration) else mInexactDuration
        _binding.seekBar.setPosition(cacheProgress)
        // Builds a progressive source from the record's url, read through the cache-backed data
        // source.
        val mediaSource = ProgressiveMediaSource
            .Factory(cacheDataSource)
            .createMediaSource(videoInfo.url?.let { MediaItem.fromUri(it) }!!)
        // Starts the new item at cacheProgress milliseconds.
        exoPlayer.setMediaSource(mediaSource, cacheProgress)
        exoPlayer.playWhenReady = true
        exoPlayer.prepare()
        if (config.playScene == PlayScene.NORMAL)
            _binding.playerView.hideController()
        _binding.playTitleView.setTitle(videoInfo.getShowTitle(), videoInfo.isFavorite())
    }

    /**
     * HTTP factory shared by every data source this view creates.
     */
    val httpDataSourceFactory: DefaultHttpDataSource.Factory = DefaultHttpDataSource.Factory()

    // Adds the signed-in user's authorization header to every request
    val dataSourceFactory: DataSource.Factory = DataSource.Factory {
        // The header is built each time a data source is created, so a later token is used by
        // later requests. With no stored user info, no header is sent.
        val dataSource = httpDataSourceFactory.createDataSource()
        // The token comes from UserInfoStore at request time.
        val userInfo = UserInfoStore.get().getUserInfo()
        userInfo?.let {
            dataSource.setRequestProperty("Authorization", "${it.token_type} ${it.access_token}")
        }
        dataSource
    }

    /**
     * Reads from VideoCacheHelper.cache and fetches missing data with dataSourceFactory, so cache
     * misses still carry the authorization header.
     */
    val cachedDataSourceFactory: CacheDataSource.Factory = CacheDataSource.Factory()
        .setCache(VideoCacheHelper.cache)
        .setUpstreamDataSourceFactory(dataSourceFactory)

    /**
     * DefaultDataSource serves local schemes such as files and assets itself and sends http(s)
     * URIs through the caching factory.
     */
    val cacheDataSource: DefaultDataSource.Factory =
        DefaultDataSource.Factory(context, cachedDataSourceFactory)

    /**
     * Returns 0 before the player exists.
     */
    fun getCurrentDurationPosition() = if (::exoPlayer.isInitialized) exoPlayer.currentPosition else 0L

    /**
     * Maps the player to VideoPlayState: UNKNOWN before the player exists, ERROR whenever a player
     * error is held whatever the state, otherwise the matching playback state.
     */
    fun playBackState(): VideoPlayState {
        if (!::exoPlayer.isInitialized) {
            return VideoPlayState.UNKNOWN
        }
        return if (exoPlayer.playerError != null) {
            VideoPlayState.ERROR
        } else {
            when {
                exoPlayer.playbackState == Player.STATE_IDLE -> {
                    VideoPlayState.IDLE
                }
                exoPlayer.playbackState == Player.STATE_BUFFERING -> {
                    VideoPlayState.BUFFERING
                }
                exoPlayer.playbackState == Player.STATE_READY -> {
                    VideoPlayState.READY
                }
                exoPlayer.playbackState == Player.STATE_ENDED -> {
                    VideoPlayState.ENDED
                }
                else -> {
                    VideoPlayState.UNKNOWN
                }
            }
        }
    }

    companion object {
        /**
         * Polling interval of the progress runnable, in milliseconds.
         */
        const val QUERY_EXO_PROGRESS_TIME = 200L
    }
}
