/*
 * Implements the preferred-dealer module interface. Vehicle lookups come from the shared garage
 * store, and the send-to-car flag comes from the page-level store. Address formatting and back
 * navigation are passed on to extension functions. Nothing is cached here, so each call reads the
 * current state of those stores.
 */
package com.dordarex.whisperschina.home.garage.dealer

import androidx.fragment.app.Fragment
import com.dordarex.whisperschina.extensions.getFullAddress as wvcsFullAddress
import com.dordarex.whisperschina.feature.perferreddealer.IPreferredDealerModule
import com.dordarex.whisperschina.home.garage.dealer.backToPreferredDealerEntrance as navigateBackToPreferredDealerEntrance
import com.dordarex.whisperschina.service.wvcs.garageStore
import com.dordarex.whisperschina.service.wvcs.model.Address
import com.dordarex.whisperschina.store.PageLevelStore

class PreferredDealerModuleImpl : IPreferredDealerModule {

    /**
     * Returns the pair (aftersales, showroom) for the first vehicle whose vin matches. Both are
     * null if the vehicle list is null or no vehicle matches.
     */
    override fun getVehicleDealerNumber(vin: String): Pair<String?, String?> {
        val vehicles = garageStore.getVehicles()
        val targetVehicle = vehicles?.firstOrNull {
            it.vin == vin
        }

        return Pair(targetVehicle?.aftersalesDealerNumber, targetVehicle?.showroomDealerNumber)
    }

    /**
     * Looks up the vehicle by vin directly and returns the pair (modelName, modelCode). Both are
     * null when the lookup returns null.
     */
    override fun getVehicleInfo(vin: String): Pair<String?, String?> {
        val vehicles = garageStore.getVehicle(vin)

        return Pair(vehicles?.modelName, vehicles?.modelCode)
    }

    override fun isSendToCarStatusEnabled(): Boolean {
        // A null at any step of this chain yields false.
        return PageLevelStore.pageLevelBean?.contentDetail?.sendToCar?.isEnable() ?: false
    }

    /**
     * A null splitString falls back to a newline separator. A null address produces an empty
     * string.
     */
    override fun getFullAddress(address: Address?, needCountry: Boolean, splitString: String?): String =
        address?.wvcsFullAddress(needCountry, splitString ?: "\n").orEmpty()

    override fun backToPreferredDealerEntrance(fragment: Fragment) {
        // A new route object is created on each call.
        DealerNavigationRoute().navigateBackToPreferredDealerEntrance(fragment)
    }
}
