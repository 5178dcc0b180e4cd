/*
 * Functions a preferred dealer module offers other features: going back to the dealer list
 * overlay, per-VIN vehicle and dealer lookups, a send-to-car flag and address formatting.
 */
package com.dordarex.whisperschina.feature.perferreddealer

import androidx.fragment.app.Fragment

import com.dordarex.whisperschina.service.wvcs.model.Address

interface IPreferredDealerModule {
    /**
     * @description: 去首选经销商列表浮层界面
     * @param: fragment 当前页面 当前所属页面
     */
    fun backToPreferredDealerEntrance(fragment: Fragment)
    /**
     * Both VIN lookups give a pair whose parts may each be null.
     */
    fun getVehicleInfo(vin: String): Pair<String?, String?>
    fun getVehicleDealerNumber(vin: String): Pair<String?, String?>
    fun isSendToCarStatusEnabled(): Boolean
    fun getFullAddress(
        address: Address?,
        needCountry: Boolean,
        splitString: String?
    ): String
}
