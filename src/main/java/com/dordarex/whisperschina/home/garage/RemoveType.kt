/*
 * Lists the three removal kinds: ReSellOther, ReSellDealer and Other.
 */
package com.dordarex.whisperschina.home.garage

enum class RemoveType {
    ReSellOther, ReSellDealer, Other
}
