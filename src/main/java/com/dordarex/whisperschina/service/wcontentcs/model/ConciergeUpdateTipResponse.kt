/*
 * Serializable response carrying one optional flag, which is null when the input omits it.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

import kotlinx.serialization.Serializable

@Serializable
data class ConciergeUpdateTipResponse(
    val freeBenefitUpdateTip: Boolean? = null
)
