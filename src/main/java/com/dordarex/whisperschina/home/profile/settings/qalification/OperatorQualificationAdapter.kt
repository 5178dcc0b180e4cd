/*
 * Binds paged qualification entries into rows with a title, a Glide-loaded image and a divider,
 * and passes row taps to the caller-set onItemClick. PagingDataAdapter supplies the items and uses
 * diffCallback to compare successive lists. A tap looks up the item at the holder's position at
 * click time rather than at bind time, so a row that has since moved reports the entry it now
 * shows.
 */
package com.dordarex.whisperschina.home.profile.settings.qalification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.ItemQualificationsViewBinding
import com.dordarex.whisperschina.service.cwus.bean.OperatorQualificationContentBean

class OperatorQualificationAdapter : PagingDataAdapter<OperatorQualificationContentBean, OperatorQualificationAdapter.QualificationHolder>(diffCallback) {

    /**
     * While this is null, taps are ignored.
     */
    var onItemClick: ((OperatorQualificationContentBean) -> Unit)? = null

    override fun onBindViewHolder(holder: QualificationHolder, position: Int) {
        // getItem can return null, for example for a placeholder, and the title is then set to
        // null.
        holder.tvName.text = getItem(position)?.title
        Glide.with(holder.ivDetail).load(getItem(position)?.image).into(holder.ivDetail)
        holder.itemView.setOnClickListener {
            // This position can differ from the bound one if rows moved after binding, and it is
            // NO_POSITION if the holder has been detached.
            val currentPosition = holder.bindingAdapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                getItem(currentPosition)?.let { onItemClick?.invoke(it) }
            }
        }
        // Only the last row hides its divider: with itemCount 5, position 4 hides it and positions
        // 0 to 3 show it.
        if (position == itemCount - 1) {
            holder.line.hideUi()
        } else {
            // recycled holders may still have the divider hidden
            holder.line.showUi()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QualificationHolder {
        val binding = ItemQualificationsViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return QualificationHolder(binding)
    }

    companion object {
        /**
         * Both checks use full equality. An entry whose fields changed therefore counts as a
         * different item and is removed and inserted rather than updated in place.
         */
        var diffCallback = object : DiffUtil.ItemCallback<OperatorQualificationContentBean>() {
            override fun areContentsTheSame(oldItem: OperatorQualificationContentBean,
                                            newItem: OperatorQualificationContentBean
            ) =
                    oldItem == newItem

            override fun areItemsTheSame(oldItem: OperatorQualificationContentBean,
                                         newItem: OperatorQualificationContentBean
            ) =
                    oldItem == newItem
        }
    }

    open inner class QualificationItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class QualificationHolder(binding: ItemQualificationsViewBinding) : QualificationItemHolder(binding.root) {
        val tvName = binding.tvName
        val ivDetail = binding.ivDetail
        val line = binding.line
    }
}
