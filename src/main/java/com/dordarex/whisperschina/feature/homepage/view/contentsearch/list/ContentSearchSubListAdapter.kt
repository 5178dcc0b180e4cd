/*
 * Shows search results in a RecyclerView, followed by one footer row that shows the load-more
 * status. updateData replaces the whole list and redraws every row. setLoadState stores a status
 * and redraws only the footer, which always sits at index items.size. Item rows bind through
 * ItemViewHolder, which keeps the bound bean so that taps on the row or on its text views reach
 * onItemClick. loadMoreClick is copied into a footer holder when that holder is created, so it has
 * to be set before the footer is first inflated.
 */
package com.dordarex.whisperschina.feature.homepage.view.contentsearch.list

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayout
import com.dordarex.whisperschina.base.databinding.BaseFooterHomePageListBinding
import com.dordarex.whisperschina.core.base.LoadMoreStatus
import com.dordarex.whisperschina.core.base.adapter.RecyclerViewLoadMoreViewHolder
import com.dordarex.whisperschina.core.base.glide.placeholderDrawable
import com.dordarex.whisperschina.core.base.glide.PlaceholderType
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.feature.homepage.databinding.LayoutContentSearchSubListItemBinding
import com.dordarex.whisperschina.service.wcontentcs.model.ActivityStatus
import com.dordarex.whisperschina.service.wcontentcs.model.SearchContentItemBean
import com.dordarex.whisperschina.uikit.tag.RRTag
import com.dordarex.whisperschina.R

class ContentSearchSubListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = mutableListOf<SearchContentItemBean>()
    private var loadState: LoadMoreStatus = LoadMoreStatus.IDLE
    var onItemClick: ((searchContent: SearchContentItemBean) -> Unit)? = null

    var loadMoreClick: (() -> Unit)? = null

    fun getContent(position: Int) = items.getOrNull(position)

    /**
     * An empty list shows no footer. Five items give six rows, with the footer at position 5.
     */
    override fun getItemCount(): Int {
        if (items.isEmpty()) {
            return 0
        }
        return items.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Non-footer rows get RecyclerView's default type 0, which is distinct from TYPE_FOOTER
        // (1).
        return if (position == items.size) {
            TYPE_FOOTER
        } else {
            super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            // getOrNull skips binding instead of throwing if the position has no item.
            items.getOrNull(position)?.also {
                holder.setupView(it)
            }
        } else if (holder is RecyclerViewLoadMoreViewHolder) {
            holder.setStatus(loadState)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_FOOTER) {
            val view = BaseFooterHomePageListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            RecyclerViewLoadMoreViewHolder(view).also {
                // The callback is read only here, so assigning loadMoreClick later does not reach
                // footers that already exist.
                it.loadMoreClick = loadMoreClick
                // Gives the footer 10dp above and 34dp below its load-more area.
                val params = it.rlLoadMore.layoutParams as? ViewGroup.MarginLayoutParams
                val top = ScreenUtils.dp2px(it.contentView.context, 10f)
                val bottom = ScreenUtils.dp2px(it.contentView.context, 34f)
                params?.topMargin = top
                params?.bottomMargin = bottom
                it.rlLoadMore.layoutParams = params
            }
        } else {
            val view = LayoutContentSearchSubListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            ItemViewHolder(view)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setLoadState(state: LoadMoreStatus) {
        // With no items the status is forced back to IDLE. Only the footer position at items.size
        // is redrawn.
        loadState = if (items.isEmpty()) {
            LoadMoreStatus.IDLE
        } else {
            state
        }
        notifyItemChanged(items.size)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(contents: List<SearchContentItemBean>) {
        // The list is replaced, not appended, so a later page has to be passed together with the
        // earlier ones to keep them on screen.
        items.clear()
        items.addAll(contents)
        notifyDataSetChanged()
    }

    companion object {
        const val TYPE_FOOTER = 1

        /**
         * Treats items as the same when their contentId matches, and as unchanged only when the
         * whole bean is equal.
         */
        var diffCallback: DiffUtil.ItemCallback<SearchContentItemBean> =
            object : DiffUtil.ItemCallback<SearchContentItemBean>() {
                override fun areItemsTheSame(
                    oldContent: SearchContentItemBean,
                    newContent: SearchContentItemBean,
                ): Boolean {
                    return oldContent.contentId == newContent.contentId
                }

                override fun areContentsTheSame(
                    oldContent: SearchContentItemBean,
                    newContent: SearchContentItemBean,
                ): Boolean {
                    return oldContent == newContent
                }
            }
    }

    inner class ItemViewHolder(binding: LayoutContentSearchSubListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val titleView = binding.tvTitle

        private val descriptionView = binding.tvDescription

        private val labelsLayout: FlexboxLayout = binding.labelsLayout

        private val imageView = binding.icon

        private val activityInfoView = binding.tvActivityInfo

        /**
         * Stays null until setupView runs. Before that, itemClick does nothing.
         */
        private var item: SearchContentItemBean? = null


        /**
         * The listener is set once per holder but reads item at click time, so a recycled holder
         * reports whichever bean it currently shows.
         */
        init {
            itemView.setOnClickListener {
                itemClick()
            }
        }

        private fun addLabels(
            activityStatus: ActivityStatus?,
            tags: List<String>,
        ) {
            // One set of params serves every tag: 24dp tall, with 6dp gaps on the right and
            // bottom.
            val layoutParams = LinearLayout.LayoutParams(
                // width
                ViewGroup.LayoutParams.WRAP_CONTENT,
                // height
                itemView.context.resources.getDimension(R.dimen.dp_24).toInt(),
            )
            layoutParams.rightMargin =
                itemView.context.resources.getDimension(R.dimen.dp_6).toInt()
            layoutParams.bottomMargin =
                itemView.context.resources.getDimension(R.dimen.dp_6).toInt()


            // The status tag is added first, so it always comes before the text tags.
            if (activityStatus != null) {
                activityStatus.let {
                    val (tagColor, boardColor) = getActivityColor(it)
                    val tag = RRTag(itemView.context, null)
                    tag.setTagText(tag.context.getString(it.getEventStatusDisplayStatus()))
                    tag.setTagColor(tagColor)
                    tag.setBoardColor(boardColor)
                    labelsLayout.addView(tag, layoutParams)
                }
            }

            // Every plain tag gets the same grey fill and white border.
            tags.forEach { labelText ->
                val tag = RRTag(itemView.context, null)
                tag.setTagText(labelText)
                tag.setTagColor(unnamed.ColorRes2.rr_light_grey)
                tag.setBoardColor(unnamed.ColorRes2.rr_white_30)
                labelsLayout.addView(tag, layoutParams)
            }
        }

        /**
         * Returns a pair of (tag colour, border colour). NOT_START uses rr_luminary for both,
         * while ON_GOING, SUBMIT and REGISTERED use primary for both. The else branch covers
         * FINISHED, REGISTRATION_FULL and COMPLETED, giving them the grey and white used for plain
         * tags.
         */
        private fun getActivityColor(status: ActivityStatus): Pair<Int, Int> {
            return when (status) {
                ActivityStatus.NOT_START -> {
                    unnamed.ColorRes2.rr_luminary to unnamed.ColorRes2.rr_luminary
                }

                ActivityStatus.ON_GOING, ActivityStatus.SUBMIT,
                ActivityStatus.REGISTERED,
                -> {
                    unnamed.ColorRes2.primary to unnamed.ColorRes2.primary
                }

                else -> {
                    unnamed.ColorRes2.rr_light_grey to unnamed.ColorRes2.rr_white_30
                }
            }
        }

        private fun itemClick() {
            item?.also {
                onItemClick?.invoke(it)
            }
        }

        fun setupView(item: SearchContentItemBean) {
            this.item = item
            item.title.also {
                // A null title is shown as empty text. The lambda sends taps on this text to the
                // same itemClick path as the row.
                titleView.setText(it ?: "") { itemClick() }
            }
            item.description.also {
                descriptionView.setText(it ?: "") { itemClick() }
            }
            activityInfoView.setText(item.getDisplayLocationAndDate()) { itemClick() }
            // The location-and-date line is hidden whenever it is empty.
            activityInfoView.isGone = item.getDisplayLocationAndDate().isEmpty()
            // A recycled holder still holds the previous item's tags. Without this clear, labels
            // would pile up across binds.
            labelsLayout.removeAllViews()
            addLabels(
                item.activityStatus,
                item.getDisplayTags(),
            )
            // Loads the image with a center crop and a placeholder, into the holder's icon view.
            val request = Glide.with(itemView.context)
                .load(item.imageUrl)
                .centerCrop()
            request.placeholderDrawable(type = PlaceholderType.TypeCenterMin)
                .into(imageView)
        }
    }
}
