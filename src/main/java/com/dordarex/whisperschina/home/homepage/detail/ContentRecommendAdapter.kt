/*
 * Shows a list of recommended content items in a RecyclerView, each with an image, a type label
 * and a headline. New lists go through submitList to an AsyncListDiffer, which diffs them against
 * the current list off the main thread using differCallback and then dispatches the item changes
 * to this adapter. Item count and getItem both read the differ's currentList. Every row uses one
 * ContentVH, and taps on the row or its view button report the item and its position through
 * onItemClickListener.
 */
package com.dordarex.whisperschina.home.homepage.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dordarex.whisperschina.core.base.glide.PlaceholderType
import com.dordarex.whisperschina.core.base.glide.placeholderDrawable
import com.dordarex.whisperschina.databinding.ItemContentBinding
import com.dordarex.whisperschina.model.bean.ContentRecommendContentListModel

class ContentRecommendAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Items count as the same when their contentId is equal, so a reordered list moves rows
         * instead of recreating them.
         */
        val differCallback =
            object : DiffUtil.ItemCallback<ContentRecommendContentListModel>() {
                override fun areItemsTheSame(
                    oldItem: ContentRecommendContentListModel,
                    newItem: ContentRecommendContentListModel
                ): Boolean {
                    return oldItem.contentId == newItem.contentId
                }

                // Compares the headline, type and image, so an item whose shown fields change
                // under the same contentId is rebound.
                override fun areContentsTheSame(
                    oldItem: ContentRecommendContentListModel,
                    newItem: ContentRecommendContentListModel
                ): Boolean {
                    return oldItem.headLine == newItem.headLine &&
                        oldItem.contentType == newItem.contentType &&
                        oldItem.backgroundImage == newItem.backgroundImage
                }
            }
    }

    /**
     * Passing this lets the differ notify the adapter directly with precise insert, remove, move
     * and change events after each diff.
     */
    private val differ = AsyncListDiffer(this, differCallback)

    fun getItem(position: Int): ContentRecommendContentListModel? = differ.currentList[position]

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ContentVH(
            ItemContentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun getItemCount() = differ.currentList.size

    /**
     * Returns the default from RecyclerView.Adapter, which is 0, so all rows share a single view
     * type and onCreateViewHolder always builds a ContentVH.
     */
    override fun getItemViewType(
        position: Int
    ): Int {
        return super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ContentVH -> {
                getItem(position)?.let { holder.bind(it) }
            }
        }
    }

    var onItemClickListener: ((ContentRecommendContentListModel, Int) -> Unit)? = null

    inner class ContentVH(val binding: ItemContentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(content: ContentRecommendContentListModel) {
            with(binding) {

                Glide.with(picture.context)
                    .load(content.backgroundImage)
                    .fitCenter()
                    .placeholderDrawable(PlaceholderType.TypeCenterMax)
                    .into(picture)

                tvContentType.text = content.contentType
                headLine.text = content.headLine
                // The listener is read when clicked, not when bound, so one set later still
                // applies; bindingAdapterPosition is also read at click time and can be
                // RecyclerView.NO_POSITION if the row was just removed.
                itemLayout.setOnClickListener {
                    onItemClickListener?.invoke(content, bindingAdapterPosition)
                }
                viewBtn.setOnClickListener {
                    onItemClickListener?.invoke(content, bindingAdapterPosition)
                }
            }
        }
    }

    /**
     * A null list is ignored and the current items stay on screen; pass an empty list to clear
     * them.
     */
    fun submitList(recommendContents: List<ContentRecommendContentListModel>?) {
        recommendContents?.let {
            differ.submitList(it)
        }
    }

}
