/*
 * Lists the three supported regions, each with a dialling area code, a phone-number regex and its
 * matching length, default coordinates, and agent and push-region strings. RegionManager matches
 * incoming area codes against areaCode and stores the chosen constant by name.
 */
package com.dordarex.whisperschina.common

import com.dordarex.whisperschina.service.wvcs.model.LatLng

enum class Region : RegionInterface {

    MAINLAND {
        override var areaCode: String = "86"
        // Accepts exactly eleven digits beginning with 1, so the regex and phoneNumberLength
        // agree.
        override var regex: String = "^1\\d{10}$"
        override var phoneNumberLength: Int = 11
        override var defaultLatLng: LatLng = LatLng(39.903740, 116.397827)
        override val agent: String = "cn"
        override val pushRegion: String = "CN"
    },
    HONGKONG {
        override var areaCode: String = "852"
        override var regex: String = "^\\d{8}$"
        override var phoneNumberLength: Int = 8
        override var defaultLatLng: LatLng = LatLng(22.278385, 114.170781)
        override val agent: String = "hk"
        override val pushRegion: String = "HK"
    },
    MACAO {
        override var areaCode: String = "853"
        override var regex: String = "^\\d{8}$"
        override var phoneNumberLength: Int = 8
        override var defaultLatLng: LatLng = LatLng(22.186998, 113.542992)
        override val agent: String = "mo"
        override val pushRegion: String = "MO"
    }
}
