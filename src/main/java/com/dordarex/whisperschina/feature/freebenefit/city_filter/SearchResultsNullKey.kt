/*
 * Function object that ignores its argument and always returns null.
 */
package com.dordarex.whisperschina.feature.freebenefit.city_filter

private object SearchResultsNullKey : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
