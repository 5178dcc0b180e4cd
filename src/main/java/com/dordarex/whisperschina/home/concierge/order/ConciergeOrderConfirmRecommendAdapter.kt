/*
 * Shows recommended content items in a RecyclerView list. Lists passed to submitList go to an
 * AsyncListDiffer, which compares them with the shown list off the main thread and then updates
 * this adapter with only the changed rows. Two items count as the same row when their contentId
 * matches. Every row is a ContentVH, which loads the background image through Glide and fills in
 * the type and headline text. A tap on the row or on its button passes the item and its current
 * adapter position to onItemClickListener.
 */
package com.dordarex.whisperschina.home.concierge.order

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dordarex.whisperschina.core.base.glide.PlaceholderType
import com.dordarex.whisperschina.core.base.glide.placeholderDrawable
import com.dordarex.whisperschina.databinding.ItemContentBinding
import com.dordarex.whisperschina.network.request.result.ConciergeContentList

class ConciergeOrderConfirmRecommendAdapter(val isProduct: Boolean = false) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        val differCallback = object : DiffUtil.ItemCallback<ConciergeContentList>() {
            override fun areItemsTheSame(
                oldItem: ConciergeContentList,
                newItem: ConciergeContentList
            ): Boolean {
                // Identity rests on contentId alone, so a reordered list moves existing rows
                // instead of rebinding them all.
                return oldItem.contentId == newItem.contentId
            }

            // Contents count as equal when the headline, type and image all match, so a row whose
            // shown fields change under the same contentId is rebound.
            override fun areContentsTheSame(
                oldItem: ConciergeContentList,
                newItem: ConciergeContentList
            ) = oldItem.headLine == newItem.headLine &&
                oldItem.contentType == newItem.contentType &&
                oldItem.backgroundImage == newItem.backgroundImage
        }
    }

    /**
     * The differ owns the shown list, so the count and item lookups read currentList rather than a
     * field of their own.
     */
    private val differ = AsyncListDiffer(this, differCallback)

    fun submitList(recommendContents: List<ConciergeContentList>?) {
        // A null list is ignored and the rows on screen stay as they are; pass an empty list to
        // clear them.
        recommendContents?.let { differ.submitList(it) }
    }

    fun getItem(position: Int): ConciergeContentList? {
        // Indexing throws for a position outside currentList; a valid position always returns its
        // element despite the nullable type.
        return differ.currentList[position]
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every view type falls to this single branch, so each row is inflated as a ContentVH.
        return when (viewType) {
            else -> {
                val binding =
                    ItemContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ContentVH(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ContentVH -> getItem(position)?.let { holder.bind(it) }
            else -> {
            }
        }
    }

    /**
     * The listener is read when a click happens, so setting it later also reaches rows already
     * bound.
     */
    var onItemClickListener: ((ConciergeContentList, Int) -> Unit)? = null

    inner class ContentVH(val binding: ItemContentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(list: ConciergeContentList) {
            Glide.with(binding.picture.context)
                .load(list.backgroundImage)
                .fitCenter()
                .placeholderDrawable(PlaceholderType.TypeCenterMax)
                .into(binding.picture)
            binding.tvContentType.text=list.contentType
            binding.headLine.text=list.headLine
            binding.itemLayout.setOnClickListener {
                // The position is read at click time, so it follows moves made after binding; it
                // is NO_POSITION (-1) if the row was just removed.
                onItemClickListener?.invoke(list, bindingAdapterPosition)
            }
            binding.viewBtn.setOnClickListener {
                onItemClickListener?.invoke(list, bindingAdapterPosition)
            }
        }
    }

    /**
     * RecyclerView's default returns 0 for every position, which keeps the single view type.
     */
    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }
}
