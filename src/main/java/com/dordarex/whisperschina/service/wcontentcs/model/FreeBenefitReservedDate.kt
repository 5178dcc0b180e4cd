/*
 * Serializable reservation date carrying its stock limit and remaining stock count.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

import kotlinx.serialization.Serializable

@Serializable
data class FreeBenefitReservedDate(
    val serviceTime: String,
    val stockLimit: Int,
    val availableStockNum: Int
) {
    /**
     * Selectable when stockLimit is 0, or when it is 1 with stock left; any other limit, such as
     * 2, never is.
     */
    fun isReservedDateSelectable() = stockLimit == 0 || (stockLimit == 1 && availableStockNum > 0)
}
