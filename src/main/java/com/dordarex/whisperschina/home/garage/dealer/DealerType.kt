/*
 * Three dealer kinds: sales-force after-sales, sales-force showroom, and LOS_OS.
 */
package com.dordarex.whisperschina.home.garage.dealer

enum class DealerType {
    /** 售后经销商*/
    SF_AFTER_SALES,

    /** 展厅经销商*/
    SF_SHOW_ROOM,

    LOS_OS,
}
