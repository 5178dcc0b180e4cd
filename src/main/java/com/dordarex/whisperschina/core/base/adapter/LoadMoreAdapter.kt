/*
 * Paging footer adapter that shows the load state as one row: a tappable prompt on error, a
 * loading message, or a no-more-content line with side dividers once pagination ends. Its texts
 * are resolved from the application context at construction and can be replaced through
 * setLoadText. Each bind first applies the optional height and margins, then colors the text, then
 * sets the text, dividers and click handling for the state.
 */
package com.dordarex.whisperschina.core.base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dordarex.whisperschina.base.databinding.BaseFooterHomePageListBinding
import com.dordarex.whisperschina.core.base.WhispersApplication
import com.dordarex.whisperschina.core.utilities.hideUi
import unnamed.ColorIds
import unnamed.StringResources7

/**
 * When non-null, height, top and bottom override the row's layout height and its top and bottom
 * margins; loadMore runs when the error row is tapped.
 */
open class LoadMoreAdapter(
    private val height: Int? = null,
    private val top: Int? = null,
    private val bottom: Int? = null,
    private val loadMore: (() -> Unit)? = null
) : LoadStateAdapter<LoadMoreAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: BaseFooterHomePageListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val contentView: TextView = binding.textContent
        val containerView: View = binding.llLoadMoreContainer

        val leftView = binding.vLeftLine
        val rightView = binding.vRightLine

        val rlLoadMore = binding.rlLoadMore
    }


    /**
     * Each text is null if the application context is not yet set when the adapter is built, which
     * leaves the TextView empty for that state.
     */
    private var loadErrorText: String? =
        WhispersApplication.getAppContext()?.getString(StringResources7.base_click_load_more)
    private var loadingText: String? =
        WhispersApplication.getAppContext()?.getString(StringResources7.base_data_loading)
    private var loadCompeteText: String? =
        WhispersApplication.getAppContext()?.getString(StringResources7.base_no_more_content)

    /**
     * Omitted arguments keep the current text; passing null for loadCompeteText makes the
     * end-of-list row hide its container instead.
     */
    fun setLoadText(
        loadingText: String? = this.loadingText,
        loadCompeteText: String? = this.loadCompeteText,
        loadErrorText: String? = this.loadErrorText
    ) {
        this.loadingText = loadingText
        this.loadCompeteText = loadCompeteText
        this.loadErrorText = loadErrorText
    }

    /**
     * Error text uses the primary color and every other state uses rr_grey; without an application
     * context the color is left unchanged.
     */
    private fun setTextStyle(holder: ViewHolder, loadState: LoadState) {
        if (loadState is LoadState.Error) {
            holder.contentView.setTextColor(
                WhispersApplication.getAppContext()?.resources?.getColor(
                    ColorIds.primary,
                    null
                ) ?: return
            )
        } else {
            holder.contentView.setTextColor(
                WhispersApplication.getAppContext()?.resources?.getColor(
                    ColorIds.rr_grey,
                    null
                ) ?: return
            )
        }
    }

    private fun Boolean.toVisibility(): Int {
        return if (this) View.VISIBLE else View.GONE
    }

    /**
     * The footer shows while loading, on error and at the end of pagination; for example,
     * NotLoading with endOfPaginationReached false shows no footer.
     */
    override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
        return loadState is LoadState.Loading || loadState is LoadState.Error || (loadState is LoadState.NotLoading && loadState.endOfPaginationReached)
    }

    override fun onBindViewHolder(holder: ViewHolder, loadState: LoadState) {
        // Layout params are touched only when some dimension is given; each null value keeps the
        // layout's own height or margin.
        if (height != null || top != null || bottom != null) {
            val layoutParams = holder.rlLoadMore.layoutParams as? ViewGroup.MarginLayoutParams
            height?.let {
                layoutParams?.height = it
            }
            top?.let {
                layoutParams?.topMargin = it
            }
            bottom?.let {
                layoutParams?.bottomMargin = it
            }
            holder.rlLoadMore.layoutParams = layoutParams
        }
        setTextStyle(holder, loadState)
        when (loadState) {
            is LoadState.Error -> {
                // Visibility is set again because a recycled holder may have been hidden by the
                // NotLoading branch.
                holder.containerView.visibility = true.toVisibility()
                holder.contentView.text = loadErrorText
                // Tapping the row invokes loadMore; nothing happens if it was not supplied.
                holder.itemView.setOnClickListener {
                    loadMore?.invoke()
                }
                with(holder) {
                    leftView.isVisible = false
                    rightView.isVisible = false
                }
            }

            is LoadState.Loading -> {
                with(holder) {
                    containerView.visibility = true.toVisibility()
                    leftView.isVisible = false
                    rightView.isVisible = false
                }
                with(holder.contentView) {
                    text = loadingText
                }
                // Replaces any earlier error listener on a recycled holder, so taps during loading
                // do nothing.
                with(holder.itemView) {
                    setOnClickListener {
                    }
                }
            }

            is LoadState.NotLoading -> {
                // The dividers beside the text are shown only in this end-of-list state.
                if (loadCompeteText != null) {
                    with(holder.contentView) {
                        text = loadCompeteText
                    }
                    with(holder) {
                        leftView.isVisible = true
                        rightView.isVisible = true
                    }
                } else {
                    holder.containerView.hideUi()
                }
                holder.itemView.setOnClickListener {
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): ViewHolder {
        return ViewHolder(
            BaseFooterHomePageListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }


}
