/*
 * Drives an ExoPlayer bound to a PlayerView for one progressive HTTP media URL, and moves the view
 * between its own layout parent and a fullscreen dialog. initializePlayer must run first: it
 * builds the player, records the view's original parent and wires the fullscreen button and
 * dialog. Before that, play, pause and kill do nothing and the button has no handler. Opening
 * fullscreen forces sensor landscape and closing forces portrait. Playing-state changes go to
 * playerChangeListener, playback errors go to onError, and killPlayer leaves fullscreen before it
 * releases the player.
 */
package com.dordarex.whisperschina.common

import android.app.Dialog
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
import android.net.Uri
import android.view.View
import android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.dordarex.whisperschina.R
import com.dordarex.whisperschina.core.base.BaseActivity
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.common.PlaybackException
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.common.Player
import androidx.core.content.ContextCompat
import androidx.media3.common.MediaItem

class ExoPlayerHelper(
    private val playerView: PlayerView,
    private val activity: BaseActivity,
    onError: (PlaybackException) -> Unit
) {

    interface PlayerChangeListener {
        fun onIsPlayingChanged(isPlaying: Boolean)
    }

    /**
     * The fullscreen button and the dialog's back press both read this flag to choose between
     * opening and closing.
     */
    private var exoPlayerFullscreen = false
    /**
     * These views are looked up at construction, so the PlayerView layout must contain both ids.
     */
    private val fullscreenBtn = playerView.findViewById<View>(R.id.exo_fullscreen_button)
    private val fullscreenIcon = playerView.findViewById<ImageView>(R.id.exo_fullscreen_icon)
    private var mFullScreenDialog: Dialog? = null
    private var mediaSource: ProgressiveMediaSource? = null
    private var exoPlayerParent: ViewGroup? = null
    private var exoPlayer: ExoPlayer? = null
    var playerChangeListener: PlayerChangeListener? = null
    private val listener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            super.onIsPlayingChanged(isPlaying)
            playerChangeListener?.onIsPlayingChanged(isPlaying)
        }

        override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)
            onError(error)
        }
    }

    private fun closeFullscreenDialog() {
        (playerView.getParent() as ViewGroup).removeView(playerView)
        exoPlayerParent?.addView(playerView)
        exoPlayerFullscreen = false
        mFullScreenDialog?.dismiss()
        mFullScreenDialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        activity.requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
        fullscreenIcon.setImageDrawable(
            ContextCompat.getDrawable(
                activity,
                R.drawable.ic_fullscreen_open
            )
        )
    }

    private fun initFullscreenButton() {
        fullscreenBtn.setOnClickListener {
            if (!exoPlayerFullscreen) openFullscreenDialog()
            else closeFullscreenDialog()
        }
    }

    private fun initFullscreenDialog() {
        mFullScreenDialog =
            object : Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
                // Back closes fullscreen only. Because super is not called, back never dismisses
                // the dialog in any other way.
                override fun onBackPressed() {
                    if (exoPlayerFullscreen) closeFullscreenDialog()
                }
            }
    }

    fun initializePlayer(url: Uri, playWhenReady: Boolean = true) {
        exoPlayer = ExoPlayer.Builder(playerView.context).build().also {
            it.playWhenReady = playWhenReady
            it.addListener(listener)
            playerView.setPlayer(it)
            // The parent is saved here, before any fullscreen move, so closing can put the view
            // back in its original layout.
            exoPlayerParent = playerView.parent as ViewGroup
            mediaSource = ProgressiveMediaSource.Factory(DefaultHttpDataSource.Factory()).createMediaSource(MediaItem.fromUri(url))
            it.setMediaSource(mediaSource!!)
            it.prepare()
            initFullscreenButton()
            initFullscreenDialog()
        }
    }

    val isFullscreen: Boolean
        get() = exoPlayerFullscreen

    private fun openFullscreenDialog() {
        (playerView.getParent() as ViewGroup).removeView(playerView)
        mFullScreenDialog?.addContentView(
            playerView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        fullscreenIcon.setImageDrawable(
            ContextCompat.getDrawable(
                activity,
                R.drawable.ic_fullscreen_close
            )
        )
        exoPlayerFullscreen = true
        mFullScreenDialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        activity.requestedOrientation = SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        mFullScreenDialog?.window?.decorView?.apply {
            // Hides both the navigation bar and the status bar while the dialog is showing.
            systemUiVisibility = SYSTEM_UI_FLAG_HIDE_NAVIGATION or SYSTEM_UI_FLAG_FULLSCREEN
        }
        mFullScreenDialog?.show()
    }

    fun actionPlayer() {
        exoPlayer?.play()
    }

    fun killPlayer() {
        if (exoPlayerFullscreen) closeFullscreenDialog()
        exoPlayer?.let {
            // The outside listener is cleared before release, so the released player no longer
            // forwards playing-state changes to it.
            playerChangeListener = null
            it.release()
        }
    }

    fun pausePlayer() {
        exoPlayer?.pause()
    }
}
