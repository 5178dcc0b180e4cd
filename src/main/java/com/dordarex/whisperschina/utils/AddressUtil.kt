/*
 * Tells whether a state name starts with one of four municipality names, ignoring case.
 */
package com.dordarex.whisperschina.utils

import java.util.Locale

object AddressUtil {
    /**
     * A null state yields false, and prefix matching means a value like "Shanghai Shi" also
     * counts.
     */
    fun isMunicipality(state: String?): Boolean {
        if (state?.lowercase(Locale.ROOT)?.startsWith("beijing") == true) {
            return true
        }
        if (state?.lowercase(Locale.ROOT)?.startsWith("shanghai") == true) {
            return true
        }
        if (state?.lowercase(Locale.ROOT)?.startsWith("tianjin") == true) {
            return true
        }
        if (state?.lowercase(Locale.ROOT)?.startsWith("chongqing") == true) {
            return true
        }
        return false
    }
}
