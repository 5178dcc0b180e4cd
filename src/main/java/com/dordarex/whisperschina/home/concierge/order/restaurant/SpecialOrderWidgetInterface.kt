/*
 * Contract for an order widget that exposes its values as a map, a completion callback and a
 * requirement setter.
 */
package com.dordarex.whisperschina.home.concierge.order.restaurant

interface SpecialOrderWidgetInterface {
    val specialData: Map<String, Any>
    var necessaryInputFinish: ((Boolean) -> Unit)?

    fun setInitRequirements(requirements: ArrayList<String>)
}
