/*
 * Holds one stored entry as a key and its string value.
 */
package com.dordarex.whisperschina.localstorage

data class LocalStorageCacheEntry(
    val key: String,
    val value: String
)
