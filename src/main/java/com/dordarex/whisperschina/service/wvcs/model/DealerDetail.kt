/*
 * Dealer contact detail whose keyword check goes to the address and returns false when the address
 * is null.
 */
package com.dordarex.whisperschina.service.wvcs.model

data class DealerDetail(
    val address: Address?,
    val phone: String?
) {
    fun containsKeyWord(keyWord: String): Boolean = address?.containsKeyWord(keyWord) ?: false
}
