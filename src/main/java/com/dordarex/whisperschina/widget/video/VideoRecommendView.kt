/*
 * Shows an end-of-video panel over the player with a title, a save toggle, thumbs up and down
 * buttons and a list of at most two recommended videos. The host supplies state through
 * setCurrentVideoInfo and setRecommendData, receives taps through RecommendClickListener, and
 * pushes confirmed results back with updateFavorite and updateThumbState. Thumb taps never change
 * the icons themselves: they only report the requested next status, and the icons change when
 * updateThumbState is called. clearRecommend resets the thumb icons and hides the view, after
 * which showRecommend does nothing until setRecommendData runs again.
 */
package com.dordarex.whisperschina.widget.video

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.ViewVideoRecommendBinding
import com.dordarex.whisperschina.model.bean.RecommendDetailData
import com.dordarex.whisperschina.model.bean.VideoRecord
import com.dordarex.whisperschina.network.request.ThumbStatus

import unnamed.DrawableResources3

class VideoRecommendView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {
    /**
     * Callbacks for the panel's taps; save and thumb callbacks fire only once a current video has
     * been set, and thumb callbacks also need recommendation data.
     */
    interface RecommendClickListener {
        fun onBackClick()

        fun onSaveClick(videoInfo: VideoRecord)

        fun onReplayClick()

        fun onRecommendItemClick(videoInfo: VideoRecord)

        /**
         * thumbStatus is the requested new status, already toggled from the current one rather
         * than the status shown now.
         */
        fun onThumbClick(videoInfo: VideoRecord, thumbStatus: ThumbStatus)
    }

    val binding = ViewVideoRecommendBinding.inflate(LayoutInflater.from(context), this, true)

    var clickListener: RecommendClickListener? = null

    /**
     * Passed to the adapter at construction; setRecommendData refills this same list and then
     * calls notifyDataSetChanged.
     */
    val list = mutableListOf<VideoRecord>()

    val adapter = VideoRecommendAdapter(context, list)

    /**
     * Null until setRecommendData runs and again after clearRecommend; while null, thumb taps and
     * showRecommend are ignored.
     */
    private var recommendData: RecommendDetailData? = null

    /**
     * While null, save and thumb taps are ignored.
     */
    private var videoInfo: VideoRecord? = null

    init {
        binding.rvRecommend.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Forwards item taps from the adapter to the listener through onRecommendClick.
        adapter.onItemClick = ::onRecommendClick
        binding.rvRecommend.addItemDecoration(
            object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // Space below the first item when exactly two recommendations are shown
                    if (parent.getChildAdapterPosition(view) == 0
                        && parent.layoutManager?.itemCount == 2
                    ) {
                        // outRect[0, 0, 0] = x is Kotlin's indexed-set form of Rect.set(left, top,
                        // right, bottom), so only the bottom gets the 25dp gap; with one item no
                        // offset is added, and setRecommendData caps the list at two.
                        outRect[0, 0, 0] = ScreenUtils.dp2px(context, 25f)
                    }
                }
            }
        )
        binding.rvRecommend.adapter = adapter
        binding.ivVideoBack.setOnClickListener {
            this.clickListener?.onBackClick()
        }

        binding.ivVideoSave.setOnClickListener {
            val currentVideo = this.videoInfo ?: return@setOnClickListener
            this.clickListener?.onSaveClick(currentVideo)
        }

        binding.tvReplay.setOnClickListener {
            this.clickListener?.onReplayClick()
        }

        binding.ivThumbDown.setOnClickListener {
            val currentVideo = this.videoInfo ?: return@setOnClickListener
            val currentRecommend = this.recommendData ?: return@setOnClickListener
            // Tapping thumb down while already DOWN asks to reset to DEFAULT; from DEFAULT or UP
            // it asks for DOWN.
            this.clickListener?.onThumbClick(
                currentVideo,
                if (currentRecommend.thumbStatus == ThumbStatus.DOWN) {
                    ThumbStatus.DEFAULT
                } else {
                    ThumbStatus.DOWN
                }
            )
        }

        binding.ivThumbUp.setOnClickListener {
            val currentVideo = this.videoInfo ?: return@setOnClickListener
            val currentRecommend = this.recommendData ?: return@setOnClickListener
            // Mirrors thumb down: UP toggles back to DEFAULT, anything else requests UP.
            this.clickListener?.onThumbClick(
                currentVideo,
                if (currentRecommend.thumbStatus == ThumbStatus.UP) {
                    ThumbStatus.DEFAULT
                } else {
                    ThumbStatus.UP
                }
            )
        }
    }

    /**
     * Consumes every touch that reaches the panel itself, so taps on its background do not fall
     * through to views beneath; clickable children still receive their events first.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }

    private fun onRecommendClick(videoInfo: VideoRecord) {
        clickListener?.onRecommendItemClick(videoInfo)
    }

    fun setRecommendData(recommendData: RecommendDetailData) {
        this.recommendData = recommendData
        // The thumb buttons are offered only while no vote has been cast; any UP or DOWN status
        // hides them.
        binding.groupThumb.visibility = if (recommendData.thumbStatus == ThumbStatus.DEFAULT) {
            View.VISIBLE
        } else {
            View.GONE
        }
        list.clear()
        // Keeps at most the first two videos, e.g. five recommendations show only items 0 and 1;
        // an empty list leaves the panel's list empty.
        list.addAll(
            if (recommendData.recommendVideos.size > 2) {
                recommendData.recommendVideos.subList(0, 2)
            } else {
                recommendData.recommendVideos
            }
        )
        adapter.notifyDataSetChanged()
    }

    fun setCurrentVideoInfo(rrVideoInfo: VideoRecord) {
        this.videoInfo = rrVideoInfo
        binding.tvVideoTitle.text = rrVideoInfo.getShowTitle()
        // The save icon's selected state mirrors the record's favorite flag.
        binding.ivVideoSave.isSelected = rrVideoInfo.isFavorite()
    }

    fun showRecommend() {
        if (recommendData != null) {
            showUi()
        }
    }

    /**
     * Leaves the list and the current video untouched; only the data reference, thumb icons and
     * visibility are reset.
     */
    fun clearRecommend() {
        recommendData = null
        binding.ivThumbUp.setImageResource(DrawableResources3.rr_ic_thumb_up)
        binding.ivThumbDown.setImageResource(DrawableResources3.rr_ic_thumb_down)
        visibility = View.GONE
    }

    /**
     * Updates the stored record through setFavorite or setUnFavorite and sets the save icon; with
     * no current video only the icon changes.
     */
    fun updateFavorite(isFavorite: Boolean) {
        if (isFavorite) {
            videoInfo?.setFavorite()
        } else {
            videoInfo?.setUnFavorite()
        }
        binding.ivVideoSave.isSelected = isFavorite
    }

    fun updateThumbState(thumbStatus: ThumbStatus) {
        // Stores the status first so the next thumb tap toggles from it; with no data only the
        // icons change.
        recommendData?.thumbStatus = thumbStatus
        when (thumbStatus) {
            ThumbStatus.DEFAULT -> {
                binding.ivThumbUp.setImageResource(DrawableResources3.rr_ic_thumb_up)
                binding.ivThumbDown.setImageResource(DrawableResources3.rr_ic_thumb_down)
            }

            ThumbStatus.UP -> {
                binding.ivThumbUp.setImageResource(DrawableResources3.rr_ic_thumb_up_selected)
                binding.ivThumbDown.setImageResource(DrawableResources3.rr_ic_thumb_down)
            }

            ThumbStatus.DOWN -> {
                binding.ivThumbUp.setImageResource(DrawableResources3.rr_ic_thumb_up)
                binding.ivThumbDown.setImageResource(DrawableResources3.rr_ic_thumb_down_selected)
            }
        }
    }
}
