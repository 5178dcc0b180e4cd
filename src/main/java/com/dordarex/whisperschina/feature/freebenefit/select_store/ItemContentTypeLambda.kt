/*
 * Adapts a per-item content-type function into an index-based one by reading the item at that
 * index.
 */
package com.dordarex.whisperschina.feature.freebenefit.select_store

private class ItemContentTypeLambda(
    private val contentType: (BenefitSelectStoreItem) -> Any?,
    private val items: List<BenefitSelectStoreItem>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
