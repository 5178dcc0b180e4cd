/*
 * Reads cache snapshots from SharedPreferenceUtil and then SafeSharedPreferenceUtil, one suspend
 * call after the other, into one list. It returns that list sorted by the text of each storage
 * type's name, then by file name.
 */
package com.dordarex.whisperschina.localstorage

import android.content.Context

class LocalStorageCacheInspector(private val context: Context) {
    suspend fun getAllCaches(): List<LocalStorageCacheSnapshot> {
        val snapshots = mutableListOf<LocalStorageCacheSnapshot>()

        snapshots.addAll(SharedPreferenceUtil.getCacheSnapshotsAsync(context))
        snapshots.addAll(SafeSharedPreferenceUtil.getCacheSnapshotsAsync(context))

        return snapshots.sortedWith(compareBy<LocalStorageCacheSnapshot> { it.storageType.name }.thenBy { it.fileName })
    }
}
