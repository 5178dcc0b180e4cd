/*
 * Defines every action the store selection screen can report to its ViewModel's onEvent, and each
 * case is a data object or data class. Arguments from the Fragment arrive through OnPageEntered
 * and the city choice through OnCityChanged.
 */
package com.dordarex.whisperschina.feature.freebenefit.select_store

sealed class BenefitSelectStoreEvent {
    data object OnBackClicked : BenefitSelectStoreEvent()
    /**
     * 首屏进入时触发。
     */
    data class OnPageEntered(
        val equityCode: String,
        val selectedStore: BenefitSelectStoreItem?,
        val selectedSkuCode: String = "",
        val isStoreSelectable: Boolean = true,
    ) : BenefitSelectStoreEvent()
    /**
     * Carries the whole clicked store item, not just an identifier.
     */
    data class OnStoreClicked(val store: BenefitSelectStoreItem) : BenefitSelectStoreEvent()
    data class OnSearchKeywordChanged(val keyword: String) : BenefitSelectStoreEvent()
    data object OnSearchSubmitted : BenefitSelectStoreEvent()
    data object OnCitySwitchClicked : BenefitSelectStoreEvent()
    /**
     * 城市选择后由 Fragment 调用，传递用户选中的城市代码与名称。
     */
    data class OnCityChanged(val cityCode: String, val cityName: String) : BenefitSelectStoreEvent()
    data object OnRetryClicked : BenefitSelectStoreEvent()
    /**
     * Retries a failed next-page load, which is separate from OnRetryClicked.
     */
    data object OnLoadMoreRetry : BenefitSelectStoreEvent()
    data object OnLoadMore : BenefitSelectStoreEvent()
}
