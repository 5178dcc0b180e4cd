/*
 * Drives the garage screen for the single vehicle whose vin is passed in, building on
 * BaseVehicleViewModel, which supplies the loaded vehicle, fetchVehicle and sendUiAction. Each
 * public method starts a coroutine in viewModelScope, calls a repository or service, and reports
 * the result in one of three ways: LiveData (recall, order id), StateFlows (gift status, tooltip)
 * or one-shot UiAction objects (invitation, removal, album). Two private tooltip flags are merged
 * in init into showWhatNewToolTip. Each flag is raised only while its "already shown" key in local
 * storage is not true. setTooltipAsRead writes those keys, while dismissWhatNewTooltip only lowers
 * the flags.
 */
package com.dordarex.whisperschina.home.garage.vehicle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.common.countly.GarageEvent
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.home.garage.jointaccount.LmmManager
import com.dordarex.whisperschina.localstorage.ILocalStorage
import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.repository.garage.IGarageRepository
import com.dordarex.whisperschina.repository.recall.IRecallRepository
import com.dordarex.whisperschina.service.wcontentcs.IWContentCSRemoteDataSource
import com.dordarex.whisperschina.service.wcontentcs.model.VehicleCDGiftStatus
import com.dordarex.whisperschina.service.wics.IInvitationCompositeService
import com.dordarex.whisperschina.service.wics.invitationStore
import com.dordarex.whisperschina.service.wvcs.IDealerService
import com.dordarex.whisperschina.service.wvcs.getGarageStore
import com.dordarex.whisperschina.service.wvcs.model.AlbumImage
import com.dordarex.whisperschina.service.wvcs.model.DeleteAlbumImagesRequest
import com.dordarex.whisperschina.service.wvcs.model.QueryAlbumImagesRequest
import com.dordarex.whisperschina.service.wvcs.model.UnionState
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class VehicleViewModel(
    private val vin: String,
    garageRepository: IGarageRepository,
    private val dealerService: IDealerService,
    private val invitationCompositeService: IInvitationCompositeService,
    private val recallRepository: IRecallRepository,
    private val localStorage: ILocalStorage,
    private val contentCompositeService: IWContentCSRemoteDataSource
) : BaseVehicleViewModel(vin, garageRepository, dealerService) {

    /**
     * Posted from a coroutine. It is true only when the recall query succeeds and returns a
     * non-empty recall id list for this vin, and false on failure or when nothing matches.
     */
    private val _recallExist: MutableLiveData<Boolean> = MutableLiveData()
    val recallExist: LiveData<Boolean> = _recallExist

    // 车辆订单信息
    private val _opportunityId = MutableLiveData<String?>()
    /**
     * Set only on a successful order query, to null when the response has no opportunityId. A
     * failed query leaves the previous value.
     */
    val opportunityId: LiveData<String?> = _opportunityId

    /**
     * Null until queryCDGiftStatus succeeds. A success without a status writes null back.
     */
    private var _vehicleCDGiftStatus = MutableStateFlow<VehicleCDGiftStatus?>(null)
    val vehicleCDGiftStatus = _vehicleCDGiftStatus.asStateFlow()

    /**
     * Derived only through the combine in init, so writers change the two source flags below
     * instead of this one.
     */
    private val _showWhatNewToolTip = MutableStateFlow(false)
    val showWhatNewToolTip: StateFlow<Boolean> = _showWhatNewToolTip.asStateFlow()

    /**
     * Source flags for the CD gift tip and the order journey tip. Either one being true shows the
     * merged tooltip.
     */
    private val _showCDGiftToolTip = MutableStateFlow(false)
    private val _showJourneyTooltip = MutableStateFlow(false)

    init {
        // Both sources start false, so the merged flag starts false and then follows them. For
        // example, journey true and gift false gives true, and both false gives false. The
        // collection lives as long as viewModelScope.
        combine(_showJourneyTooltip, _showCDGiftToolTip) { journeyTip, cdGiftTip ->
            journeyTip || cdGiftTip
        }.onEach {
            _showWhatNewToolTip.value = it
        }.launchIn(viewModelScope)
    }

    /**
     * A failed refresh is silent. Callers read the state afterwards from getGarageStore() rather
     * than from this result.
     */
    private suspend fun fetchTelematicStates() {
        val result = garageRepository.getTelematicStates()
        if (!result.isSuccess) return
        sendUiAction(VehicleMainViewModel.VehicleUIAction.TelematicSuccess)
    }

    // 查询车辆订单信息
    fun queryVehicleOrder() {
        viewModelScope.launch {
            val result = garageRepository.queryVehicleOrder(vin)
            if (result.isSuccess) {
                val orderData = result.data?.data
                _opportunityId.postValue(orderData?.opportunityId)
                // The stored value counts only when it equals true. A missing or any other value
                // is treated as not yet shown.
                val orderTipHasShow = localStorage.getParam("vehicle_order_journey_tip_is_show", false) == true
                // Only ever raises the journey tip, so a later order without an id does not lower
                // a tip that is already up.
                if (orderData?.opportunityId != null && !orderTipHasShow) {
                    _showJourneyTooltip.value = true
                }
            }
        }
    }

    fun getRecall() {
        viewModelScope.launch {
            val result = recallRepository.queryRecallList(listOf(vin))
            if (result.isSuccess) {
                val recallList = result.data?.data ?: listOf()
                // The response is still filtered by vin even though only one vin is sent. A null
                // list or a missing entry counts as no recall.
                val recall = recallList.firstOrNull { it.vin == vin }
                val recallIdList = recall?.recallIdList.orEmpty()
                _recallExist.postValue(recallIdList.isNotEmpty())
            } else {
                _recallExist.postValue(false)
            }
        }
    }

    /**
     * Passing false skips the network refresh and uses whatever telematic state the garage store
     * already holds.
     */
    fun fetchVehicleAndInvitation(needFetchStatus: Boolean = true) {
        viewModelScope.launch {
            if (needFetchStatus) {
                fetchTelematicStates()
            }
            // Read once and reused for both decisions below. A null state passes the invitation
            // check, because neither comparison matches, but fails the order check.
            val currentVehicleState = getGarageStore().getTelematicStateByVin(vin)
            if (currentVehicleState?.unionState != UnionState.CDPInProgress
                && currentVehicleState?.unionState != UnionState.Telematic
                && LmmManager.isCoUser(_vehicle.value)
            ) {
                val invitationBeanListResult =
                    invitationCompositeService.queryInvitationByInvitee()
                // A failed query still hands an empty list to the store and still sends
                // InvitationUpdateAction.
                val invitationBeanList = if (invitationBeanListResult.isSuccess) {
                    invitationBeanListResult.data?.data ?: mutableListOf()
                } else {
                    mutableListOf()
                }
                invitationStore.updateInvitationByVin(invitationBeanList)
                sendUiAction(InvitationUiAction.InvitationUpdateAction)
            }
            // Runs on every path, after any invitation update.
            fetchVehicle()
            // queryVehicleOrder launches its own coroutine, so this call returns at once and the
            // order result arrives independently.
            if (currentVehicleState?.unionState == UnionState.Telematic && currentVehicleState.isLastStateCallEnabled) {
                queryVehicleOrder()
            }
        }
    }

    /**
     * Sent only by fetchVehicleAndInvitation, right after the invitation store is updated.
     */
    sealed class InvitationUiAction : UiAction {
        object InvitationUpdateAction : InvitationUiAction()
    }

    fun removeVehicleRequest(reason: String) {
        viewModelScope.launch {
            // Without a loaded vehicle nothing is sent, not even Removing.
            val vehicle = _vehicle.value ?: return@launch
            sendUiAction(RemoveVehicleAction.Removing)
            val result = garageRepository.removeVehicle(reason, vehicle)
            if (result.isSuccess) {
                sendUiAction(RemoveVehicleAction.RemoveSuccess(vehicle))
            } else {
                sendUiAction(RemoveVehicleAction.RemoveError(result))
            }
        }
    }

    /**
     * Uses the vin argument, not the class vin, for both the gift query and the telematic state
     * lookup.
     */
    fun queryCDGiftStatus(vin: String) {
        viewModelScope.launch {
            val result = contentCompositeService.queryCDGiftStatusByVin(vin)
            if (result.isSuccess) {
                val status = result.data?.data?.status
                _vehicleCDGiftStatus.value = status
                val cdGiftTipHasShow = localStorage.getParam("vehicle_cd_git_tip_is_show", false) == true
                val telematicState = getGarageStore().getTelematicStateByVin(vin)
                // Raised only when the tip is not yet marked shown, the gift is in one of the two
                // activated statuses, and the vehicle is in the Telematic state.
                if (!cdGiftTipHasShow &&
                    (status == VehicleCDGiftStatus.ACTIVATED_NO_ADDRESS || status == VehicleCDGiftStatus.ACTIVATED_HAS_ADDRESS) &&
                    telematicState?.unionState == UnionState.Telematic
                ) {
                    _showCDGiftToolTip.value = true
                }
            }
        }
    }

    fun setTooltipAsRead() {
        // Persists "shown" only for a tip that is currently up, then lowers it. The combine turns
        // the merged flag false once both are down.
        if (_showCDGiftToolTip.value) {
            localStorage.setParam("vehicle_cd_git_tip_is_show", true)
            _showCDGiftToolTip.value = false
        }
        if (_showJourneyTooltip.value) {
            localStorage.setParam("vehicle_order_journey_tip_is_show", true)
            _showJourneyTooltip.value = false
        }
    }

    /**
     * 取消所有的提示
     */
    fun dismissWhatNewTooltip() {
        // Nothing is saved here, so a later queryVehicleOrder or queryCDGiftStatus can raise the
        // tips again.
        if (_showCDGiftToolTip.value) {
            _showCDGiftToolTip.value = false
        }
        if (_showJourneyTooltip.value) {
            _showJourneyTooltip.value = false
        }
    }

    // 专辑图片
    fun fetchAlbumImages(useCacheFirst: Boolean = false) {
        viewModelScope.launch {
            // On a cache hit, meaning the store has any non-null album entry for this vin among
            // cached vehicles, Success is sent with no Loading and no network call. A vin missing
            // from the cache falls through to the network path.
            if (useCacheFirst) {
                val vehicle =
                    garageRepository.getCachedVehicles()?.firstOrNull { it.vin == vin }
                val albumImages = getGarageStore().getAlbumImagesByVin(vehicle?.vin)
                if (albumImages != null) {
                    sendUiAction(AlbumUiAction.QueryAlbumImagesSuccess)
                    return@launch
                }
            }
            // The network path needs the loaded vehicle and its vin. Without them it returns
            // silently, before Loading is sent.
            val vehicle = _vehicle.value ?: return@launch
            val vin = vehicle.vin ?: return@launch
            sendUiAction(AlbumUiAction.QueryAlbumImagesLoading)
            val request = QueryAlbumImagesRequest(vin)
            val result =
                garageRepository.queryAlbumImages(request, vehicle.vin)
            if (result.isSuccess) {
                sendUiAction(AlbumUiAction.QueryAlbumImagesSuccess)
            } else {
                sendUiAction(AlbumUiAction.QueryAlbumImagesError)
            }
        }
    }

    /**
     * On the network path, Loading precedes exactly one Success or Error. The delete errors carry
     * the failed resource.
     */
    sealed class AlbumUiAction : UiAction {
        data object DeleteAlbumImageLoading : AlbumUiAction()

        data object DeleteAlbumImageSuccess : AlbumUiAction()

        data class DeleteAlbumImageError(
            val resource: Resource<*>
        ) : AlbumUiAction()

        data object QueryAlbumImagesLoading : AlbumUiAction()

        data object QueryAlbumImagesSuccess : AlbumUiAction()

        data object QueryAlbumImagesError : AlbumUiAction()
    }

    /**
     * Removing is always sent first, then RemoveSuccess with the removed vehicle or RemoveError
     * with the failed resource.
     */
    sealed class RemoveVehicleAction : UiAction {
        data class RemoveSuccess(val vehicle: VehicleBean? = null) : RemoveVehicleAction()
        object Removing : RemoveVehicleAction()
        data class RemoveError(val resource: Resource<*>) : RemoveVehicleAction()
    }

    fun deleteAlbumImages(albumImages: List<AlbumImage>?) {
        viewModelScope.launch {
            val vehicle = _vehicle.value ?: return@launch
            val vin = vehicle.vin ?: return@launch
            // A null list returns early. Images without an imageId are dropped, so the id list can
            // be shorter than the input, or even empty, and is still sent.
            val imageIds = albumImages?.mapNotNull { it.imageId } ?: return@launch
            val request = DeleteAlbumImagesRequest(vin, imageIds)
            sendUiAction(AlbumUiAction.DeleteAlbumImageLoading)
            val resource = garageRepository.deleteAlbumImages(request, vehicle.vin)
            // Counts the input list, including images without ids. For example, three selected
            // images with one null id record the multiple-picture event with 3 while only two ids
            // are deleted. An event is recorded on both success and failure, with the error code
            // as a string or null.
            val selectedNumbers = albumImages.size
            // Zero or one selected image records the single-picture event.
            if (selectedNumbers <= 1) {
                GarageEvent.CDPEvent.DeleteSinglePicturePopup(
                    resource.errorCode()?.toString(),
                    vehicle
                ).record()
            } else {
                GarageEvent.CDPEvent.DeleteMultiplePicturePopup(
                    resource.errorCode()?.toString(),
                    selectedNumbers,
                    vehicle
                ).record()
            }
            if (resource.isSuccess) {
                sendUiAction(AlbumUiAction.DeleteAlbumImageSuccess)
            } else {
                sendUiAction(AlbumUiAction.DeleteAlbumImageError(resource))
            }
        }
    }

    companion object {
        // 相册
        const val MAX_ALBUM_SIZE: Int = 200
        const val MAX_SIZE_PICTURE: Int = 1024 * 5
        const val MAX_SELECT_NUM: Int = 9
    }
}
