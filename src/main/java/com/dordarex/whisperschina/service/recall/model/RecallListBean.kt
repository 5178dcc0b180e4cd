/*
 * One VIN and its recall ids; RecallStore treats null or empty ids as no recall.
 */
package com.dordarex.whisperschina.service.recall.model

data class RecallListBean(
    val vin: String?,
    val recallIdList: List<String>?,
)
