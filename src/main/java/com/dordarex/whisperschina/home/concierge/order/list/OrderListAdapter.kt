/*
 * Binds paged ConciergeOrderBean items into order rows, showing the title, type, creation time,
 * status text, status icon and logo. Before a row is drawn, any order whose id appears in the
 * locally supplied cancelled list has its status set to "CANCELLED". DiffUtil treats two items as
 * the same order when their orderIds match, and as unchanged when they are equal. A row tap is
 * passed to onItemClick with the row's current adapter position.
 */
package com.dordarex.whisperschina.home.concierge.order.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dordarex.whisperschina.core.base.glide.PlaceholderType
import com.dordarex.whisperschina.core.base.glide.placeholderDrawable
import com.dordarex.whisperschina.databinding.ItemOrderListBinding
import com.dordarex.whisperschina.model.bean.ConciergeOrderBean

import java.util.Objects

import unnamed.DrawableResources3

class OrderListAdapter : PagingDataAdapter<ConciergeOrderBean, OrderListAdapter.PageViewHolder>(diffCallback) {

    /**
     * Set by the host screen. When this is null, taps do nothing.
     */
    var onItemClick: ((position: Int, model: ConciergeOrderBean) -> Unit)? = null

    /**
     * Replaced as a whole by setCancleOrderIds and read each time a row is bound.
     */
    private var cancleOrderIds: List<String> = mutableListOf()

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        val item = getItem(position)

        // getItem returns null for placeholder positions, and those rows are left unbound.
        item?.let {
            setupView(holder, it)

        }
    }

    private fun setupView(holder: PageViewHolder, item: ConciergeOrderBean) = holder.run {
        // This changes the bean itself, so the cancelled status stays on the object after the row
        // scrolls away.
        if (cancleOrderIds.contains(item.orderId)){
            item.status = "CANCELLED"
        }
        titleView.text = item.rightName
        subtitle.text = item.rightTypeCn
        dateTime.text = item.createTime.toString()
        // If there is no status resource, the label is left blank rather than showing old text
        // from a recycled row.
        tvStatus.text = item.statusResId?.let { itemView.resources.getString(it) } ?: ""
        tvStatus.setCompoundDrawablesWithIntrinsicBounds(
            itemView.context.resources.getDrawable(item.orderIconDes, null), null, null, null
        )
        if (item.statusHighLight) {
            // A highlighted status gets the solid white rounded background; any other status gets
            // the 60% white one.
            tvStatus.setBackgroundResource(DrawableResources3.white_with_corner_6dp)
        } else {
            tvStatus.setBackgroundResource(DrawableResources3.white_60_with_corner_6dp)
        }
        Glide.with(itemView.context)
            .load(item.imageUrl)
            .centerInside()
            .placeholderDrawable(PlaceholderType.TypeCenterMin)
            .into(ivLogo)
        // The listener is set again on every bind, so it always refers to the item currently in
        // this holder.
        this.itemView.setOnClickListener {
            dispatchItemClick(holder,item,it)
        }
    }

    private fun dispatchItemClick(holder: PageViewHolder, item: ConciergeOrderBean, it: View?) {
        // The position is read when the tap happens. It can be RecyclerView.NO_POSITION (-1) if
        // the row is being removed.
        onItemClick?.invoke(holder.bindingAdapterPosition, item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        val binding = Objects.requireNonNull(
            ItemOrderListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )!!
        return PageViewHolder(binding)
    }

    inner class PageViewHolder(binding: ItemOrderListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val titleView = binding.tvTitle
        val ivLogo = binding.ivLogo
        val subtitle = binding.tvContent
        val dateTime = binding.tvUpdateTime
        val tvStatus = binding.tvStatus
    }

    /**
     * Rows that are already on screen keep their old status until they are bound again.
     */
    fun setCancleOrderIds(list: List<String>) {
        cancleOrderIds = list
    }
    companion object {
        var diffCallback = object : DiffUtil.ItemCallback<ConciergeOrderBean>() {
            override fun areItemsTheSame(oldItem: ConciergeOrderBean, newItem: ConciergeOrderBean): Boolean {
                return oldItem.orderId == newItem.orderId
            }

            override fun areContentsTheSame(oldItem: ConciergeOrderBean, newItem: ConciergeOrderBean): Boolean {
                return oldItem == newItem
            }
        }
    }
}
