/*
 * Bundles a vin, its eCall contact list and the lmmEnabled flag into one request.
 */
package com.dordarex.whisperschina.service.wvcs.model

data class CDPActivateRequest(
    val vin: String,
    val eCallContacts: List<ECallContact>,
    val lmmEnabled: Boolean
)
