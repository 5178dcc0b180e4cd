/*
 * Two states, ON and OFF; no values or behavior attached.
 */
package com.dordarex.whisperschina.model.wallbox

enum class RandomlyChargeStatus {
    /**
     * 启用状态
     */
    ON,

    /**
     * 禁用状态
     */
    OFF
}
