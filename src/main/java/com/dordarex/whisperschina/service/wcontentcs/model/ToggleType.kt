/*
 * Closed set of two toggle kinds, whose ordinals follow declaration order.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

enum class ToggleType {
    RECOMMEND, ACTIVITY
}
