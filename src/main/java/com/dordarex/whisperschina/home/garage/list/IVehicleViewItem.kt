/*
 * Row models for the garage list: each row is a vehicle card wrapping a possibly null VehicleBean
 * or the add-vehicle entry, and viewType tells the adapter which layout to create.
 */
package com.dordarex.whisperschina.home.garage.list

import com.dordarex.whisperschina.service.wvcs.model.VehicleBean

sealed interface IVehicleViewItem {
    val viewType: Int

    companion object {
        const val viewTypeVehicle = 0

        const val viewTypeAddVehicle = 1
    }

    data class VehicleViewItem(val vehicle: VehicleBean?) : IVehicleViewItem {
        override val viewType: Int
            get() = IVehicleViewItem.viewTypeVehicle
    }

    object AddVehicleViewItem : IVehicleViewItem {
        override val viewType: Int
            get() = IVehicleViewItem.viewTypeAddVehicle

    }
}
