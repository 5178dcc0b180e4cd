/*
 * Four charging modes, each named by its own comment; no values or behavior attached.
 */
package com.dordarex.whisperschina.model.wallbox

enum class ChargingModeType {
    /**
     * 常规充电(普通充电)
     */
    DEFAULT,

    /**
     * 预约充电
     */
    RESERVE_CHARGE,

    /**
     * 即插即充(轻松充)
     */
    EASY_CHARGE,

    /**
     * 随机充电(自由充电)
     * Randomly
     */
    RANDOMLY_CHARGE,
}
