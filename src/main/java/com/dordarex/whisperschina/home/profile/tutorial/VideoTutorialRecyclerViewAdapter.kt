/*
 * Shows paged video records as tutorial items, each with a title, a video cover with its duration,
 * and a favorite toggle. Favorite clicks and the cover's play or replay clicks go to the
 * onCollectClick and onItemPlayClick callbacks, which the host sets. When the host finishes a
 * favorite, unfavorite or duration update, it calls the matching method here. That method changes
 * the stored record in place and sends a payload, so only the affected view part is redrawn.
 */
package com.dordarex.whisperschina.home.profile.tutorial

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dordarex.whisperschina.databinding.ItemUserGuiderListBinding
import com.dordarex.whisperschina.model.bean.VideoRecord
import com.dordarex.whisperschina.widget.video.VideoContainerView
import com.dordarex.whisperschina.widget.video.VideoCoverView

class VideoTutorialRecyclerViewAdapter :
    PagingDataAdapter<VideoRecord, VideoTutorialRecyclerViewAdapter.ViewHolder>(diffCallback) {

    companion object {
        /**
         * 序列进度条状态改变刷新动画
         */
        private const val PAYLOAD_DURATION_STATE_CHANGE = "onDurationStateChange"

        /**
         * 收藏态状态改变刷新动画
         */
        private const val PAYLOAD_FAVORITE_STATE_CHANGE = "onFavoriteStateChange"

        /**
         * Items match by vid. Their contents also compare the favorite flag, so a new snapshot
         * that changes only the title, cover or duration counts as unchanged.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<VideoRecord>() {
            override fun areItemsTheSame(oldItem: VideoRecord, newItem: VideoRecord): Boolean {
                return oldItem.vid == newItem.vid
            }

            override fun areContentsTheSame(oldItem: VideoRecord, newItem: VideoRecord): Boolean {
                return oldItem.vid == newItem.vid && oldItem.isFavorite() == newItem.isFavorite()
            }
        }
    }

    var onCollectClick: ((VideoRecord) -> Unit)? = null

    /**
     * Receives the adapter position at click time, which may be RecyclerView.NO_POSITION;
     * getContent turns it into a record or null.
     */
    var onItemPlayClick: ((pos: Int) -> Unit?)? = null

    inner class ViewHolder(
        binding: ItemUserGuiderListBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {
        val mode: TextView
        val like: ImageView
        val viewContainer: VideoContainerView

        init {
            mode = binding.title
            like = binding.collect
            // Resolves the item at click time, so a detached holder (NO_POSITION) or a placeholder
            // item sends nothing.
            like.setOnClickListener { v: View? ->
                val pos = bindingAdapterPosition
                val item = if (pos != RecyclerView.NO_POSITION) getItem(pos) else null
                if (item != null) {
                    onCollectClick?.invoke(item)
                }
            }
            viewContainer = binding.viewContainer

            // Play and replay-after-error both report the same position, so the host decides how
            // to start playback.
            binding.viewContainer.coverView().onCoverClick = object : VideoCoverView.OnCoverClick{
                override fun onErrorRePlayClick() {
                    onItemPlayClick?.invoke(bindingAdapterPosition)
                }

                override fun onPlayClick() {
                    onItemPlayClick?.invoke(bindingAdapterPosition)
                }

            }

        }

        /**
         * Full bind: the title, the cover with an empty string when none is set, the shown
         * duration and title, then the favorite state.
         */
        fun bind(videoRecord: VideoRecord) {
            mode.text = videoRecord.title
            viewContainer.setCover(
                videoRecord.cover ?: "",
                videoRecord.getShowDuration(),
                videoRecord.getShowTitle()
            )
            onFavoriteStateChange(videoRecord)
        }

        fun onDurationStateChange(videoRecord: VideoRecord) {
            viewContainer.setDuration(videoRecord.getShowDuration())
        }

        fun onFavoriteStateChange(videoRecord: VideoRecord) {
            like.isSelected = videoRecord.isFavorite()
        }

        override fun toString(): String {
            return super.toString()
        }
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemUserGuiderListBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null item is a placeholder for a page that is still loading, so binding is skipped.
        holder.bind(getItem(position) ?: return)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Empty payloads fall back to the full bind through super. Otherwise each known payload
        // refreshes only the favorite icon or the duration label, and unknown payloads are
        // ignored.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            for (payload in payloads) {
                val handleFav = payload == PAYLOAD_FAVORITE_STATE_CHANGE
                if (handleFav || payload == PAYLOAD_DURATION_STATE_CHANGE) {
                    val item = getItem(position) ?: return
                    if (handleFav) {
                        holder.onFavoriteStateChange(item)
                    } else {
                        holder.onDurationStateChange(item)
                    }
                }
            }
        }
    }

    /**
     * 设置收藏成功
     *
     * @param videoRecord
     */
    fun onFavoriteSuccess(videoRecord: VideoRecord) {
        // Finds the first loaded record with the same vid and marks it favorite in place, because
        // the payload bind reads it back through getItem. Nothing happens if the vid is not among
        // the current items.
        for (i in 0 until itemCount){
            val item = getItem(i)
            if (videoRecord.vid == item?.vid){
                item?.setFavorite()
                notifyItemChanged(i, PAYLOAD_FAVORITE_STATE_CHANGE)
                return
            }
        }
    }

    /**
     * 取消收藏
     *
     * @param videoRecord
     */
    fun onUnFavoriteSuccess(videoRecord: VideoRecord) {
        // Same search as onFavoriteSuccess, but it clears the favorite flag.
        for (i in 0 until itemCount){
            val item = getItem(i)
            if (videoRecord.vid == item?.vid){
                item?.setUnFavorite()
                notifyItemChanged(i, PAYLOAD_FAVORITE_STATE_CHANGE)
                return
            }
        }
    }

    /**
     * 获取当前内容
     */
    fun getContent(position: Int): VideoRecord? {
        // Returns null for NO_POSITION and for placeholders.
        return if (position != RecyclerView.NO_POSITION) getItem(position) else null
    }

    fun onCorrectDuration(videoInfo: VideoRecord, duration: Long) {
        // Stores the given duration on the matching record and redraws only its duration label
        // through the duration payload.
        for (i in 0 until itemCount){
            val item = getItem(i)
            if (videoInfo.vid == item?.vid){
                item?.setCorrectDuration(duration)
                notifyItemChanged(i, PAYLOAD_DURATION_STATE_CHANGE)
                return
            }
        }
    }

}
