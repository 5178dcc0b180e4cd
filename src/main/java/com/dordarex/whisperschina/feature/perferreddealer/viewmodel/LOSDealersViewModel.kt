/*
 * Loads a vehicle's dealer list and its preferred dealer, then tags, reorders, maps and filters
 * them into a UI state flow. queryPageInfo runs both repository queries in parallel. Only after
 * both finish does it derive the tag dealer numbers, move tagged dealers to the front, map them to
 * item states and apply the current search text. The dealer number fields and the _dealers and
 * _transDealers lists are shared between these steps, so the order getDealerTags, sortDealers,
 * transDealers, filterDealers matters. updateSearchWords re-runs only the filter over the already
 * mapped list.
 */
package com.dordarex.whisperschina.feature.perferreddealer.viewmodel

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.feature.perferreddealer.IPreferredDealerModule
import com.dordarex.whisperschina.feature.perferreddealer.view.OSDealerTagType
import com.dordarex.whisperschina.repository.preferreddealer.IPreferredDealerRepository
import com.dordarex.whisperschina.service.preferreddealer.bean.LOSDealer
import com.dordarex.whisperschina.service.wvcs.IDealerService
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData

class LOSDealersViewModel constructor(
    private val vin: String,
    private val disableDealerNo: String?,
    private val preferredDealerRepository: IPreferredDealerRepository,
    private val dealerService: IDealerService,
    private val moduleInterface: IPreferredDealerModule
) :
    BaseViewModel() {

    private var _lastVisitedDealerNO: String? = null
    private var _preferredDealerNO: String? = null
    private var _suggestedDealerNO: String? = null

    private val _uiState = MutableStateFlow(OSDealersUiState())
    var uiState: StateFlow<OSDealersUiState> = _uiState.asStateFlow()

    private val _searchString = MutableStateFlow("")
    var searchString: StateFlow<String> = _searchString.asStateFlow()

    /**
     * Set true at the start of queryPageInfo and false after filtering; viewModelScope runs on the
     * main thread, so setting value directly is allowed.
     */
    var loading: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Holds dealers in repository order and is then reordered in place by sortDealers;
     * _transDealers is its mapped form, and filterDealers searches that form.
     */
    private val _dealers: MutableList<LOSDealer> = mutableListOf()
    private var _transDealers: List<OSDealerItemUiState> = listOf()

    private fun filterDealers() {
        // Punctuation is stripped first, so "!!!" becomes empty and shows the full list. Matching
        // is a case-sensitive substring test on name, city, country and province.
        val searchWord = _searchString.value.dealerSearchWordSplit()
        val newSearchList = if (searchWord.isNotEmpty()) {
            _transDealers.filter {
                it.name.contains(searchWord) ||
                        it.city.contains(searchWord) ||
                        it.country.contains(searchWord) ||
                        it.province.contains(searchWord)
            }
        } else {
            _transDealers
        }
        // Only empty, dealers and resultNumber change; other state fields, such as exception, are
        // kept.
        _uiState.update { dealersUiState ->
            dealersUiState.copy(
                empty = newSearchList.isEmpty(),
                dealers = newSearchList,
                resultNumber = newSearchList.size
            )
        }
    }

    /**
     * Precedence is preferred, then last visited, then suggested, so a dealer matching several
     * numbers gets one tag; a null number gets none.
     */
    private fun getDealerTag(dealerNo: String?): OSDealerTagType? {
        return if (dealerNo == null) null
        else if (dealerNo == _preferredDealerNO) OSDealerTagType.PREFERRED
        else if (dealerNo == _lastVisitedDealerNO) OSDealerTagType.LAST_VISITED
        else if (dealerNo == _suggestedDealerNO) OSDealerTagType.SUGGESTED
        else null
    }

    private fun getDealerTags() {
        val (lastVisitedDealer, suggestedDealer) = moduleInterface.getVehicleDealerNumber(vin)
        // With a preferred dealer, last visited is kept only if it differs from it, and suggested
        // is not set. Without one, last visited wins and suggested is used only when last visited
        // is null or empty.
        if (!_preferredDealerNO.isNullOrEmpty()) {
            _lastVisitedDealerNO =
                if (lastVisitedDealer == null || lastVisitedDealer == _preferredDealerNO) null
                else lastVisitedDealer
        } else if (!lastVisitedDealer.isNullOrEmpty()) {
            _lastVisitedDealerNO = lastVisitedDealer
        } else if (!suggestedDealer.isNullOrEmpty()) {
            // The suggested number is recorded only if the dealer service returns the dealer with
            // non-null after-sales details; otherwise the early return leaves it unset.
            dealerService.findDealer(suggestedDealer)?.aftersalesDetails ?: return
            _suggestedDealerNO = suggestedDealer
        }
    }

    suspend fun queryDealers() {
        val result = preferredDealerRepository.queryLOSDealerList()
        val dealers = result.data?.data ?: listOf()
        // On failure the previous list stays, but result.exception is copied into the state
        // whatever the outcome.
        if (result.isSuccess) {
            _dealers.clear()
            _dealers.addAll(dealers)
        }
        _uiState.update {
            it.copy(exception = result.exception)
        }
    }

    suspend fun queryPreferredDealer() {
        val result = preferredDealerRepository.queryPreferredDealer(vin)
        // A failed query or a missing dealer number leaves this null, so no dealer is tagged
        // preferred.
        _preferredDealerNO = result.data?.data?.dealerNo
    }

    /**
     * For example, with preferred P and last visited L in [A, L, B, P], P moves to index 0 giving
     * [P, A, L, B], then L moves to index 1 giving [P, L, A, B].
     */
    private fun sortDealers() {
        val preferredDealer = _dealers.firstOrNull { it.dealerNo == _preferredDealerNO }
        val lastVisitDealer = _dealers.firstOrNull { it.dealerNo == _lastVisitedDealerNO }
        val suggestedDealer = _dealers.firstOrNull { it.dealerNo == _suggestedDealerNO }
        if (preferredDealer != null) {
            _dealers.remove(preferredDealer)
            _dealers.add(0, preferredDealer)
            if (lastVisitDealer != null) {
                _dealers.remove(lastVisitDealer)
                _dealers.add(1, lastVisitDealer)
            }
        } else if (lastVisitDealer != null) {
            _dealers.remove(lastVisitDealer)
            _dealers.add(0, lastVisitDealer)
        } else if (suggestedDealer != null) {
            _dealers.remove(suggestedDealer)
            _dealers.add(0, suggestedDealer)
        }
    }

    private fun transDealers() {
        _transDealers = _dealers.map {
            // Null fields become empty strings, so the filter's contains calls never see null.
            // disable marks the dealer whose number equals the constructor's disableDealerNo.
            OSDealerItemUiState(
                dealerNumber = it.dealerNo ?: "",
                name = it.name ?: "",
                city = it.city ?: "",
                country = it.country ?: "",
                province = it.province ?: "",
                tag = getDealerTag(it.dealerNo),
                disable = it.dealerNo == disableDealerNo,
            )
        }
    }

    fun queryPageInfo() {
        viewModelScope.launch {
            loading.value = true
            val results = listOf(
                async { queryDealers() },
                async { queryPreferredDealer() },
            )
            // Both the dealer list and the preferred number must be ready before tags are derived,
            // because getDealerTags and sortDealers read both.
            results.awaitAll()
            getDealerTags()
            sortDealers()
            transDealers()
            filterDealers()
            loading.value = false
        }
    }

    fun updateSearchWords(words: String) {
        // The filter works on _transDealers, so before the first queryPageInfo completes the
        // result is an empty list.
        _searchString.value = words
        filterDealers()
    }
}

/**
 * Drops ASCII and full-width punctuation ranges plus U+3001 and U+3002. Each range stops just
 * before a digit or letter, so those are kept, along with spaces and CJK ideographs. The result is
 * trimmed, so " Bei-jing. " becomes "Beijing".
 */
fun String.dealerSearchWordSplit(): String {
    if (isEmpty()) return this
    val strBuffer = StringBuilder()
    toCharArray().forEach {
        if (!('!' <= it && it < '0') // punctuation
            && !('！' <= it && it < '０') // full-width punctuation
            && !(':' <= it && it < 'A')// punctuation
            && !('：' <= it && it < 'Ａ')// full-width punctuation
            && !('[' <= it && it < 'a')// punctuation
            && !('［' <= it && it < 'ａ')// full-width punctuation
            && !('{' <= it && it < '\u007F')// punctuation
            && !('｛' <= it && it < '\uFF5F')// full-width punctuation
            && !('、' <= it && it < '\u3003')// CJK punctuation
        ) {
            strBuffer.append(it)
        }
    }
    return strBuffer.toString().trim()
}
