/*
 * Holds an optional SKU code and name, both defaulting to null, so serialized input may omit
 * either field.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

import kotlinx.serialization.Serializable

@Serializable
data class FreeBenefitSku(
    val skuCode: String? = null,
    val skuName: String? = null
)
