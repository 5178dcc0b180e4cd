package com.dordarex.whisperschina.localstorage

import androidx.datastore.preferences.core.Preferences

// Orders preference entries by the name of their key.
class KeyNameComparator : Comparator<Map.Entry<Preferences.Key<*>, Any>> {
    /**
     * Names compare with String.compareTo, so the order is case-sensitive: "Zeta" sorts before
     * "alpha".
     */
    override fun compare(
        left: Map.Entry<Preferences.Key<*>, Any>,
        right: Map.Entry<Preferences.Key<*>, Any>,
    ): Int = compareValues(left.key.name, right.key.name)
}
