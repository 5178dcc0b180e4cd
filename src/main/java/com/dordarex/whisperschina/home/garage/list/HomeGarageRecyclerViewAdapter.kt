/*
 * Shows the garage list as vehicle cards and add-vehicle entries, using ListAdapter with a
 * DiffUtil callback keyed on vin. Card clicks go through the view holder, which looks up the
 * current item by bindingAdapterPosition and hands its vehicle to the public callback fields.
 * Partial refreshes use string payloads: the recall, telematic and LSC methods mark every row,
 * onVehicleCoverChanged marks only the row with a matching vin, and the payload bind calls the
 * matching card update instead of a full bind.
 */
package com.dordarex.whisperschina.home.garage.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dordarex.whisperschina.databinding.ItemGarageAddVehicleBinding
import com.dordarex.whisperschina.databinding.ItemGarageFragmentListBinding
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean
import timber.log.Timber

class HomeGarageRecyclerViewAdapter :
    ListAdapter<IVehicleViewItem, RecyclerView.ViewHolder>(itemCallback) {
    /**
     * Callbacks set by the owner; while null, the matching click does nothing.
     */
    var addVehicleClick: (() -> Unit)? = null
    /**
     * The Int is the row's bindingAdapterPosition at click time.
     */
    var onItemClick: ((Int, VehicleBean) -> Unit)? = null
    var onHealthClick: ((VehicleBean) -> Unit)? = null
    var onTelematicStateClick: ((VehicleBean) -> Unit)? = null
    var onRecallClick: ((VehicleBean) -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        Timber.d("onBindViewHolder $position, $payloads")
        // The DiffUtil callback defines no change payload, so rows changed by a submitted list
        // always come here as a full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        // Add-vehicle rows have nothing to refresh, so payloads for them are ignored.
        if (holder is VehicleViewHolder) {
            payloads.forEach {
                // Several payloads can arrive merged for one row, e.g. LSC and recall together,
                // and each runs its own card update; rows without a vehicle skip them.
                val vehicle = (getItem(position) as? IVehicleViewItem.VehicleViewItem)?.vehicle
                vehicle ?: return@forEach
                if (it == PAYLOAD_ON_LSC_STATE_CHANGED) {
                    holder.onLSCStateChanged(vehicle)
                }else if(it == PAYLOAD_ON_TELEMATIC_STATE_CHANGED){
                    holder.onTelematicStateChanged(vehicle)
                }else if(it == PAYLOAD_ON_VEHICLE_COVER_CHANGED){
                    holder.onVehicleCoverChanged(vehicle)
                }else if(it == PAYLOAD_ON_RECALL_CHANGED){
                    holder.onRecallChanged(vehicle)
                }
            }
        }
    }

    /**
     * Add-vehicle holders have no data to bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VehicleViewHolder) {
            val item = getItem(position)
            if (item is IVehicleViewItem.VehicleViewItem) {
                item.vehicle?.let {
                    holder.bind(it)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Unknown view types fall back to the vehicle card layout.
        return when (viewType) {
            IVehicleViewItem.viewTypeVehicle -> {
                VehicleViewHolder(
                    ItemGarageFragmentListBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            IVehicleViewItem.viewTypeAddVehicle -> {
                AddVehicleViewHolder(
                    ItemGarageAddVehicleBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            else -> {
                VehicleViewHolder(
                    ItemGarageFragmentListBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    inner class AddVehicleViewHolder(binding: ItemGarageAddVehicleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Both the button and the whole row trigger the same addVehicleClick callback.
         */
        init {
            binding.addVehicleBtn.setOnClickListener { handleAddButtonClick(this@HomeGarageRecyclerViewAdapter, it) }
            binding.root.setOnClickListener { handleRootClick(this@HomeGarageRecyclerViewAdapter, it) }
        }

        private fun handleRootClick(adapter: HomeGarageRecyclerViewAdapter, view: View) {
            adapter.addVehicleClick?.invoke()
        }

        private fun handleAddButtonClick(adapter: HomeGarageRecyclerViewAdapter, view: View) {
            adapter.addVehicleClick?.invoke()
        }
    }

    inner class VehicleViewHolder(
        binding: ItemGarageFragmentListBinding,
    ) : RecyclerView.ViewHolder(
        binding.root
    ) {
        private val cardView: VehicleCardView = binding.vehicleCard

        /**
         * Listeners are set once per holder and resolve the item at click time rather than
         * capturing a vehicle, so a recycled holder reports the row it now shows.
         */
        init {
            cardView.onCardClick = { notifyItemClick(this, this@HomeGarageRecyclerViewAdapter) }
            cardView.onHealthClick = { notifyHealthClick(this, this@HomeGarageRecyclerViewAdapter) }
            cardView.onTelematicStateClick = { notifyTelematicStateClick(this, this@HomeGarageRecyclerViewAdapter) }
            cardView.onRecallClick = { notifyRecallClick(this, this@HomeGarageRecyclerViewAdapter) }
        }

        private fun notifyHealthClick(
            holder: VehicleViewHolder,
            adapter: HomeGarageRecyclerViewAdapter
        ) {
            // bindingAdapterPosition is -1 while the holder is not bound to a row; this check
            // drops such clicks and any position past currentList.
            val position = holder.bindingAdapterPosition
            if (position >= adapter.currentList.size || position < 0) {
                return
            }

            (adapter.getItem(position) as? IVehicleViewItem.VehicleViewItem)?.let {
                if (it.vehicle == null) {
                    return
                }
                adapter.onHealthClick?.invoke(it.vehicle)
            }
        }

        private fun notifyTelematicStateClick(
            holder: VehicleViewHolder,
            adapter: HomeGarageRecyclerViewAdapter
        ){
            val position = holder.bindingAdapterPosition
            if (position >= adapter.currentList.size || position < 0) {
                return
            }

            (adapter.getItem(position) as? IVehicleViewItem.VehicleViewItem)?.let {
                if (it.vehicle == null) {
                    return
                }
                adapter.onTelematicStateClick?.invoke(it.vehicle)
            }
        }

        private fun notifyRecallClick(
            holder: VehicleViewHolder,
            adapter: HomeGarageRecyclerViewAdapter
        ){
            val position = holder.bindingAdapterPosition
            if (position >= adapter.currentList.size || position < 0) {
                return
            }

            (adapter.getItem(position) as? IVehicleViewItem.VehicleViewItem)?.let {
                if (it.vehicle == null) {
                    return
                }
                adapter.onRecallClick?.invoke(it.vehicle)
            }
        }

        private fun notifyItemClick(
            holder: VehicleViewHolder,
            adapter: HomeGarageRecyclerViewAdapter,
        ) {
            val position = holder.bindingAdapterPosition
            if (position >= adapter.currentList.size || position < 0) {
                return
            }

            (adapter.getItem(position) as? IVehicleViewItem.VehicleViewItem)?.let {
                if (it.vehicle == null) {
                    return
                }
                // Only the card click passes the position, e.g. the third row gives 2.
                adapter.onItemClick?.invoke(position, it.vehicle)
            }
        }

        fun bind(item: VehicleBean) {
            cardView.bind(item)
        }

        fun onLSCStateChanged(vehicle: VehicleBean) {
            cardView.onLSCStateChanged(vehicle)
        }

        fun onTelematicStateChanged(vehicle: VehicleBean){
            cardView.onTelematicStateChanged(vehicle)
        }

        fun onVehicleCoverChanged(vehicle: VehicleBean){
            cardView.onVehicleCoverChanged(vehicle)
        }

        fun onRecallChanged(vehicle: VehicleBean){
            cardView.onReCallChanged(vehicle)
        }
    }

    companion object {
        private const val PAYLOAD_ON_LSC_STATE_CHANGED = "onLSCStateChanged"
        private const val PAYLOAD_ON_TELEMATIC_STATE_CHANGED = "onTelematicStateChanged"
        private const val PAYLOAD_ON_VEHICLE_COVER_CHANGED = "onVehicleCoverChanged"
        private const val PAYLOAD_ON_RECALL_CHANGED = "onRecallChanged"

        /**
         * Rows match when they share a view type and, for vehicles, the same vin; two add rows
         * always match. Contents are compared through the vehicle's equals, and any difference
         * causes a full rebind.
         */
        val itemCallback = object : DiffUtil.ItemCallback<IVehicleViewItem>() {
            override fun areItemsTheSame(
                oldItem: IVehicleViewItem,
                newItem: IVehicleViewItem
            ): Boolean {
                if (oldItem.viewType != newItem.viewType) {
                    return false
                }
                if (oldItem is IVehicleViewItem.VehicleViewItem && newItem is IVehicleViewItem.VehicleViewItem) {
                    return oldItem.vehicle?.vin == newItem.vehicle?.vin
                }
                return true
            }

            override fun areContentsTheSame(
                oldItem: IVehicleViewItem,
                newItem: IVehicleViewItem
            ): Boolean {
                if (oldItem.viewType != newItem.viewType) {
                    return false
                }
                if (oldItem is IVehicleViewItem.VehicleViewItem && newItem is IVehicleViewItem.VehicleViewItem) {
                    return oldItem.vehicle == newItem.vehicle
                }

                return true
            }

        }
    }

    fun onLSCStateChanged() {
        // Notifies every row, including add rows, which ignore the payload.
        for (index in 0 until itemCount) {
            notifyItemChanged(index, PAYLOAD_ON_LSC_STATE_CHANGED)
        }
    }

    fun onVehicleCoverChanged(vin: String){
        // Only the first row with that vin is refreshed; -1 means no row has it and nothing is
        // notified.
        val index = this.currentList.indexOfFirst {
            it is IVehicleViewItem.VehicleViewItem && it.vehicle?.vin == vin
        }
        if(index == -1){
            return
        }
        notifyItemChanged(index,PAYLOAD_ON_VEHICLE_COVER_CHANGED)
    }


    override fun submitList(list: MutableList<IVehicleViewItem>?) {
        // Only forwards to ListAdapter, which diffs the new list against currentList before
        // updating rows.
        super.submitList(list)
    }

    fun onRecallChanged() {
        for (index in 0 until itemCount) {
            notifyItemChanged(index, PAYLOAD_ON_RECALL_CHANGED)
        }
    }
    fun onTelematicStateChanged(){
        for (index in 0 until itemCount){
            notifyItemChanged(index, PAYLOAD_ON_TELEMATIC_STATE_CHANGED)
        }
    }

    /**
     * currentList is read-only, so the row is removed from a copy that is then submitted; e.g.
     * [V1, V2, Add] with position 1 submits [V1, Add], and an out-of-range position changes
     * nothing.
     */
    fun removeVehicle(position: Int) = this.currentList.toMutableList().run {
        if (position < 0 || position >= this.size) {
            return@run
        }
        this.removeAt(position)
        submitList(this)
    }
}
