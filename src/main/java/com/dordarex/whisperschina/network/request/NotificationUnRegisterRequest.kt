/*
 * Groups seven required, non-null strings: platform, brand, app, push handle, country, region and
 * date.
 */
package com.dordarex.whisperschina.network.request

data class NotificationUnRegisterRequest(
    val platform: String,
    val brand: String,
    val appId: String,
    val pushHandle: String,
    val customerCountry: String,
    val region: String,
    val lastModifiedDate: String,
)
