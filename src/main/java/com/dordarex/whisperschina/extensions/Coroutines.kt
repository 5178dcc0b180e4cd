package com.dordarex.whisperschina.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Each call makes a new scope tied to no lifecycle; only the returned Job can cancel it.
 */
object Coroutines {

    /**
     * @param work   actions running at background thread.
     * @return       the launched job.
     */
    fun <T> io(work: suspend (() -> T))
            = CoroutineScope(Dispatchers.IO).launch { work() }

    /**
     * @param work     actions running at background thread.
     * @param callback result callback at foreground thread.
     * @return         the launched job.
     */
    fun <T: Any> ioThenMain(work: suspend (() -> T), callback: ((T) -> Unit)? = null): Job
            = CoroutineScope(Dispatchers.Main).launch {
        // Work runs on IO while await resumes on Main, so the callback runs on the main thread; if
        // work throws, the callback is skipped.
        val data = CoroutineScope(Dispatchers.IO).async rt@ {
            return@rt work()
        }.await()

        callback?.invoke(data)
    }
}
