/*
 * A sealed set of city filter screen actions, so a when over them needs no else branch.
 */
package com.dordarex.whisperschina.feature.freebenefit.city_filter

/**
 * 事件定义：封装用户交互。
 */
sealed class BenefitCityFilterEvent {
    /**
     * The selected city code and name are nullable, but the equity code is not.
     */
    data class OnPageEntered(
        val equityCode: String,
        val selectedCityCode: String?,
        val selectedCityName: String?
    ) : BenefitCityFilterEvent()

    data class OnSearchKeywordChanged(val keyword: String) : BenefitCityFilterEvent()
    data class OnCityClicked(val city: BenefitCityItem) : BenefitCityFilterEvent()
    data object OnRetryClicked : BenefitCityFilterEvent()
    data object OnBackClicked : BenefitCityFilterEvent()
}
