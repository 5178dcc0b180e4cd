/*
 * Reports a message's type, order id and error code, each possibly null.
 */
package com.dordarex.whisperschina.feature.chat.bean

data class JSSendMessageResultRequest(
    val messageType: MessageType?,
    val orderId: String?,
    val errorCode: Int?,
)
