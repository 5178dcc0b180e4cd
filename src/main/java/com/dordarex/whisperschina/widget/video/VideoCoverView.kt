/*
 * Draws the overlay shown above a video: cover image, total duration, title bar with back and save
 * buttons, play or replay button, progress spinner and error views. Each show method sets the
 * whole visibility set for one state. They all check VideoViewHandler's full-screen flag: in full
 * screen the title bar shows and the duration and top overlay hide, and inline the reverse. Play,
 * save and retry clicks go to onCoverClick. Back pops the navigation back stack. The view consumes
 * every touch that reaches it.
 */
package com.dordarex.whisperschina.widget.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.navigation.findNavController
import com.bumptech.glide.Glide
import com.dordarex.whisperschina.core.base.glide.PlaceholderType
import com.dordarex.whisperschina.core.base.glide.placeholderDrawable
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.ViewVideoConverBinding
import unnamed.DrawableResources3
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy
import unnamed.ViewIds

class VideoCoverView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {
    val binding: ViewVideoConverBinding

    /**
     * onSaveClick has an empty default body, so implementers only have to provide the play and
     * retry callbacks.
     */
    interface OnCoverClick {
        fun onPlayClick()
        fun onSaveClick(){

        }
        fun onErrorRePlayClick()

    }

    /**
     * While this is null, play and save clicks do nothing, but retry still hides the cover and
     * back still pops the stack.
     */
    var onCoverClick: OnCoverClick? = null

    init {
        binding = ViewVideoConverBinding.inflate(LayoutInflater.from(context), this, true)
        // The save button stays hidden until setCover is called with showSave set to true.
        binding.playTitleView.showSave(false)
        // Both retry views hide the cover first and then notify the listener.
        binding.tvVideoReset.setOnClickListener {
            hideUi()
            onCoverClick?.onErrorRePlayClick()
        }
        binding.tvVideoFail.setOnClickListener {
            hideUi()
            onCoverClick?.onErrorRePlayClick()
        }
        binding.ivVideoPause.setOnClickListener {
            onCoverClick?.onPlayClick()
        }
        binding.playTitleView.run {
            findViewById<View>(ViewIds.iv_video_back).setOnClickListener {
                // View.findNavController throws IllegalStateException if no NavController is found
                // up this view's hierarchy.
                this@VideoCoverView.findNavController().popBackStack()
            }
            findViewById<View>(ViewIds.iv_video_save).setOnClickListener {
                onCoverClick?.onSaveClick()
            }
        }
    }

    /**
     * Returning true consumes every touch event delivered to this view, so the player beneath the
     * cover never receives them. Clickable children still handle their own clicks.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true  //拦截所有触摸事件，不向下传递
    }

    fun setCover(
        coverUrl: String,
        countDown: String,
        title: String,
        showSave: Boolean = false,
        isSave: Boolean = false,
    ) {
        // DiskCacheStrategy.ALL caches both the source and the transformed image, and the center
        // crop fills ivVideoCover.
        val requestBuilder = Glide.with(context).load(coverUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .apply(RequestOptions.centerCropTransform())
        requestBuilder.placeholderDrawable(PlaceholderType.TypeCenterMaxWithoutShadow)
            .into(binding.ivVideoCover)
        binding.tvTotalDuration.text = countDown//总时长
        // isSave sets the favorite state shown in the title bar, while showSave decides whether
        // the save button appears at all.
        binding.playTitleView.setTitle(title, isSave)//标题
        binding.playTitleView.showSave(showSave)//收藏按钮


    }

    fun setDuration(showDuration: String) {
        binding.run {
            tvTotalDuration.text = showDuration

        }
    }

    /**
     * The spinner replaces the play button, and the cover image stays visible while the video
     * loads.
     */
    fun showBuffering() {
        showUi()
        binding.groupImgCover.showUi()
        binding.groupErrorCover.hideUi()
        binding.ivVideoPause.visibility = GONE
        binding.coverProgressBar.visibility = VISIBLE
        binding.playTitleView.visibility =
            if (VideoViewHandler.get().isFullScreen()) VISIBLE else GONE
        binding.tvTotalDuration.visibility =
            if (VideoViewHandler.get().isFullScreen()) GONE else VISIBLE
        binding.viewTopOverlay.visibility =
            if (VideoViewHandler.get().isFullScreen()) GONE else VISIBLE
    }

    fun showCover() {
        showUi()
        binding.groupErrorCover.hideUi()
        binding.groupImgCover.showUi()
        binding.ivVideoPause.showUi()
        // The replay icon appears only when the view is full screen and playback has ENDED. Every
        // other case shows the play icon.
        if (VideoViewHandler.get().isFullScreen() &&
            VideoViewHandler.get().getPlaybackState() == VideoPlayState.ENDED
        )
            binding.ivVideoPause.setImageResource(DrawableResources3.ic_video_end_replay)
        else
            binding.ivVideoPause.setImageResource(DrawableResources3.exo_styled_controls_play)
        binding.coverProgressBar.hideUi()
        binding.playTitleView.visibility =
            if (VideoViewHandler.get().isFullScreen()) VISIBLE else GONE
        binding.tvTotalDuration.visibility =
            if (VideoViewHandler.get().isFullScreen()) GONE else VISIBLE
        binding.viewTopOverlay.visibility =
            if (VideoViewHandler.get().isFullScreen()) GONE else VISIBLE
    }


    /**
     * The error views are laid over the still-visible cover image, and the play button is hidden
     * so the retry views are the only action.
     */
    fun showErrorCover() {
        showUi()
        binding.groupImgCover.showUi()
        binding.groupErrorCover.showUi()
        binding.ivVideoPause.hideUi()
        binding.coverProgressBar.hideUi()
        binding.playTitleView.visibility =
            if (VideoViewHandler.get().isFullScreen()) VISIBLE else GONE
        binding.tvTotalDuration.visibility =
            if (VideoViewHandler.get().isFullScreen()) GONE else VISIBLE
        binding.viewTopOverlay.visibility =
            if (VideoViewHandler.get().isFullScreen()) GONE else VISIBLE


    }

    /**
     * The cover image group is hidden, so the error views show without the cover picture behind
     * them.
     */
    fun showErrorNoCover() {
        showUi()
        binding.groupImgCover.hideUi()
        binding.groupErrorCover.showUi()
        binding.coverProgressBar.hideUi()
        binding.playTitleView.visibility =
            if (VideoViewHandler.get().isFullScreen()) VISIBLE else GONE
        binding.tvTotalDuration.visibility =
            if (VideoViewHandler.get().isFullScreen()) GONE else VISIBLE
        binding.viewTopOverlay.visibility =
            if (VideoViewHandler.get().isFullScreen()) GONE else VISIBLE


    }

    /**
     * The save argument is passed unchanged to the title bar's favorite icon.
     */
    fun updateSave(save: Boolean) {
        binding.playTitleView.updateFavorite(save)
    }


}
