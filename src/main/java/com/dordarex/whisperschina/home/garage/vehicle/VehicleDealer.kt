/*
 * Pairs a vehicle's optional showroom and after-sales dealers and derives their company names and
 * details at construction, null where the dealer is null.
 */
package com.dordarex.whisperschina.home.garage.vehicle

import com.dordarex.whisperschina.service.wvcs.model.Dealer
import com.dordarex.whisperschina.service.wvcs.model.DealerDetail
import com.dordarex.whisperschina.service.wvcs.model.getPreferredCompanyName

data class VehicleDealer(
    val showRoomDealer: Dealer?,
    val afterSalesDealer: Dealer?
) {
    /**
     * These body properties stay out of equals; copy recomputes them from the two dealers.
     */
    val showRoomCompanyName: String? = showRoomDealer?.getPreferredCompanyName()
    val afterSalesCompanyName: String? = afterSalesDealer?.getPreferredCompanyName()
    val showRoomDetails: DealerDetail? = showRoomDealer?.showroomDetails
    val afterSalesDetails: DealerDetail? = afterSalesDealer?.aftersalesDetails
}
