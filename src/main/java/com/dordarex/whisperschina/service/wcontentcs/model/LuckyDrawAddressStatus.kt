/*
 * Three address states for a lucky draw: none, unconfirmed and confirmed.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

enum class LuckyDrawAddressStatus {
    NO_ADDRESS,
    UNCONFIRM,
    CONFIRM
}
