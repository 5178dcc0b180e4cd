/*
 * Footer row holder driven by LoadMoreStatus instead of Paging's LoadState, using the same footer
 * layout as LoadMoreAdapter. The owner calls setStatus on each change. For ERROR, LOADING and
 * FINISH it chooses the text, divider lines and click behavior, for any other status it hides the
 * row, and then it recolors the text. The caller assigns loadMoreClick, which fires only from the
 * error row.
 */
package com.dordarex.whisperschina.core.base.adapter

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dordarex.whisperschina.base.databinding.BaseFooterHomePageListBinding
import com.dordarex.whisperschina.core.base.LoadMoreStatus
import com.dordarex.whisperschina.core.base.WhispersApplication
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import unnamed.ColorIds
import unnamed.StringResources7

class RecyclerViewLoadMoreViewHolder(val binding: BaseFooterHomePageListBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Read at click time, so it can be assigned before or after setStatus.
     */
    var loadMoreClick: (() -> Unit)? = null

    val contentView: TextView = binding.textContent
    val rlLoadMore: View = binding.rlLoadMore
    val leftView: View = binding.vLeftLine
    val rightView: View = binding.vRightLine

    /**
     * Resolved once per holder; null when the application context is not yet available.
     */
    private var loadErrorText: String? =
        WhispersApplication.getAppContext()?.getString(StringResources7.base_click_load_more)
    private var loadingText: String? =
        WhispersApplication.getAppContext()?.getString(StringResources7.base_data_loading)
    private var loadCompeteText: String? =
        WhispersApplication.getAppContext()?.getString(StringResources7.base_no_more_content)

    /**
     * ERROR uses the primary color and every other status, hidden ones included, uses rr_grey;
     * without an application context the color stays as it was.
     */
    private fun setTextStyle(loadState: LoadMoreStatus) {
        if (loadState == LoadMoreStatus.ERROR) {
            contentView.setTextColor(
                WhispersApplication.getAppContext()?.resources?.getColor(
                    ColorIds.primary,
                    null
                ) ?: return
            )
        } else {
            contentView.setTextColor(
                WhispersApplication.getAppContext()?.resources?.getColor(
                    ColorIds.rr_grey,
                    null
                ) ?: return
            )
        }
    }

    fun setStatus(loadState: LoadMoreStatus) {
        when (loadState) {
            LoadMoreStatus.ERROR -> {
                // Each visible status calls showUi, undoing an earlier hideUi from the else branch
                // when the holder is reused.
                rlLoadMore.showUi()
                contentView.text = loadErrorText
                with(binding.root) {
                    setOnClickListener {
                        loadMoreClick?.invoke()
                    }
                }
                leftView.isVisible = false
                rightView.isVisible = false
            }

            LoadMoreStatus.LOADING -> {
                rlLoadMore.showUi()
                contentView.text = loadingText
                with(binding.root) {
                    // Empty listeners replace the error listener, so only the ERROR row reacts to
                    // taps.
                    setOnClickListener {
                    }
                }
                leftView.isVisible = false
                rightView.isVisible = false
            }

            LoadMoreStatus.FINISH -> {
                rlLoadMore.showUi()
                contentView.text = loadCompeteText
                with(binding.root) {
                    setOnClickListener {
                    }
                }
                leftView.isVisible = true
                rightView.isVisible = true
            }

            else -> rlLoadMore.hideUi()
        }
        setTextStyle(loadState)
    }
}
