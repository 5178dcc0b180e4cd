/*
 * Fetches the guest dealer list on creation and serves a searchable list for either after-sales or
 * showroom mode. Data passes through three stages. _originDealers holds the raw dealers kept for
 * the mode, dealerTrans maps them to list items in _transDealers, and filterDealers narrows those
 * by the current search string into uiState. updateSearchWords only refilters the cached items, so
 * a search never triggers a refetch. Before the first successful load the cached list is empty, so
 * any search gives no results.
 */
package com.dordarex.whisperschina.feature.perferreddealer.viewmodel

import androidx.lifecycle.viewModelScope

import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.service.wvcs.IDealerService
import com.dordarex.whisperschina.service.wvcs.model.Dealer
import com.dordarex.whisperschina.service.wvcs.model.getPreferredCity
import com.dordarex.whisperschina.service.wvcs.model.getPreferredCompanyName
import com.dordarex.whisperschina.service.wvcs.model.getPreferredCountry
import com.dordarex.whisperschina.service.wvcs.model.getPreferredState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import androidx.lifecycle.MutableLiveData

class SFDealersViewModel(
    private val isAfterSales: Boolean,
    private val dealerService: IDealerService
) : BaseViewModel() {

    private val _uiState: MutableStateFlow<OSDealersUiState> = MutableStateFlow(OSDealersUiState())
    var uiState: StateFlow<OSDealersUiState> = _uiState.asStateFlow()
    private val _searchString: MutableStateFlow<String> = MutableStateFlow("")
    var searchString: StateFlow<String> = _searchString.asStateFlow()
    var loading: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Cleared and refilled only after a successful fetch; a failed fetch keeps the previous
     * dealers.
     */
    private var _originDealers = mutableListOf<Dealer>()
    private var _transDealers = listOf<OSDealerItemUiState>()

    // Maps dealers to list items; dealers without the relevant details are skipped
    private fun dealerTrans() {
        // The null check repeats the mode filter from queryDealers, so each kept dealer yields one
        // item. Missing name or address parts become empty strings, so every item can be searched.
        val transList = _originDealers.mapNotNull {
            val dealerDetail = if (isAfterSales) it.aftersalesDetails else it.showroomDetails
            dealerDetail?.let { detail ->
                OSDealerItemUiState(
                    dealerNumber = it.dealershipNumber,
                    name = it.getPreferredCompanyName() ?: "",
                    country = detail.address?.getPreferredCountry() ?: "",
                    province = detail.address?.getPreferredState() ?: "",
                    city = detail.address?.getPreferredCity() ?: "",
                )
            }
        }
        _transDealers = transList
    }

    private fun filterDealers() {
        // When the split gives no words, the full mapped list is shown unfiltered.
        val searchWords = _searchString.value.dealerSearchWordSplit()
        val filter = searchWords.isNotEmpty()
        val displayList = if (filter) {
            // An item is kept when any one of name, city, country or province matches the search
            // words.
            _transDealers.filter {
                it.name.contains(searchWords)
                        || it.city.contains(searchWords)
                        || it.country.contains(searchWords)
                        || it.province.contains(searchWords)
            }
        } else {
            _transDealers
        }
        // empty and resultNumber both come from displayList, so they always agree with the list
        // shown.
        _uiState.update {
            it.copy(
                empty = displayList.isEmpty(),
                dealers = displayList,
                resultNumber = displayList.size
            )
        }
    }

    init {
        queryDealers()
    }

    fun queryDealers() {
        viewModelScope.launch {
            loading.value = true
            val ret = dealerService.getAllDealersForGuestV2()
            // A missing inner list becomes an empty list, and null entries are dropped just below.
            val data = ret.data?.data ?: listOf()

            val countryDealers = data.filterNotNull().filter {
                if (isAfterSales) it.aftersalesDetails != null else it.showroomDetails != null
            }
            // On failure the dealer list and the filtered state stay as they were; only the
            // exception field changes.
            if (ret.isSuccess()) {
                _originDealers.clear()
                _originDealers.addAll(countryDealers)
                dealerTrans()
                filterDealers()
            }
            // Runs after success and failure alike, so the state always holds the latest
            // response's exception value.
            _uiState.update {
                it.copy(exception = ret.exception)
            }
            loading.value = false
        }
    }

    /**
     * Stores the text and refilters at once against the cached items.
     */
    fun updateSearchWords(words: String) {
        _searchString.value = words
        filterDealers()
    }
}
