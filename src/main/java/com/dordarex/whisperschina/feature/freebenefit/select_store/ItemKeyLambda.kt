/*
 * Turns a per-item key function into an index-based one, reading the item at that index.
 */
package com.dordarex.whisperschina.feature.freebenefit.select_store

private class ItemKeyLambda(
    private val key: (BenefitSelectStoreItem) -> Any,
    private val items: List<BenefitSelectStoreItem>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
