/*
 * Separates the low-battery case from every other case, using two constants.
 */
package com.dordarex.whisperschina.service.wvcs.model

enum class CCMType {
    LOW_BATTERY,
    OTHER
}
