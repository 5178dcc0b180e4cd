/*
 * Shows year-book cards in a ListAdapter; each card displays only its background image. Clicks go
 * through the companion's handleItemOnClick to the adapter's onItemClick. That callback is read at
 * click time, so it can be set or replaced after binding.
 */
package com.dordarex.whisperschina.feature.homepage.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dordarex.whisperschina.core.base.glide.PlaceholderType
import com.dordarex.whisperschina.core.base.glide.placeholderDrawable
import com.dordarex.whisperschina.feature.homepage.bean.SectionBodyContentItem
import com.dordarex.whisperschina.feature.homepage.databinding.LayoutBespokeYearBookCardItemBinding
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy

class BespokeYearBookRecyclerAdapter : ListAdapter<SectionBodyContentItem, BespokeYearBookRecyclerAdapter.LayoutYearBookItemHolder>(differCallback) {

    var onItemClick: ((SectionBodyContentItem) -> Unit)? = null

    companion object {
        val differCallback: DiffUtil.ItemCallback<SectionBodyContentItem> = object: DiffUtil.ItemCallback<SectionBodyContentItem>() {
            override fun areItemsTheSame(oldItem: SectionBodyContentItem, newItem: SectionBodyContentItem): Boolean {
                // Card identity is the htmlUrl; for cards that match, areContentsTheSame uses
                // equals to decide whether to rebind.
                return oldItem.htmlUrl == newItem.htmlUrl
            }

            override fun areContentsTheSame(oldItem: SectionBodyContentItem, newItem: SectionBodyContentItem): Boolean {
                return oldItem == newItem
            }
        }

        private fun handleItemOnClick(adapter: BespokeYearBookRecyclerAdapter, bespokeYearBookEntry: SectionBodyContentItem, v: View) {
            // Does nothing when no onItemClick callback is set.
            adapter.onItemClick?.let { handleItem ->
                handleItem.invoke(bespokeYearBookEntry)
            }
        }
    }

    override fun onBindViewHolder(holder: LayoutYearBookItemHolder, position: Int) {
        val bespokeYearBookEntry = getItem(position)
        holder.bind(bespokeYearBookEntry)
        // The listener is replaced on every bind and captures this position's item, so a recycled
        // holder never reports the card it showed before.
        holder.binding.root.setOnClickListener {
            handleItemOnClick(this, bespokeYearBookEntry, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LayoutYearBookItemHolder {
        return LayoutYearBookItemHolder(LayoutBespokeYearBookCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class LayoutYearBookItemHolder(val binding: LayoutBespokeYearBookCardItemBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(stylish: SectionBodyContentItem) {
            // Glide is scoped to the card view, caches the downloaded source data on disk,
            // center-crops the image to fill the card, and shows a placeholder meanwhile.
            Glide.with(binding.root)
                .load(stylish.backgroundImage)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .apply(RequestOptions.centerCropTransform())
                .placeholderDrawable(PlaceholderType.TypeCenterMin)
                .into(binding.ivYearBookCard)
        }
    }
}
