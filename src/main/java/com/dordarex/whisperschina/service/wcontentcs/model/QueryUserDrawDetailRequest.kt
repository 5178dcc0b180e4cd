/*
 * Request carrying one non-null order id, matching the detail bean's orderId.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

data class QueryUserDrawDetailRequest (val orderId: String)
