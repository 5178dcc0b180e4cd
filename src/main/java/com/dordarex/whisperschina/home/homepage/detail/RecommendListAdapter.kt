/*
 * Shows recommendation cards, each with a background image, a headline and a content-type label.
 * Items are matched by contentId. A change in any of the five compared fields makes DiffUtil
 * rebind the row. onBindViewHolder fills the row and installs a click listener, and a tap passes
 * the row's current position to the optional onItemClick callback.
 */
package com.dordarex.whisperschina.home.homepage.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dordarex.whisperschina.core.utilities.isNotNullAndNotBlank
import com.dordarex.whisperschina.databinding.ListItemRecommendationBinding
import com.dordarex.whisperschina.model.bean.RecommendationItem
import com.dordarex.whisperschina.model.bean.SectionViewType

/**
 * When onItemClick is null, which is the default, rows still take clicks but nothing is reported.
 */
class RecommendListAdapter(val onItemClick: ((position: Int) -> Unit)? = null)
    : ListAdapter<RecommendationItem, RecommendListAdapter.RecommendHolder>(differCallback) {
    /**
     * Every position returns the same view type, so all rows share one holder layout.
     */
    override fun getItemViewType(position: Int): Int = SectionViewType.Recommendation.subViewType

    companion object {
        val differCallback = object : DiffUtil.ItemCallback<RecommendationItem>() {
            override fun areItemsTheSame(
                oldItem: RecommendationItem,
                newItem: RecommendationItem
            ): Boolean {
                // contentId alone decides identity, so a card keeps its row when its other fields
                // change.
                return oldItem.contentId == newItem.contentId
            }

            override fun areContentsTheSame(
                oldItem: RecommendationItem,
                newItem: RecommendationItem
            ): Boolean {
                // topLine is part of the comparison even though bind never shows it. A change only
                // in topLine still triggers a rebind.
                return oldItem.contentId == newItem.contentId
                        && oldItem.contentType == newItem.contentType
                        && oldItem.headLine == newItem.headLine
                        && oldItem.topLine == newItem.topLine
                        && oldItem.backgroundImageUrl == newItem.backgroundImageUrl
            }
        }

    }

    override fun onBindViewHolder(holder: RecommendHolder, position: Int) {
        getItem(position)?.let {
            holder.bind(it)
            // The listener reads the holder's current position when tapped. It is replaced each time the
            // row is bound.
            holder.binding.root.setOnClickListener { view ->
                val current = holder.adapterPosition
                if (current != RecyclerView.NO_POSITION) {
                    // A holder that is being removed reports NO_POSITION, so the check keeps -1
                    // from reaching the callback. If a card moves from index 3 to 1 without a
                    // rebind, a tap still reports 1.
                    dispatchItemClick(current, view)
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendHolder {
        return RecommendHolder(
            ListItemRecommendationBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class RecommendHolder(val binding: ListItemRecommendationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: RecommendationItem) {
            // Glide.with(view) ties the request to the lifecycle of the view's host. Loading into
            // the same view cancels an earlier request made for a recycled row.
            Glide.with(binding.recBackgroundImg).load(item.backgroundImageUrl)
                .into(binding.recBackgroundImg)
            // Null or blank values clear the text, so a recycled holder
            // keeps no earlier row's text.
            if (item.headLine.isNotNullAndNotBlank()) {
                binding.headLine.text = item.headLine
            } else {
                binding.headLine.text = ""
            }
            if (item.contentType.isNotNullAndNotBlank()) {
                binding.contentType.text = item.contentType
            } else {
                binding.contentType.text = ""
            }
        }

    }

    private fun dispatchItemClick(position: Int, view: View) {
        // Only the position is passed on. The tapped view is not given to the callback.
        onItemClick?.invoke(position)
    }
}
