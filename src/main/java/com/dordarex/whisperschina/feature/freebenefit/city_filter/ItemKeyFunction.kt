/*
 * Maps a list index to a key by applying key to the item at that index.
 */
package com.dordarex.whisperschina.feature.freebenefit.city_filter

private class ItemKeyFunction(
    private val key: (BenefitCityItem) -> Any,
    private val items: List<BenefitCityItem>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
