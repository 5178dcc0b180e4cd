/*
 * Shows a row of content cards built from SectionBodyContentItem data. Because it extends
 * ListAdapter, updates are diffed: first by contentId, then by full equality. onCreateViewHolder
 * inflates each card. The holder's bind fills in the headline, the tag chips and a center-cropped
 * cover loaded with Glide. onBindViewHolder then sizes the card from the screen width and wires
 * its click to the optional onItemClick callback. addLabels clears and rebuilds the tag chips on
 * every bind.
 */
package com.dordarex.whisperschina

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dordarex.whisperschina.core.base.glide.PlaceholderType
import com.dordarex.whisperschina.core.base.glide.placeholderDrawable
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.feature.homepage.bean.SectionBodyContentItem
import com.dordarex.whisperschina.feature.homepage.bean.SectionTag
import com.dordarex.whisperschina.feature.homepage.databinding.ItemHorizontalBinding
import com.bumptech.glide.request.RequestOptions

class LayoutHorizontalAdapter :
    ListAdapter<SectionBodyContentItem, LayoutHorizontalAdapter.LayoutHorizontalHolder>(differCallback) {

    override fun onBindViewHolder(holder: LayoutHorizontalHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        val params = holder.itemView.layoutParams
        // Card width is the screen width minus the side insets; height keeps a 3:4 ratio
        val cardWidth = ScreenUtils.getScreenW(holder.binding.root.context) - ScreenUtils.dp2px(holder.binding.root.context, 62f)
        // The height is derived from the width using integer arithmetic; for example, 894 px wide
        // gives 894 * 4 / 3 = 1192 px tall.
        params.height = cardWidth * 4 / 3
        params.width = cardWidth
        holder.itemView.layoutParams = params
        // The listener is set again on every bind, so a recycled view reports the item it
        // currently shows rather than an older one.
        holder.binding.root.setOnClickListener {
            // When no callback has been assigned, the click does nothing.
            onItemClick?.invoke(item)
        }
    }

    companion object {
        val differCallback = object : DiffUtil.ItemCallback<SectionBodyContentItem>() {
            // Items count as the same entry when their contentId matches. areContentsTheSame then
            // decides whether that entry needs rebinding, using equals().
            override fun areItemsTheSame(
                oldItem: SectionBodyContentItem,
                newItem: SectionBodyContentItem
            ) = oldItem.contentId == newItem.contentId

            override fun areContentsTheSame(
                oldItem: SectionBodyContentItem,
                newItem: SectionBodyContentItem
            ) = oldItem == newItem
        }
    }
    /**
     * This is read when the click happens, so it can be assigned after cards are already bound.
     */
    var onItemClick: ((SectionBodyContentItem) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LayoutHorizontalHolder {
        val binding = ItemHorizontalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LayoutHorizontalHolder(binding)
    }

    inner class LayoutHorizontalHolder(val binding: ItemHorizontalBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SectionBodyContentItem) {
            binding.horizontalTitle.text = item.headLine
            // A null tagList skips addLabels, so the chips from a recycled view stay in place. The
            // visibility line below hides them by setting the container to GONE.
            item.tagList?.let {
                addLabels(binding.tabList, it)
            }
            binding.tabList.visibility = if (item.tagList?.isNotEmpty() == true) View.VISIBLE else View.GONE
            // DATA caches the downloaded source bytes rather than the center-cropped result.
            Glide.with(binding.root).load(item.backgroundImage).diskCacheStrategy(DiskCacheStrategy.DATA)
                .apply(RequestOptions.centerCropTransform())
                .placeholderDrawable(PlaceholderType.TypeCenterMin)
                .into(binding.horizontalCover)
        }
    }

    private fun addLabels(tabFlow: ViewGroup, tagList: List<SectionTag>) {
        val context = tabFlow.context
        // A single params object, 24 dp tall with 6 dp right and bottom margins, is passed to
        // every chip.
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            context.resources.getDimension(R.dimen.rr_dp_24).toInt()
        ).apply {
            rightMargin = context.resources.getDimension(R.dimen.rr_dp_6).toInt()
            bottomMargin = context.resources.getDimension(R.dimen.rr_dp_6).toInt()
        }
        // Holders are reused, so without this clear each rebind would append its chips after the
        // previous item's.
        tabFlow.removeAllViews()

        for (appTag in tagList) {
            val view = View.inflate(context, R.layout.rr_button_border_with_radius, null)

            // The tag text is set only when the inflated root is a TextView; any other root is
            // added without text.
            if (view is TextView) {
                view.isAllCaps = false
                view.text = appTag.tag
            }
            tabFlow.addView(view, layoutParams)
        }
    }
}
