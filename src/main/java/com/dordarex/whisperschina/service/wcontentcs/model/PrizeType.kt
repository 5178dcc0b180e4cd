/*
 * Two prize kinds: physical and virtual.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

enum class PrizeType {
    PHYSICAL,
    VIRTUAL
}
