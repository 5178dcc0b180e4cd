/*
 * Maps a list index to a content type by applying contentType to the item at that index.
 */
package com.dordarex.whisperschina.feature.freebenefit.city_filter

private class ItemContentTypeFunction(
    private val contentType: (BenefitCityItem) -> Any?,
    private val items: List<BenefitCityItem>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
