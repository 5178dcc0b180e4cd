/*
 * Wraps a single remaining-time value as a non-null integer.
 */
package com.dordarex.whisperschina.model.bean

data class RemainingTimeBean(
    val remainingTime: Int
)
