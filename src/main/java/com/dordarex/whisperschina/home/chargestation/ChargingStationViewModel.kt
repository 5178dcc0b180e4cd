/*
 * Binds the charge-station base view model to this package, passing both constructor dependencies
 * straight through and overriding the same-named properties with them.
 */
package com.dordarex.whisperschina.home.chargestation

import com.dordarex.whisperschina.home.garage.chargingstation.ChargeStationBaseViewModel
import com.dordarex.whisperschina.localstorage.ILocalStorage
import com.dordarex.whisperschina.network.service.ICommonCompositeService

class ChargingStationViewModel(
    override val ccService: ICommonCompositeService,
    override val localStorage: ILocalStorage
) : ChargeStationBaseViewModel(ccService, localStorage)
