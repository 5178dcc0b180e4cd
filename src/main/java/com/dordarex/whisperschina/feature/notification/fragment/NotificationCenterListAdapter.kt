/*
 * Shows notification categories as rows in a RecyclerView. setDataList replaces the whole backing
 * list and redraws it, onBindViewHolder passes each entry to MyHolder.bind, and each holder
 * reports taps through onItemClick with its adapter position. For the title and content, bind uses
 * a string resource id when one is set. It hides the badge and time views when those values are
 * null, and it greys the content text when the item is not enabled.
 */
package com.dordarex.whisperschina.feature.notification.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dordarex.whisperschina.core.base.ext.DateFormatUtil
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.setOnWhispersClickListener
import com.dordarex.whisperschina.core.utilities.setTextColorRes
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.feature.notification.databinding.ItemNotificationCategoryBinding
import com.dordarex.whisperschina.feature.notification.util.LocalUtil
import com.dordarex.whisperschina.feature.notification.viewmodel.NotificationCategoryItemUiState
import unnamed.ColorResourceIds

class NotificationCenterListAdapter : RecyclerView.Adapter<NotificationCenterListAdapter.MyHolder>() {

    /**
     * Holds the adapter's own copy of the categories. It changes only through setDataList, so
     * later changes to the caller's list do not reach it.
     */
    private val categories = arrayListOf<NotificationCategoryItemUiState>()
    /**
     * Receives the adapter position of the tapped row, not the item, so the caller maps the
     * position back to its own data. When this is null, taps are ignored.
     */
    var onItemClick: ((Int) -> Unit)? = null

    override fun getItemCount() = categories.size

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // getOrElse gives null for an out-of-range position, so that bind is skipped instead of
        // throwing.
        categories.getOrElse(position) { null }?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(
            ItemNotificationCategoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    fun setDataList(values: List<NotificationCategoryItemUiState>) {
        categories.clear()
        categories.addAll(values)
        // Replaces the whole list with no diffing, so every visible row rebinds.
        notifyDataSetChanged()
    }


    inner class MyHolder(val binding: ItemNotificationCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is set once for each holder and reads bindingAdapterPosition at click
            // time, so a recycled holder reports the row it currently shows. The position can be
            // RecyclerView.NO_POSITION (-1) while the row is being removed.
            binding.root.setOnWhispersClickListener {
                onItemClick?.invoke(bindingAdapterPosition)
            }
        }

        fun bind(item: NotificationCategoryItemUiState) {
            // The resource id wins, and item.title is used only when titleResId is null.
            binding.tvMessageTitle.text = item.titleResId?.let {
                binding.tvMessageTitle.context.getString(it)
            } ?: item.title

            binding.tvMessageContent.text = item.contentResId?.let {
                binding.tvMessageTitle.context.getString(it)
            } ?: item.content
            //update badge
            item.badge?.let {
                binding.tvCount.text = item.badge
                binding.tvCount.showUi()
            } ?: let {
                binding.tvCount.hideUi()
            }
            item.lastMessageDateTime?.let {
                binding.tvTime.showUi()
                //update time
                binding.tvTime.text = DateFormatUtil.getCurrentYearDateFormat(
                    binding.tvTime.context,
                    it,
                    LocalUtil.locate
                )
            } ?: let {
                binding.tvTime.hideUi()
            }
            //update icon
            item.iconRes?.let {
                binding.ivMessageType.setImageResource(it)
            } ?: binding.ivMessageType.setImageDrawable(null)
            // Both branches set a colour, for the same recycling reason.
            if (item.contentEnable) {
                binding.tvMessageContent.setTextColorRes(ColorResourceIds.rr_white)
            } else {
                binding.tvMessageContent.setTextColorRes(ColorResourceIds.rr_grey)
            }

        }

    }

}
