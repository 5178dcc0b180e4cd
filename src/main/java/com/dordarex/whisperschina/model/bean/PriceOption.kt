/*
 * Integer codes that displayedPrice matches to choose a price layout.
 */
package com.dordarex.whisperschina.model.bean

object PriceOption {
    const val price = 0
    const val onRequest = 1
    const val startingFrom = 2
    const val free = 3
    const val none = 4
}
