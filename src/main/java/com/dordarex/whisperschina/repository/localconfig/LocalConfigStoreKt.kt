/*
 * One process-wide LocalConfigStore, shared by Kotlin and Java callers.
 */
package com.dordarex.whisperschina.repository.localconfig

val localConfigStore = LocalConfigStore()

@JvmName("localConfigStoreInstance")
fun getLocalConfigStore(): LocalConfigStore = localConfigStore
