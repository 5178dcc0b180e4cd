/*
 * Request body carrying an optional birthdate for a coin check.
 */
package com.dordarex.whisperschina.service.cwus.bean

data class CoinCheckRequest(
    /** 出生日期 */
    val birthdate: String?
)
