/*
 * Exposes one process-wide RemoteCommandStore, created on first access under a lock.
 */
package com.dordarex.whisperschina.service.wrcs

internal val remoteCommandStore: IRemoteCommandStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    RemoteCommandStore()
}
