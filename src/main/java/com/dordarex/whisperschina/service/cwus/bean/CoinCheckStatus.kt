/*
 * Wraps a single nullable coin check status string.
 */
package com.dordarex.whisperschina.service.cwus.bean

data class CoinCheckStatus(
    val coinCheckStatus: String?
)
