package com.dordarex.whisperschina.feature.freebenefit.city_filter

/**
 * Comparator for Map.Entry<K, V> to sort by value.
 */
internal class EntryValueComparator<T> : Comparator<Map.Entry<T, Int>> {
    /**
     * Sorts ascending by value; keys are never compared, so equal values tie.
     */
    override fun compare(o1: Map.Entry<T, Int>, o2: Map.Entry<T, Int>): Int {
        return compareValues(o1.value, o2.value)
    }
}
