/*
 * Two card kinds for a future collection: ORDER and READY_ORDER.
 */
package com.dordarex.whisperschina.service.wvcs.model

enum class FutureCollectionCardType {
    ORDER, READY_ORDER
}
