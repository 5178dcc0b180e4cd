/*
 * Feeds paged monthly charge-history records into a RecyclerView, one row per record, with a month
 * title shown only on the first row of each month. onBindViewHolder fetches the neighbouring items
 * so bind can compare monthDescription with the previous and next rows. That comparison decides
 * title visibility, the bottom line and which of three companion constants goes into itemView.tag.
 * Taps go through onItemClick, which the owner sets, and getContent gives bounds-checked access to
 * items.
 */
package com.dordarex.whisperschina.home.garage.wallbox.history

import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dordarex.whisperschina.R
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.ItemChargingHistoryListBinding
import com.dordarex.whisperschina.model.wallbox.MonthChargeHistoryVmo

class ChargingHistoryListAdapter : PagingDataAdapter<MonthChargeHistoryVmo, ChargingHistoryListAdapter.PageViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        // Either neighbour is null at the list edges, and getItem on a PagingDataAdapter also
        // signals access, which can trigger loading of nearby pages.
        val before = if (position > 0) getItem(position - 1) else null
        val after = if (position < itemCount - 1) getItem(position + 1) else null
        getItem(position)?.let { holder.bind(it, before, after) }
    }

    fun getContent(position: Int): MonthChargeHistoryVmo? {
        // Out-of-range positions give null instead of throwing, for example -1 or a position equal
        // to itemCount.
        return if (position < itemCount && position >= 0) getItem(position) else null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        return PageViewHolder(
            ItemChargingHistoryListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * The position passed is bindingAdapterPosition read at click time, so it follows moves made
     * after binding.
     */
    var onItemClick : ((position: Int, item: MonthChargeHistoryVmo) -> Unit)? = null

    inner class PageViewHolder(binding: ItemChargingHistoryListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val tvChargingCapacity: TextView = binding.tvChargingCapacity
        val tvChargingDescription: TextView = binding.tvChargingDescription
        val tvChargingDate: TextView = binding.tvChargingDate
        val vBottomLine: View = binding.vBottomLine
        val rlTitleContainer: View = binding.rlTitleContainer
        val tvTotalKwh: TextView = binding.tvTotalKwh
        val tvTitleDate: TextView = binding.tvTitleDate

        override fun toString(): String {
            return super.toString() + " '" + tvChargingDescription.text + "'"
        }
    }

    private fun PageViewHolder.bind(item: MonthChargeHistoryVmo, before: MonthChargeHistoryVmo?, after: MonthChargeHistoryVmo?) {
        tvChargingCapacity.text = itemView.context.getString(R.string.wall_box_electic_power).format(item.chargePower)
        tvChargingDescription.text = "${item.chargeTypeDescription} ${item.chargePeriod}"
        tvChargingDate.text = item.startChargeTime
        tvTitleDate.text = item.monthDescription
        // The total text is only written when monthTotalChargePower is non-null.
        item.monthTotalChargePower?.let {
            showChargePowerText(it, tvTotalKwh)
        }

        // For rows with months A, A, B, only row 1 shows the bottom line, because its next row
        // changes month; row 2 has no next row, so its line is hidden.
        if(after != null && after.monthDescription != item.monthDescription) {
            vBottomLine.showUi()
        } else {
            vBottomLine.hideUi()
        }

            // For rows with months A, A, B, the titles are shown, hidden and shown, and the tags
            // are FIRST_STICKY_VIEW, NONE_STICKY_VIEW and HAS_STICKY_VIEW.
            if(before == null) {
                rlTitleContainer.showUi()
                itemView.tag = FIRST_STICKY_VIEW
            } else{
                if(before.monthDescription != item.monthDescription) {
                    rlTitleContainer.showUi()
                    itemView.tag = HAS_STICKY_VIEW
                } else {
                    rlTitleContainer.hideUi()
                    itemView.tag = NONE_STICKY_VIEW
                }
            }

        itemView.setOnClickListener {
            onItemClick?.invoke(bindingAdapterPosition, item)
        }
    }

    companion object {
        const val FIRST_STICKY_VIEW = 1

        const val HAS_STICKY_VIEW = 2

        const val NONE_STICKY_VIEW = 3

        /**
         * Items are matched by their charging serial number; contents are compared by equality.
         */
        var diffCallback: DiffUtil.ItemCallback<MonthChargeHistoryVmo> = object : DiffUtil.ItemCallback<MonthChargeHistoryVmo>() {
            // Identity uses chargingSerialNumber, so two records with the same serial number are
            // treated as one item that may have changed.
            override fun areItemsTheSame(
                oldItem: MonthChargeHistoryVmo,
                newItem: MonthChargeHistoryVmo
            ): Boolean =
                oldItem.chargingSerialNumber == newItem.chargingSerialNumber

            override fun areContentsTheSame(
                oldItem: MonthChargeHistoryVmo,
                newItem: MonthChargeHistoryVmo
            ): Boolean =
                oldItem == newItem
        }

        // Enlarges all but the last three characters (the unit) of the formatted power text.
        fun showChargePowerText(powerDescription: String, tv: TextView) {
            // The value is formatted through the same wall_box_electic_power string as the row
            // capacity.
            val chargePowerDescription = String.format(tv.context.getString(R.string.wall_box_electic_power), powerDescription)
            val despLength = chargePowerDescription.length
            val content = SpannableString(chargePowerDescription)
            // Text of three characters or fewer has no number part to enlarge, so it is shown
            // without a span.
            if(despLength <= 3) {
                tv.text = content
                return
            }
            // For a formatted text of 7 characters, characters 0 to 3 get the 1.5x span and the
            // last three keep normal size.
            val integerTextNum = despLength - 3
            val text = content.substring(0, integerTextNum)
            val sizeSpan = RelativeSizeSpan(1.5f)
            content.setSpan(sizeSpan, 0, text.length, 0)
            tv.text = content
        }
    }
}
