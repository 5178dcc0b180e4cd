/*
 * Six future states; declaration order sets each constant's ordinal, starting at READY.
 */
package com.dordarex.whisperschina.service.wvcs.model

enum class FutureStatus {
    READY,
    INITIATED,
    PRE_ORDERED,
    ORDERED,
    CANCELLED,
    RETAILED_DELIVERED;
}
