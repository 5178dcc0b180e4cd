/*
 * Four order confirmation outcomes; UNKNOWN is declared first, giving it ordinal zero.
 */
package com.dordarex.whisperschina.service.wvcs.model

enum class OrderConfirmStatus {
    UNKNOWN,
    INCORRECT,
    CONFIRMED,
    DECLINED
}
