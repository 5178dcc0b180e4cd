/*
 * Argument keys shared by the preferred dealer screens; the list fragment reads VIN and
 * DISABLE_DEALER_NO and passes VIN, DEALER_NO and ENTRANCE to the detail page.
 */
package com.dordarex.whisperschina.feature.perferreddealer

class Constant {
    companion object {
        // vin code
        const val VIN = "vin"
        const val DEALER_NO = "dealerNo"
        const val DISABLE_DEALER_NO = "disable_dealerNo"
        const val ENTRANCE = "entrance"
        const val IS_AFTER_SALES = "is_after_sales"
        const val TAB_NAME = "tabName"

        const val IS_DEALER_OS = "is_dealer_os"
    }
}
