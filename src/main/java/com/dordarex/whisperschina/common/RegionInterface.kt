package com.dordarex.whisperschina.common

import com.dordarex.whisperschina.service.wvcs.model.LatLng

/**
 *  Region Interface
 *
 */
interface RegionInterface {

    /**
     * Area Code
     * like "852"
     */
    var areaCode: String

    /**
     * Regex
     * like "^1\\d{10}$"
     */
    var regex: String

    /**
     * Phone Number Length
     * like 11
     */
    var phoneNumberLength: Int

    /**
     * Default LatLng
     */
    var defaultLatLng: LatLng

    /**
     * Unlike the members above, these two are read-only and fixed by each Region constant.
     */
    val agent: String

    val pushRegion: String
}
