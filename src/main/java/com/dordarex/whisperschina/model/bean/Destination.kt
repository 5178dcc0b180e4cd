/*
 * Holds a path, an id, a type and a class name; only path and id can be reassigned.
 */
package com.dordarex.whisperschina.model.bean

data class Destination(
    var path: String? = null,
    var id: Int = 0,
    val destType: String? = null,
    val clzName: String? = null
)
