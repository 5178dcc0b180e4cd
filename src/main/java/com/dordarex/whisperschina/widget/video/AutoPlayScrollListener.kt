/*
 * Plays or pauses one video in a RecyclerView in response to scrolling. onScrolled adds up dy and
 * marks the scroll as effective once its absolute value reaches touchSlop. onScrollStateChanged
 * then pauses while the list moves. When it comes to rest, it plays the first child whose video
 * view is fully on screen below the action and status bars, then resets the running sum. Each
 * request goes through the callback and is skipped when its playState already matches.
 */
package com.dordarex.whisperschina.widget.video

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dordarex.whisperschina.core.utilities.getActionBarAndStatusBarHeight
import com.dordarex.whisperschina.widget.video.RecyclerViewPlayCallback.Companion.STATE_PAUSED
import com.dordarex.whisperschina.widget.video.RecyclerViewPlayCallback.Companion.STATE_PLAYING
import kotlin.math.abs

class AutoPlayScrollListener(
    var mVideoViewId: Int = 0,
    var touchSlop: Int,
    val mCallback: RecyclerViewPlayCallback?
) : RecyclerView.OnScrollListener() {

    /**
     * Set only by onScrolled and cleared only at idle, so small jitters never cause a play or
     * pause.
     */
    private var effectiveSmooth = false
    /**
     * Signed running sum since the last idle, so back-and-forth motion cancels out: +10 then -8
     * leaves 2.
     */
    var dy = 0

    enum class VideoTagEnum {
        TAG_AUTO_PLAY_VIDEO, TAG_PAUSE_VIDEO
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Captured before the idle branch clears the flag, so that branch still sees this scroll's
        // value.
        val effectiveSmoot = effectiveSmooth
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                //滑屏停止后播放视频
                if (effectiveSmoot) {
                    autoPlayVideo(recyclerView, VideoTagEnum.TAG_AUTO_PLAY_VIDEO)
                }
                dy = 0
                effectiveSmooth = false
            }
            else -> {
                //划屏中暂停播放
                if (effectiveSmoot) {
                    autoPlayVideo(recyclerView, VideoTagEnum.TAG_PAUSE_VIDEO)
                }
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        this.dy += dy
        // With touchSlop 8, deltas of 3, 3 and 3 sum to 9 and mark the scroll effective.
        if (abs(this.dy) >= touchSlop) {
            effectiveSmooth = true
        }

    }

    private fun autoPlayVideo(recyclerView: RecyclerView, handleVideoTag: VideoTagEnum) {
        for (index in 0 until recyclerView.childCount) {
            // Children without a view of mVideoViewId are skipped.
            if (recyclerView.getChildAt(index) == null || recyclerView.getChildAt(index)
                    .findViewById<View>(mVideoViewId) == null
            ) continue
            val videoView = recyclerView.getChildAt(index)
                .findViewById<View>(mVideoViewId)
            val localVisibleRect = Rect()
            videoView.getLocalVisibleRect(localVisibleRect)
            val globalVisibleRect = Rect()
            videoView.getGlobalVisibleRect(globalVisibleRect)
            val headerHeight = recyclerView.context.getActionBarAndStatusBarHeight()
            val videoViewHeight = videoView.height
            // A local rect of 0 to height means neither edge is clipped, and the header check
            // rules out videos under the bars; with height 400, a local rect of 0 to 400, a global
            // top of 300 and a header of 250, the view counts as complete.
            val isComplete =
                localVisibleRect.top == 0 && localVisibleRect.bottom == videoViewHeight && globalVisibleRect.top >= headerHeight
            if (isComplete) {
                handleVideo(handleVideoTag, recyclerView.getChildAdapterPosition(recyclerView.getChildAt(index)))
                // Only the first complete child in layout order is handled.
                break
            }
        }
    }

    private fun handleVideo(handleVideoTag: VideoTagEnum, playPosition: Int) {
        when (handleVideoTag) {
            VideoTagEnum.TAG_AUTO_PLAY_VIDEO -> {
                // A null callback makes both checks false, and the safe calls then do nothing.
                if (mCallback?.playState == STATE_PLAYING) return
                mCallback?.play(playPosition)
            }
            VideoTagEnum.TAG_PAUSE_VIDEO -> {
                if (mCallback?.playState == STATE_PAUSED) return
                mCallback?.pause()
            }
        }
    }

}
