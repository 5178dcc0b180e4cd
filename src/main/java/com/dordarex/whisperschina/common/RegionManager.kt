/*
 * Holds the app's current Region in a lazily created singleton. The first get() loads the region
 * saved in shared preferences, or falls back to RegionVersionConfig.region, and every later call
 * returns that same instance. changeRegion only changes memory, so saveRegion must follow for the
 * choice to be kept.
 */
package com.dordarex.whisperschina.common

import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.config.RegionVersionConfig
import com.dordarex.whisperschina.localstorage.SharedPreferenceUtil

class RegionManager {
    companion object {
        const val RegionKey: String = "region"

        private var instance: RegionManager? = null

        fun get(): RegionManager {
            if (instance == null) {
                instance = RegionManager()
                instance?.getDefaultRegion()
            }
            return instance!!
        }
    }

    private fun getCacheRegion(): Region? {
        return try {
            val sharedPreferences: Any? =
                SharedPreferenceUtil.getParam(BaseApplication.get(), RegionKey, "")
            // A stored value that is not a String, is empty, or names no Region constant (valueOf
            // throws and is caught below) yields null, and so the configured default.
            val localData: String? = sharedPreferences as? String

            localData?.let {
                if (it.isEmpty()) null else Region.valueOf(it)
            }
        } catch (e: Exception) {
            null
        }
    }

    private fun getDefaultRegion() {
       region = getCacheRegion() ?: RegionVersionConfig.region
    }

    var region: Region = RegionVersionConfig.region

    fun changeRegion(region: Region) {
        this.region = region
    }

    /**
     * Codes that match no region, such as "44", fall back to MAINLAND just as "86" does.
     */
    fun getRegion(regionCode: String): Region {
        return if (regionCode == Region.HONGKONG.areaCode) {
            Region.HONGKONG
        } else if (regionCode == Region.MACAO.areaCode) {
            Region.MACAO
        } else if (regionCode == Region.MAINLAND.areaCode) {
            Region.MAINLAND
        } else Region.MAINLAND
    }

    fun isHongKong(): Boolean {
        return region == Region.HONGKONG
    }

    fun saveRegion() {
        // The enum's toString gives the constant name, which is what getCacheRegion's valueOf
        // reads back.
        SharedPreferenceUtil.setParam(BaseApplication.get(), RegionKey, region.toString())
    }

}
