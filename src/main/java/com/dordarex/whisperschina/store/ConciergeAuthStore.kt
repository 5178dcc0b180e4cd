/*
 * Keeps one process-wide concierge auth status in memory, created on the first status update if
 * none exists yet.
 */
package com.dordarex.whisperschina.store

import com.dordarex.whisperschina.service.wccs.model.ConciergeAuthStatus

object ConciergeAuthStore {
    var conciergeAuthStatus: ConciergeAuthStatus? = null

    @JvmName("conciergeAuthStatusOf")
    fun getConciergeAuthStatus(): ConciergeAuthStatus? = conciergeAuthStatus

    /**
     * Updates the existing object in place, so every holder of that reference sees the new status.
     */
    fun setAuthStatus(status: String) {
        conciergeAuthStatus?.let {
            it.authStatus = status
        } ?: run {
            conciergeAuthStatus = ConciergeAuthStatus(0, null, status, 0L)
        }
    }

}
