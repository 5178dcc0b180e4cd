/*
 * Turns a map coordinate into an address inside a coroutine and reports the outcome to the screen
 * as one of two UI actions: success with the address, or failure.
 */
package com.dordarex.whisperschina.home.garage.wallbox

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.home.garage.location.Geo2AddressUseCase
import com.dordarex.whisperschina.service.wccs.model.Geo2AddressBean
import com.dordarex.whisperschina.service.wvcs.model.LatLng
import kotlinx.coroutines.launch
import timber.log.Timber

class BindWallBoxSelectAddressViewModel(
    private val geo2AddressUseCase: Geo2AddressUseCase
) : BaseViewModel() {


    /**
     * Each call launches its own coroutine in viewModelScope, so overlapping calls can deliver
     * their actions in any order.
     */
    fun queryAddressByGeo(location: LatLng) {
        viewModelScope.launch {
            val geoLocation = geo2AddressUseCase.geo2address(location, 2)
            // A failed result stops here with the failure action, so the steps below only ever see
            // successful results.
            if (!geoLocation.isSuccess) {
                Timber.w("address resolution error: ${geoLocation.exception}")
                sendUiAction(BindWallBoxSelectAddressUiAction.Geo2AddressFailed)
                return@launch
            }
            val resultBean = geoLocation.data
            // A successful result can still have a null outer value or a null inner payload, and
            // either case goes to the failure branch.
            if (resultBean != null && resultBean.data != null) {
                val address = geoLocation.data?.data as Geo2AddressBean?
                Timber.w("address resolution success:, $address")
                if (address != null) {
                    sendUiAction(
                        BindWallBoxSelectAddressUiAction.Geo2AddressSuccessful(address)
                    )
                } else {
                    sendUiAction(BindWallBoxSelectAddressUiAction.Geo2AddressFailed)
                }
            } else {
                Timber.w("address resolution error: ${geoLocation.exception}")
                sendUiAction(BindWallBoxSelectAddressUiAction.Geo2AddressFailed)
            }

        }
    }

    /**
     * The failure action carries no detail because the cause is only written to the log.
     */
    sealed class BindWallBoxSelectAddressUiAction : UiAction {

        /**
         * This is not a data class, so two successes with equal addresses are still different
         * instances.
         */
        class Geo2AddressSuccessful(
            val address: Geo2AddressBean
        ) : BindWallBoxSelectAddressUiAction()

        data object Geo2AddressFailed : BindWallBoxSelectAddressUiAction()
    }


}
