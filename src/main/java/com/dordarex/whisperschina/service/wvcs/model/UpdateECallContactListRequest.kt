/*
 * Carries a VIN together with a list of ECallContact entries as one request.
 */
package com.dordarex.whisperschina.service.wvcs.model

data class UpdateECallContactListRequest (
        val vin: String,
        val eCallContacts: List<ECallContact>
    )
