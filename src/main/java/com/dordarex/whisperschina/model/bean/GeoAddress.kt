/*
 * Holds a place name and its address parts from country down to street, each one nullable.
 */
package com.dordarex.whisperschina.model.bean

data class GeoAddress(
    val name: String?,
    val country: String?,
    val region: String?,
    val city: String?,
    val district: String?,
    val street: String?
)
