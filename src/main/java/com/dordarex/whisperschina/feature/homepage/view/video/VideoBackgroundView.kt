/*
 * Shows a cover image and a muted, looping video behind home-page content. It borrows its
 * ExoPlayer from the injected PlayerFactory by key. setMediaSource binds a cover, a URL and a key,
 * and loads the cached local file if one exists. playWhenReady marks the key as ready in the
 * factory and starts playback. Attaching to a window resumes or loads the video, or asks the host
 * to download it. The player listener hides the cover while video is showing and shows it again on
 * errors.
 */
package com.dordarex.whisperschina.feature.homepage.view.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.bumptech.glide.Glide
import com.dordarex.whisperschina.core.base.glide.PlaceholderType
import com.dordarex.whisperschina.core.base.glide.placeholderDrawable
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.feature.homepage.databinding.ViewBackgroundVideoBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class VideoBackgroundView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : FrameLayout(context, attributeSet), KoinComponent {

  private val playerFactory: PlayerFactory by inject()
  private var exoPlayer: ExoPlayer? = null
  /**
   * Invoked with the video URL when no cached file exists on attach, and on every playWhenReady
   * call.
   */
  var downLoadVideoIfNeed: ((url: String) -> Unit)? = null
  private var videoUrl: String? = null
  private var playKey: String? = null

  lateinit var binding: ViewBackgroundVideoBinding

  init {
    binding = ViewBackgroundVideoBinding.inflate(LayoutInflater.from(context), this, true)
  }


  /**
   * Rebinds only when the factory's player for this key differs from the held one. The old
   * player's listener is removed so that only one player reports to this view.
   */
  private fun createPlayerIfNeed(key: String) {
    if (exoPlayer == null || exoPlayer != playerFactory.get(key)) {
      exoPlayer?.removeListener(playerListener)
      exoPlayer = playerFactory.get(key)
      exoPlayer?.volume = 0.0f
      exoPlayer?.repeatMode = Player.REPEAT_MODE_ONE
      binding.playerView.player = exoPlayer
      exoPlayer?.addListener(playerListener)
    }
  }

  private val playerListener = object: Player.Listener {

    // While paused, the cover stays hidden if a cached file exists and the key is ready, so the
    // last frame remains visible.
    override fun onIsPlayingChanged(isPlaying: Boolean) {
      if (this@VideoBackgroundView::binding.isInitialized) {
        val localPath = playerFactory.getVideoLocalPath(playerFactory.getVideoSimpleName(videoUrl!!))

        binding.ivVideoCover.visibility =
        if (isPlaying) {
          View.GONE
        } else {
          if (localPath != null && playerFactory.isReady(playKey!!)) {
            View.GONE
          } else {
            View.VISIBLE
          }
        }
      }
    }

    // Releasing the key's player makes the next get build a fresh one; the cover is shown in place
    // of the failed video.
    override fun onPlayerError(error: PlaybackException) {
      exoPlayer?.stop()
      exoPlayer?.clearMediaItems()
      playKey?.let {
        playerFactory.release(it)
        exoPlayer = null
      }
      binding.ivVideoCover.showUi()
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    val videoUrl = this.videoUrl
    val playKey = this.playKey
    if (videoUrl == null || playKey == null) {
      // nothing
    } else {
      // The null player counts as zero items, because elvis binds tighter than the comparison.
      if (exoPlayer?.mediaItemCount ?: 0 > 0) {
        exoPlayer?.let {
          if (!it.isPlaying) {
            it.playWhenReady = playerFactory.isReady(playKey)
            it.prepare()
          }
        }
      } else {
        // Without a cached file nothing is played; the host is asked to download and the method
        // returns before any player is created.
        val localPath = playerFactory.getVideoLocalPath(playerFactory.getVideoSimpleName(videoUrl))
        if (localPath == null) {
          downLoadVideoIfNeed?.invoke(videoUrl)
          return
        }
        createPlayerIfNeed(playKey)
        exoPlayer?.setMediaSource(playerFactory.createLocalMediaSource(localPath))
        exoPlayer?.let {
          it.playWhenReady = playerFactory.isReady(playKey)
          it.prepare()
        }
      }
    }
  }

  /**
   * The factory flag is set before reading isReady, so playWhenReady below is always true here.
   */
  fun playWhenReady() {
    val videoUrl = this.videoUrl
    val playKey = this.playKey
    if (playKey!= null && videoUrl!= null) {
      downLoadVideoIfNeed?.invoke(videoUrl)
      createPlayerIfNeed(playKey)
      playerFactory.playWhenReady(playKey)
      exoPlayer?.playWhenReady = playerFactory.isReady(playKey)
      exoPlayer?.prepare()
    }
  }

  /**
   * Only unbinds this view; the player stays in the factory so the same key can reuse it.
   */
  fun release() {
    exoPlayer?.removeListener(playerListener)
    binding.playerView.player = null
  }

  fun setMediaSource(cover: String?, url: String?, key: String) {
    val sameUrl = (videoUrl == url)
    // The old key's player is released only when both the URL and the key change. For example, the
    // same key with a new URL keeps its player and gets new media below.
    if (!sameUrl && this.playKey != key) {
      this.playKey?.let {
        playerFactory.release(it)
        exoPlayer = null
      }
    }
    this.videoUrl = url
    this.playKey = key

    Glide.with(binding.ivVideoCover.context)
      .load(cover)
      .placeholderDrawable(PlaceholderType.TypeCenterMin)
      .into(binding.ivVideoCover)

    // With no URL, the player for the new key is released and only the cover image stays.
    if (url.isNullOrEmpty()) {//no video url
      playerFactory.release(key)
      exoPlayer = null
    } else {
      val localPath = playerFactory.getVideoLocalPath(playerFactory.getVideoSimpleName(url))
      binding.ivVideoCover.visibility =
        if (exoPlayer?.isPlaying == true || (localPath != null && playerFactory.isReady(key))) {
          View.GONE
        } else {
          View.VISIBLE
        }
      // The listener is removed and then re-added because createPlayerIfNeed skips registration
      // when the player is unchanged; this keeps exactly one registration.
      createPlayerIfNeed(key)
      binding.playerView.player = exoPlayer
      exoPlayer?.removeListener(playerListener)
      exoPlayer?.addListener(playerListener)
      if (exoPlayer?.mediaItemCount ?: 0 > 0) {
        val mediaId = exoPlayer?.getMediaItemAt(0)?.mediaId
        // The media id is the local path set by createLocalMediaSource, so a match means this file
        // is already loaded and only needs resuming. A null localPath never matches and clears the
        // player.
        if (mediaId == localPath) {
          if (exoPlayer?.isPlaying == true) {
          } else {
            exoPlayer?.prepare()
            exoPlayer?.playWhenReady = playerFactory.isReady(key)
          }
        } else {
          if (localPath != null) {
            exoPlayer?.setMediaSource(playerFactory.createLocalMediaSource(localPath))
            exoPlayer?.prepare()
            exoPlayer?.playWhenReady = playerFactory.isReady(key)
          } else {
            exoPlayer?.stop()
            exoPlayer?.clearMediaItems()
          }
        }
      } else {// no media item
        if (localPath != null) {
          exoPlayer?.setMediaSource(playerFactory.createLocalMediaSource(localPath))
          exoPlayer?.prepare()
          exoPlayer?.playWhenReady = playerFactory.isReady(key)
        } else {
          exoPlayer?.stop()
          exoPlayer?.clearMediaItems()
        }
      }

      // If the surface is not a TextureView, the safe cast yields null and clears the texture
      // output.
      exoPlayer?.setVideoTextureView(binding.playerView.videoSurfaceView as? TextureView)
    }

  }

}
