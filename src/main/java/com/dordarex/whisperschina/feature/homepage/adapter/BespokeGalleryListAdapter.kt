/*
 * Shows gallery beans in a RecyclerView, followed by a single load-more footer row. updateData
 * replaces the whole list, and setLoadState stores the footer status and refreshes only the footer
 * position. onBindViewHolder chooses between item and footer binding by holder type. Item clicks
 * go to onItemClick and footer clicks to loadMoreClick. Both callbacks are set by the owner, and
 * loadMoreClick must be set before footer holders are created because it is copied into them at
 * that point.
 */
package com.dordarex.whisperschina.feature.homepage.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayout
import com.dordarex.whisperschina.base.databinding.BaseFooterHomePageListBinding
import com.dordarex.whisperschina.core.base.LoadMoreStatus
import com.dordarex.whisperschina.core.base.adapter.RecyclerViewLoadMoreViewHolder
import com.dordarex.whisperschina.core.base.glide.PlaceholderType
import com.dordarex.whisperschina.core.base.glide.placeholderDrawable
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.feature.homepage.bean.BespokeGalleryBean
import com.dordarex.whisperschina.feature.homepage.bean.GalleryTag
import com.dordarex.whisperschina.feature.homepage.databinding.ItemBespokeGalleryListLayoutBinding
import com.dordarex.whisperschina.service.wcontentcs.model.SearchContentItemBean
import com.dordarex.whisperschina.uikit.tag.RRTag
import unnamed.ColorRes2
import com.dordarex.whisperschina.R

class BespokeGalleryListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var loadMoreClick: (() -> Unit)? = null
    var onItemClick: ((BespokeGalleryBean) -> Unit)? = null

    private val items = ArrayList<BespokeGalleryBean>()

    /**
     * Status shown by the footer; setLoadState keeps it IDLE while the list is empty.
     */
    private var loadState = LoadMoreStatus.IDLE

    companion object {

        const val TYPE_FOOTER = 1

        var diffCallback: DiffUtil.ItemCallback<SearchContentItemBean> =
            object : DiffUtil.ItemCallback<SearchContentItemBean>() {

                override fun areItemsTheSame(oldItem: SearchContentItemBean, newItem: SearchContentItemBean): Boolean {
                    return oldItem.contentId == newItem.contentId
                }

                override fun areContentsTheSame(oldItem: SearchContentItemBean, newItem: SearchContentItemBean): Boolean {
                    return oldItem == newItem
                }
            }
    }

    /**
     * getOrNull returns null for any out-of-range position, including the footer position
     * items.size.
     */
    fun getContent(position: Int): BespokeGalleryBean? {
        return items.getOrNull(position)
    }

    /**
     * An empty list shows nothing, not even the footer; otherwise one row is added for the footer,
     * e.g. 5 items give a count of 6.
     */
    override fun getItemCount(): Int {
        return if (items.isEmpty()) {
            0
        } else {
            items.size + 1
        }
    }

    /**
     * The footer sits at index items.size; every other row gets the default type 0, so TYPE_FOOTER
     * has to stay different from 0.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == items.size) {
            TYPE_FOOTER
        } else {
            super.getItemViewType(position)
        }
    }

    /**
     * The item branch is guarded by getOrNull; the footer branch draws whatever loadState holds at
     * bind time.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemViewHolder -> items.getOrNull(position)?.let { holder.setupView(it) }
            is RecyclerViewLoadMoreViewHolder -> holder.setStatus(loadState)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_FOOTER) {
            val binding = BaseFooterHomePageListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return RecyclerViewLoadMoreViewHolder(binding).apply {
                // Copied once here, so assigning loadMoreClick later does not reach footers that
                // already exist.
                loadMoreClick = this@BespokeGalleryListAdapter.loadMoreClick
                // 重写 FR 设置
                val layoutParams = rlLoadMore.layoutParams
                // Safe cast: the margin changes below take effect only when the footer's params
                // are MarginLayoutParams.
                val lp = layoutParams as? ViewGroup.MarginLayoutParams
                // Converts 34dp to pixels for the current screen density; it becomes the bottom
                // margin, and the top margin is cleared.
                val space = ScreenUtils.dp2px(contentView.context, 34f)
                lp?.topMargin = 0
                lp?.bottomMargin = space
                rlLoadMore.layoutParams = lp
            }
        }
        // Any view type other than TYPE_FOOTER gets a gallery item holder.
        return ItemViewHolder(ItemBespokeGalleryListLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }


    fun setLoadState(state: LoadMoreStatus) {
        // Suppress the load more list view, if list is empty.
        loadState = if (items.isEmpty()) {
            LoadMoreStatus.IDLE
        } else {
            state
        }
        // Refreshes only the footer row, which always sits at index items.size.
        notifyItemChanged(items.size)
    }

    fun updateData(contents: List<BespokeGalleryBean>) {
        items.clear()
        items.addAll(contents)
        // A full refresh, because every row may have changed and the footer moves to the new
        // items.size.
        notifyDataSetChanged()
    }

    inner class ItemViewHolder(binding: ItemBespokeGalleryListLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

        private val titleView: TextView = binding.tvTitle
        private val labelsLayout: FlexboxLayout = binding.labelsLayout
        private val imageView: ImageView = binding.imageGallery

        /**
         * Holds the bound bean so the listener set once in init reports the current item after the
         * holder is recycled.
         */
        private var item: BespokeGalleryBean? = null

        init {
            itemView.setOnClickListener { handleItemClick(this, it) }
        }

        private fun handleItemClick(holder: ItemViewHolder, view: View) {
            holder.itemClick()
        }

        private fun itemClick() {
            // Clicks before the first bind are ignored because item is still null.
            item?.let {
                onItemClick?.invoke(it)
            }
        }

        fun setupView(
            item: BespokeGalleryBean
        ) {
            this.item = item
            titleView.text = item.galleryDetailTitle

            // Cleared first because a recycled holder still holds the previous item's tags.
            labelsLayout.removeAllViews()
            if(item.galleryTagList!=null) {
                addLabels(item.galleryTagList)
            }

            // Loads the background image scaled with fitCenter and shows the shared placeholder
            // while it loads.
            Glide.with(itemView.context)
                .load(item.galleryBackgroundImageUrl)
                .fitCenter()
                .placeholderDrawable(PlaceholderType.TypeCenterMax)
                .into(imageView)
        }


        //添加标签所需要显示的值
        private fun addLabels(stylishDetailList:List<GalleryTag>){
            // One params object is shared by every tag: wrap width, 24dp height, and 6dp right and
            // bottom gaps, read as pixels and truncated by toInt.
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,itemView.context.resources.getDimension(
                R.dimen.dp_24).toInt())
            layoutParams.rightMargin = itemView.context.resources.getDimension(R.dimen.dp_6).toInt()
            layoutParams.bottomMargin = itemView.context.resources.getDimension(R.dimen.dp_6).toInt()
            for (galleryTag in stylishDetailList){
                // Each tag is a new RRTag with the same fixed text and border colors, added to the
                // flexbox so tags wrap across lines.
                val rrTag= RRTag(itemView.context, null)
                rrTag.setTagText(galleryTag.galleryTag)
                rrTag.setTagColor(ColorRes2.rr_light_grey)
                rrTag.setBoardColor(ColorRes2.rr_white_30)
                labelsLayout.addView(rrTag, layoutParams)
            }
        }

    }

}
