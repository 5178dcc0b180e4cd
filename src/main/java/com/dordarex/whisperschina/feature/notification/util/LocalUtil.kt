/*
 * Exposes Locale.CHINA as a fixed locale through a property getter.
 */
package com.dordarex.whisperschina.feature.notification.util

import java.util.Locale

object LocalUtil {
    val locate: Locale
        get() = Locale.CHINA
}
