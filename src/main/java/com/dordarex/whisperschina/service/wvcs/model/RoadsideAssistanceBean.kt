/*
 * Groups a page URL, an image URL and a vehicle list, all nullable.
 */
package com.dordarex.whisperschina.service.wvcs.model

data class RoadsideAssistanceBean(
  val pageUrl: String?,
  val imageUrl: String?,
  val vehicleList: List<RoadsideAssistanceVehicleBean>?
)
