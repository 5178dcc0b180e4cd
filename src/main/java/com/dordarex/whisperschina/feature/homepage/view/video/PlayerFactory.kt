/*
 * Manages home-page background video playback and its file cache. It keeps one ExoPlayer per
 * string key, plus a flag saying whether that key was asked to play. Players are created lazily by
 * key and marked ready through playWhenReady. They are paused together by stop, resumed by restart
 * and freed by release or releaseAll. File helpers map a URL to its last path segment, look that
 * name up in a cache folder under the external cache dir, and prune cached files that are not in a
 * keep list.
 */
package com.dordarex.whisperschina.feature.homepage.view.video

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import com.dordarex.whisperschina.core.base.WhispersApplication
import java.io.File
import timber.log.Timber

class PlayerFactory(val context: Context) {
  companion object {
    private const val HOMEPAGE_VIDEO_ROOT_DIR = "homepage_videos"

    const val TEMP_STUFF = ".temp"
  }


  /**
   * Entries are added only by get and removed only by release or releaseAll.
   */
  private val playerMap = mutableMapOf<String, ExoPlayer>()
  /**
   * Set to true only by playWhenReady; a missing key reads as false in isReady.
   */
  private val readyMap = mutableMapOf<String, Boolean>()

  /**
   * A missing key gets a new player first, so the lookup below finds an entry.
   */
  fun get(key: String): ExoPlayer? {
    if (!playerMap.containsKey(key)) {
      playerMap[key] = ExoPlayer.Builder(context).build()
    }
    return playerMap[key]
  }

  /**
   * A URL whose path ends in /v/clip.mp4 gives clip.mp4; with no path segment the whole string is
   * returned.
   */
  fun getVideoSimpleName(url: String): String {
    return Uri.parse(url).lastPathSegment ?: url
  }

  fun playWhenReady(key: String) {
    readyMap[key] = true
    playerMap[key]?.playWhenReady = true
    playerMap[key]?.prepare()
  }

  /**
   * Ready flags are kept, so restart later knows which players should resume playing.
   */
  fun stop() {
    playerMap.forEach { (_, player) ->
      player.stop()
    }
  }

  /**
   * Players whose key was never flagged are prepared but not started.
   */
  fun restart() {
    playerMap.forEach { (key, player) ->
      player.playWhenReady = isReady(key)
      player.prepare()
    }
  }

  fun isReady(key: String) = readyMap[key] ?: false

  /**
   * Clears the flag too, so a player built later for the same key starts out not ready.
   */
  fun release(key: String) {
    if (readyMap.containsKey(key)) {
      readyMap.remove(key)
    }
    if (playerMap.containsKey(key)) {
      playerMap.remove(key)?.release()
    }
  }

  /**
   * Detaches each texture view before releasing so no player keeps drawing into a view.
   */
  fun releaseAll() {
    readyMap.clear()
    playerMap.forEach { (_, player) ->
      player.setVideoTextureView(null)
      player.release()
    }
    playerMap.clear()
  }

  fun createLocalMediaSource(localPath: String): MediaSource {
    val dataSourceFactory: DataSource.Factory = DefaultDataSource.Factory(context)
    return ProgressiveMediaSource.Factory(dataSourceFactory)
      .createMediaSource(MediaItem.Builder().setUri(localPath).setMediaId(localPath).build())
  }

  /**
   * Returns null when the app context is null, the file is absent, or any exception is thrown.
   */
  fun getVideoLocalPath(videoName: String): String? {
    WhispersApplication.appContext?.let {
      try {
        val videoPath = File(getHomePageVideoRootDir(it), videoName)
        return if (videoPath.exists()) videoPath.absolutePath else null
      } catch (ignore: java.lang.Exception) { }
    }
    return null
  }


  /**
   * The folder is created on demand; the mkdirs result is not checked.
   */
  fun getHomePageVideoRootDir(context: Context): File {
    return File(context.externalCacheDir, HOMEPAGE_VIDEO_ROOT_DIR).also {
      if (!it.exists()) {
        it.mkdirs()
      }
    }
  }

  fun deleteDeprecatedFile(news: List<String>) {
    // An empty keep list returns early, so it never empties the cache.
    if (news.isNotEmpty()) {
      WhispersApplication.appContext?.let {
        try {
          val rootDir = getHomePageVideoRootDir(it)
          val deprecatedFiles = arrayListOf<String>()
          // skip files that are still being downloaded
          rootDir.list { dir, name ->
            Timber.e("deleteDeprecatedFile======$dir=====$name")
            // Names ending in .temp are filtered out before the keep-list comparison and are never
            // deleted here.
            !name.endsWith(TEMP_STUFF)
          }?.forEach {
            Timber.e("deleteDeprecatedFile======$it")
            if (!news.contains(it)) {
              deprecatedFiles.add(it)
            }
          }
          deprecatedFiles.forEach {
            removeFile(it)
          }
        } catch (ignore: java.lang.Exception) { }
      }
    }
  }

  private fun removeFile(fileName: String) {
    WhispersApplication.appContext?.let {
      try {
        val videoPath = File(getHomePageVideoRootDir(it), fileName)
        if (videoPath.exists()) {
          videoPath.delete()
        }
      } catch (ignore: java.lang.Exception) { }
    }
  }

}
