/*
 * Fetches a vehicle's preferred dealer from the repository in viewModelScope. The result is sent
 * to the UI as a single Success action that carries the dealer or null.
 */
package com.dordarex.whisperschina.home.garage.dealer

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.repository.preferreddealer.IPreferredDealerRepository
import com.dordarex.whisperschina.service.preferreddealer.bean.LOSDealer
import kotlinx.coroutines.launch

class PreferredDealerViewModel(
    private val preferredDealerRepository: IPreferredDealerRepository
) : BaseViewModel() {

    sealed class PreferredDealerQueryUiAction : UiAction {

        /**
         * The dealer is null when the repository returned no data.
         */
        data class Success(val dealer: LOSDealer?) : PreferredDealerQueryUiAction()
    }

    fun queryPreferredDealer(vin: String) {
        viewModelScope.launch {
            val resource = preferredDealerRepository.queryPreferredDealer(vin)
            // A null at either data level gives a null dealer. Success is still sent in that case,
            // so observers must handle a missing dealer.
            val dealer = resource.data?.data as LOSDealer?

            sendUiAction(PreferredDealerQueryUiAction.Success(dealer))
        }
    }
}
