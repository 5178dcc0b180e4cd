/*
 * Holds the shared view name for the garage vehicle detail screen.
 */
package com.dordarex.whisperschina.datatracking

class GarageViewCountLy{
    companion object{
        const val VEHICLE_DETAIL = "garage:vehicleDetail"
    }
}
