/*
 * Gives the charging detail page its tracking identity: featureGroup "charging", tabName "garage"
 * and a fixed viewName.
 */
package com.dordarex.whisperschina.common.countly

import com.dordarex.whisperschina.datatracking.CountlyView

/**
 * 充电的View
 */
sealed class ChargingView : CountlyView() {
    override val featureGroup = "charging"
    override val tabName = "garage"

    /**
     * 充电详情页面
     */
    class ChargingDetail : ChargingView() {
        override val viewName: String
            get() = "charging:chargingDetail"
    }
}
