/*
 * Delivery details for an order: contact, region codes and names, and street; only the note may be
 * null.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

data class UpdateLuckyDrawDeliveryRequest(
    val orderId: String,
    val userName: String,
    val phoneNo: String,
    val provinceCode: String,
    val cityCode: String,
    val province: String,
    val city: String,
    val street: String,
    val note: String?,
)
