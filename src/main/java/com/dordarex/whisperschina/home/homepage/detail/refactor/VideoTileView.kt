/*
 * Shows one video tile with an optional title, a poster image and a play button, and creates its
 * playback helper only when the poster is tapped. bind stores the section and resets the poster. A
 * tap builds the helper, registers it with the shared manager and starts playback. A playback
 * error releases the helper, and so does detaching from the window unless the helper reports
 * fullscreen. Reattaching builds a new helper and seeks to the old player's position.
 */
package com.dordarex.whisperschina.home.homepage.detail.refactor

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.media3.common.PlaybackException

import com.bumptech.glide.Glide
import com.dordarex.whisperschina.common.ExoPlayerHelper
import com.dordarex.whisperschina.core.base.BaseActivity
import com.dordarex.whisperschina.databinding.ContentVideoBinding
import com.dordarex.whisperschina.model.bean.TileSection

import timber.log.Timber

// 视频控件
class VideoTileView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Inflated without a parent and added to this frame in init, so the layout's root becomes this
     * frame's child.
     */
    private val binding = ContentVideoBinding.inflate(LayoutInflater.from(context), null, false)

    private var section: TileSection? = null

    /**
     * Null until the first tap and again after release; bind, attach and detach each choose their
     * path by whether it is null.
     */
    private var exoPlayerHelper: ExoPlayerHelper? = null

    private var globalVideoPlayerHelpersManager: GlobalVideoPlayerHelpersManager? = null
    /**
     * 设置播放器管理类，用于管理该View所播放的播放器实例
     */
    fun setGlobalVideoPlayerHelpersManager(manager : GlobalVideoPlayerHelpersManager?) {
        globalVideoPlayerHelpersManager = manager
    }

    init {
        addView(binding.root)

        binding.poster.setOnClickListener {
            onPosterClick(it)
        }
    }

    private fun onPosterClick(view: View) {
        binding.poster.visibility = View.GONE
        binding.playBtn.visibility = View.GONE

        section?.videoUrl?.let {
            initPlayerHelper(it)

            binding.videoView.player?.play()
        }
    }

    private fun initPlayerHelper(videoUrl: String) {
        // An existing helper is reused, so a repeated tap only runs initializePlayer again and
        // never creates a second helper.
        if (exoPlayerHelper == null) {
            Timber.d("initPlayerHelper $videoUrl")
            // The cast requires this view to be created with a BaseActivity context; any other
            // context throws ClassCastException here.
            val helper = ExoPlayerHelper(binding.videoView, context as BaseActivity) { onVideoPlayError(it) }
            globalVideoPlayerHelpersManager?.addPlayer(helper)
            exoPlayerHelper = helper
            helper.playerChangeListener = object: ExoPlayerHelper.PlayerChangeListener{
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    // When this tile starts playing, its helper is passed to the manager's
                    // pauseOtherPlayers.
                    if (isPlaying) {
                        globalVideoPlayerHelpersManager?.pauseOtherPlayers(helper)
                    }
                }
            }
        }
        exoPlayerHelper?.initializePlayer(Uri.parse(videoUrl), false)
    }

    // 播放错误，将预览图和播放按钮重新显示，并释放播放器
    private fun onVideoPlayError(error: PlaybackException) {
        Timber.w("onVideoPlayError ${section?.videoUrl} $error")
        binding.poster.visibility = View.VISIBLE
        binding.playBtn.visibility = View.VISIBLE
        // Because the helper is released, the next poster tap goes through initPlayerHelper again
        // and builds a fresh one.
        releasePlayerHelper()
    }

    private fun releasePlayerHelper() {
        Timber.d("releasePlayerHelper")
        exoPlayerHelper?.let {
            // The helper is unregistered before killPlayer and the field is nulled afterwards, so
            // the manager no longer holds a helper that this view has dropped.
            globalVideoPlayerHelpersManager?.removePlayer(it)
            it.killPlayer()
            exoPlayerHelper = null
        }
    }

    fun bind(section: TileSection) {
        this.section = section

        // A view that is rebound while it still has a helper keeps showing the video instead of
        // covering it with the poster.
        if (exoPlayerHelper == null) {
            binding.poster.visibility = View.VISIBLE
            binding.playBtn.visibility = View.VISIBLE
        }

        // The playback controls hide 1000 ms after they are shown.
        binding.videoView.controllerShowTimeoutMs = 1000

        if (TextUtils.isEmpty(section.title)) {
            binding.videoTitle.visibility = View.GONE
        } else {
            binding.videoTitle.visibility = View.VISIBLE
            binding.videoTitle.text = section.title
        }

        // The poster image is loaded only for sections with a non-empty video URL.
        if (!TextUtils.isEmpty(section.videoUrl)) {
            Glide.with(context)
                .load(section.poster)
                .centerCrop()
                .into(binding.poster)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        section?.videoUrl?.let {
            if (TextUtils.isEmpty(it) == false) {
                val oldPlayer = binding.videoView.player
                // A new helper is built only when the player view still holds a player but the
                // helper was released. For example, a player detached at 12000 ms resumes at 12000
                // ms.
                if (oldPlayer != null && exoPlayerHelper == null) {
                    initPlayerHelper(it)
                    binding.videoView.player?.seekTo(oldPlayer.currentPosition)
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        exoPlayerHelper?.let {
            // 全屏播放不予销毁
            if (it.isFullscreen) {
                return
            }
            releasePlayerHelper()
        }
    }
}
