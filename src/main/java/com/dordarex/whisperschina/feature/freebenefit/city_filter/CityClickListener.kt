/*
 * Function object that wraps each clicked city in an OnCityClicked event and forwards it to
 * onEvent.
 */
package com.dordarex.whisperschina.feature.freebenefit.city_filter

private class CityClickListener(
    private val onEvent: (BenefitCityFilterEvent) -> Unit
) : (BenefitCityItem) -> Unit {
    override fun invoke(item: BenefitCityItem) {
        onEvent(BenefitCityFilterEvent.OnCityClicked(item))
    }
}
