/*
 * Shows a list of favourited contents followed by one extra footer row that shows the load-more
 * status. The item count is the list size plus one, and the position equal to the list size is
 * always the footer. updateData replaces the whole list and redraws every row. setLoadState
 * redraws only the footer. Item clicks go to onItemClick. The footer receives loadMore only when
 * its holder is created, so loadMore should be assigned before the list is first laid out.
 */
package com.dordarex.whisperschina.feature.profile.collection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dordarex.whisperschina.base.databinding.BaseFooterHomePageListBinding
import com.dordarex.whisperschina.core.base.LoadMoreStatus
import com.dordarex.whisperschina.core.base.WhispersApplication
import com.dordarex.whisperschina.core.base.adapter.RecyclerViewLoadMoreViewHolder
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.feature.profile.databinding.ItemCollectListBinding
import com.dordarex.whisperschina.service.wcontentcs.model.FavoriteBean
import unnamed.DrawableResources
import unnamed.StringResources

class CollectRecyclerViewAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owned by the adapter and refilled only through updateData, so outside edits to the passed
     * list do not show up here.
     */
    private val contents = arrayListOf<FavoriteBean>()

    /**
     * Read only when the footer is bound, so changing it needs a footer re-bind, which
     * setLoadState does.
     */
    private var loadState: LoadMoreStatus = LoadMoreStatus.IDLE

    /**
     * Copied into each footer holder in onCreateViewHolder. Assigning it later does not reach a
     * footer that has already been created.
     */
    var loadMore: (() -> Unit)? = null

    var onItemClick: ((FavoriteBean) -> Unit)? = null

    fun getItem(position: Int): FavoriteBean? {
        // Gives null for the footer position and for any index outside the list, for example
        // position 3 with three items.
        return if(position == contents.size) null else contents.getOrNull(position)
    }

    override fun getItemCount(): Int {
        // The extra one is the footer, so an empty list still reports a count of 1.
        return contents.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // With three items, positions 0 to 2 use the default type and position 3 is TYPE_FOOTER.
        return if(position == contents.size) TYPE_FOOTER else super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FavoriteViewHolder) {
            val data: FavoriteBean? = contents.getOrNull(position)
            if(data != null) {
                holder.contentTitle.text = data.headLine

                holder.categoryTitle.text = data.contentType

                // VIDEO items get the play label and all others get the detail label. If
                // appContext is null, the text is set to null.
                holder.buttonStart.text = WhispersApplication.appContext?.getString(if(data.publishChannel == "VIDEO") StringResources.profile_collect_button_start_play else StringResources.profile_collect_view_detail)

                holder.iconPlayer.visibility = if(data.publishChannel == "VIDEO") View.VISIBLE else View.GONE

                Glide.with(holder.itemView.context)
                    .load(data.backgroundImageUrl)
                    .fitCenter()
                    .placeholder(DrawableResources.placeholder_whispers_middle)
                    .into(holder.icon)

                // The listener captures the item from this bind. When the view is recycled and
                // bound again, the listener is replaced with one for the new item.
                holder.itemLayout.setOnClickListener {
                    onItemClick?.invoke(data)
                }
            }
        } else if (holder is RecyclerViewLoadMoreViewHolder) {
            // With no items, the footer layout is hidden through hideUi and no status is applied
            // to it.
            if(contents.size == 0) {
                holder.rlLoadMore.hideUi()
                return
            }
            holder.setStatus(loadState)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_FOOTER) {
            val binding = BaseFooterHomePageListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return RecyclerViewLoadMoreViewHolder(binding).apply {
                loadMoreClick = loadMore
            }
        } else {
            val binding = ItemCollectListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return FavoriteViewHolder(binding)
        }
    }

    fun setLoadState(state: LoadMoreStatus) {
        this.loadState = state
        // The footer always sits at index contents.size, so only that row is re-bound.
        notifyItemChanged(contents.size)
    }

    companion object {
        const val TYPE_FOOTER = 1
    }

    /**
     * Every row may change, so the whole adapter is refreshed rather than single positions.
     */
    fun updateData(contents: List<FavoriteBean>) {
        this.contents.clear()
        this.contents.addAll(contents)
        notifyDataSetChanged()
    }

    inner class FavoriteViewHolder(binding: ItemCollectListBinding) : RecyclerView.ViewHolder(binding.root) {
        val contentTitle: TextView = binding.contentTitle
        val icon: ImageView = binding.icon
        val categoryTitle: TextView= binding.categoryTitle
        val itemLayout: ConstraintLayout = binding.root
        val iconPlayer: ImageView = binding.iconPlayer
        val buttonStart: TextView = binding.buttonStart

        override fun toString(): String {
            return super.toString()
        }
    }

}
