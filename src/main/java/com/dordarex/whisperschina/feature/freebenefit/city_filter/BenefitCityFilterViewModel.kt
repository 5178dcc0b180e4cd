/*
 * Backs a city filter screen by turning UI events into one state flow, built from the free-benefit
 * cities that the remote data source returns for an equity code. Page entry stores the equity code
 * and a pending selection, then either starts the load or reapplies the selection to lists already
 * loaded. A successful load caches the popular and domestic lists in fields, and later searches
 * and selection lookups read those fields. One-shot effects (toasts, delivering the chosen city,
 * going back) are sent with sendUiAction instead of being kept in state.
 */
package com.dordarex.whisperschina.feature.freebenefit.city_filter

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.service.wcontentcs.IWContentCSRemoteDataSource
import com.dordarex.whisperschina.service.wcontentcs.model.FreeBenefitCity
import com.dordarex.whisperschina.service.wcontentcs.model.QueryFreeBenefitCitiesResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BenefitCityFilterViewModel(
    private val remoteDataSource: IWContentCSRemoteDataSource
) : BaseViewModel() {

    private val mutableState = MutableStateFlow(BenefitCityFilterUiState())
    val state: StateFlow<BenefitCityFilterUiState> = mutableState.asStateFlow()

    private var equityCode: String = ""
    private var pendingSelectedCityCode: String? = null
    private var pendingSelectedCityName: String? = null
    /**
     * Set before the coroutine starts and cleared in finally, so overlapping loads are dropped and
     * a failed or cancelled request still allows a retry.
     */
    private var queryInFlight: Boolean = false

    /**
     * Filled only by handleQuerySuccess; search and selection lookups read these fields, so they
     * find nothing until a load has succeeded.
     */
    private var popularCities: List<BenefitCityItem> = emptyList()
    private var domesticCities: List<BenefitCityItem> = emptyList()

    fun onEvent(event: BenefitCityFilterEvent) {
        when (event) {
            BenefitCityFilterEvent.OnBackClicked -> navigateBack()
            is BenefitCityFilterEvent.OnCityClicked -> selectCity(event.city)
            is BenefitCityFilterEvent.OnPageEntered -> {
                handlePageEntered(
                    equityCode = event.equityCode,
                    selectedCityCode = event.selectedCityCode,
                    selectedCityName = event.selectedCityName
                )
            }
            // A retry shows a toast on failure, while the load started by page entry does not.
            BenefitCityFilterEvent.OnRetryClicked -> queryCities(showErrorToast = true)
            is BenefitCityFilterEvent.OnSearchKeywordChanged -> updateSearchKeyword(event.keyword)
        }
    }

    private fun handlePageEntered(
        equityCode: String,
        selectedCityCode: String?,
        selectedCityName: String?
    ) {
        this.equityCode = equityCode
        // Blank values become null so they cannot match the empty cityCode that toUiCities gives
        // cities with no code.
        pendingSelectedCityCode = selectedCityCode?.takeIf { it.isNotBlank() }
        pendingSelectedCityName = selectedCityName?.takeIf { it.isNotBlank() }
        // Loading never sets its own viewStatus, so the status stays IDLE while a load is running.
        // Entering again during a load therefore hits the queryInFlight guard, and the new pending
        // selection is still applied when that load finishes. ERROR and EMPTY do nothing here and
        // wait for a retry.
        when (mutableState.value.viewStatus) {
            ViewLoadStatus.IDLE -> queryCities(showErrorToast = false)
            ViewLoadStatus.SUCCESS -> applySelectedCityIfNeeded()
            ViewLoadStatus.ERROR, ViewLoadStatus.EMPTY -> Unit
        }
    }

    private fun queryCities(showErrorToast: Boolean) {
        if (queryInFlight) {
            return
        }
        queryInFlight = true
        viewModelScope.launch {
            try {
                // Clears the old error but keeps viewStatus, so a retry after a failure stays
                // ERROR until the new result arrives.
                showLoadingState()
                val resource = remoteDataSource.queryFreeBenefitCities(equityCode)
                if (resource.isSuccess) {
                    // A missing payload becomes two empty lists, which gives the EMPTY status.
                    handleQuerySuccess(resource.data?.data)
                } else {
                    handleQueryError(
                        errorMessage = resource.errorMsg,
                        exception = resource.exception,
                        showErrorToast = showErrorToast
                    )
                }
            } finally {
                queryInFlight = false
            }
        }
    }

    private fun showLoadingState() {
        mutableState.update { current ->
            current.copy(
                loading = true,
                error = null,
                exception = null
            )
        }
    }

    private fun handleQuerySuccess(response: QueryFreeBenefitCitiesResponse?) {
        // Domestic cities are built first because filtering the popular list and grouping both
        // depend on them.
        domesticCities = response?.domesticCities.orEmpty().toUiCities()
        popularCities = filterPopularCities(
            candidatePopularCities = response?.popularCities.orEmpty().toUiCities(),
            availableDomesticCities = domesticCities
        )
        val groupedCities = buildGroupedCities(domesticCities)
        mutableState.update { current ->
            current.copy(
                loading = false,
                error = null,
                exception = null,
                viewStatus = buildViewStatus(groupedCities),
                popularCities = popularCities,
                groupedCities = groupedCities,
                searchResults = buildSearchResultsForKeyword(current.searchKeyword),
                indexLetters = buildIndexLetters(groupedCities)
            )
        }
        // Runs after the state update, so the pending selection is resolved against the newly
        // cached lists.
        applySelectedCityIfNeeded()
    }

    private suspend fun handleQueryError(
        errorMessage: String?,
        exception: Exception?,
        showErrorToast: Boolean
    ) {
        mutableState.update { current ->
            current.copy(
                loading = false,
                error = errorMessage,
                exception = exception,
                viewStatus = ViewLoadStatus.ERROR
            )
        }
        if (showErrorToast) {
            sendUiAction(BenefitCityFilterUiAction.ShowToast(errorMessage.orEmpty()))
        }
    }

    private fun applySelectedCityIfNeeded() {
        val selectedCity = resolveSelectedCity(pendingSelectedCityCode, pendingSelectedCityName)
        mutableState.update { current ->
            current.copy(selectedCity = selectedCity)
        }
    }

    private fun updateSearchKeyword(keyword: String) {
        val normalizedKeyword = keyword.trim()
        // Keeps the raw keyword for the input field but searches with the trimmed one, and a blank
        // keyword gives no results.
        mutableState.update { current ->
            current.copy(
                searchKeyword = keyword,
                searchResults = if (normalizedKeyword.isBlank()) {
                    emptyList()
                } else {
                    buildSearchResults(normalizedKeyword)
                }
            )
        }
    }

    /**
     * The selection is shown in state at once and then delivered as a one-shot action.
     */
    private fun selectCity(city: BenefitCityItem) {
        mutableState.update { current ->
            current.copy(selectedCity = city)
        }
        viewModelScope.launch {
            sendUiAction(
                BenefitCityFilterUiAction.DeliverSelectedCity(
                    cityCode = city.cityCode,
                    cityName = city.cityName
                )
            )
        }
    }

    private fun navigateBack() {
        viewModelScope.launch {
            sendUiAction(BenefitCityFilterUiAction.NavigateBack)
        }
    }

    /**
     * groupBy keeps the order in which each letter first appears, and the order of cities within a
     * letter, with no sorting. For example, first words "b", "A", "B" give group B with two cities
     * followed by group A.
     */
    private fun buildGroupedCities(cities: List<BenefitCityItem>): List<BenefitCityGroup> {
        return cities.map { city ->
            city.copy(firstWord = normalizedFirstWord(city.firstWord))
        }.groupBy { city ->
            city.firstWord
        }.map { (firstWord, items) ->
            BenefitCityGroup(
                firstWord = firstWord,
                cities = items
            )
        }
    }

    private fun buildSearchResults(keyword: String): List<BenefitCityItem> {
        // Removes duplicates by code, or by name when the code is blank. Popular cities come
        // first, so a city in both lists keeps its popular entry.
        val searchableCities = (popularCities + domesticCities)
            .distinctBy { city -> city.cityCode.ifBlank { city.cityName } }
        // Matches the name or the index letter, ignoring case, so keyword "b" returns every city
        // in group B as well as names containing b.
        return searchableCities.filter { city ->
            city.cityName.contains(keyword, ignoreCase = true) ||
                city.firstWord.contains(keyword, ignoreCase = true)
        }
    }

    private fun buildSearchResultsForKeyword(keyword: String): List<BenefitCityItem> {
        val normalizedKeyword = keyword.trim()
        if (normalizedKeyword.isBlank()) {
            return emptyList()
        }
        return buildSearchResults(normalizedKeyword)
    }

    /**
     * "#" holds cities with no first word. It still appears as a group but gets no index letter.
     */
    private fun buildIndexLetters(groupedCities: List<BenefitCityGroup>): List<String> {
        return groupedCities.map { group -> group.firstWord }.filter { firstWord ->
            firstWord != "#"
        }
    }

    private fun resolveSelectedCity(
        selectedCityCode: String?,
        selectedCityName: String?
    ): BenefitCityItem? {
        // A match on code or on name is enough, and popular cities are checked first. Null
        // selection values never match because cityCode and cityName are non-null.
        val matchedCity = (popularCities + domesticCities)
            .distinctBy { city -> city.cityCode.ifBlank { city.cityName } }
            .firstOrNull { city ->
                city.cityCode == selectedCityCode || city.cityName == selectedCityName
            }
        if (matchedCity != null) {
            return matchedCity
        }
        // Without a name, a code that matches nothing gives no selection. With a name, a
        // stand-alone item is built so the earlier choice stays visible; for example, name
        // "shanghai" with no code gives firstWord "S" and an empty cityCode.
        if (selectedCityName == null) {
            return null
        }
        return BenefitCityItem(
            firstWord = selectedCityName.firstOrNull()?.toString()?.uppercase().orEmpty(),
            cityCode = selectedCityCode.orEmpty(),
            cityName = selectedCityName
        )
    }

    private fun buildViewStatus(groupedCities: List<BenefitCityGroup>): ViewLoadStatus {
        // The popular list is always empty when the domestic list is, so in practice this is EMPTY
        // exactly when no domestic city survived mapping.
        return if (popularCities.isEmpty() && groupedCities.isEmpty()) {
            ViewLoadStatus.EMPTY
        } else {
            ViewLoadStatus.SUCCESS
        }
    }

    private fun normalizedFirstWord(firstWord: String?): String {
        // For example, " b " becomes "B", and null or blank becomes "#".
        return firstWord?.trim()?.uppercase()?.takeIf { value ->
            value.isNotBlank()
        } ?: "#"
    }

    private fun filterPopularCities(
        candidatePopularCities: List<BenefitCityItem>,
        availableDomesticCities: List<BenefitCityItem>
    ): List<BenefitCityItem> {
        // Keeps only popular cities whose identity key also appears among the domestic cities.
        if (candidatePopularCities.isEmpty() || availableDomesticCities.isEmpty()) {
            return emptyList()
        }
        val availableKeys = availableDomesticCities.map { it.identityKey() }.toSet()
        return candidatePopularCities.filter { city ->
            city.identityKey() in availableKeys
        }
    }

    private fun BenefitCityItem.identityKey(): String {
        return cityCode.ifBlank { cityName }
    }

    private fun List<FreeBenefitCity>.toUiCities(): List<BenefitCityItem> {
        // Entries without a non-blank name are dropped. A missing code becomes an empty string, so
        // identityKey falls back to the name.
        return this.mapNotNull { city ->
            val cityName = city.cityName?.takeIf { value ->
                value.isNotBlank()
            } ?: return@mapNotNull null
            BenefitCityItem(
                firstWord = normalizedFirstWord(city.firstWord),
                cityCode = city.cityCode.orEmpty(),
                cityName = cityName
            )
        }
    }
}
