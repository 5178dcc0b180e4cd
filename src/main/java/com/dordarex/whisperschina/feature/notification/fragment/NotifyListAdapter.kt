/*
 * Lists notifications with one extra footer row after them that shows the load-more status. The
 * footer sits at index notificationBeans.size, so the item count is always the list size plus one,
 * and getItemViewType returns TYPE_FOOTER at that index. updateData replaces the list,
 * setLoadState repaints only the footer, and taps on a row reach onItemClick with the position and
 * its bean.
 */
package com.dordarex.whisperschina.feature.notification.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dordarex.whisperschina.base.databinding.BaseFooterHomePageListBinding
import com.dordarex.whisperschina.core.base.LoadMoreStatus
import com.dordarex.whisperschina.core.base.adapter.RecyclerViewLoadMoreViewHolder
import com.dordarex.whisperschina.feature.notification.NotificationListItemViewHolder
import com.dordarex.whisperschina.feature.notification.databinding.ItemNotificationListBinding
import com.dordarex.whisperschina.service.notification.model.NotificationBean

class NotifyListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val notificationBeans = arrayListOf<NotificationBean>()
    private var loadState: LoadMoreStatus = LoadMoreStatus.IDLE

    companion object {
        const val TYPE_FOOTER = 1
    }

    var onItemClick: ((Int, NotificationBean) -> Unit)? = null
    var loadMoreClick: (() -> Unit)? = null

    fun getItem(position: Int): NotificationBean? {
        // Both the footer position and any out-of-range position give null.
        return if (position == notificationBeans.size) null else
            notificationBeans.getOrNull(position)
    }

    /**
     * With an empty list the count is 1, which is just the footer.
     */
    override fun getItemCount(): Int = notificationBeans.size + 1

    fun getItemNotification(position: Int): NotificationBean? = notificationBeans.getOrNull(position)

    override fun getItemViewType(position: Int): Int {
        return when {
            // All other positions get the default view type 0, which differs from TYPE_FOOTER.
            position == notificationBeans.size -> TYPE_FOOTER
            else -> super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NotificationListItemViewHolder -> {
                notificationBeans.getOrNull(position)?.let { holder.setItem(it) }
            }
            is RecyclerViewLoadMoreViewHolder -> {
                holder.setStatus(loadState = loadState)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_FOOTER -> RecyclerViewLoadMoreViewHolder(BaseFooterHomePageListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )).also {
                // The callback is copied when the footer holder is created. Assigning
                // loadMoreClick after that does not reach an existing footer.
                it.loadMoreClick = loadMoreClick
            }
            else -> NotificationListItemViewHolder(ItemNotificationListBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)) {
                    // The lambda receives an Int position from the holder and reads the bean at
                    // that index.
                    onItemClick?.invoke(it, notificationBeans[it])
            }
        }
    }

    fun setLoadState(state: LoadMoreStatus) {
        // An empty list always shows IDLE, whatever state is passed. For example, a state set
        // before the first page arrives still shows as IDLE.
        loadState = if (notificationBeans.isEmpty()) {
            LoadMoreStatus.IDLE
        } else state
        // The footer index equals the list size, so only that row is rebound.
        notifyItemChanged(notificationBeans.size)
    }
    //刷新数据
    fun updateData(contents: List<NotificationBean>) {
        // Replaces all items but keeps loadState, and notifyDataSetChanged also rebinds the footer
        // with that state.
        notificationBeans.clear()
        notificationBeans.addAll(contents)
        notifyDataSetChanged()

    }

}
