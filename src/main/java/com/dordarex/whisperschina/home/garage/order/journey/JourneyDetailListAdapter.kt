/*
 * Shows an order's journey as a list of full-screen pages, picking a video, coming-soon, image or
 * content layout from each item's journeyType. DiffUtil keys items by journeyStatus, so list
 * updates reuse pages whose status has not changed. Playback is handed off: a cover tap or a play
 * payload builds a VideoRecord and passes it, with the page's video container, to
 * onPlayJourneyVideo. Callers trigger partial refreshes through onJourneyVideoPlay and
 * onJourneyVideoDurationChanged. These post string payloads, and the payload-aware
 * onBindViewHolder sends them to the video holder without a full rebind.
 */
package com.dordarex.whisperschina.home.garage.order.journey

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.fitStatusBar
import com.dordarex.whisperschina.core.utilities.getActionBarAndStatusBarHeight
import com.dordarex.whisperschina.databinding.ItemJourneyComingSoonBinding
import com.dordarex.whisperschina.databinding.ItemJourneyContentBinding
import com.dordarex.whisperschina.databinding.ItemJourneyVideoBinding
import com.dordarex.whisperschina.model.bean.VideoRecord
import com.dordarex.whisperschina.model.bean.VideoType
import com.dordarex.whisperschina.service.wvcs.model.JourneyType
import com.dordarex.whisperschina.service.wvcs.model.OrderJourneyDetail
import com.dordarex.whisperschina.widget.video.VideoCoverView
import com.dordarex.whisperschina.widget.video.VideoContainerView
import com.dordarex.whisperschina.widget.video.VideoUtils
import kotlin.math.min

class JourneyDetailListAdapter :
    ListAdapter<OrderJourneyDetail, JourneyDetailListAdapter.JourneyViewHolder>(diffCallback) {

    /**
     * Base holder whose bind does nothing; each page subclass overrides it, so onBindViewHolder
     * can call bind without knowing the concrete type.
     */
    open class JourneyViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        open fun bind(journey: OrderJourneyDetail) {
        }
    }

    companion object {
        /**
         * View type codes returned by getItemViewType and mapped back to holders in
         * onCreateViewHolder; they must stay distinct.
         */
        private const val typeVideo = 0
        private const val typeComingSoon = 1
        private const val typeContent = 2
        private const val typeImage = 3

        /**
         * Payload strings passed to notifyItemChanged; onBindViewHolder ignores any other payload.
         */
        private const val PAYLOAD_JOURNEY_VIDEO_PLAY = "onJourneyVideoPlay"
        private const val PAYLOAD_JOURNEY_VIDEO_DURATION_CHANGE = "onJourneyVideoDurationChange"
        private val diffCallback = object : DiffUtil.ItemCallback<OrderJourneyDetail>() {
            override fun areItemsTheSame(
                oldItem: OrderJourneyDetail,
                newItem: OrderJourneyDetail,
            ): Boolean {
                // Identity is journeyStatus alone, so two items with the same status count as one
                // page, and a changed status is treated as a removal plus an insertion.
                return oldItem.journeyStatus == newItem.journeyStatus
            }

            override fun areContentsTheSame(
                oldItem: OrderJourneyDetail,
                newItem: OrderJourneyDetail,
            ): Boolean {
                // When the same page's item is not equal by equals, the page is rebound.
                return oldItem == newItem
            }
        }
    }

    /**
     * Prefixed to the video id in uniqueVidKey; null adds nothing.
     */
    var opportunityId: String? = null
    /**
     * Receives the page's video container, the built record, and whether to keep the current play
     * state.
     */
    var onPlayJourneyVideo: ((VideoContainerView, VideoRecord, Boolean) -> Unit)? = null
    /**
     * Fired after a play or duration payload is posted for a matching item.
     */
    var videoItemChanged: (() -> Unit)? = null

    inner class JourneyVideoViewHolder(val binding: ItemJourneyVideoBinding) :
        JourneyViewHolder(binding.root) {

        init {
            // A normal play tap and a retry after an error both start playback with
            // keepVideoPlayState false.
            binding.viewContainer.coverView().onCoverClick = object : VideoCoverView.OnCoverClick {
                override fun onPlayClick() = playJourneyVideo(false)
                override fun onErrorRePlayClick() = playJourneyVideo(false)
            }
            binding.toolbar.fitStatusBar(itemView.context)
        }

        override fun bind(journey: OrderJourneyDetail) {
            // Missing values fall back to empty strings and a zero duration, so the cover still
            // gets a duration text formatted by VideoUtils.
            binding.viewContainer.setCover(
                journey.readImage ?: "",
                VideoUtils.getStringForTime(journey.videoDuration ?: 0),
                journey.videoTitle ?: ""
            )
            binding.title.text = journey.notificationTitle ?: ""
            binding.desc.text = journey.notificationDescription ?: ""
        }

        /**
         * Reads the item at the holder's current adapter position rather than a value captured in
         * bind, so it follows list updates. journeyStatus doubles as the video id and is 0 when
         * null.
         */
        fun playJourneyVideo(keepVideoPlayState: Boolean) {
            val item = getItem(bindingAdapterPosition)
            val vid = item.journeyStatus?.toLong() ?: 0L
            onPlayJourneyVideo?.invoke(
                binding.viewContainer,
                object : VideoRecord(
                    vid,
                    item.videoTitle,
                    "",
                    item.readImage,
                    item.videoUrl,
                    0,
                    item.videoDuration,
                ) {
                    override val videoType get() = VideoType.POtD

                    // The key is opportunityId followed by the id: "A1" with status 3 gives "A13",
                    // and with no opportunityId it is just "3".
                    override fun uniqueVidKey() = "${opportunityId ?: ""}$vid"
                },
                keepVideoPlayState
            )
        }

        /**
         * Refreshes only the cover's duration text; title and description stay as they are.
         */
        fun updateDuration() {
            val item = getItem(bindingAdapterPosition)
            binding.viewContainer.setDuration(VideoUtils.getStringForTime(item.videoDuration ?: 0))
        }
    }

    inner class JourneyComingSoonViewHolder(val binding: ItemJourneyComingSoonBinding) :
        JourneyViewHolder(binding.root) {
        init {
            binding.toolbar.fitStatusBar(itemView.context)
        }

        override fun bind(journey: OrderJourneyDetail) {
            binding.title.text = journey.notificationTitle ?: ""
            binding.desc.text = journey.notificationDescription ?: ""
            Glide.with(binding.journeyPhoto).load(journey.readImage).into(binding.journeyPhoto)
        }
    }

    /**
     * Reuses the coming-soon layout and binds it the same way; only the view type differs.
     */
    inner class JourneyImageViewHolder(val binding: ItemJourneyComingSoonBinding) :
        JourneyViewHolder(binding.root) {
        init {
            binding.toolbar.fitStatusBar(itemView.context)
        }

        override fun bind(journey: OrderJourneyDetail) {
            binding.title.text = journey.notificationTitle ?: ""
            binding.desc.text = journey.notificationDescription ?: ""
            Glide.with(binding.journeyPhoto).load(journey.readImage).into(binding.journeyPhoto)
        }
    }

    inner class JourneyContentViewHolder(val binding: ItemJourneyContentBinding) :
        JourneyViewHolder(binding.root) {

        private val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val photoHeight = ScreenUtils.dp2px(binding.root.context, 200f)
                val offset = photoHeight - binding.root.context.getActionBarAndStatusBarHeight()
                val verticalOffset = recyclerView.computeVerticalScrollOffset()
                // The toolbar blur fades in as the list scrolls. If photoHeight is 600 px and the
                // bars take 240, offset is 360: a scroll of 180 gives alpha 0.5, and anything from
                // 360 on is capped at 1.
                binding.toolbarBlur.alpha = min(1f, verticalOffset.toFloat() / offset)
            }
        }

        init {
            binding.contentWidget.setScrollListener(scrollListener)
            binding.toolbar.fitStatusBar(itemView.context)
        }

        override fun bind(journey: OrderJourneyDetail) {
            // A null category leaves whatever the widget last showed, which matters when a holder
            // is recycled.
            journey.contentCategory?.let {
                binding.contentWidget.resetContentCategory(it, null, true)
            }
        }
    }

    /**
     * Any journeyType not matched here, including null, is shown as a video page.
     */
    override fun getItemViewType(position: Int) =
        when (getItem(position).journeyType) {
            JourneyType.VIDEO -> typeVideo
            JourneyType.COMING_SOON -> typeComingSoon
            JourneyType.CONTENT -> typeContent
            JourneyType.IMAGE -> typeImage
            else -> typeVideo
        }

    override fun onBindViewHolder(holder: JourneyViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onBindViewHolder(
        holder: JourneyViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // With no payload, the base class does a full bind through the two-argument overload. With
        // payloads, only the partial updates run, and a payload on a non-video holder does
        // nothing.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            payloads.forEach {
                when (it) {
                    PAYLOAD_JOURNEY_VIDEO_PLAY -> {
                        if (holder is JourneyVideoViewHolder) {
                            // true keeps the current play state instead of restarting it.
                            holder.playJourneyVideo(true)
                        }
                    }
                    PAYLOAD_JOURNEY_VIDEO_DURATION_CHANGE -> {
                        if (holder is JourneyVideoViewHolder) {
                            holder.updateDuration()
                        }
                    }
                }
            }
        }
    }

    private fun createVideoViewHolder(parent: ViewGroup): JourneyViewHolder {
        val binding = ItemJourneyVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return JourneyVideoViewHolder(binding)
    }

    private fun createComingSoonViewHolder(parent: ViewGroup): JourneyViewHolder {
        val binding = ItemJourneyComingSoonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return JourneyComingSoonViewHolder(binding)
    }

    private fun createContentViewHolder(parent: ViewGroup): JourneyViewHolder {
        val binding = ItemJourneyContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return JourneyContentViewHolder(binding)
    }

    private fun createImageViewHolder(parent: ViewGroup): JourneyViewHolder {
        val binding = ItemJourneyComingSoonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return JourneyImageViewHolder(binding)
    }

    /**
     * Unknown view types fall back to a video holder, matching the fallback in getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JourneyViewHolder {
        return when(viewType) {
            typeVideo -> createVideoViewHolder(parent)
            typeComingSoon -> createComingSoonViewHolder(parent)
            typeContent -> createContentViewHolder(parent)
            typeImage -> createImageViewHolder(parent)
            else -> createVideoViewHolder(parent)
        }
    }

    /**
     * Scans for the first item with the same journeyStatus. The return exits the whole method, so
     * only that item is notified and videoItemChanged fires once. With no match, nothing is posted
     * and the callback does not fire.
     */
    fun onJourneyVideoPlay(journey: OrderJourneyDetail) {
        repeat(itemCount) { index ->
            if (getItem(index).journeyStatus != journey.journeyStatus) {
                return@repeat
            }
            notifyItemChanged(index, PAYLOAD_JOURNEY_VIDEO_PLAY)
            videoItemChanged?.invoke()
            return
        }
    }

    /**
     * Same lookup as onJourneyVideoPlay, but posts the duration payload.
     */
    fun onJourneyVideoDurationChanged(journey: OrderJourneyDetail) {
        repeat(itemCount) { index ->
            if (getItem(index).journeyStatus != journey.journeyStatus) {
                return@repeat
            }
            notifyItemChanged(index, PAYLOAD_JOURNEY_VIDEO_DURATION_CHANGE)
            videoItemChanged?.invoke()
            return
        }
    }

    /**
     * Made public so JourneyFullScreenTabLayout can read items when building its tab views.
     */
    public override fun getItem(position: Int): OrderJourneyDetail = super.getItem(position)
}
