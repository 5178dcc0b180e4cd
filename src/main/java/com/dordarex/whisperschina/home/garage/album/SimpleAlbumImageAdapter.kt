/*
 * Shows at most nine album thumbnails from a diffed list and puts a "view all" button on the ninth
 * cell. submitList cuts the incoming list to maxCount. After each commit, every cell gets a
 * "viewAllStatusChanged" payload, which makes the partial bind recompute only the button's
 * visibility without reloading the thumbnail. Taps go to the two nullable callbacks, and while a
 * callback is null its taps do nothing.
 */
package com.dordarex.whisperschina.home.garage.album

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dordarex.whisperschina.core.base.glide.NoQueryGlideUrl
import com.dordarex.whisperschina.core.base.glide.PlaceholderType
import com.dordarex.whisperschina.core.base.glide.placeholderDrawable
import com.dordarex.whisperschina.databinding.ItemSimpleAlbumImageBinding
import com.dordarex.whisperschina.service.wvcs.model.AlbumImage

class SimpleAlbumImageAdapter :
    ListAdapter<AlbumImage, SimpleAlbumImageAdapter.VH>(itemCallback) {
    companion object {
        /**
         * Items are matched by imageId and redrawn when equals reports a change.
         */
        val itemCallback = object : DiffUtil.ItemCallback<AlbumImage>() {
            override fun areItemsTheSame(
                oldItem: AlbumImage,
                newItem: AlbumImage
            ) = oldItem.imageId == newItem.imageId

            override fun areContentsTheSame(
                oldItem: AlbumImage,
                newItem: AlbumImage
            ) = oldItem == newItem
        }
        const val maxCount = 9
    }

    var onViewAllClick: (() -> Unit)? = null
    var onItemClick: ((AlbumImage) -> Unit)? = null

    inner class VH(val binding: ItemSimpleAlbumImageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // The item is looked up at the holder's current adapter position at tap time, so
                // it stays correct after the list shifts.
                val item = getItem(bindingAdapterPosition) ?: return@setOnClickListener
                onItemClick?.invoke(item)
            }
            binding.viewAllBtn.setOnClickListener {
                onViewAllClick?.invoke()
            }
        }

        fun bind(item: AlbumImage, showViewAllButton: Boolean = false) {
            Glide.with(binding.albumImage.context)
                .load(NoQueryGlideUrl(item.thumbnailUrl))
                .fitCenter()
                .placeholderDrawable(PlaceholderType.TypeCenterMin)
                .into(binding.albumImage)
            onViewAllButtonStatusChanged(showViewAllButton)
        }

        fun onViewAllButtonStatusChanged(showViewAllButton: Boolean) {
            binding.viewAllBtn.visibility = when (showViewAllButton) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = VH(
        ItemSimpleAlbumImageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    // The last visible cell carries the "view all" button
    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position) ?: return
        holder.bind(item, position == maxCount - 1)
    }

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payload, the base implementation falls back to the two-argument onBindViewHolder
        // for a full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        payloads.forEach { payload ->
            if (payload == "viewAllStatusChanged") {
                // With nine items, position 8 shows the button and positions 0 to 7 hide it.
                holder.onViewAllButtonStatusChanged(position == maxCount - 1)
            }
        }
    }

    override fun getItemCount() = currentList.size.coerceAtMost(maxCount)

    // Only the first maxCount images are kept
    override fun submitList(list: List<AlbumImage>?) {
        // A null list counts as size 0, so it takes this branch and clears the adapter. Lists of 8
        // or fewer are submitted unchanged, have no position 8 and so show no button.
        if ((list?.size ?: 0) < maxCount) {
            super.submitList(list) {
                notifyViewAllStatusChanged()
            }
            return
        } else {
            // For example, 12 images become positions 0 to 8. Exactly 9 also lands here and keeps
            // all nine.
            super.submitList(list!!.subList(0, maxCount)) {
                notifyViewAllStatusChanged()
            }
            return
        }
    }

    private fun notifyViewAllStatusChanged() {
        // This runs in the commit callback, so itemCount already reflects the new list.
        for (pos in 0..<itemCount) {
            notifyItemChanged(pos, "viewAllStatusChanged")
        }
    }
}
