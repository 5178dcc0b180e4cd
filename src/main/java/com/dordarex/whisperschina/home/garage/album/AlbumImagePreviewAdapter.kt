/*
 * Shows album images one per item, loading each full image URL with Glide into a photo view and
 * reporting taps through onItemClick. Lists go in through submitList and are diffed by
 * AsyncListDiffer, so currentList changes only after the diff is applied. getItem reads that list
 * with a bounds check and returns null outside it.
 */
package com.dordarex.whisperschina.home.garage.album

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dordarex.whisperschina.core.base.glide.NoQueryGlideUrl
import com.dordarex.whisperschina.core.base.glide.PlaceholderType
import com.dordarex.whisperschina.core.base.glide.placeholderDrawable
import com.dordarex.whisperschina.databinding.ItemAlbumImagePreviewBinding
import com.dordarex.whisperschina.service.wvcs.model.AlbumImage

class AlbumImagePreviewAdapter : RecyclerView.Adapter<AlbumImagePreviewAdapter.AlbumImageVH>() {
    private val differ = AsyncListDiffer(this, itemCallback)
    var onItemClick: ((AlbumImage) -> Unit)? = null

    companion object {
        val itemCallback = object : DiffUtil.ItemCallback<AlbumImage>() {
            // Items match by imageId, and contents compare with equals, so an image with changed
            // fields is rebound in place instead of removed and re-added.
            override fun areItemsTheSame(oldItem: AlbumImage, newItem: AlbumImage): Boolean {
                return oldItem.imageId == newItem.imageId
            }

            override fun areContentsTheSame(oldItem: AlbumImage, newItem: AlbumImage): Boolean {
                return oldItem == newItem
            }
        }
    }

    fun submitList(albumImageList: List<AlbumImage>) {
        differ.submitList(albumImageList)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: AlbumImageVH, position: Int) {
        getItem(position)?.also {
            holder.bind(it)
        }
    }

    /**
     * Returns null for out-of-range positions such as NO_POSITION (-1), which
     * bindingAdapterPosition gives for a holder that is no longer bound.
     */
    fun getItem(position: Int): AlbumImage? {
        return if (position >= 0 && position < itemCount) {
            differ.currentList[position]
        } else {
            null
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumImageVH {
        return AlbumImageVH(ItemAlbumImagePreviewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class AlbumImageVH(val binding: ItemAlbumImagePreviewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The listener is set once per holder, so it looks up the item at click time instead of
         * capturing the bound item.
         */
        init {
            binding.photoView.setOnClickListener {
                handleItemClick(it)
            }
        }

        private fun handleItemClick(view: View) {
            getItem(bindingAdapterPosition)?.let {
                onItemClick?.invoke(it)
            }
        }

        fun bind(item: AlbumImage) {
            // Loads the full imageUrl, fitted inside the view, with a placeholder while it loads.
            Glide.with(binding.photoView.context)
                .load(NoQueryGlideUrl(item.imageUrl))
                .fitCenter()
                .placeholderDrawable(PlaceholderType.TypeCenterMin)
                .into(binding.photoView)
        }
    }
}
