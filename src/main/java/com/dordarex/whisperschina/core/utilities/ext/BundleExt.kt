/*
 * Builds string-keyed argument maps and turns them into Bundles, keeping null as null.
 */
package com.dordarex.whisperschina.core.utilities.ext

import android.os.Bundle
import androidx.core.os.bundleOf

fun actionArgsOf(vararg pairs: Pair<String, String>) = mapOf(*pairs)

fun Map<String, String>?.toBundle(): Bundle? {
    return if (this != null) {
        bundleOf(*this.entries.map { it.key to it.value }.toTypedArray())
    } else null
}
