/*
 * Lists the one-off actions the city filter screen emits.
 */
package com.dordarex.whisperschina.feature.freebenefit.city_filter

import com.dordarex.whisperschina.core.base.UiAction

/**
 * Sealed, so a when over these three cases needs no else branch.
 */
sealed class BenefitCityFilterUiAction : UiAction {

    /** 返回上一页 */
    data object NavigateBack : BenefitCityFilterUiAction()

    /** 回传选中城市 */
    data class DeliverSelectedCity(
        val cityCode: String,
        val cityName: String
    ) : BenefitCityFilterUiAction()

    /** 展示 Toast */
    data class ShowToast(val message: String) : BenefitCityFilterUiAction()
}
