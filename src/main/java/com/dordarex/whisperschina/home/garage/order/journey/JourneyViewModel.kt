/*
 * Loads an order's journey list from the garage repository, picks one entry as the current
 * journey, and tracks which entry the user has selected and whether it has been read.
 * getJourneyConfig stores the opportunity id, emits a loading action and passes the repository
 * result to a success or failure handler. Both handlers emit load success once a current journey
 * exists, and otherwise a load error, or an error toast when retrying. The current journey is
 * chosen once, by first unread entry or by status, and it fills in the selection if none exists
 * yet. selectJourney can mark an entry read: it is set read before the repository call and rolled
 * back if that call fails.
 */
package com.dordarex.whisperschina.home.garage.order.journey

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.GlobalUiAction
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.repository.garage.IGarageRepository
import com.dordarex.whisperschina.service.wvcs.model.JourneyType
import com.dordarex.whisperschina.service.wvcs.model.OrderJourneyDetail

import kotlinx.coroutines.launch

import timber.log.Timber

class JourneyViewModel(private val garageRepository: IGarageRepository) : BaseViewModel() {

    sealed class JourneyAction : UiAction {
        object JourneyLoadError : JourneyAction()
        object JourneyLoadSuccess : JourneyAction()
        object JourneyLoading : JourneyAction()
    }

    // Contains the opportunity identifier, used for repository calls
    var opportunityId: String? = null
        private set

    private val _journeyList: MutableLiveData<List<OrderJourneyDetail>?> = MutableLiveData()
    val journeyList: LiveData<List<OrderJourneyDetail>?> get() = _journeyList

    // Indicates the current journey item to show in the UI
    private val _currentJourney: MutableLiveData<OrderJourneyDetail?> = MutableLiveData()
    val currentJourney: LiveData<OrderJourneyDetail?> get() = _currentJourney

    /**
     * Stays at -1 until selectJourney runs; read through selectedJourneyIndex.
     */
    private var _selectedJourneyIndex: Int = -1

    private val _selectedJourney = MutableLiveData<OrderJourneyDetail?>()

    val selectedJourney: LiveData<OrderJourneyDetail?> get() = _selectedJourney

    private val _shouldUpdateCurrentItem = MutableLiveData<Boolean>()
    val shouldUpdateCurrentItem: LiveData<Boolean> get() = _shouldUpdateCurrentItem
    /**
     * A failed refresh keeps a journey that is already shown and reports success, so the error
     * only appears when nothing has loaded yet.
     */
    private suspend fun handleFailedResource(resource: Resource<List<OrderJourneyDetail>>, retry: Boolean) {
        if (_currentJourney.value == null) {
            sendUiAction(
                if (retry) GlobalUiAction.ShowErrorToast(resource.errorMsg)
                else JourneyAction.JourneyLoadError
            )
        } else {
            sendUiAction(JourneyAction.JourneyLoadSuccess)
            _shouldUpdateCurrentItem.value = true
        }

    }
    private fun handleRemoteJourneyList(
        remoteJourneyList: List<OrderJourneyDetail>,
        journeyStatus: Int,
        showFirstUnRead: Boolean
    ){
        // The pair holds (index, entry). If nothing matches, currentJourney stays null and the
        // caller then reports a load error.
        val pair = if (showFirstUnRead) findJourneyByFirstUnread(remoteJourneyList)
        else findJourneyWithStatus(remoteJourneyList, journeyStatus)
        pair?.let {
            _currentJourney.value = it.second
            Timber.d("getJourneyConfig " + _selectedJourney.value)
            // Keeps a selection the user already made; the seeded selection is not marked read.
            if (_selectedJourney.value == null)
                selectJourney(it.second, it.first, false)
        }
    }
    private suspend fun handleSuccessfulResource(
        resource: Resource<List<OrderJourneyDetail>>,
        journeyStatus: Int,
        showFirstUnRead: Boolean,
        retry: Boolean
    ) {
        // The list sits one level inside the resource payload; a missing payload sets the list to
        // null.
        val remoteJourneyList = resource.data?.data
        _journeyList.value = remoteJourneyList
        Timber.d("getJourneyConfig currentJourney:" + _currentJourney.value)

        // The current journey is picked only on the first successful load. Later loads replace the
        // list but keep the entry picked before.
        if (remoteJourneyList != null && _currentJourney.value == null) {
            handleRemoteJourneyList(remoteJourneyList, journeyStatus, showFirstUnRead)
        }

        if (_currentJourney.value == null) {
            sendUiAction(
                if (retry) GlobalUiAction.ShowErrorToast(resource.errorMsg)
                else JourneyAction.JourneyLoadError
            )
        } else {
            sendUiAction(JourneyAction.JourneyLoadSuccess)
            _shouldUpdateCurrentItem.value = true
        }
    }

    private fun setJourneyRead(journey: OrderJourneyDetail) {
        viewModelScope.launch {
            // Coming-soon entries are never marked read.
            if (journey.journeyType == JourneyType.COMING_SOON) return@launch

            if (journey.isRead()) return@launch

            // Marked read locally before the network call so the UI updates at once; a failed call
            // undoes it with cancelRead.
            journey.setRead()
            val journeyStatus = journey.journeyStatus

            val readJourneyVideoResult = garageRepository.readOrderJourneyVideo(opportunityId.orEmpty(), journeyStatus)

            if (readJourneyVideoResult.isSuccess) {
                journey.setRead()
            } else {
                journey.cancelRead()
            }
        }
    }

    fun findJourneyByFirstUnread(journeyList: List<OrderJourneyDetail>): Pair<Int, OrderJourneyDetail>? {
        return when {
            journeyList.isEmpty() -> null
            else -> {
                // Read flags [read, unread, unread] give (1, second entry); if every entry is read
                // the result is (0, first entry).
                val firstUnreadIndex = journeyList.indexOfFirst { !it.isRead() }
                if (firstUnreadIndex == -1) Pair(0, journeyList.first())
                else Pair(firstUnreadIndex, journeyList[firstUnreadIndex])
            }
        }
    }

    fun findJourneyWithStatus(
        journeyList: List<OrderJourneyDetail>,
        journeyStatus: Int
    ): Pair<Int, OrderJourneyDetail>? {
        // For statuses [10, 20, 30] and journeyStatus 20 the result is (1, second entry); no match
        // gives null.
        val index = journeyList.indexOfFirst { it.journeyStatus == journeyStatus }
        if (index == -1) return null
        return Pair(index, journeyList[index])
    }

    fun getJourneyConfig(
        opportunityId: String?,
        journeyStatus: Int,
        showFirstUnRead: Boolean,
        retry: Boolean = false
    ) {
        // Stored before the launch so that later read calls in setJourneyRead use this id.
        this.opportunityId = opportunityId
        viewModelScope.launch {
            sendUiAction(JourneyAction.JourneyLoading)
            val resource = garageRepository.getOrderJourneyConfig(opportunityId)

            if (resource.isSuccess)
                handleSuccessfulResource(resource, journeyStatus, showFirstUnRead, retry)
            else
                handleFailedResource(resource, retry)

        }
    }

    fun selectJourney(
        journey: OrderJourneyDetail,
        index: Int,
        shouldRead: Boolean,
    ) {
        Timber.d("selectJourney:$journey $index")
        _selectedJourney.value = journey
        // The index is stored as given and is not checked against journeyList.
        _selectedJourneyIndex = index

        if (shouldRead) setJourneyRead(journey)
    }

    val selectedJourneyIndex: Int get() = _selectedJourneyIndex
}
