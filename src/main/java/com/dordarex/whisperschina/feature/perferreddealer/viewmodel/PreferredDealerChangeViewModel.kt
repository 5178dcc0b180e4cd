/*
 * Loads the vehicle nickname and one dealer's name once, when the view model is created, and
 * exposes both as Compose state. The init block calls findDealer, which launches in
 * viewModelScope, so the work is cancelled with the view model. Both values read as empty until
 * the coroutine finishes.
 */
package com.dordarex.whisperschina.feature.perferreddealer.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope

import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.utilities.ext.onlyAlphabet
import com.dordarex.whisperschina.feature.perferreddealer.IPreferredDealerModule
import com.dordarex.whisperschina.repository.preferreddealer.IPreferredDealerRepository

import kotlinx.coroutines.launch

class PreferredDealerChangeViewModel(
    private val vin: String,
    private val dealerNo: String,
    private val preferredDealerRepository: IPreferredDealerRepository,
    private val moduleInterface: IPreferredDealerModule
) : BaseViewModel() {

    var vehicleNameState by mutableStateOf("")
    var dalerNameState by mutableStateOf("")

    init {
        findDealer()
    }

    private fun findDealer() {
        viewModelScope.launch {
            // The dealer is queried first, and the vehicle info is fetched only after that call
            // returns.
            val dealer = preferredDealerRepository.queryLOSDealer(dealerNo)
            val vehicleNickName = moduleInterface.getVehicleInfo(vin).first ?: ""
            // Latin-only names are padded with a space on each side
            vehicleNameState = if (vehicleNickName.onlyAlphabet()) " $vehicleNickName " else vehicleNickName
            // A dealer that is not found leaves the name empty rather than null.
            dalerNameState = dealer?.name ?: ""
        }
    }

}
