/*
 * A function that ignores its argument and always returns null.
 */
package com.dordarex.whisperschina.feature.freebenefit.select_store

private object NullItemLambda : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
