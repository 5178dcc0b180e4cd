/*
 * Production DispatcherProvider: IO work goes to Dispatchers.IO, and main work goes to
 * Dispatchers.Main.immediate, which runs at once when already on the main thread.
 */
package com.dordarex.whisperschina.network.listener

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DefaultDispatcherProvider : DispatcherProvider {
    override val io: CoroutineDispatcher
        get() = Dispatchers.IO

    override val main: CoroutineDispatcher
        get() = Dispatchers.Main.immediate
}
