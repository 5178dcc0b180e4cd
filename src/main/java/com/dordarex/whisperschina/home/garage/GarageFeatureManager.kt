/*
 * Answers region-related feature questions for the garage. Both feature flags follow isCN, whose
 * getter returns true, and roadsideServiceUrl picks an ownership-services page by the current
 * region.
 */
package com.dordarex.whisperschina.home.garage

import com.dordarex.whisperschina.common.Region
import com.dordarex.whisperschina.common.RegionManager

object GarageFeatureManager {
    private val isHM: Boolean
        get() = false
    internal val isCN: Boolean
        get() = true

    val isTCEnabled: Boolean
        get() {
            return isCN
        }

    val isWallBoxEnabled: Boolean
        get() {
            return isCN
        }

    fun roadsideServiceUrl(): String? {
        // The when has no else branch yet covers every Region value, so it never returns null
        // despite the nullable return type.
        return when (RegionManager.get().region) {
            Region.MAINLAND -> "https://www.motorcars-cn.example/zh-CN/ownership.html"
            Region.HONGKONG -> "https://www.motorcars.example/hongkong-macau/en_GB/ownership-services-hongkong.html"
            Region.MACAO -> "https://www.motorcars.example/hongkong-macau/en_GB/ownership-services-macau.html"
        }
    }
}
