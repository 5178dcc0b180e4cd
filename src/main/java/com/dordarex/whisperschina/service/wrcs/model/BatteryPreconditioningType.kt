/*
 * Serializable set of battery preconditioning modes: none, while driving, or while charging.
 */
package com.dordarex.whisperschina.service.wrcs.model

import kotlinx.serialization.Serializable

@Serializable
enum class BatteryPreconditioningType {
    NONE,
    /** 行驶中电池预调节 */
    DRIVING,
    /** 充电中电池预调节 */
    CHARGING
}
