/*
 * Binds the paging footer row to match the LoadState. On error it shows a tap-to-retry text that
 * calls the optional loadMore callback. While loading it shows a loading text, and in any other
 * state it hides the container. An optional height overrides the footer root's layout height on
 * each bind. Each branch sets a new click listener, so a recycled holder never keeps the retry
 * action from an earlier error.
 */
package com.dordarex.whisperschina.home.homepage.category

import android.view.View
import androidx.paging.LoadState
import com.dordarex.whisperschina.core.base.adapter.LoadMoreAdapter
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import unnamed.StringResourceIds

class LoadMoreWithTextAdapter(
    private val height: Int? = null,
    private val loadMore: (() -> Unit)? = null
) : LoadMoreAdapter() {

    private fun Boolean.toVisibility() = if (this) {
        View.VISIBLE
    } else {
        View.GONE
    }

    override fun onBindViewHolder(holder: ViewHolder, loadState: LoadState) {
        height?.let { value ->
            holder.rlLoadMore.apply {
                // The changed params are assigned back so the view takes the new height.
                val params = layoutParams
                params.height = value
                layoutParams = params
            }
        }
        when (loadState) {
            is LoadState.Error -> {
                true.toVisibility()
                holder.binding.llLoadMoreContainer.showUi()
                holder.contentView.apply {
                    text = context.getString(StringResourceIds.base_click_load_more)
                }
                holder.itemView.setOnClickListener {
                    loadMore?.invoke()
                }
            }

            is LoadState.Loading -> {
                holder.binding.llLoadMoreContainer.showUi()
                holder.contentView.apply {
                    text = context.getString(StringResourceIds.base_data_loading)
                }
                // The empty listener replaces any retry listener, so a tap during loading does not
                // start another load.
                holder.itemView.setOnClickListener {

                }
            }

            else -> {
                holder.binding.llLoadMoreContainer.hideUi()
                holder.itemView.setOnClickListener {
                    // 当加载Item隐藏起来时点击不做处理
                }
            }
        }

    }
}
