/*
 * Carries a nullable list of LegalDocAccept items, which Gson writes under legalDocAcceptList;
 * null and an empty list are distinct values here.
 */
package com.dordarex.whisperschina.service.wccs.request

import com.dordarex.whisperschina.service.wccs.model.LegalDocAccept
import com.google.gson.annotations.SerializedName

data class MultiAcceptTCRequest(
    @SerializedName("legalDocAcceptList")
    val legalDocAcceptList: List<LegalDocAccept>?,
)
