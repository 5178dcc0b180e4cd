/*
 * Builds a one-line area label from an optional province and city, skipping null or empty parts.
 * ("Guangdong", "Shenzhen") gives "Guangdong Shenzhen", (null, "Shenzhen") gives "Shenzhen", and
 * both missing gives an empty string.
 */
package com.dordarex.whisperschina.feature.luckydraw.main.util

class LuckyDrawUtilities {
    companion object {
        fun getDisplayArea(province: String?, city: String?): String {
            if (province.isNullOrEmpty() && city.isNullOrEmpty()) {
                return ""
            }
            val formatList = mutableListOf<String>()
            if (!province.isNullOrEmpty()) {
                formatList.add(province)
            }
            if (!city.isNullOrEmpty()) {
                formatList.add(city)
            }
            return formatList.joinToString(" ")
        }
    }
}
