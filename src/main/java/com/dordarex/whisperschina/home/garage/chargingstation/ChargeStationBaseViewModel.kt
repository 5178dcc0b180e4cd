/*
 * Drives the charging-station map and list screens: it resolves a search position, builds a
 * QueryChargingStationRequest from the current filter selections, calls ccService, and publishes
 * the results through LiveData and ChargingStationUIAction events. Setup begins with
 * setInitPosition, which runs only once. It loads the filter definitions from the network, or from
 * the local cache if the network call fails, merges them with the user's cached selection states,
 * and then runs a "default" station query. Quick filters are groups of POI filter items. Adding or
 * removing one edits filtersSelect, and selectedChanged then republishes the selection, recomputes
 * each quick filter's selected flag, emits SelectChanged and persists it. filtersSelect is shared
 * mutable state that request building, event recording and quick-filter state all read.
 */
package com.dordarex.whisperschina.home.garage.chargingstation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.localstorage.ILocalStorage
import com.dordarex.whisperschina.model.bean.ChargingStationBean
import com.dordarex.whisperschina.model.bean.ChargingStationDetailBean
import com.dordarex.whisperschina.model.bean.ChargingStationFilterBean
import com.dordarex.whisperschina.model.bean.ChargingStationFilterItemBean
import com.dordarex.whisperschina.model.bean.ChargingStationFilterSelectState
import com.dordarex.whisperschina.model.bean.ChargingStationQuickFilterItemBean
import com.dordarex.whisperschina.model.bean.transSelectModel
import com.dordarex.whisperschina.network.request.QueryChargingStationDetailRequest
import com.dordarex.whisperschina.network.request.QueryChargingStationRequest
import com.dordarex.whisperschina.network.service.ICommonCompositeService
import com.dordarex.whisperschina.service.wvcs.model.LatLng
import com.dordarex.whisperschina.store.UserInfoStore
import com.tencent.map.geolocation.TencentLocation
import kotlinx.coroutines.launch

/**
 * Open, with open service and storage properties and several open query methods, so subclasses can
 * replace the network and storage behaviour.
 */
open class ChargeStationBaseViewModel(
    open val ccService: ICommonCompositeService,
    open val localStorage: ILocalStorage,
) : BaseViewModel() {
    companion object {
        /**
         * Starting value of maxResult, sent as maxResultSize in every station query.
         */
        const val DEFAULT_MAX_RESULT: Int = 50
        /**
         * Starting value of distance, sent with every station query and recorded in search events.
         */
        const val DEFAULT_DISTANCE: Double = 5.0
    }

    /**
     * Written only by setInitPosition, on its first call. It is the last fallback for the query
     * position and for the origin string.
     */
    var initialPosition: LatLng? = null // 初始位置
    var vehiclePosition: LatLng? = null // 车位置
    var vin: String? = null // vin
    /**
     * Used for the origin string only when vehiclePosition is null.
     */
    var personLocation: TencentLocation? = null // 用户位置
    var mapCenter: LatLng? = null // 地图中心
    /**
     * Set by queryChargingStations to the position it resolved, including null when none could be
     * resolved.
     */
    var searchPosition: LatLng? = null // 搜索时地图中心

    /**
     * These bottom sheet states are only stored here. No code in this class reads them.
     */
    var listBottomSheetBehaviorState: Int? = null
    var detailBottomSheetBehaviorState: Int? = null

    // 自由搜索
    var freeSearchChargingStations: MutableLiveData<List<ChargingStationBean>> =
        MutableLiveData()

    // 充电站详情
    var detailCacheStation: ChargingStationBean? = null // 当前点击的充电站
    var detailCacheStationDetail: ChargingStationDetailBean? = null // 当前点击充电站的详情

    /**
     * Scroll position kept for the screen to restore. This class never reads it.
     */
    var listFirstItemPosition: Int? = null // list 显示时的第一个item的index
    var listFirstItemOffset: Int? = null // list 显示时的第一个item的offset
    var poiFilters: MutableLiveData<List<ChargingStationFilterItemBean>> = MutableLiveData() // 筛选数据
    var quickFilters: MutableLiveData<List<ChargingStationQuickFilterItemBean>> = MutableLiveData() // 快捷筛选数据
    /**
     * Flattened selection state for every filter leaf. The merge step and filterUpdate replace it
     * as a whole, while filtersUpdate changes it in place and may append to it, so it must stay a
     * mutable list.
     */
    var filtersSelect: MutableList<ChargingStationFilterSelectState> = mutableListOf() // 经过用户点击过的选择数据
    var filtersSelectLiveData: MutableLiveData<List<ChargingStationFilterSelectState>> =
        MutableLiveData()

    // 充电站数据
    var chargingStations: MutableLiveData<List<ChargingStationBean>> = MutableLiveData()

    // 筛选充电站数据
    var filterChargingStations: MutableLiveData<List<ChargingStationBean>> = MutableLiveData()

    /**
     * Set to true at the start of filterSearchChargingStations and back to false once its query
     * has finished.
     */
    var filterChargeStationLoading = MutableLiveData(false)

    //-------- 查询 start --------//
    var searchText: String? = null
    var searchItemSelected: ChargingStationBean? = null // 搜索下拉结果选择项
    /**
     * distance and maxResult are read each time a request is built, so changes apply to the next
     * query.
     */
    var distance: Double = DEFAULT_DISTANCE
    var maxResult: Int = DEFAULT_MAX_RESULT

    /**
     * Posted false whenever updateChargeStations publishes a new station list.
     */
    var showSearchButton: MutableLiveData<Boolean> = MutableLiveData(false)

    // 查询充电站
    fun queryChargingStations(position: LatLng? = null, searchType: String = "special") {
        // Position falls back in the order argument, mapCenter, initialPosition. For example, a
        // null argument with mapCenter set queries around the map centre.
        viewModelScope.launch {
            var position = position
            if (position == null) {
                position = mapCenter
                if (position == null) {
                    position = initialPosition
                }
            }

            // Assigned before the null check, so a failed resolution also clears searchPosition.
            this@ChargeStationBaseViewModel.searchPosition = position
            if (position == null) return@launch

            val request = createQueryStationRequest(
                position,
                maxResult,
                searchType,
                distance,
                searchText
            )
            val response = ccService.queryChargingStation(request)
            // Sent whatever the outcome, so the UI can end its loading state. The exception comes
            // from the response.
            sendUiAction(ChargingStationUIAction.ChargeStationRequestFinish(response.exception))
            // A failed or empty response becomes an empty list, which clears the stations shown.
            val data = response.data?.data ?: emptyList()
            // Bypasses the response's success flag and always publishes through
            // updateChargeStations, unlike the filter and free searches.
            updateChargeStations(data)
            searchCountly(ChargeStationViewType.Map.viewName)
        }
    }

    // 更新充电站
    fun updateChargeStations(list: List<ChargingStationBean>) {
        // postValue lets this run from any thread. The UI action is launched separately, so
        // observers of the LiveData and of the action may see them in either order.
        chargingStations.postValue(list)
        this.viewModelScope.launch {
            this@ChargeStationBaseViewModel.sendUiAction(
                ChargingStationUIAction.ChargeStationUpdateSuccess(
                    list
                )
            )
        }
        this@ChargeStationBaseViewModel.showSearchButton.postValue(false)
    }

    /**
     * filterSelected defaults to the filtersSelect list at call time. Each POI key becomes the
     * comma-joined values selected under that key. For example, selected parkingType values "1"
     * and "3" give parkingType "1,3", while a key with nothing selected gives null.
     */
    private fun createQueryStationRequest(
        position: LatLng,
        maxResult: Int,
        searchType: String,
        distance: Double? = null,
        searchText: String? = null,
        filterSelected: List<ChargingStationFilterSelectState> = filtersSelect
    ) =
        filterSelected.run {
            QueryChargingStationRequest(
                latitudes = position.latitude,
                longitudes = position.longitude,
                maxResultSize = maxResult,
                origin = getOriginLocationFormat() ?: "",
                searchType = searchType,
                distance = distance,
                businessStatus = getSelectPoiValues(this, "businessStatus"),
                charPostype = getSelectPoiValues(this, "charPostype"),
                facilities = getSelectPoiValues(this, "facilities"),
                greenEnergyFlag = getSelectPoiValues(this, "greenEnergyFlag"),
                openType = getSelectPoiValues(this, "openType"),
                parkingFeeType = getSelectPoiValues(this, "parkingFeeType"),
                parkingType = getSelectPoiValues(this, "parkingType"),
                query = searchText
            )
        }

    // 筛选后查询充电站
    open fun filterSearchChargingStations(filters: List<ChargingStationFilterSelectState>) {
        // Uses the filters passed in rather than filtersSelect, so a pending selection can be
        // previewed without changing the stored state.
        this@ChargeStationBaseViewModel.viewModelScope.launch {
            filterChargeStationLoading.postValue(true)
            // Ignores searchPosition and uses mapCenter, then initialPosition.
            val position = (mapCenter ?: initialPosition ?: return@launch)
            val request = createQueryStationRequest(
                position,
                maxResult,
                "special",
                distance,
                searchText,
                filters
            )
            val response = ccService.queryChargingStation(request)
            // On success, the data goes to filterChargingStations only. chargingStations and the
            // UpdateSuccess action are left untouched.
            if (response.isSuccess) {
                val data = response.data?.data ?: emptyList()
                filterChargingStations.postValue(data)
            } else {
                // RequestFinish is sent here only on failure, unlike queryChargingStations, which
                // sends it every time.
                sendUiAction(ChargingStationUIAction.ChargeStationRequestFinish(response.exception))
                filterChargingStations.postValue(emptyList())
            }
            // Runs after both branches so the loading flag is cleared on success and on failure.
            filterChargeStationLoading.postValue(false)
            searchCountly(ChargeStationViewType.Filter.viewName)
        }
    }

    /**
     * The default position is evaluated at call time as the current mapCenter. keyWord becomes the
     * query text with searchType "free", and filtersSelect applies through the builder's default.
     */
    open fun freeSearchChargingStationsRequest(
        keyWord: String? = null,
        position: LatLng? = mapCenter
    ) {
        this@ChargeStationBaseViewModel.viewModelScope.launch {
            // An explicitly passed null position still falls back to initialPosition.
            val mPosition = (position ?: initialPosition ?: return@launch)
            val request = createQueryStationRequest(
                mPosition,
                maxResult,
                "free",
                distance,
                keyWord
            )

            val response = ccService.queryChargingStation(request)
            if (response.isSuccess) {
                freeSearchChargingStations.postValue(response.data?.data ?: emptyList())
            } else {
                sendUiAction(ChargingStationUIAction.ChargeStationRequestFinish(response.exception))
                freeSearchChargingStations.postValue(emptyList())
            }
            // The recorded event uses searchText, not keyWord.
            searchCountly(ChargeStationViewType.FreeSearch.viewName)
        }
    }

    /**
     * Records which search ran, with the current distance, the selected filter contents and
     * searchText, with null replaced by "".
     */
    private fun searchCountly(method: String) {
        ChargeStationEvent.ChargeStationSearch(
            method,
            distance,
            getFiltersSelectStringFormat(),
            searchText ?: ""
        ).record()
    }
    //-------- 查询 end --------//


    //-------- 充电站详情 start --------//
    fun queryChargeStationDetail(
        station: ChargingStationBean,
        tappedSource: ChargeStationViewType
    ) {
        // The detail is looked up by the station's providerId and providerPOIid.
        this.viewModelScope.launch {
            val request = QueryChargingStationDetailRequest(station.providerId, station.providerPOIid)
            val response = ccService.queryChargingStationDetail(request)
            // Sent before the branch, so it arrives for success and failure alike.
            this@ChargeStationBaseViewModel.sendUiAction(
                ChargingStationUIAction.ChargeStationRequestFinish(
                    response.exception
                )
            )
            if (response.isSuccess) {
                // A successful response without data ends here, and no detail success or failure
                // action is sent.
                val data = response.data?.data ?: return@launch
                this@ChargeStationBaseViewModel.sendUiAction(
                    ChargingStationUIAction.ChargeStationDetailSuccess(
                        station,
                        data,
                        tappedSource
                    )
                )
            } else {
                // Passes the response's errorMsg to the UI.
                this@ChargeStationBaseViewModel.sendUiAction(
                    ChargingStationUIAction.ChargingStationDetailFailed(
                        response.errorMsg
                    )
                )
            }
        }
    }
    //-------- 充电站详情 end --------//


    //-------- 筛选 start --------//
    fun getFiltersSelectStringFormat() = filtersSelect.filter { it.selected }
        .map { it.content }
        .joinToString(separator = ",")

    /**
     * Requests the "charging" filter set. The position passed in, not mapCenter, is used for the
     * follow-up "default" station query.
     */
    open fun queryChargingStationFilter(position: LatLng) {
        this@ChargeStationBaseViewModel.viewModelScope.launch {
            // 加载网络
            val response =
                ccService.queryChargingStationFilter("charging")
            this@ChargeStationBaseViewModel.sendUiAction(
                ChargingStationUIAction.ChargeStationRequestFinish(
                    response.exception
                )
            )
            // Network data takes priority and is cached for later failures. If the network fails
            // and no cache exists, only RequestFinish reaches the UI and no station query runs.
            if (response.isSuccess && response.data?.data != null) {
                response.data?.data?.let { filter ->
                    mergeNetworkAndCacheFilter(filter)
                    saveFilterCache(filter)
                    queryChargingStations(position, "default")
                }
            } else {
                getFilterCache()?.let { filter ->
                    mergeNetworkAndCacheFilter(filter)
                    queryChargingStations(position, "default")
                }
            }
        }
    }


    // 合并 筛选项数据和用户缓存
    private fun mergeNetworkAndCacheFilter(filter: ChargingStationFilterBean) {
        // Null filter or quickFilter lists are treated as empty.
        val poiFilter = filter.filters ?: emptyList()
        val quickFilter = filter.quickFilters ?: emptyList()
        // 通过缓存合并到 selectFilter 在维护外部的 quickFilters 选中状态
        // selectFilter
        val selectFilters = getFilterSelectedCache() ?: emptyList()

        // A group with child items contributes its children, and one without contributes itself as
        // a single leaf. Leaves whose transSelectModel returns null are dropped.
        val filterSelect = poiFilter.map { item ->
            (item.items.takeIf { !it.isNullOrEmpty() } ?: listOf(item)).mapNotNull { filterResult ->
                // 当前 filterResult 有无缓存，看是否需要对齐选中状态
                val inSelectCache = selectFilters.firstOrNull {
                        cache ->
                    cache.keyName == filterResult.keyName && cache.value == filterResult.value
                }

                // 对齐状态
                // 完全没有在旧缓存中则跟随默认数据,否则按照旧缓存的选中状态
                if (inSelectCache != null) {
                    // A cached state is matched on keyName and value. For example, a cached
                    // parkingType "1" marked selected keeps that leaf selected whatever its
                    // default.
                    filterResult.transSelectModel()?.apply {
                        selected = inSelectCache.selected
                    }
                } else {
                    filterResult.transSelectModel()
                }
            }
        }.flatMapTo(mutableListOf()) {
            it
        }

        // Replaces the whole selection, so in-memory choices not in the cache are lost.
        filtersSelect = filterSelect
        filtersSelectLiveData.postValue(filterSelect)

        // Each quick filter's keyNames are resolved to concrete filter items here, before its
        // selected flag is computed.
        quickFilter.forEach { quickFilterItem ->
            quickFilterItem.filters = getFiltersByQuickFilter(quickFilterItem.keyNames.orEmpty(), poiFilter)
        }

        poiFilters.postValue(poiFilter.toMutableList())
        // Must run after filtersSelect is replaced, because it reads the new states.
        updateQuickFilterSelected(quickFilter)
    }


    /**
     * Replaces the selection with the caller's list. selectedChanged then republishes, recomputes
     * quick filters and persists it.
     */
    fun filterUpdate(filters: MutableList<ChargingStationFilterSelectState>) {
        filtersSelect = filters
        selectedChanged()
    }

    /**
     * Lets non-coroutine callers emit an action through the ViewModel scope.
     */
    fun callSendUIAction(action: ChargingStationUIAction) {
        viewModelScope.launch { sendUiAction(action) }
    }

    // region //-------- 筛选缓存 start --------//
    fun saveFilterCache(filter: ChargingStationFilterBean) {
        // The filter definitions are stored under one fixed key without user scoping, whereas
        // selection states are stored per user file and gcId.
        localStorage.setObject(filter, "charging_station_filters")
    }

    fun getFilterCache(): ChargingStationFilterBean? {
        return localStorage.getObject(
            ChargingStationFilterBean::class.java,
            "charging_station_filters"
        )
    }
    // endregion //-------- 筛选缓存 end --------//

    // region //-------- 用户筛选状态缓存 start --------//
    fun saveFilterSelectedCache() {
        // Saves the current filtersSelect list under the current user's store file and gcId.
        localStorage.setDataList(
            "charging_station_filter_select_status", filtersSelect,
            ChargingStationFilterSelectState.serializer(),
            spFileName = UserInfoStore.get().user_sp_file, gcId = UserInfoStore.get().gcId
        )
    }

    fun getFilterSelectedCache(): List<ChargingStationFilterSelectState>? {
        // Any read or decode exception becomes null, which callers treat as having no cached
        // selection.
        return try {
            localStorage.getDataList(
                "charging_station_filter_select_status",
                ChargingStationFilterSelectState.serializer(),
                spFileName = UserInfoStore.get().user_sp_file, gcId = UserInfoStore.get().gcId
            )
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Order: publish the selection, recompute quick filters from the current quickFilters value,
     * emit SelectChanged, then persist.
     */
    private fun selectedChanged() {
        filtersSelectLiveData.postValue(filtersSelect)
        updateQuickFilterSelected(quickFilters.value ?: emptyList())
        viewModelScope.launch { sendUiAction(ChargingStationUIAction.SelectChanged) }
        saveFilterSelectedCache()
    }

    // 根据新的filter 更新 quickFilters 的选中状态
    private fun updateQuickFilterSelected(quicks: List<ChargingStationQuickFilterItemBean>) {
        // A quick filter is selected only when every filter it contains has a matching selected
        // state. For example, with two filters, one selected and one not, the map gives [true,
        // false] and the flag is false. An empty filters list gives true, and a null one gives
        // false.
        quicks.forEach { quick ->
            quick.selected = quick.filters?.map { filter ->
                filtersSelect.find { select -> select.keyName == filter.keyName && select.value == filter.value }?.selected ?: false
            }?.contains(false)?.not() ?: false

        }
        // Mutates the passed objects, then reposts the same list.
        quickFilters.postValue(quicks)
    }


    // 从 POIFilter 过滤出 quickFilter 的选中项
    private fun getFiltersByQuickFilter(
        names: List<String>,
        poiFilter: List<ChargingStationFilterItemBean>
    ): List<ChargingStationFilterItemBean> {
        // For each name, the top-level groups are searched first, then their children. Scanning
        // continues after a match, so the last match wins. Unmatched names are dropped, and the
        // result keeps the order of names.
        return names.map { name ->
            var current: ChargingStationFilterItemBean? = null
            poiFilter.forEach { option ->
                if (option.name == name) {
                    current = option
                } else {
                    option.items?.forEach { item ->
                        if (item.name == name) {
                            current = item
                        }
                    }
                }
            }
            current
        }.mapNotNull { it }
    }


    /**
     * First selects every filter in the quick filter. Then, in single-choice groups, the siblings
     * are deselected so each group keeps one choice.
     */
    fun addQuickFilter(item: ChargingStationQuickFilterItemBean) {
        // 先更新状态
        item.filters?.let { quickFilters ->
            filtersUpdate(quickFilters, true)
        }
        // 然后更新其他的同级非选中
        val poiFilters: List<ChargingStationFilterItemBean> =
            poiFilters.value ?: emptyList()
        // Reads poiFilters.value, so siblings cannot be found before the filter definitions have
        // been posted.
        item.filters?.forEach { quickFilter ->
            this@ChargeStationBaseViewModel.filtersUpdate(
                getFilterSingleOtherItems(
                    quickFilter,
                    poiFilters
                ),
                false
            )
        }
        // Called once after all updates, so observers see a single combined change.
        selectedChanged()
    }

    /**
     * Only deselects the quick filter's own items. Siblings are not restored.
     */
    fun removeQuickFilter(item: ChargingStationQuickFilterItemBean) {
        // 先更新状态
        item.filters?.let { quickFilters ->
            filtersUpdate(quickFilters, false)
        }
        selectedChanged()
    }


    /**
     * Groups that are not single-choice, or have no children, are skipped. For example, a
     * single-choice group with items A, B and C, given B, returns A and C.
     */
    private fun getFilterSingleOtherItems(
        item: ChargingStationFilterItemBean,
        poiFilter: List<ChargingStationFilterItemBean>
    ): List<ChargingStationFilterItemBean> {
        val others = mutableListOf<ChargingStationFilterItemBean>()
        poiFilter.forEach {
            // 非单选或没有子项的 POIFilter 跳过
            if (!it.isSingle || it.items.isNullOrEmpty()) {
                return@forEach
            }
            if ((it.items ?: emptyList()).find { inFilter -> inFilter.name == item.name } != null) {
                others.addAll(
                    (it.items ?: emptyList()).filter { inFilter -> inFilter.name != item.name }
                )
            }
        }
        return others
    }


    /**
     * A state is matched on keyName and value and then toggled. An unmatched filter is converted
     * and appended, unless transSelectModel returns null.
     */
    private fun filtersUpdate(
        filters: List<ChargingStationFilterItemBean>,
        selected: Boolean
    ) {
        filters.forEach { storeFilter ->
            val targetStatue =
                filtersSelect.find { target ->
                    storeFilter.keyName == target.keyName && storeFilter.value == target.value
                }
            targetStatue?.let {
                it.selected = selected
            } ?: storeFilter.transSelectModel()?.apply { this.selected = selected }?.let {
                filtersSelect.add(it)
            }
        }
    }

    //-------- 筛选 end --------//

    private fun getOriginLocationFormat(): String? {
        // Origin priority is vehicle, then the user's device location, then initialPosition. The
        // result is formatted as "latitude,longitude", or null when none is known.
        val selectLocation = vehiclePosition ?: personLocation?.let {
            LatLng(it.latitude, it.longitude)
        } ?: initialPosition
        return selectLocation?.let {
           "${it.latitude},${it.longitude}"
        }
    }

    /**
     * Only the first call has any effect. Later calls neither move the position nor reload
     * filters.
     */
    open fun setInitPosition(position: LatLng) {
        if (initialPosition == null) {
            initialPosition = position
            queryChargingStationFilter(position)
        }
    }

    /**
     * Returns null instead of an empty string when no value under keyName is selected.
     */
    private fun getSelectPoiValues(
        filtersSelect: List<ChargingStationFilterSelectState>,
        keyName: String
    ): String? =
        filtersSelect.filter { it.keyName == keyName && it.selected }
            .map { it.value }
            .let {
                if (it.isEmpty()) null else it.joinToString(",")
            }

    // view side effect
    sealed class ChargingStationUIAction : UiAction {
        object QueryFilterFail : ChargingStationUIAction()

        data class ChargeStationUpdateSuccess(val stations: List<ChargingStationBean>) :
            ChargingStationUIAction()

        /**
         * May be sent from outside through callSendUIAction. This class does not emit it itself.
         */
        data class ChargeStationItemClick(val station: ChargingStationBean) :
            ChargingStationUIAction()

        /**
         * Emitted by queryChargeStationDetail, which passes the tapped source through so the UI
         * knows where the tap came from.
         */
        data class ChargeStationDetailSuccess(
            val station: ChargingStationBean,
            val stationDetail: ChargingStationDetailBean,
            val tappedSource: ChargeStationViewType
        ) : ChargingStationUIAction()

        object ChargingStationDetailHidden : ChargingStationUIAction()
        data class ChargingStationDetailFailed(val errorMessage: String) : ChargingStationUIAction()

        /**
         * Emitted by selectedChanged after every selection change.
         */
        object SelectChanged : ChargingStationUIAction()

        /**
         * Emitted after station, filter and detail requests, carrying the response's exception.
         */
        data class ChargeStationRequestFinish(val exception: Exception?) : ChargingStationUIAction()
    }

}
