/*
 * Builds a map of analytics segments from a detail. Model name and code are added when present,
 * and three flags switch the brochure, hashed opportunity ID and bespoke segments on or off.
 */
@file:JvmName("VehicleOrderEntranceViewModelKt")

package com.dordarex.whisperschina.home.garage.order.detail

import com.dordarex.whisperschina.extensions.getOpportunityIdSHA256
import com.dordarex.whisperschina.service.wvcs.model.FutureCollectionDetail
import java.util.HashMap

fun FutureCollectionDetail.countlySegment(
  digitalBrochTagSegment: Boolean = true,
  opportunityIDSegment: Boolean = true,
  bespokeSegment: Boolean = true,
): HashMap<String, String> {
  val result = hashMapOf<String, String>()
  modelName?.let {
    result["modelName"] = it
  }
  vehicleModelCode?.let {
    result["modelCode"] = it
  }
  if (digitalBrochTagSegment) {
    result["digitalBrochTag"] = if (digitalBrochureStatus == true) "yes" else "no"
  }
  if (opportunityIDSegment) {
    getOpportunityIdSHA256()?.let {
      result["OpportunityID"] = it
    }
  }
  if (bespokeSegment) {
    // Only an exact, case-sensitive match on Bespoke gives yes; null or any other value gives no.
    result["bespoke"] = if (optionType == "Bespoke") "yes" else "no"
  }
  return result
}
