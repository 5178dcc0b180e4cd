/*
 * Pairs a region type number with a city name.
 */
package com.dordarex.whisperschina.feature.concierge.home

data class ConciergeHomeRegionOption(
    val regionType: Int,
    val cityName: String
) {
    companion object {
        const val ALL_REGION_TYPE = 0

        /**
         * Builds the catch-all option with type ALL_REGION_TYPE (0).
         */
        fun allRegion() = ConciergeHomeRegionOption(
            regionType = ALL_REGION_TYPE,
            cityName = "全部"
        )
    }
}
