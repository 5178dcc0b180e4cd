/*
 * Shows charging station search results in a RecyclerView, one row per station, with the station
 * name highlighted for the current search text and its formatted address below. setDataList swaps
 * the whole list and the highlight text together, then redraws every row. The view holder reads
 * searchText at bind time, so rows always use the text given with the current list. A row click
 * passes that row's bean to itemClickListener, if one is set.
 */
package com.dordarex.whisperschina.home.garage.chargingstation.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dordarex.whisperschina.databinding.ItemChargeStationSearchBinding
import com.dordarex.whisperschina.extensions.view.setHighLightWord
import com.dordarex.whisperschina.model.bean.ChargingStationBean

class ChargeStationSearchAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val values: ArrayList<ChargingStationBean> = ArrayList()
    private var searchText = ""
    var itemClickListener: ((bean: ChargingStationBean) -> Unit)? = null

    /**
     * Indexes directly, so an index outside 0 until size throws.
     */
    fun getContent(index: Int): ChargingStationBean {
        return values[index]
    }

    fun setDataList(data: List<ChargingStationBean>, searchText: String = "") {
        values.clear()
        values.addAll(data)
        this.searchText = searchText
        notifyDataSetChanged()
    }

    override fun getItemCount() = values.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SearchViewHolder) {
            // getOrNull leaves the row unbound and without a click listener if the position is out
            // of range.
            values.getOrNull(position)?.let { bean ->
                holder.bind(bean)
                holder.itemView.setOnClickListener {
                    itemClickListener?.invoke(bean)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return SearchViewHolder(
            ItemChargeStationSearchBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class SearchViewHolder(private val binding: ItemChargeStationSearchBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ChargingStationBean) {
            // A null name is shown as an empty string, still passed through highlighting.
            binding.tvName.setHighLightWord(item.name ?: "", searchText)
            binding.tvAddress.text = item.formattedAddress
        }
    }

}
