/*
 * Shows content items as cards, each with a Glide-loaded background image and a headline, and
 * forwards taps to a callback set by the caller. Items are diffed by content id plus image. Each
 * bound card is sized from the screen width, so that two cards together take the screen width
 * minus 80dp.
 */
package com.dordarex.whisperschina.feature.homepage.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dordarex.whisperschina.core.base.glide.PlaceholderType
import com.dordarex.whisperschina.core.base.glide.placeholderDrawable
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.feature.homepage.bean.SectionBodyContentItem
import com.dordarex.whisperschina.feature.homepage.databinding.ItemHomePageLayoutVideoBinding

class LayoutVideoAdapter : ListAdapter<SectionBodyContentItem, LayoutVideoAdapter.LayoutVideoItemViewHolder>(
    diff
) {
    /**
     * The click listener reads this property when the tap happens, so assigning it after binding
     * still takes effect. While it is null, taps do nothing.
     */
    var onItemClick: ((SectionBodyContentItem) -> Unit)? = null
    companion object{
        val diff = object : DiffUtil.ItemCallback<SectionBodyContentItem>() {
            override fun areItemsTheSame(
                oldItem: SectionBodyContentItem,
                newItem: SectionBodyContentItem
            ): Boolean {
                // Because the image is part of identity, a new image under the same contentId
                // counts as a remove plus an insert, not an in-place change.
                return oldItem.contentId == newItem.contentId && oldItem.backgroundImage == newItem.backgroundImage
            }

            override fun areContentsTheSame(
                oldItem: SectionBodyContentItem,
                newItem: SectionBodyContentItem
            ): Boolean {
                // A card is rebound whenever the item's equals reports any difference.
                return oldItem == newItem
            }
        }
    }
    inner class LayoutVideoItemViewHolder(val binding: ItemHomePageLayoutVideoBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SectionBodyContentItem) {
            Glide.with(binding.ivItem.context).load(item.backgroundImage)
                .placeholderDrawable(PlaceholderType.TypeCenterMin).into(binding.ivItem)

            // A null headline shows as empty text, so a recycled card never keeps the previous
            // item's title.
            binding.tvItemTitle.text = item.headLine?:""
            binding.root.setOnClickListener { onItemClick?.invoke(item) }
        }
    }

    override fun onBindViewHolder(holder: LayoutVideoItemViewHolder, position: Int) {
        val item=getItem(position)
        holder.bind(item)
        // 获取 LayoutParams
        val layoutParams = holder.itemView.layoutParams

        // 设置宽度和高度
        val width = (ScreenUtils.getScreenW(holder.itemView.context) - ScreenUtils.dp2px(holder.itemView.context, 80f)) / 2
        // Suppose dp2px gives 240 for 80dp on a 1080 px screen. Then the width is (1080 - 240) / 2
        // = 420 and the height is 420 * 4 / 3 = 560. Integer division drops any remainder.
        layoutParams.height = width * 4 / 3
        layoutParams.width = width

        // 重新设置 LayoutParams 到 View 上
        holder.itemView.layoutParams = layoutParams
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LayoutVideoItemViewHolder {
        return LayoutVideoItemViewHolder(
            ItemHomePageLayoutVideoBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }


}
