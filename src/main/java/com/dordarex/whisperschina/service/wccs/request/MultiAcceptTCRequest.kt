package com.dordarex.whisperschina.service.wccs.request

import com.dordarex.whisperschina.service.wccs.model.LegalDocAccept
import unnamed.mga

/**
 * The list may be null or empty; data class equality compares its contents.
 */
data class MultiAcceptTCRequest(
    @mga("legalDocAcceptList")
    val legalDocAcceptList: List<LegalDocAccept>?,
)
