/*
 * Backs a grid of album thumbnails that can switch into a removal mode, where taps toggle images
 * in removeCandidates instead of opening them. The list holds only images, and getItemCount
 * appends up to two extra rows after them: a return-to-top row when showReturnToTop is set and a
 * padding row while removable. getSpanSize makes those rows span the full width. Mode and flag
 * changes redraw everything with notifyDataSetChanged, and onDeleteAlbumImagesSuccess clears the
 * candidates after a deletion.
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
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.ItemRemovableAlbumImageBinding
import com.dordarex.whisperschina.databinding.ItemRemovableAlbumImagePaddingBinding
import com.dordarex.whisperschina.databinding.ItemRemovableAlbumImageReturnToTopBinding
import com.dordarex.whisperschina.service.wvcs.model.AlbumImage

class RemovableAlbumImageAdapter : ListAdapter<AlbumImage, RecyclerView.ViewHolder>(itemCallback) {
    /**
     * True while in removal mode; it also adds the padding row at the end.
     */
    private var isRemovable: Boolean = false
    var showReturnToTop = false
        set(value) {
            // Only a real change triggers a full redraw, since it adds or drops the extra row.
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }
    var onItemClick: ((AlbumImage) -> Unit)? = null
    var onReturnToTopClick: (() -> Unit)? = null
    /**
     * Images picked for removal, in the order they were added; cleared when leaving removal mode
     * or after a delete succeeds.
     */
    val removeCandidates = mutableListOf<AlbumImage>()
    var onRemoveCandidatesChanged: (() -> Unit)? = null
    val removeCandidateCount: Int
        get() = removeCandidates.size

    companion object {
        const val TYPE_IMAGE = 0
        const val TYPE_PADDING = 1
        const val TYPE_RETURN_TO_TOP = 2

        val itemCallback = object : DiffUtil.ItemCallback<AlbumImage>() {
            override fun areItemsTheSame(oldItem: AlbumImage, newItem: AlbumImage): Boolean {
                return oldItem.imageId == newItem.imageId
            }

            override fun areContentsTheSame(oldItem: AlbumImage, newItem: AlbumImage): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun getItemCount(): Int {
        // Example: 10 images, removable, with showReturnToTop gives 12 rows: return-to-top at 10
        // and padding at 11.
        return currentList.size + (if (isRemovable) 1 else 0) + (if (showReturnToTop) 1 else 0)
    }

    override fun getItemViewType(position: Int): Int {
        val imageCount = currentList.size

        // Index imageCount is return-to-top when shown, otherwise padding; imageCount + 1 exists
        // only when both extra rows do and is always padding.
        return when (position) {
            imageCount + 1 -> TYPE_PADDING
            imageCount -> if (showReturnToTop) TYPE_RETURN_TO_TOP else TYPE_PADDING
            else -> TYPE_IMAGE
        }
    }

    /**
     * Only image holders bind data; padding and return-to-top rows are static.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AlbumImageVH) {
            getItem(position)?.also {
                holder.bind(it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_IMAGE -> {
                AlbumImageVH(ItemRemovableAlbumImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            TYPE_PADDING -> {
                PaddingVH(ItemRemovableAlbumImagePaddingBinding.inflate(LayoutInflater.from(parent.context), parent, false).root)
            }
            else -> {
                ReturnToTopVH(ItemRemovableAlbumImageReturnToTopBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }
    }

    /**
     * Clears the candidates but keeps removal mode; the full redraw hides every check mark.
     */
    fun onDeleteAlbumImagesSuccess() {
        removeCandidates.clear()
        notifyDataSetChanged()
    }

    fun setRemovable() {
        isRemovable = true
        notifyDataSetChanged()
    }

    fun setUnRemovable() {
        this.isRemovable = false
        removeCandidates.clear()
        notifyDataSetChanged()
    }

    /**
     * For a grid span lookup: images take one column, and extra rows take all spanCount columns.
     */
    fun getSpanSize(position: Int, spanCount: Int): Int {
        return if (getItemViewType(position) == TYPE_IMAGE) {
            1
        } else {
            spanCount
        }
    }

    inner class PaddingVH(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class ReturnToTopVH(binding: ItemRemovableAlbumImageReturnToTopBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                handleReturnToTopClick(it)
            }
        }

        private fun handleReturnToTopClick(view: View) {
            onReturnToTopClick?.invoke()
        }
    }

    inner class AlbumImageVH(val binding: ItemRemovableAlbumImageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * In removal mode a tap toggles the image in removeCandidates, matched by equals, and
         * refreshes only this holder's mark; otherwise it opens the image.
         */
        private fun handleImageClick(view: View, image: AlbumImage) {
            // 展示选中状态
            if (isRemovable) {
                if (removeCandidates.contains(image)) {
                    removeCandidates.remove(image)
                } else {
                    removeCandidates.add(image)
                }
                setRemoveCheckStatus(image)
                onRemoveCandidatesChanged?.invoke()
            } else {
                onItemClick?.invoke(image)
            }
        }

        /**
         * The check mark shows only in removal mode and only for a candidate.
         */
        private fun setRemoveCheckStatus(item: AlbumImage) {
            if (isRemovable) {
                if (removeCandidates.contains(item)) {
                    binding.removeStatus.showUi()
                } else {
                    binding.removeStatus.hideUi()
                }
            } else {
                binding.removeStatus.hideUi()
            }
        }

        fun bind(item: AlbumImage) {
            Glide.with(binding.albumImage.context)
                .load(NoQueryGlideUrl(item.thumbnailUrl))
                .fitCenter()
                .placeholderDrawable(PlaceholderType.TypeCenterMin)
                .into(binding.albumImage)

            setRemoveCheckStatus(item)

            // The listener is reset on every bind so it captures the item this recycled holder now
            // shows.
            binding.root.setOnClickListener {
                handleImageClick(it, item)
            }
        }
    }
}
