/*
 * Mutable holder for a result with a message, sub-code, sub-message and data, each nullable.
 */
package com.dordarex.whisperschina.model.bean

data class ActivateAccountResultBean(
    var msg: String?,
    var subCode: Int?,
    var subMsg: String?,
    var data: String?
)
