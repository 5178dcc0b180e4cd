/*
 * Mutable status record whose isOpen check needs an exact, case-sensitive "open", so a null or
 * differently cased status counts as not open.
 */
package com.dordarex.whisperschina.service.wccs.model

data class ConciergeAuthStatus(var id: Int, var gcId: String?, var authStatus: String?, var updateTime: Long?) {
    fun isOpen() = authStatus == "open"
}
