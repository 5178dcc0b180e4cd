/*
 * Supplies the IO and main dispatchers that UpdateVersionManager swaps through
 * setDispatcherProvider.
 */
package com.dordarex.whisperschina.network.listener

import kotlinx.coroutines.CoroutineDispatcher

interface DispatcherProvider {
    val io: CoroutineDispatcher
    val main: CoroutineDispatcher
}
