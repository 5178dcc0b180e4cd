/*
 * Carries the app and document versions; behavior and featureName take their defaults when the
 * caller omits them.
 */
package com.dordarex.whisperschina.network.request

data class CoinCheckBody (
    val appVersion : String?,
    val docVersion : String?,
    val behavior : String? = "informed and consent",
    val featureName : String = "rr-car-removal"
)
