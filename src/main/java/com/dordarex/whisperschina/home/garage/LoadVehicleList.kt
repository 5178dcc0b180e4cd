/*
 * Exposes the view model's internal vehicle list fetch as a suspend extension.
 */
package com.dordarex.whisperschina.home.garage

suspend fun GarageViewModel.loadVehicleList() = (getVehicleListInternal())
