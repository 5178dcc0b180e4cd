/*
 * Callers must pass the three nullable ids, while behavior, feature name and description fall back
 * to fixed defaults.
 */
package com.dordarex.whisperschina.network.request

data class OrderConfirmBody(
    val opportunityID: String?,
    val appVersion: String?,
    val docVersion: String?,
    val behavior: String? = "informed and consent",
    val featureName: String = "rr-order-confirmation",
    val description: String = "CONFIRMED"
)
