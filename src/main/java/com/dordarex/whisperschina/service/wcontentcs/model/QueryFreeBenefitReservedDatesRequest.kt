/*
 * Groups three required string codes into one kotlinx-serializable value.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails when any field is absent.
 */
@Serializable
data class QueryFreeBenefitReservedDatesRequest(
    val resourceCode: String,
    val saasNetworkId: String,
    val equityCode: String
)
