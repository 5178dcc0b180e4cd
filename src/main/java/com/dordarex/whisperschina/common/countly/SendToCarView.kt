/*
 * Analytics view for the car-selection popup of the send-to-car feature; tabName defaults to
 * "garage".
 */
package com.dordarex.whisperschina.common.countly

import com.dordarex.whisperschina.datatracking.CountlyView

/**
 * 发送至车页面
 */
sealed class SendToCarView: CountlyView() {
    override val featureGroup: String = "sendtocar"

    /**
     * 选车弹窗
     */
    class SelectCarPop(override val tabName: String = "garage") : SendToCarView() {
        override val viewName: String = "sendtocar:selectCarPop"
    }
}
