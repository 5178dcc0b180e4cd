/*
 * Backs the vehicle cover screens by loading the garage's vehicles, tracking which one is
 * selected, and registering or deleting its cover image through the garage repository. Each
 * network call runs in viewModelScope, records an analytics event where it changes a cover, and
 * reports its outcome as a VehicleCoverAction through sendUiAction. The state these methods share
 * is vehicleList, selectVehicleSetCoverIndex and fromVehicleDetail, read through currentVehicle.
 * Calling setEntryFromDetail before fetchVehicleList makes the list hold only that vehicle and
 * skips the repository fetch.
 */
package com.dordarex.whisperschina.home.garage.cover

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.common.countly.GarageEvent
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.repository.garage.IGarageRepository
import com.dordarex.whisperschina.service.wvcs.model.DeleteCoverImageRequest
import com.dordarex.whisperschina.service.wvcs.model.RegisterCoverImageRequest
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean
import com.dordarex.whisperschina.service.wvcs.model.VehicleCoverImageBean
import kotlinx.coroutines.launch

class VehicleCoverViewModel(private val garageRepository: IGarageRepository) : BaseViewModel() {


    /**
     * Actions are emitted through sendUiAction for the UI to observe; the Success and Fail pairs
     * report the result of a repository call.
     */
    sealed class VehicleCoverAction : UiAction {
        data class FetchVehicle(val vehicle: VehicleBean) : VehicleCoverAction()
        data class FetchVehicleListSuccess(val list: List<VehicleBean>) : VehicleCoverAction()
        data class SaveCover(val bitmap: Bitmap) : VehicleCoverAction()
        data class ShowSelectPhotoDialog(val vehicle: VehicleBean) : VehicleCoverAction()
        data class ShowDeleteDialog(val vehicle: VehicleBean) : VehicleCoverAction()

        data class RegisterSuccess(val vin: String) : VehicleCoverAction()
        object RegisterFail : VehicleCoverAction()
        data class DeleteSuccess(val vin: String?) : VehicleCoverAction()
        object DeleteFail : VehicleCoverAction()
        object ShowSelectVehicleUploadDialog : VehicleCoverAction()

        data class RegisterSuccessFromActivityResult(val vin: String) : VehicleCoverAction()
    }

    /**
     * 注册车辆封面照片
     * */
    fun registerCover(vin: String, imageName: String, inGarageHome: Boolean = false) {
        val request = RegisterCoverImageRequest(
            vin = vin,
            imageName = imageName,
        )
        viewModelScope.launch {
            // The event is recorded after the call whatever its outcome, with errorID taken from
            // the response's error code.
            val response = garageRepository.registerCoverImage(request, vin)
            // This is the selected list entry, which need not be the vehicle whose vin was passed
            // in.
            val vehicle = currentVehicle
            // The entrance is "Carousel" when inGarageHome is true, otherwise "Vehicle detail".
            GarageEvent.CDPEvent.UploadVehiclePicture(
                viewName = "garage:cropCover",
                eventEffect = "Confirm to upload and save cover",
                errorID = response.errorCode()?.toString(),
                entrance = if (inGarageHome) "Carousel" else "Vehicle detail",
                vehicle = vehicle,
                recordVin = true,
            ).record()
            if (response.isSuccess) {
                val data = response.data?.data as? VehicleCoverImageBean
                if (data != null) {
                    // The matching bean is updated in place, so later reads of vehicleList see the
                    // new URL and id. If data is null or the vin is not in the list, nothing is
                    // updated but RegisterSuccess is still sent.
                    val vehicle = vehicleList.firstOrNull { it.vin == vin }
                    if (vehicle != null) {
                        vehicle.coverImageUrl = data.coverImageUrl
                        vehicle.coverImageId = data.imageId
                    }
                }
                sendUiAction(VehicleCoverAction.RegisterSuccess(vin))
            } else {
                sendUiAction(VehicleCoverAction.RegisterFail)
            }
        }
    }

    fun removeCover(vin: String, coverImageId: String, inGarageHome: Boolean = false) {
        val request = DeleteCoverImageRequest(
            vin = vin,
            imageId = coverImageId
        )
        viewModelScope.launch {
            val response = garageRepository.deleteCoverImage(request, vin)
            val vehicle = currentVehicle
            GarageEvent.CDPEvent.UploadVehiclePicture(
                viewName = "garage:deleteCoverPopup",
                eventEffect = "Confirm to delete cover",
                errorID = response.errorCode()?.toString(),
                entrance = if (inGarageHome) "Carousel" else "Vehicle detail",
                vehicle = vehicle,
                recordVin = true,
            ).record()
            if (response.isSuccess) {
                // The list entry's cover fields are left unchanged here.
                sendUiAction(VehicleCoverAction.DeleteSuccess(vin))
            } else {
                sendUiAction(VehicleCoverAction.DeleteFail)
            }
        }
    }

    /**
     * Page position of the card list, kept apart from selectVehicleSetCoverIndex, so it has no
     * effect on currentVehicle.
     */
    private var vehicleCardIndex = 0

    var selectVehicleSetCoverIndex = 0

    fun changeCoverVehiclePageIndex(index: Int) {
        selectVehicleSetCoverIndex = index
    }


    var vehicleList: List<VehicleBean> = emptyList()
        private set

    var tempSaveCardBitmap: Bitmap? = null

    var photoPathForCamera: String? = null

    fun fetchVehicle(vin: String) {
        viewModelScope.launch {
            val response = garageRepository.getVehicles()
            if (response.isSuccess) {
                // Data that is not a List yields an empty list. The list is replaced even when the
                // vin is absent, and in that case no action is sent.
                vehicleList = response.data?.data as? List<VehicleBean> ?: emptyList()
                val vehicle = vehicleList.firstOrNull { it.vin == vin }
                if (vehicle != null) {
                    sendUiAction(VehicleCoverAction.FetchVehicle(vehicle = vehicle))
                }
            }
        }
    }

    fun fetchVehicleList() {
        viewModelScope.launch {
            // From detail, this emits only the stored vehicle with no network call and leaves
            // vehicleList as it is. It emits nothing if the list is empty.
            if (fromVehicleDetail) {
                val vehicle = currentVehicle
                if (vehicle != null) {
                    sendUiAction(VehicleCoverAction.FetchVehicleListSuccess(list = listOf(vehicle)))
                }
                return@launch
            }
            val response = garageRepository.getVehicles()
            if (response.isSuccess) {
                vehicleList = response.data?.data as? List<VehicleBean> ?: emptyList()
                sendUiAction(VehicleCoverAction.FetchVehicleListSuccess(vehicleList))
            }
        }
    }

    fun findVehicle(vin: String): VehicleBean? {
        // Reads the repository's cache, not vehicleList; the result is null if the cache is null
        // or no vin matches.
        val garageList = garageRepository.getCachedVehicles()
        return garageList?.firstOrNull { it.vin == vin }
    }

    /**
     * For example, with three vehicles and index 5, getOrNull returns null and the first vehicle
     * is used; an empty list gives null.
     */
    val currentVehicle get() = vehicleList.getOrNull(selectVehicleSetCoverIndex) ?: vehicleList.getOrNull(0)

    fun onRegisterCoverSuccess(vin: String) {
        viewModelScope.launch {
            // A separate action lets the UI tell a result coming back from another activity apart
            // from one produced by registerCover.
            sendUiAction(VehicleCoverAction.RegisterSuccessFromActivityResult(vin))
        }
    }


    fun sendCoverSettingAction(action: VehicleCoverAction) {
        viewModelScope.launch {
            sendUiAction(action)
        }
    }

    /**
     * Set by setEntryFromAdd and setEntryFromDetail, this decides which path fetchVehicleList
     * takes.
     */
    private var fromVehicleDetail = false
    val isFromVehicleDetail get() = fromVehicleDetail

    fun setEntryFromAdd() {
        // vehicleList is not cleared here; the next fetchVehicleList replaces it from the
        // repository.
        fromVehicleDetail = false
    }

    /**
     * Replaces the list with this single vehicle and resets the index, so currentVehicle
     * returns it.
     */
    fun setEntryFromDetail(vehicleBean: VehicleBean) {
        vehicleList = arrayListOf(vehicleBean)
        selectVehicleSetCoverIndex = 0
        fromVehicleDetail = true
    }

    fun getVehicleCardListIndex(): Int {
        return vehicleCardIndex
    }

    fun vehicleCardListPageChanged(index: Int) {
        vehicleCardIndex = index
    }
}
