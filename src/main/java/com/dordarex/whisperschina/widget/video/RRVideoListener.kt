package com.dordarex.whisperschina.widget.video

import androidx.media3.common.PlaybackException
import com.dordarex.whisperschina.model.bean.VideoRecord
import com.dordarex.whisperschina.network.request.ThumbStatus

/**
 * Events of the video player. Every event has an empty default, so a listener overrides only the
 * ones it needs.
 */
interface RRVideoListener {
    fun isPlaying(play: Boolean) {}
    fun onFullScreenClick(video: VideoRecord, triggeredByVideoComponent: Boolean) {}
    fun replay() {}
    fun correctDuration(videoInfo: VideoRecord, duration: Long) {}
    fun onMuteChanged(mute: Boolean) {}
    fun onPlayEnd() {}
    fun onPlaybackStateChanged(playbackState: Int) {}
    fun onPlayerError(error: PlaybackException) {}
    fun onProgressUpdate(progress: Long, videoInfo: VideoRecord) {}
    fun onRecommendVideoClick(videoInfo: VideoRecord) {}
    fun onRecommendVideoDisplayed() {}
    fun onThumbClick(videoInfo: VideoRecord, thumbStatus: ThumbStatus) {}
    fun onTitleBackClick() {}
    fun onTitleSaveClick(videoInfo: VideoRecord) {}
}
