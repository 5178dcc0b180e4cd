/*
 * Lists charging station filters in two kinds of rows: an item with no sub-items is a toggle
 * switch, and one with sub-items is a two-column grid of options shown through
 * ChargingStationFilterGridAdapter. One shared list of selection states, keyed by the keyName and
 * value pair, backs every row. Switch toggles and grid selections are merged into that list, the
 * changed row is rebound, and the whole list goes to filterSelectedChanged. setNewValues replaces
 * both the items and the selections and redraws everything.
 */
package com.dordarex.whisperschina.home.garage.chargingstation.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.databinding.ItemChargingStationFilterGroupBinding
import com.dordarex.whisperschina.databinding.ItemChargingStationFilterSwitchBinding
import com.dordarex.whisperschina.home.garage.chargingstation.ChargeStationEvent
import com.dordarex.whisperschina.model.bean.ChargingStationFilterItemBean
import com.dordarex.whisperschina.model.bean.ChargingStationFilterSelectState
import com.dordarex.whisperschina.model.bean.transSelectModel
import unnamed.DrawableResources3
import com.luck.picture.lib.decoration.GridSpacingItemDecoration

class ChargingStationFilterAdapter : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Receives the adapter's own mutable list, not a copy, so later merges show through any
     * reference the listener keeps.
     */
    var filterSelectedChanged: ((values: List<ChargingStationFilterSelectState>) -> Unit)? = null

    private val filterItems = arrayListOf<ChargingStationFilterItemBean>()
    /**
     * selectValueChanged adds at most one entry per keyName and value pair; for a pair already
     * present it updates that entry's selected flag in place.
     */
    private val filtersSelect = mutableListOf<ChargingStationFilterSelectState>()

    override fun getItemViewType(position: Int): Int {
        val item = filterItems[position]
        //item.items 为空是swith, 不为空是G-Vire
        val itemType = (item.items?.isNotEmpty() == true)
        // A null or empty items list both give TYPE_SWITCH.
        return if (!itemType) TYPE_SWITCH else TYPE_GRIDVIEW
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        return if (viewType == TYPE_SWITCH) {
            SwitchViewHolder(
                context = parent.context,
                binding = ItemChargingStationFilterSwitchBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            GridViewViewHolder(
                context = parent.context,
                binding = ItemChargingStationFilterGroupBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return filterItems.size
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        val item = filterItems[position]
        if (holder is SwitchViewHolder) {
            // The switch is on only when a matching state exists and is selected; with no matching
            // state it is off.
            val isSelectTrue = filtersSelect.firstOrNull {
                it.keyName == item.keyName && it.value == item.value && it.selected
            }
            // Reassigned on every bind so the callback captures the current position, since
            // recycled holders move between positions.
            holder.switchChanged = { switchItem, isSwitchOpen ->
                onFilterSwitchChanged(position, switchItem, isSwitchOpen)
            }
            holder.bind(item, isSelectTrue != null)
        } else if (holder is GridViewViewHolder) {
            holder.selectedValueChanged = { values ->
                onFilterGroupSelectionChanged(position, values)
            }
            holder.bind(item, filtersSelect)
        }
    }

    private fun onFilterSwitchChanged(position: Int, item: ChargingStationFilterItemBean, checked: Boolean) {
        // When transSelectModel returns null nothing is merged, but the row is still refreshed.
        val filterBean =item.transSelectModel()
        filterBean?.selected = checked
        filterBean?.let { selectValueChanged(listOf(it)) }
        // Rebinding reads filtersSelect again, so the switch shows the merged state.
        notifyItemChanged(position)
    }

    private fun onFilterGroupSelectionChanged(position: Int, values: List<ChargingStationFilterSelectState>){
        selectValueChanged(values)
        notifyItemChanged(position)
    }

    private fun selectValueChanged(values: List<ChargingStationFilterSelectState>){
        values.forEach {
            // For example, toggling an existing pair off sets that entry's selected to false. An
            // unseen pair is appended as a new object built from keyName, value, name, content and
            // selected, so later changes to the incoming object do not alter the list.
            val existState = filtersSelect.firstOrNull {select -> select.keyName == it.keyName && select.value == it.value}
            if (existState != null){
                existState.selected = it.selected
            }else{
                filtersSelect.add(ChargingStationFilterSelectState(it.keyName, it.value, it.name, it.content, it.selected))
            }
        }
        // Fires once per batch, even when several values were merged.
        filterSelectedChanged?.invoke(filtersSelect)
    }


    fun setNewValues(list: List<ChargingStationFilterItemBean>, selects: List<ChargingStationFilterSelectState>){
        filterItems.clear()
        filterItems.addAll(list)
        filtersSelect.clear()
        // The incoming state objects are kept as they are, so selectValueChanged later changes the
        // caller's objects in place.
        filtersSelect.addAll(selects)
        notifyDataSetChanged()
    }

    inner class SwitchViewHolder(
        val context: Context,
        val binding: ItemChargingStationFilterSwitchBinding,
    ) : ViewHolder(binding.root) {

        var item: ChargingStationFilterItemBean? = null
        var switchChanged: ((item: ChargingStationFilterItemBean, checked: Boolean) -> Unit)? = null

        init {
            binding.ivSwitch.setOnClickListener {
                // The reported new state is the inverse of the view's isSelected at click time.
                onSwitchToggled(it.isSelected)
            }
        }

        fun bind(item: ChargingStationFilterItemBean, isSelectTrue: Boolean ) {
            this.item = item
            binding.title.text = item.content
            binding.subTitle.text = item.description
            binding.ivSwitch.isChecked = isSelectTrue
        }

        private fun onSwitchToggled(selected: Boolean) {

            item?.let {
                // Before the first bind, item is null and clicks are ignored.
                switchChanged?.invoke(it, !selected)
            }

            item?.content?.let {
                // The event carries the item content and the new state; it is skipped when content
                // is null.
                ChargeStationEvent.FilterModified(it, !selected).record()
            }
        }
    }

    inner class GridViewViewHolder(
        context: Context,
        binding: ItemChargingStationFilterGroupBinding,
    ) : ViewHolder(binding.root) {

        /**
         * Starts expanded; bind does not reset it, so it stays with this holder rather than with
         * an item.
         */
        private var expand:Boolean = true

        private val title = binding.title
        private val description = binding.description
        private val gridView = binding.gridView
        private val showButton = binding.btnShow

        var selectedValueChanged: ((List<ChargingStationFilterSelectState>) -> Unit)? = null
        val adapter = ChargingStationFilterGridAdapter()

        init {
            // Two columns, with spacing converted from 5dp to pixels.
            gridView.layoutManager = GridLayoutManager(context, 2)
            gridView.adapter = adapter
            gridView.addItemDecoration(
                GridSpacingItemDecoration(
                    2,
                    ScreenUtils.dp2px(context, 5F),
                    false
                )
            )
            showButton.setOnClickListener { this@GridViewViewHolder.onExpandButtonClicked(binding,it) }

            adapter.selectedValueChanged = { values ->
                this.onGridSelectionChanged(values)
            }
        }

        private fun onExpandButtonClicked(binding: ItemChargingStationFilterGroupBinding, view: View) {
            expand = !expand
            // Collapsing hides the grid and the description but keeps the title visible.
            binding.gridView.visibility = if(expand) View.VISIBLE else View.GONE
            binding.description.visibility = if(expand) View.VISIBLE else View.GONE
            binding.btnShow.setImageResource(if(expand) DrawableResources3.ic_arrow_up else DrawableResources3.ic_arrow_down)
        }

        fun bind(item: ChargingStationFilterItemBean, selected: List<ChargingStationFilterSelectState>) {
            title.text = item.content
            description.text = item.description
            // The whole shared selection list is passed, and the grid adapter matches its own
            // options against it.
            adapter.updateData(item,selected)
        }

        private fun onGridSelectionChanged(values: List<ChargingStationFilterSelectState>){
            // Goes to the callback that onBindViewHolder sets, which merges the values and rebinds
            // this row.
            selectedValueChanged?.invoke(values)
        }

    }

    companion object {
        private const val TYPE_SWITCH = 0
        private const val TYPE_GRIDVIEW = 1
    }

}
