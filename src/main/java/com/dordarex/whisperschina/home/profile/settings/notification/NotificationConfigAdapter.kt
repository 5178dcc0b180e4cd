/*
 * Shows notification settings as a flat RecyclerView list of three row kinds: header rows,
 * per-type toggle rows and a settings row. setDataList replaces the backing list and rebinds every
 * row. getItemViewType picks the row kind from each bean, onCreateViewHolder inflates the matching
 * holder, and onBindViewHolder fills it. The shared switchEnable flag dims and disables the toggle
 * rows while it is not true, and the settings row shows that flag as its toggle state. Switch taps
 * are not handled here; they are passed to onSwitchClick with the bound position and bean.
 */
package com.dordarex.whisperschina.home.profile.settings.notification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dordarex.whisperschina.R
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.ItemNotificationConfigHeaderBinding
import com.dordarex.whisperschina.databinding.ItemNotificationConfigListBinding
import com.dordarex.whisperschina.model.bean.NotificationConfigBean

/**
 * switchEnable is nullable, but every check compares it with true, so null behaves the same as
 * false.
 */
class NotificationConfigAdapter(
    private var switchEnable: Boolean? = false
) : RecyclerView.Adapter<NotificationConfigAdapter.NotifyConfigItemHolder>() {

    companion object {
        const val TYPE_HEAD = 0
        const val TYPE_BODY = 1
        const val TYPE_SETTING = 2
    }

    private val notificationBeans = ArrayList<NotificationConfigBean>()

    /**
     * Both toggle row kinds call this on a tap; if it is null, taps do nothing.
     */
    var onSwitchClick: ((Int, NotificationConfigBean) -> Unit)? = null

    /**
     * Requests a full rebind so toggle rows pick up the new enabled state and the settings row
     * picks up its toggle image.
     */
    fun setSwitchEnable(enable: Boolean) {
        this.notifyDataSetChanged()
        this.switchEnable = enable
    }

    /**
     * The checks run in order, so a parent bean whose type is notificationSetting is still shown
     * as a header.
     */
    override fun getItemViewType(position: Int): Int {
        val bean = notificationBeans[position]
        return when {
            bean.fatherItem() -> TYPE_HEAD
            bean.notificationType == "notificationSetting" -> TYPE_SETTING
            else -> TYPE_BODY
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NotifyConfigItemHolder {
        // Any view type other than head or body falls through to a settings holder; body and
        // settings rows use the same list layout.
        return when(viewType) {
            TYPE_HEAD -> HeadViewHolder(
                ItemNotificationConfigHeaderBinding
                    .inflate(LayoutInflater.from(parent.context),parent,false)
            )
            TYPE_BODY -> BodyViewHolder(
                ItemNotificationConfigListBinding
                    .inflate(LayoutInflater.from(parent.context),parent,false)
            )
            else -> SettingViewHolder(
                ItemNotificationConfigListBinding
                    .inflate(LayoutInflater.from(parent.context),parent,false)
            )
        }
    }

    override fun onBindViewHolder(holder: NotifyConfigItemHolder, position: Int) {
        val bean = notificationBeans[position]
        when(holder) {
            is HeadViewHolder -> {
                // Alpha is set on every row kind because holders are recycled, and this holder may
                // have been dimmed to 0.5 as a body row.
                holder.itemView.alpha = 1f
                holder.tvHead.text = bean.notificationName
            }
            is BodyViewHolder -> {
                // A disabled view does not dispatch clicks, so onSwitchClick fires from body rows
                // only while switchEnable is true.
                if(switchEnable == true) {
                    holder.itemView.alpha = 1f
                    holder.ivSwitcher.isEnabled = true
                } else {
                    holder.itemView.alpha = 0.5f
                    holder.ivSwitcher.isEnabled = false
                }
                holder.title.text = bean.notificationName
                holder.tvDesc.text = bean.notificationDesc
                // A null or empty description hides the text view instead of showing a blank line.
                if (bean.notificationDesc.isNullOrEmpty()) {
                    holder.tvDesc.hideUi()
                } else {
                    holder.tvDesc.showUi()
                }
                holder.ivSwitcher.showUi()
                if (bean.isStatusOpen()) {
                    holder.ivSwitcher.setImageResource(R.drawable.toggle_button_active)
                } else {
                    holder.ivSwitcher.setImageResource(R.drawable.toggle_button_deactive)
                }

                // Each bind sets a new listener over the old one, so a recycled holder reports the
                // bean it currently shows.
                holder.ivSwitcher.setOnClickListener {
                    onSwitchClick?.invoke(position, bean)
                }
            }
            is SettingViewHolder -> {
                holder.itemView.alpha = 1f
                holder.title.text = bean.notificationName
                holder.tvDesc.text = bean.notificationDesc
                if (bean.notificationDesc.isNullOrEmpty()) {
                    holder.tvDesc.hideUi()
                } else {
                    holder.tvDesc.showUi()
                }
                // Unlike body rows, this row is never dimmed or disabled, and its toggle image
                // shows switchEnable rather than the bean's status.
                if (switchEnable == true) {
                    holder.ivSwitcher.setImageResource(R.drawable.toggle_button_active)
                } else {
                    holder.ivSwitcher.setImageResource(R.drawable.toggle_button_deactive)
                }

                holder.ivSwitcher.setOnClickListener {
                    onSwitchClick?.invoke(position, bean)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return notificationBeans.size
    }

    /**
     * Null and empty input both leave the adapter empty; the elements are copied into its own
     * list, so later changes to the caller's list take effect only on the next call.
     */
    fun setDataList(values: List<NotificationConfigBean>?) {
        notificationBeans.clear()
        if (!values.isNullOrEmpty()) {
            notificationBeans.addAll(values)
        }
        notifyDataSetChanged()
    }

    open inner class NotifyConfigItemHolder(itemView: View): RecyclerView.ViewHolder(itemView)

    inner class HeadViewHolder(binding: ItemNotificationConfigHeaderBinding) : NotifyConfigItemHolder(binding.root) {
        val line = binding.vLine
        val tvHead = binding.tvHead
    }

    inner class BodyViewHolder(binding: ItemNotificationConfigListBinding) : NotifyConfigItemHolder(binding.root) {
        val title = binding.tvTitle
        val tvDesc = binding.tvItemContent
        val ivSwitcher = binding.ivItemSwitcher
    }

    inner class SettingViewHolder(binding: ItemNotificationConfigListBinding): NotifyConfigItemHolder(binding.root) {
        val title = binding.tvTitle
        val tvDesc = binding.tvItemContent
        val ivSwitcher = binding.ivItemSwitcher
    }

}
