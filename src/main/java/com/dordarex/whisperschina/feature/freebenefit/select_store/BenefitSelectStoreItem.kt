package com.dordarex.whisperschina.feature.freebenefit.select_store

/**
 * 可选门店项
 */
data class BenefitSelectStoreItem(
    val saasNetworkId: String,
    val resourceCode: String,
    val resourceName: String,
    val detailAddress: String,
    val cityName: String = "",
    val districtName: String = "",
    val skuCode: String = ""
)
