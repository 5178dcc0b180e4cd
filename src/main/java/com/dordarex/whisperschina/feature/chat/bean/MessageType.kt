/*
 * Lists the four message kinds that JSSendMessageResultRequest's messageType can hold.
 */
package com.dordarex.whisperschina.feature.chat.bean

enum class MessageType {
    ARTICLE,
    IMAGE,
    TEXT,
    ORDER,
}
