/*
 * Lists the three values a Geo2AddressBean's type field may hold.
 */
package com.dordarex.whisperschina.service.wccs.model

enum class Geo2AddressType {
    LOS,
    TENCENT_POI,
    TENCENT_NON_POI,
}
