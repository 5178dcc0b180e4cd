/*
 * Request body of seven non-null strings, with lastModifiedDate also sent as a string rather than
 * a number.
 */
package com.dordarex.whisperschina.network.request

data class NotificationRegisterRequest(
    val platform: String,
    val brand:String,
    val appId: String,
    val pushHandle: String,
    val customerCountry: String,
    val region: String,
    val lastModifiedDate:String
)
