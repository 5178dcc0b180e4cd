/*
 * Holds the state behind a vehicle's emergency-call contact screen and its activation request. The
 * vehicle comes from the repository's cached list, matched by vin. Two contact lists are kept: the
 * last loaded or saved one, and an edited copy that drives the LiveData and is what the repository
 * receives. After a successful update or activation, the edited list becomes the saved one.
 * Results go to the UI as CDResult actions through sendUiAction.
 */
package com.dordarex.whisperschina.home.garage.cdp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.common.countly.GarageEvent
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.repository.garage.IGarageRepository
import com.dordarex.whisperschina.service.wvcs.model.ECallContact
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean
import kotlinx.coroutines.launch
import timber.log.Timber

class CDPViewModel(
    private val garageRepository: IGarageRepository,
    private val vin: String?
) : BaseViewModel() {

    /**
     * Throws during construction when no cached vehicle's vin equals vin, so the view model cannot
     * exist without a match.
     */
    val vehicle = findVehicle()!!

    private var isContactListEdited = false
    /**
     * eCallContactList is the baseline from the last fetch or successful save;
     * editedECallContactList holds pending changes and starts equal to it.
     */
    private var eCallContactList = listOf<ECallContact>()
    private var editedECallContactList = listOf<ECallContact>()

    private val _eCallContactListLiveData = MutableLiveData<List<ECallContact>>().apply { value = eCallContactList }
    val eCallContactListLiveData  = _eCallContactListLiveData as LiveData<List<ECallContact>>

    /**
     * True once there are three or more contacts, e.g. size 3 gives true and size 2 gives false.
     */
    val contactsFull  = eCallContactListLiveData.map { it.size >= 3 }
    val hasContacts  = eCallContactListLiveData.map { it.isNotEmpty() }
    private val isTCAgreed = MutableLiveData<Boolean>()
    /**
     * Recomputed whenever either source emits; an isTCAgreed that was never set counts as false,
     * so submit stays off until agreeTC(true) is called and a contact exists.
     */
    val isSubmitEnabled = MediatorLiveData<Boolean>().apply {
        addSource(isTCAgreed) { updateSubmitEnableStatus() }
        addSource(hasContacts) { updateSubmitEnableStatus() }
    }

    private val _isInEditMode = MutableLiveData(false)
    val isInEditMode = _isInEditMode as LiveData<Boolean>

    init {
        Timber.d("vehicle is $vehicle")
    }

    fun updateEditMode(isEditing: Boolean) {
        _isInEditMode.value = isEditing
    }

    /**
     * Edit mode is on only while the edited list differs from the baseline, using List equality,
     * which compares elements in order.
     */
    private fun updateEditMode() {
        _isInEditMode.value = eCallContactList != editedECallContactList
    }

    private fun updateSubmitEnableStatus() {
        isSubmitEnabled.value = (isTCAgreed.value == true) && (hasContacts.value == true)
    }

    private fun findVehicle(): VehicleBean? {
        Timber.d("target $vin")
        val vehicles = garageRepository.getCachedVehicles()
            ?: return null.also { Timber.d("vehicles is null") }
        vehicles.forEach {
            Timber.d("vin : ${it.vin}")
            if(vin == it.vin) {
                Timber.w("found")
                return it
            }
        }
        Timber.d("Not found")
        return null
    }

    fun agreeTC(isAgreed: Boolean) {
        isTCAgreed.value = isAgreed
    }

    /**
     * Discards pending edits by pointing both the edited list and the LiveData back at the
     * baseline; isInEditMode is left unchanged.
     */
    fun cancelEditECallContacts() {
        eCallContactList.also {
            editedECallContactList = it
            _eCallContactListLiveData.value = it
        }
    }

    fun cdActivate(
        vehicle: VehicleBean?,
        lmmEnabled: Boolean,
        onLoading: (() -> Unit)? = null,
        onComplete: (() -> Unit)? = null
    ) {
        viewModelScope.launch {
            // Uses the vehicle parameter, not the property; when it is null nothing runs, not even
            // onLoading.
            vehicle?: return@launch
            onLoading?.invoke()
            val result = garageRepository.cdActivate(vehicle, editedECallContactList, lmmEnabled)
            // onComplete runs before the result is checked, so it fires on both success and
            // failure.
            onComplete?.invoke()
            GarageEvent.CDPEvent.SubmitCDPRequest(
                vehicle,
                result.errorCode()?.toString(),
                result.eventType()
            ).record()
            // A result that is neither success nor error sends no UI action.
            if(result.isSuccess) {
                editECallContactListUpdateSuccessfully()
                sendUiAction(CDResult.CDActivating)
            } else if(result.isError) {
                sendUiAction(CDResult.CDActivateFail(result.errorMsg))
            }

        }
    }

    fun fetchECallContactList() {
        viewModelScope.launch {
            val vin = vehicle.vin?: return@launch

            sendUiAction(CDResult.ECallContactsLoading)

            val result = garageRepository.getECallContactList(vin)
            if(result.isSuccess) {
                // Contacts are shown in ecallOrder order; if the response carries no list, the
                // current lists stay as they are but loading is still reported complete.
                result.data?.data?.sortedBy { it.ecallOrder }?.also {
                    eCallContactList = it
                    editedECallContactList = it
                    _eCallContactListLiveData.value = it
                    updateEditMode()
                }
                sendUiAction(CDResult.ECallContactsLoadCompleted)
            } else if(result.isError) {
                sendUiAction(CDResult.ECallContactsLoadError(result.errorMsg))
            }
        }
    }

    /**
     * Returns a copy so the caller can edit it without changing the list held by the LiveData.
     */
    fun getECallContactMutableList() = eCallContactListLiveData.value?.toMutableList() ?: mutableListOf()

    fun localSaveECallContactList(contactList: List<ECallContact>) {
        // Renumbers ecallOrder to each contact's position, e.g. contacts at positions 0, 1, 2 get
        // orders 0, 1, 2 regardless of their old values.
        contactList.mapIndexed { index, eCallContact ->
            eCallContact.copy(ecallOrder = index)
        }.also {
            editedECallContactList = it
            isContactListEdited = true
            _eCallContactListLiveData.value = it
            updateEditMode()
        }
    }

    fun updateECallContactList(
        onLoading: (() -> Unit)? = null,
        onComplete: (() -> Unit)? = null
    ) {
        viewModelScope.launch {
            val vin = vehicle.vin?: return@launch
            onLoading?.invoke()
            val list = editedECallContactList
            val result = garageRepository.updateECallContactList(vin, list)
            onComplete?.invoke()
            GarageEvent.CDPEvent.TapSaveECallContact(vehicle, result.eventType()).record()
            if(result.isSuccess) {
                editECallContactListUpdateSuccessfully()
                sendUiAction(CDResult.ECallContactsUpdated)
            } else if(result.isError){
                sendUiAction(CDResult.ECallContactsUpdateFail(result.errorMsg))
            }
        }
    }

    private fun editECallContactListUpdateSuccessfully() {
        // Element-wise copy() makes the baseline equal to, but not the same objects as, the edited
        // list; edit mode is not recomputed here.
        eCallContactList = editedECallContactList.map { it.copy() }
        isContactListEdited = false
    }
}
