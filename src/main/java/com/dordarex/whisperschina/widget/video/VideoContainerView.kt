/*
 * Hosts a video player view inside a frame and lays a cover overlay over it, choosing one of two
 * layouts from the playScene XML attribute. A caller first adds an RRVideoView with addVideoView
 * and then calls updateCoverState. updateCoverState finds that player by id inside the container,
 * reads its playback state and turns it into a call on the cover: show it, hide it, show an error
 * or show buffering. The other public methods pass cover data, duration and favorite state
 * straight through to the VideoCoverView.
 */
package com.dordarex.whisperschina.widget.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.databinding.ViewVideoContainerBinding
import com.dordarex.whisperschina.databinding.ViewVideoContainerFullBinding
import com.dordarex.whisperschina.model.bean.FavoriteData
import com.dordarex.whisperschina.R
import unnamed.ViewIds

class VideoContainerView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {
    /**
     * Both are looked up by id in whichever layout was inflated, so both layouts must contain
     * views with these ids.
     */
    private val containerView: FrameLayout
    private val coverView: VideoCoverView

    /**
     * A value of 0 picks the compact layout and any other value picks the full layout. The
     * playScene parameter of addVideoView is a separate PlayScene and does not touch this field.
     */
    private var playScene: Int = 0

    /**
     * This is typed as the base ViewBinding because it holds one of two generated binding classes,
     * so callers must cast it to reach views found in only one layout.
     */
    val binding: ViewBinding

    init {
        // When the attribute is absent, or the view is built in code with a null attributeSet,
        // playScene falls back to 0. The typed array must be recycled only after the read.
        val typeArray = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.VideoContainerView
        )
        playScene = typeArray.getInt(
            R.styleable.VideoContainerView_playScene,
            0
        )
        typeArray.recycle()

        //处理两个界面的差异
        binding = when (playScene) {
            // Passing true attaches the inflated root as a child of this frame.
            0 -> ViewVideoContainerBinding.inflate(LayoutInflater.from(context), this, true)
            else -> ViewVideoContainerFullBinding.inflate(LayoutInflater.from(context), this, true)
        }

        containerView = binding.root.findViewById(ViewIds.flVideoContainer)
        coverView = binding.root.findViewById(ViewIds.view_cover)
    }

    private fun showBuffering() {
        coverView.showBuffering()
    }


    /**
     * A null videoView is ignored. The view cannot already have a parent, because
     * ViewGroup.addView throws IllegalStateException for a view that still has one. It is added
     * with MATCH_PARENT for both width and height.
     */
    fun addVideoView(videoView: RRVideoView?, playScene: PlayScene) {
        videoView?.apply {
            updateLayoutParams(playScene)
            this@VideoContainerView.containerView.addView(
                this, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        }
    }

    fun coverView(): VideoCoverView {
        return coverView
    }

    fun hideCover() {
        coverView.hideUi(INVISIBLE)
    }

    fun setCover(
        coverUrl: String,
        countDown: String,
        title: String,
        showSave: Boolean = false,
        isSave: Boolean = false,
    ) {
        coverView.setCover(coverUrl, countDown, title, showSave, isSave)
    }

    fun setDuration(showDuration: String) {
        coverView.setDuration(showDuration)
    }

    fun showCover() {
        coverView.showCover()
    }

    /**
     * If hasReady is true, the error shows without the cover image; if false, the error shows over
     * the cover image.
     */
    fun showError(hasReady: Boolean) {
        when (hasReady) {
            true -> coverView.showErrorNoCover()
            false -> coverView.showErrorCover()
        }
    }

    /**
     * For example, BUFFERING while not full screen shows the spinner over the cover until the
     * player has been ready once, and after that it just hides the cover. In full screen, ERROR
     * always takes the no-cover branch. If no RRVideoView is in the container, the plain cover is
     * shown.
     */
    fun updateCoverState() {
        val videoView = containerView.findViewById<RRVideoView>(ViewIds.rrVideoView)
        if (videoView == null) {
            showCover()
            return
        }
        when (videoView.playBackState()) {
            VideoPlayState.ERROR -> {
                showError(if (VideoViewHandler.get().isFullScreen())
                    true else videoView.hasReady())
            }

            VideoPlayState.UNKNOWN -> showCover()
            VideoPlayState.IDLE -> hideCover()
            VideoPlayState.BUFFERING -> {
                if (VideoViewHandler.get().isFullScreen() || videoView.hasReady()) {
                    hideCover()
                } else {
                    showBuffering()
                }
            }

            VideoPlayState.READY -> hideCover()
            VideoPlayState.ENDED -> showCover()
        }
    }

    /**
     * Only isSave == 1 counts as saved; any other value shows the item as not saved.
     */
    fun updateFavoriteState(it: FavoriteData) {
        coverView.updateSave(it.isSave == 1)
    }


}
