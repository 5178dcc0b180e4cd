/*
 * Shows roadside-assistance vehicles in a RecyclerView, one row per vehicle with its model name
 * and VIN. Callers replace the whole list through setValues, which clears the backing list, copies
 * the new items in and redraws every row, so no partial updates or animations happen.
 */
package com.dordarex.whisperschina.home.garage.rsa

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dordarex.whisperschina.databinding.ItemRsaFragmentCarListBinding
import com.dordarex.whisperschina.service.wvcs.model.RoadsideAssistanceVehicleBean

class RSARecyclerViewAdapter : RecyclerView.Adapter<RSARecyclerViewAdapter.ViewHolder>() {
    val vehicles = mutableListOf<RoadsideAssistanceVehicleBean>()

    override fun getItemCount() = vehicles.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getOrNull leaves the row unchanged when position is past the end of the list, instead of
        // throwing.
        val vehicle = vehicles.getOrNull(position) ?: return

        holder.mode.text = vehicle.fullModelName
        holder.vin.text = vehicle.vin
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemRsaFragmentCarListBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    inner class ViewHolder(binding: ItemRsaFragmentCarListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val mode: TextView = binding.mode
        val vin: TextView = binding.vin

    }

    fun setValues(latestVehicles: List<RoadsideAssistanceVehicleBean>) {
        vehicles.clear()
        vehicles.addAll(latestVehicles)
        notifyDataSetChanged()
    }
}
