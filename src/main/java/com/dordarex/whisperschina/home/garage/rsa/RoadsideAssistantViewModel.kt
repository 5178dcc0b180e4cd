/*
 * Loads roadside assistance data and exposes it as LiveData. fetchInfo runs two requests at once
 * in viewModelScope. One sets the vehicle list, image URL, page URL and view state. The other
 * stores the RSA hotline for the region. The loading flag stays true until both requests finish.
 */
package com.dordarex.whisperschina.home.garage.rsa

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.dordarex.whisperschina.common.Region
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.GlobalUiAction
import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.home.garage.GarageFeatureManager
import com.dordarex.whisperschina.repository.garage.IGarageRepository
import com.dordarex.whisperschina.repository.hotline.IHotLineRepository
import com.dordarex.whisperschina.service.wccs.request.HotLineType
import com.dordarex.whisperschina.service.wvcs.model.RoadsideAssistanceBean
import com.dordarex.whisperschina.service.wvcs.model.RoadsideAssistanceVehicleBean

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

import androidx.lifecycle.MutableLiveData

class RoadsideAssistantViewModel(
	val vin: String?,
	val region: Region,
	private val garageRepository: IGarageRepository,
	private val hotlineRepository: IHotLineRepository,
) : BaseViewModel() {

	private val _vehicleList = MutableLiveData<List<RoadsideAssistanceVehicleBean>>()
	val vehicleList: LiveData<List<RoadsideAssistanceVehicleBean>> = _vehicleList

	private val _loading = MutableLiveData<Boolean>(false)
	val loading: LiveData<Boolean> = _loading

	private val _viewState = MutableLiveData<ViewLoadStatus>(ViewLoadStatus.IDLE)
	val viewState: LiveData<ViewLoadStatus> = _viewState

	// 图片URL
	private val _imageUrl = MutableLiveData<String?>(null)
	val imageUrl: LiveData<String?> = _imageUrl

	var hotline: String = ""

	var pageUrl: String = ""

	/**
	 * retry only decides whether a failure also shows an error toast; the view state becomes ERROR
	 * in either case.
	 */
	fun fetchInfo(retry: Boolean = false) {
		viewModelScope.launch {

			_loading.postValue(true)
			listOf(
				async {
					queryRoadsideAssistance(retry)
				}, async {
					// hotline and pageUrl are plain fields, not LiveData, so observers should read
					// them once loading turns false.
					hotline = hotlineRepository.queryHotLine(HotLineType.RSA, region.toString())
				}
			).awaitAll()

			_loading.postValue(false)
		}
	}

	private suspend fun queryRoadsideAssistance(retry: Boolean) {
		val result = garageRepository.queryRoadsideAssistance()

		if (result.isSuccess) {

			val data: RoadsideAssistanceBean? = result.data?.data

			// Without a pageUrl in the response, this falls back to GarageFeatureManager's URL,
			// and then to an empty string.
			pageUrl = data?.pageUrl ?: GarageFeatureManager.roadsideServiceUrl().orEmpty()

			var vehicleList = data?.vehicleList ?: listOf()
			// With a vin, only the matching entries are kept; for example, three vehicles with one
			// match leave one. A null vin keeps the whole list.
			if (vin != null) {
				vehicleList = vehicleList.filter { it.vin == vin }
			}
			// value is set directly because this coroutine runs on viewModelScope's main
			// dispatcher.
			_vehicleList.value = vehicleList

			// 存储图片URL
			_imageUrl.value = data?.imageUrl

			_viewState.value = ViewLoadStatus.SUCCESS
		} else {
			_viewState.value = ViewLoadStatus.ERROR
			if (retry) {
				sendUiAction(GlobalUiAction.ShowErrorToast(message = result.errorMsg))
			}
		}

	}

}
