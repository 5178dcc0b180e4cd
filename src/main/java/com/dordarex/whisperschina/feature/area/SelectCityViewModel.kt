/*
 * Holds the area data for a city picker and the province and city codes currently chosen.
 * getAllArea loads the data from the repository into a StateFlow and sends UI actions for start,
 * success or failure. The select and init methods only store codes.
 */
package com.dordarex.whisperschina.feature.area

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.repository.area.IAreaRepository
import com.dordarex.whisperschina.service.cwus.bean.Area
import com.dordarex.whisperschina.service.cwus.bean.City
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SelectCityViewModel(private val areaRepository: IAreaRepository) : BaseViewModel() {

    private val _areaData = MutableStateFlow<Area?>(null)
    val areaData: StateFlow<Area?> = _areaData.asStateFlow()

    var provinceCode: String? = null
    var cityCode: String? = null

    fun getAllArea() {
        // Data that is already loaded is never refetched, while a failed load leaves it null so
        // the next call retries.
        if (_areaData.value != null) return
        viewModelScope.launch {
            sendUiAction(SelectCityUiAction.AreaStartLoading)
            val result = areaRepository.getArea()
            if (result.isSuccess) {
                // The inner data may be null even on success; a later call then loads again.
                _areaData.value = result.data?.data
                sendUiAction(SelectCityUiAction.AreaLoadSuccess)
            } else {
                sendUiAction(SelectCityUiAction.AreaLoadFailed(result.errorMsg))
            }
        }
    }

    fun selectCity(city: City?) {
        // A null city clears the stored code.
        cityCode = city?.code
    }

    fun selectProvince(province: City?) {
        provinceCode = province?.code
    }

    /**
     * Null arguments clear the matching code.
     */
    fun setInitCityCodes(provinceCode: String?, cityCode: String?) {
        this.provinceCode = provinceCode
        this.cityCode = cityCode
    }

    /**
     * Each load sends AreaStartLoading, then AreaLoadSuccess or AreaLoadFailed with the
     * repository's error message.
     */
    sealed class SelectCityUiAction: UiAction {
        data object AreaStartLoading: SelectCityUiAction()
        data class AreaLoadFailed(val message: String): SelectCityUiAction()
        data object AreaLoadSuccess: SelectCityUiAction()

    }



}
