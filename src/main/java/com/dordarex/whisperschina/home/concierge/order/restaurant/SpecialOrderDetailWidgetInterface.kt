/*
 * Declares one setter through which an order-detail widget receives its special data, which may be
 * null.
 */
package com.dordarex.whisperschina.home.concierge.order.restaurant

import com.dordarex.whisperschina.model.bean.ConciergeOrderDetailSpecialData

interface SpecialOrderDetailWidgetInterface {
    fun setSpecialData(spData : ConciergeOrderDetailSpecialData?)
}
