/*
 * Shows header, empty and vehicle rows in a RecyclerView, picking each holder from the item's
 * viewType. DiffUtil matches rows by type (and vehicles by VIN), then compares their contents with
 * equals. Clicks inside rows go out through four nullable listener properties that the owner sets;
 * the adapter itself never edits any item. After the owner changes a switch state, it calls
 * onEasyChargeSwitchStatusChanged or onVehicleEasyChargeSwitchStatusChanged(vin). These post a
 * string payload, so the payload bind redraws just that switch instead of rebinding the whole row.
 */
package com.dordarex.whisperschina.home.garage.wallbox.easycharge

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dordarex.whisperschina.R
import com.dordarex.whisperschina.databinding.ItemEasyChargeEmptyBinding
import com.dordarex.whisperschina.databinding.ItemEasyChargeHeaderBinding
import com.dordarex.whisperschina.databinding.ItemEasyChargeVehicleBinding
import com.dordarex.whisperschina.extensions.view.setLinkText

class EasyChargeVehicleListAdapter(
    private val styleForBinding: Boolean = false,
) :
    ListAdapter<EasyChargeItem, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<EasyChargeItem>() {
            /**
             * Different view types never match, and any two headers count as the same row. Two
             * vehicles match when their VINs are equal. Two empty items reach the last branch and
             * fail it, so the diff treats them as different rows.
             */
            override fun areItemsTheSame(oldItem: EasyChargeItem, newItem: EasyChargeItem): Boolean =
                if (oldItem.viewType() != newItem.viewType())
                    false
                else if (oldItem is EasyChargeHeaderItem)
                    true
                else ((oldItem is EasyChargeVehicleItem && newItem is EasyChargeVehicleItem) && oldItem.vehiclesInfo.vin == newItem.vehiclesInfo.vin)


            /**
             * For the vehicle data class this compares every constructor property, so a changed
             * isSwitchOn makes same-VIN items differ. If one instance is mutated in place and
             * reused, old and new compare equal and the diff sees no change.
             */
            override fun areContentsTheSame(oldItem: EasyChargeItem, newItem: EasyChargeItem): Boolean =
                oldItem == newItem
        }
    ) {

    // Receives the clicked view from the link text set up in the empty row.
    var onContactDealerButtonClickListener: ((View) -> Unit)? = null

    // Receives the header item and the toggle's new state; the adapter does not store that state
    // itself.
    var onHeaderToggleClickListener: ((EasyChargeHeaderItem, Boolean) -> Unit)? = null

    var onVehicleSwitchClickListener: ((EasyChargeVehicleItem, Boolean) -> Unit)? = null

    var onVehicleTextButtonClickListener: ((EasyChargeVehicleItem) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // Any value other than TYPE_HEADER or TYPE_EMPTY inflates a vehicle row.
        return when (viewType) {
            TYPE_HEADER -> {
                EasyChargeHeaderVH(
                    ItemEasyChargeHeaderBinding.inflate(layoutInflater, parent, false)
                )
            }

            TYPE_EMPTY -> {
                EasyChargeEmptyVH(
                    ItemEasyChargeEmptyBinding.inflate(layoutInflater, parent, false)
                )
            }

            else -> {
                EasyChargeVehicleVH(
                    ItemEasyChargeVehicleBinding.inflate(layoutInflater, parent, false)
                )
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType()
    }

    // The casts hold because each holder was created from the viewType of the item at this
    // position; a mismatched item type would throw ClassCastException.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is EasyChargeVehicleVH) {
            holder.bind(item as EasyChargeVehicleItem)
        } else if (holder is EasyChargeHeaderVH) {
            holder.bind(item as EasyChargeHeaderItem)
        } else if (holder is EasyChargeEmptyVH) {
            holder.bind(item as EasyChargeEmptyItem)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full rebind, and super routes it to the two-argument
        // onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }

        // Several notifies may be merged into one list, so every payload is handled. Each known
        // string updates only the switch, and the item type is checked again before use. Unknown
        // payloads do nothing, and no full rebind happens.
        payloads.forEach { payload ->
            if (payload == "onEasyChargeSwitchStatusChanged" && holder is EasyChargeHeaderVH) {
                val item = getItem(position)
                if (item is EasyChargeHeaderItem) {
                    holder.onEasyChargeSwitchStatusChanged(item)
                }
            } else if (payload == "onVehicleEasyChargeSwitchStatusChanged" && holder is EasyChargeVehicleVH) {
                val item = getItem(position)
                if (item is EasyChargeVehicleItem) {
                    holder.onVehicleEasyChargeSwitchStatusChanged(item)
                }
            }
        }
    }

    inner class EasyChargeVehicleVH(private val binding: ItemEasyChargeVehicleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val context = itemView.context

        init {
            // Clicks can arrive after the row was removed or while an update is pending, when the
            // position is NO_POSITION; such clicks are dropped.
            binding.followTable.onFollowButtonClickListener = { newState ->
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    handleVehicleSwitchClick(getItem(position), newState)
                }
            }
            binding.toggleTable.onLinkClickListener = View.OnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    handleVehicleTextButtonClick(getItem(position))
                }
            }
        }

        fun handleVehicleSwitchClick(item: EasyChargeItem, newState: Boolean) {
            onVehicleSwitchClickListener?.invoke(item as EasyChargeVehicleItem, newState)
        }

        fun handleVehicleTextButtonClick(item: EasyChargeItem) {
            onVehicleTextButtonClickListener?.invoke(item as EasyChargeVehicleItem)
        }

        /**
         * The follow table is used unless isRRVehicle is true and charging status is not enabled,
         * and a null telematic state counts as not enabled. For example, isRRVehicle true with
         * telematicState null shows the toggle table. In that case styleForBinding adds a second
         * description line under the VIN and hides the link.
         */
        fun bind(easyChargeItem: EasyChargeVehicleItem) {
            if (!easyChargeItem.isRRVehicle ||
                easyChargeItem.telematicState?.isChargingStatusEnabled == true
            ) {
                binding.toggleTable.isVisible = false
                binding.followTable.isVisible = true
                binding.followTable.setTitle(easyChargeItem.fullModelName ?: context.getString(R.string.easy_charge_unknown_model_name))
                binding.followTable.setDesc(easyChargeItem.vehiclesInfo.vin)
                onVehicleEasyChargeSwitchStatusChanged(easyChargeItem)
            } else {
                binding.toggleTable.isVisible = true
                binding.followTable.isVisible = false
                binding.toggleTable.setTitle(easyChargeItem.fullModelName ?: context.getString(R.string.easy_charge_unknown_model_name))
                binding.toggleTable.setDesc(
                    if (styleForBinding) {
                        easyChargeItem.vehiclesInfo.vin + "\n" +
                                context.getString(R.string.easy_charge_cdp_not_activated_desc)
                    } else
                        easyChargeItem.vehiclesInfo.vin
                )
                binding.toggleTable.setShowLink(!styleForBinding)
            }
        }

        fun onVehicleEasyChargeSwitchStatusChanged(item: EasyChargeVehicleItem) {
            // The follow view takes an integer state: 1 for on, 0 for off.
            binding.followTable.setFollowState(if (item.isSwitchOn) 1 else 0)
        }
    }

    inner class EasyChargeHeaderVH(private val binding: ItemEasyChargeHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The item is read from the current adapter position at click time, not captured at
            // bind, so it reflects the latest list.
            binding.easyChargeSwitch.onToggleClickListener = { state ->
                handleHeaderToggleClick(getItem(bindingAdapterPosition), state)
            }
        }

        private fun handleHeaderToggleClick(item: EasyChargeItem, newState: Boolean) {
            onHeaderToggleClickListener?.invoke(item as EasyChargeHeaderItem, newState)
        }

        fun bind(easyChargeItem: EasyChargeHeaderItem) {
            binding.divider.isVisible = easyChargeItem.showDivider
            onEasyChargeSwitchStatusChanged(easyChargeItem)
        }

        fun onEasyChargeSwitchStatusChanged(easyChargeItem: EasyChargeHeaderItem) {
            // Switch state comes from the header item's isEasyChargeOn, so rebinding after a list
            // change resets any toggle state the item does not reflect.
            if (easyChargeItem.isEasyChargeOn()) {
                binding.easyChargeSwitch.setToggleChecked(true)
            } else {
                binding.easyChargeSwitch.setToggleChecked(false)
            }
        }
    }

    inner class EasyChargeEmptyVH(private val binding: ItemEasyChargeEmptyBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val context = binding.root.context

        init {
            // The link text does not depend on any item, so it is set once when the holder is
            // created and bind has nothing to do.
            binding.emptyDesc.setLinkText(
                context.getString(R.string.easy_charge_empty_vehicle_desc_full),
                context.getString(R.string.easy_charge_empty_vehicle_desc_link)
            ) {
                onContactDealerButtonClickListener?.invoke(it)
            }
        }

        fun bind(easyChargeItem: EasyChargeEmptyItem) {

        }
    }

    // Targets position 0, so the header must be the first item in the list for this to update it.
    fun onEasyChargeSwitchStatusChanged() {
        notifyItemChanged(0, "onEasyChargeSwitchStatusChanged")
    }

    fun onVehicleEasyChargeSwitchStatusChanged(vin: String) {
        // Only the first vehicle with that VIN is updated; if no vehicle matches, nothing is
        // notified.
        val index = currentList.indexOfFirst { it is EasyChargeVehicleItem && it.vehiclesInfo.vin == vin }
        if (index != -1)
            notifyItemChanged(index, "onVehicleEasyChargeSwitchStatusChanged")
    }

    companion object {
        /**
         * These values must stay distinct and match what each item's viewType returns, since
         * getItemViewType and onCreateViewHolder rely on them.
         */
        const val TYPE_HEADER = 1
        const val TYPE_VEHICLE = 2
        const val TYPE_EMPTY = 3
    }

}
