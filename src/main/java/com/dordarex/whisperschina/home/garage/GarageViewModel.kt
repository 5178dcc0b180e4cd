/*
 * Drives the garage home screen: it loads the vehicle list and the future-collection orders in
 * parallel, then derives the tabs, routes a push-notification vin to its vehicle, loads recalls
 * and telematic states, and keeps polling last vehicle states every minute. The vehicle list held
 * in _vehicleList is the shared input for recall, telematic, notification and polling steps, so
 * each of them reads whatever the last load stored. mIsFirstTimeLoading is true until the first
 * getGarageHomePageInfo run finishes, and it gates the loading state and the default tab choice.
 * Results reach the UI through LiveData fields, one StateFlow and UI actions sent with
 * sendUiAction.
 */
package com.dordarex.whisperschina.home.garage

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.GlobalUiAction
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.home.garage.lmm.LMMBusinessConflictData
import com.dordarex.whisperschina.home.garage.lmm.RouteJumpData
import com.dordarex.whisperschina.home.garage.tc.ConnectedTCViewModel
import com.dordarex.whisperschina.model.bean.VehiclePageConfig
import com.dordarex.whisperschina.network.service.ICommonCompositeService
import com.dordarex.whisperschina.repository.garage.IGarageRepository
import com.dordarex.whisperschina.repository.recall.IRecallRepository
import com.dordarex.whisperschina.service.cwus.UserService
import com.dordarex.whisperschina.service.cwus.bean.Profile
import com.dordarex.whisperschina.service.recall.recallStore
import com.dordarex.whisperschina.service.wccs.IWCCSService
import com.dordarex.whisperschina.service.wcontentcs.IWContentCSRemoteDataSource
import com.dordarex.whisperschina.service.wcontentcs.model.VehicleCDGiftStatus
import com.dordarex.whisperschina.service.wics.IInvitationCompositeService
import com.dordarex.whisperschina.service.wics.invitationStore
import com.dordarex.whisperschina.service.wvcs.IDealerService
import com.dordarex.whisperschina.service.wvcs.garageStore
import com.dordarex.whisperschina.service.wvcs.model.Dealer
import com.dordarex.whisperschina.service.wvcs.model.FutureCollectionCard
import com.dordarex.whisperschina.service.wvcs.model.FutureCollectionCardType
import com.dordarex.whisperschina.service.wvcs.model.UnionState
import com.dordarex.whisperschina.service.wvcs.model.VehicleBean
import com.dordarex.whisperschina.store.PageLevelStore
import com.dordarex.whisperschina.store.ProfileStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber
import androidx.lifecycle.MutableLiveData

/**
 * Gap between polls in the startLSC loop. lastStatesCall only launches its request and returns, so
 * the delay starts right after the launch and not after the request ends.
 */
private const val LOAD_LSC_PERIOD_MILLIS = 60_000L // 1 minute

/**
 * Passes checkAccountService to ConnectedTCViewModel and calls requiredAccept, getResource and
 * sendUiAction from that base.
 */
class GarageViewModel(
    private val dealerService: IDealerService,
    private val userService: UserService,
    internal val icsService: IInvitationCompositeService,
    private val ccService: ICommonCompositeService,
    internal val garageRepository: IGarageRepository,
    private val recallRepository: IRecallRepository,
    checkAccountService: IWCCSService,
    private val contentCompositeService: IWContentCSRemoteDataSource,
) : ConnectedTCViewModel(checkAccountService) {

    /**
     * Sent by getTelematicState: TelematicLoading first, TelematicStateUpdated only when a
     * successful response carries states, and TelematicFinished after both requests return, on
     * success or failure.
     */
    sealed class StateAction : UiAction {

        data object TelematicLoading : StateAction() {
            override fun toString(): String {
                return "TelematicLoading"
            }
        }

        data object TelematicStateUpdated : StateAction() {
            override fun toString(): String {
                return "TelematicStateUpdated"
            }
        }

        data object TelematicFinished : StateAction() {
            override fun toString(): String {
                return "TelematicFinished"
            }
        }
    }

    /**
     * VehicleListLoading is sent only when the previous state was GarageListErrorState, so it
     * marks a retry after a failed load rather than every load.
     */
    sealed class GarageUIAction : UiAction {
        data object VehicleListLoading : GarageUIAction() {
            override fun toString(): String {
                return "VehicleListLoading"
            }
        }

        data object VehicleListLoadComplete : GarageUIAction() {
            override fun toString(): String {
                return "VehicleListLoadComplete"
            }
        }

        data object RecallLoadComplete : GarageUIAction() {
            override fun toString(): String {
                return "RecallLoadComplete"
            }
        }

        /**
         * status is null when the successful response carries no data.
         */
        data class QueryVehicleCDGiftSuccess(val vin: String, val status: VehicleCDGiftStatus?) :
            GarageUIAction()

        /**
         * position is the index of the notification's vin in the current vehicle list, e.g. the
         * third vehicle gives 2.
         */
        data class NotificationVinAction(val position: Int) : GarageUIAction()
    }

    /**
     * Brackets a single last-states request started by lastStatesCall.
     */
    sealed class LSCAction : UiAction {
        data object Loading : LSCAction() {
            override fun toString(): String {
                return "Loading"
            }
        }

        data object LoadingCompleted : LSCAction() {
            override fun toString(): String {
                return "LoadingCompleted"
            }
        }
    }


    private val _tabs = MutableLiveData<List<GarageHomeTab>?>()
    val tabs: LiveData<List<GarageHomeTab>?> = _tabs
    private var _currentTab: GarageHomeTab = GarageHomeTab.Garage
    val currentTab get() = _currentTab
    /**
     * Falls back to 0 only when no tab list is set yet; for a list without _currentTab, indexOf
     * yields -1.
     */
    val currentTabIndex get() = _tabs.value?.indexOf(_currentTab) ?: 0

    private val _showDealer =
        MutableLiveData<Boolean?>(false) // show dealer name instead of the menu button
    val showDealer: LiveData<Boolean?> = _showDealer
    /**
     * showDealer is set by updateDealerOrMenuButton and is true only in the lock or lock-error
     * garage states.
     */
    private val _garageLocked = MutableLiveData<Boolean?>(false) // the whole garage was locked
    val garageLocked: LiveData<Boolean?> = _garageLocked

    private val _vehicleList = MutableLiveData<List<VehicleBean>?>()
    val vehicleList: LiveData<List<VehicleBean>?> = _vehicleList

    private val _garageState = MutableLiveData<GarageState?>()
    val garageState: LiveData<GarageState?> = _garageState

    private val _garageHomeState = MutableLiveData<GarageHomeState?>()
    val garageHomeState: LiveData<GarageHomeState?> = _garageHomeState
    /**
     * routeJumpData, garageTabData and lmmDialogData are filled by onNotification.
     */
    val routeJumpData = MutableLiveData<RouteJumpData?>()
    val garageTabData = MutableLiveData<Boolean?>()
    val lmmDialogData = MutableLiveData<LMMBusinessConflictData?>()

    /**
     * Index into futureCollectionCardList that the UI should scroll to; set by
     * jumpToFirstUpdateOrder.
     */
    val futureCollectionShouldScrollIndex = MutableLiveData<Int?>()
    private val _futureCollectionCardList = MutableLiveData<List<FutureCollectionCard>?>()
    val futureCollectionCardList: LiveData<List<FutureCollectionCard>?> = _futureCollectionCardList
    /**
     * Cleared at the end of the first getGarageHomePageInfo run; until then the Loading home state
     * is shown and updateCurrentTabs may pick FutureCollection as the default tab.
     */
    private var mIsFirstTimeLoading = true

    val removedVehicleLiveData = MutableLiveData<VehicleBean?>()
    /**
     * True only while queryCDGiftStatus waits for its response.
     */
    private var _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    /**
     * Set by getFutureCollectionList: true when any card's order has updateTip set.
     */
    var showRedDot = false

    val dealers = MutableLiveData<Dealer?>()

    // the vin from a push notification
    var vinFromNotification: String? = null

    /**
     * Resets the removal event to null once it is handled; pairs with notifyHandlerVehicleRemoved.
     */
    fun handlerVehicleRemovedFinish() {
        removedVehicleLiveData.postValue(null)
    }

    /**
     * Acts only on the FutureCollection tab. With cards [no tip, tip] it posts 1; when no card has
     * updateTip the index is -1 and nothing is posted; a null list gives a null index, which is
     * posted.
     */
    fun jumpToFirstUpdateOrder() {
        if (_currentTab == GarageHomeTab.FutureCollection) {
            val list = futureCollectionCardList.value
            val index = list?.indexOfFirst { it.futureCollection?.updateTip == true }
            if (index != -1) futureCollectionShouldScrollIndex.postValue(index)
        }
    }

    fun notifyHandlerVehicleRemoved(vehicle: VehicleBean) {
        removedVehicleLiveData.postValue(vehicle)
    }

    /**
     * Set while a last-states request is in flight; lastStatesCall refuses to start another one
     * until it is cleared.
     */
    private var isLSCRefreshing = false
    /**
     * Filled by the first successful lock page config query and reused afterwards without a
     * request; an error resets it to null so the next call queries again.
     */
    private var lockPageConfig: VehiclePageConfig? = null
    /**
     * Non-null while the polling loop runs; startLSC does nothing while it is set.
     */
    private var lscJob: Job? = null
    private fun clearTelematicTimestamp() {
        garageRepository.invalidateTelematicStatesSyncTime()
    }


    /**
     * Only vehicles with LSC enabled in garageStore and a non-null vin; a null vehicle list gives
     * an empty list, which makes lastStatesCall skip the request.
     */
    private fun getConnectableVehicles(): List<VehicleBean> = vehicleList.value
        ?.filter { garageStore.checkLSCEnabledByVin(it.vin) && it.vin != null }
        ?.toList() ?: emptyList()

    /**
     * Uses the cached ProfileStore profile first and only asks the user service when none is
     * cached; null when neither has one.
     */
    private suspend fun getProfile(): Profile? =
        ProfileStore.profile ?: userService.getProfileById().data?.data

    /**
     * Vehicles without a vin are dropped, and no request is made when none is left. On failure the
     * recall store keeps its old contents and no action is sent; on success with no data the store
     * is set to an empty list.
     */
    private fun getRecallList() {
        val vinList = _vehicleList.value?.mapNotNull { it.vin } ?: emptyList()
        if (vinList.isEmpty()) return
        viewModelScope.launch {
            val resource = recallRepository.queryRecallList(vinList)
            if (resource.isSuccess) {
                recallStore.updateAllRecall(
                    resource.data?.data ?: emptyList()
                )
                sendUiAction(GarageUIAction.RecallLoadComplete)
            }
        }
    }


    /**
     * Depends on garageStore holding fresh telematic states, so it is called from
     * getTelematicState only after a successful telematic response. Nothing is asked when the
     * garage is locked or no vehicle is in the Telematic union state.
     */
    private fun getRequiredAccept() {
        if (garageLocked.value == true) {
            Timber.d("not required to get T&C document as garage is locked")
            return
        }
        // try to get vehicle which has connected
        val telematicVehicle = vehicleList.value?.firstOrNull { vehicle ->
            garageStore.getTelematicStateByVin(vehicle.vin)?.unionState ==
                    UnionState.Telematic
        }
        if (telematicVehicle == null) {
            Timber.i("not required to get T&C document as no telematic vehicles found")
            return
        }
        Timber.d("begin to get T&C document...")
        requiredAccept()
    }

    /**
     * coroutineScope makes this suspend until both concurrent requests finish, so callers such as
     * getGarageHomePageInfo continue only after both the telematic and the invitation results are
     * handled.
     */
    private suspend fun getTelematicState() {
        coroutineScope {
            Timber.d("begin to get telematic state...")
            sendUiAction(StateAction.TelematicLoading)
            val telematicStateDeferred = async { garageRepository.getTelematicStates() }
            val invitationDeferred = async { icsService.queryInvitationByInvitee() }

            // Both requests are already running, so the await order does not change the total
            // wait.
            val invitation = invitationDeferred.await()
            val telematic = telematicStateDeferred.await()

            // A failed or null invitation result replaces the stored invitations with an empty
            // list instead of keeping earlier ones.
            if (invitation != null && invitation.isSuccess) {
                invitationStore.updateInvitationByVin(
                    invitation.data?.data ?: arrayListOf()
                )
            } else {
                invitationStore.updateInvitationByVin(arrayListOf())
            }
            if (telematic.isSuccess) {
                val telematicStates = telematic.data?.data
                Timber.i("get telematic state success, isCache:${telematic.isCache}")
                if (telematicStates != null) {
                    sendUiAction(StateAction.TelematicStateUpdated)
                    getRequiredAccept()
                }
            }
            sendUiAction(StateAction.TelematicFinished)
        }
    }

    /**
     * When the garage is locked it loads the lock page config, handles the notification vin and
     * returns without touching the vehicle list or sending VehicleListLoadComplete. Otherwise a
     * success stores the list and shows GarageListState, an error shows GarageListErrorState, and
     * a result that is neither leaves the state unchanged.
     */
    internal suspend fun getVehicleListInternal() {
        // LiveData.setValue is used throughout, so this must run on the main thread, as
        // viewModelScope does by default.
        _garageLocked.value = isMyGarageLocked()
        Timber.d("begin to get vehicle list...")
        if (_garageLocked.value == true) {
            Timber.w("vehicle list disabled as my garage locked")
            suspendQueryLockPageConfig()
            tryHandleNotification()
            return
        }
        if (_garageState.value == GarageState.GarageListErrorState) {
            sendUiAction(GarageUIAction.VehicleListLoading)
        }
        val resource = getResource {
            garageRepository.getVehicles(true)
        }
        if (resource.isSuccess) {
            val vehicleList = resource.data?.data
            _vehicleList.value = vehicleList
            Timber.i("get vehicle list success, show list view")
            _garageState.value = GarageState.GarageListState(vehicleList)
        } else if (resource.isError) {
            Timber.e("get vehicle list error: ${resource.exception}")
            _garageState.value = GarageState.GarageListErrorState
        }
        sendUiAction(GarageUIAction.VehicleListLoadComplete)
    }

    /**
     * A missing profile counts as not limited.
     */
    private suspend fun isLimitedLayer(): Boolean {
        val profile = getProfile() ?: return false
        return profile.isLayerDealers() || profile.isLayerInfluencers()
    }

    /**
     * A missing page level or myGarage entry counts as unlocked.
     */
    private fun isMyGarageLocked() = PageLevelStore.pageLevel?.myGarage?.isBlocked() ?: false

    /**
     * Launches the request in viewModelScope and returns at once, so the polling loop in startLSC
     * never waits for it and cancelling lscJob does not cancel a request already in flight.
     */
    private fun lastStatesCall() {
        viewModelScope.launch {
            Timber.d("begin to query lsc....")
            if (isLSCRefreshing) {
                Timber.w("lsc canceled as already requested.")
                return@launch
            }
            val vehicleList = getConnectableVehicles()
            if (vehicleList.isEmpty()) {
                Timber.w("lsc canceled as no connected vehicle")
                return@launch
            }
            setLSCRefreshing(true)
            sendUiAction(LSCAction.Loading)
            val resource = try {
                garageRepository.lastStatesCall(vehicleList)
            } finally {
                // Clears the refreshing flags when this coroutine was cancelled during the
                // request, before the cancellation skips the lines below.
                if (!isActive) setLSCRefreshing(false)
            }

            Timber.i("end lsc, success: ${resource.isSuccess}")

            // Normal completion path: the flags are cleared and the UI is told the request ended,
            // whatever the result.
            setLSCRefreshing(false)
            sendUiAction(LSCAction.LoadingCompleted)
        }
    }


    /**
     * Every call invalidates the telematic sync times and refetches telematic state, separate from
     * the full page load.
     */
    fun onNotification(vin: String, lmmData: LMMBusinessConflictData? = null, routeData: RouteJumpData? = null) {
        viewModelScope.launch {
            vinFromNotification = vin
            lmmDialogData.postValue(lmmData)
            this@GarageViewModel.routeJumpData.value = routeData
            garageTabData.value = vinFromNotification != null ||
                    lmmDialogData.value != null
            // Scrolls to the vehicle at once if the current list already holds it; the vin is kept
            // so tryHandleNotification can handle it again after the next list load.
            preHandleNotification()
            Timber.d("onNotification decrypted vin:$vinFromNotification")
            // Both sync times, in the repository and in garageStore, are invalidated before
            // getTelematicState runs right after.
            clearTelematicTimestamp()
            garageStore.invalidateTelematicStatesSyncTime()
            getTelematicState()

        }
    }

    /**
     * For a vin matching the third vehicle it sends NotificationVinAction(2); without a vin or
     * with an empty list it sends nothing.
     */
    private fun preHandleNotification() {
        viewModelScope.launch {
            val vin = vinFromNotification
            val list = vehicleList.value
            if (vin != null && !list.isNullOrEmpty()) {
                for ((index, vehicle) in list.withIndex()) {
                    if (vehicle.vin == vin) {
                        sendUiAction(GarageUIAction.NotificationVinAction(index))
                        break
                    }
                }
            }
        }
    }


    /**
     * Stopping first means the new loop makes a request at once instead of waiting out the old
     * loop's remaining delay.
     */
    private fun restartLSC() {
        stopLSC()
        startLSC()
    }

    /**
     * Mutates isRefreshing on the VehicleBean objects in place; the vehicle LiveData is not posted
     * again, so observers learn of the change through LSCAction.
     */
    private fun setLSCRefreshing(value: Boolean) {
        vehicleList.value?.forEach {
            if (garageStore.checkLSCEnabledByVin(it.vin)) {
                it.isRefreshing = value
            }
        }
        isLSCRefreshing = value
    }

    /**
     * The loop calls lastStatesCall right away and then every LOAD_LSC_PERIOD_MILLIS until stopLSC
     * cancels it or the ViewModel is cleared.
     */
    private fun startLSC() {
        if (lscJob == null) {
            lscJob = viewModelScope.launch {
                try {
                    Timber.d("lsc job started...")
                    while (isActive) {
                        lastStatesCall()
                        delay(LOAD_LSC_PERIOD_MILLIS)
                    }
                } finally {
                    Timber.d("lsc job ended")
                    // Clears the refreshing flags when the loop is cancelled and no request is in
                    // flight. A running request clears them itself when it ends.
                    if (!isLSCRefreshing) setLSCRefreshing(false)
                }
            }
        }
    }

    /**
     * A result that is neither success nor error leaves the garage state unchanged.
     */
    private suspend fun suspendQueryLockPageConfig() {
        lockPageConfig?.let {
            Timber.i("cached garage lock page config: $lockPageConfig")
            _garageState.value = GarageState.GarageLockState(it)
            return
        }
        Timber.d("begin to query garage lock page config...")
        val resource = getResource { ccService.queryVehiclePageConfig("garage") }
        if (resource.isSuccess) {
            lockPageConfig = resource.data?.data
            Timber.d("query garage lock page config success: $lockPageConfig")
            _garageState.value = GarageState.GarageLockState(lockPageConfig)
        } else if (resource.isError) {
            lockPageConfig = null
            Timber.e("query garage lock page config error: ${resource.exception}")
            _garageState.value = GarageState.GarageLockErrorState
        }
    }

    /**
     * The notification vin is cleared in every branch, so each vin is handled at most once; with a
     * null or empty vehicle list, as after a locked load, it is dropped without any action.
     */
    private fun tryHandleNotification() {
        val vehicleList = vehicleList.value
        if (vehicleList.isNullOrEmpty()) {
            viewModelScope.launch{
                vinFromNotification=null
            }
        } else {
            viewModelScope.launch {
                val vin = vinFromNotification
                if (vin != null) {
                    val index = vehicleList.indexOfFirst { it.vin == vin }
                    if (index >= 0) {
                        sendUiAction(GarageUIAction.NotificationVinAction(index))
                    }
                }
                vinFromNotification = null
            }
        }
    }

    /**
     * FutureCollection becomes the default tab only on the first load, when the garage is locked
     * or has no vehicles, and when no notification vin or LMM dialog is pending. For example, a
     * first load with no vehicles and two orders opens FutureCollection.
     */
    private fun updateCurrentTabs(tabList: List<GarageHomeTab>) {
        if (tabList.contains(GarageHomeTab.FutureCollection)) {
            // if the vin list is not empty, it means that there is at least one vehicle
            if (mIsFirstTimeLoading && (isMyGarageLocked() || vehicleList.value.isNullOrEmpty())) {
                if (vinFromNotification == null && lmmDialogData.value == null) {
                    _currentTab = GarageHomeTab.FutureCollection
                    jumpToFirstUpdateOrder()
                }
            }
        } else {
            if (_currentTab == GarageHomeTab.FutureCollection) {
                _currentTab = GarageHomeTab.Garage
            }
        }

    }

    /**
     * Any list state, error state or a null state gives false.
     */
    private fun updateDealerOrMenuButton() {
        _showDealer.value = _garageState.value.let { state ->
            state is GarageState.GarageLockState || state is GarageState.GarageLockErrorState
        }
        Timber.d("should show dealer: ${_showDealer.value}")
    }


    /**
     * A null dealership number returns null without calling the dealer service.
     */
    fun getDealerByDealershipNumber(dealershipNumber: String?): Dealer? {
        return dealershipNumber?.let { dealerService.findDealer(it) }
    }

    /**
     * Limited-layer users and failed requests both get a null card list, so updateTabs leaves out
     * the FutureCollection tab. Cards come one ORDER card per order in response order, then one
     * READY_ORDER card last if present; two orders plus a ready order give three cards with the
     * ready order at index 2.
     */
    suspend fun getFutureCollectionList() {
        if (isLimitedLayer()) {
            Timber.w("future collection empty as user layer limited")
            _futureCollectionCardList.value = null
        } else {
            val resource = garageRepository.getFutureCollectionList()
            if (resource.isSuccess) {
                Timber.i("future collection successfully fetched")
                val futureCollectionList = resource.data?.data?.futureCollectionList
                val cardList: MutableList<FutureCollectionCard> = mutableListOf()
                futureCollectionList?.forEach {
                    cardList.add(
                        FutureCollectionCard(
                            type = FutureCollectionCardType.ORDER,
                            readyOrder = null,
                            futureCollection = it,
                            opportunityId = it.opportunityId
                        )
                    )
                }
                val readyOrder = resource.data?.data?.readyOrder
                if (readyOrder != null) {
                    cardList.add(
                        FutureCollectionCard(
                            type = FutureCollectionCardType.READY_ORDER,
                            readyOrder = readyOrder,
                            futureCollection = null,
                            opportunityId = ""
                        )
                    )
                }
                _futureCollectionCardList.value = cardList
                showRedDot = cardList
                    .any { it.futureCollection?.updateTip == true }
            } else {
                _futureCollectionCardList.value = null
                showRedDot = false
                Timber.e("future collection failed: ${resource.exception}")
            }
        }
    }

    /**
     * Order matters: both loads must finish before updateTabs reads the card list,
     * tryHandleNotification reads the vehicle list and updateDealerOrMenuButton reads the garage
     * state. mIsFirstTimeLoading is cleared only after updateTabs, so the default-tab rule applies
     * just to the first load. getTelematicState suspends, so polling restarts only after the
     * telematic fetch ends.
     */
    fun getGarageHomePageInfo() {
        viewModelScope.launch {
            if (mIsFirstTimeLoading) {
                _garageHomeState.value = GarageHomeState.Loading
            }
            listOf(
                async { getVehicleListInternal() },
                async { getFutureCollectionList() },
            ).awaitAll()
            _garageHomeState.value = GarageHomeState.LoadingComplete
            Timber.d("garage state: ${_garageState.value}")
            Timber.d("garage home state: ${_garageHomeState.value}")
            updateTabs()
            tryHandleNotification()
            updateDealerOrMenuButton()
            mIsFirstTimeLoading = false
            getRecallList()
            getTelematicState()
            restartLSC()
        }
    }



    /**
     * A position outside the tab list is ignored.
     */
    fun onPageSelected(position: Int) {
        _tabs.value?.getOrNull(position)?.run {
            _currentTab = this
            jumpToFirstUpdateOrder()
        }
    }

    /**
     * Failures show the response's error message in a toast instead of sending a status.
     */
    fun queryCDGiftStatus(vin: String) {
        viewModelScope.launch {
            _loading.value = true
            val resource = contentCompositeService.queryCDGiftStatusByVin(vin)
            if (resource.isSuccess) {
                val status = resource.data?.data?.status
                sendUiAction(GarageUIAction.QueryVehicleCDGiftSuccess(vin, status))
            } else {
                val errorMsg = resource.errorMsg
                sendUiAction(GlobalUiAction.ShowErrorToast(errorMsg))
            }
            _loading.value = false
        }
    }

    fun queryLockPageConfig() {
        viewModelScope.launch {
            suspendQueryLockPageConfig()
        }
    }

    /**
     * Only the polling loop is cancelled; a last-states request already launched keeps running and
     * clears the refreshing flags itself.
     */
    fun stopLSC() {
        lscJob?.cancel()
        lscJob = null
    }

    /**
     * Garage is always first and Service last, with FutureCollection between them only when there
     * is at least one card, e.g. [Garage, FutureCollection, Service]. _tabs is set last, so
     * observers see a current tab that is already valid for the new list.
     */
    fun updateTabs() {
        val list = mutableListOf<GarageHomeTab>(GarageHomeTab.Garage)
        if (_futureCollectionCardList.value.isNullOrEmpty().not()) {
            list.add(GarageHomeTab.FutureCollection)
        }
        list.add(GarageHomeTab.Service)
        Timber.d("garage tab list: $list")
        if (GarageHomeTab.FutureCollection !in list && _currentTab == GarageHomeTab.FutureCollection) {
            _currentTab = GarageHomeTab.Garage
        }
        updateCurrentTabs(list)
        _tabs.value = list
    }
}
