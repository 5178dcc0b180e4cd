/*
 * Wraps one integer save flag and is compared by value as a data class.
 */
package com.dordarex.whisperschina.model.bean

data class FavoriteData(
    val isSave: Int
)
