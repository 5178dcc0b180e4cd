/*
 * Groups one store's kind, its backing file name and its listed entries.
 */
package com.dordarex.whisperschina.localstorage

data class LocalStorageCacheSnapshot(
    val storageType: LocalStorageCacheType,
    val fileName: String,
    val entries: List<LocalStorageCacheEntry>,
)
