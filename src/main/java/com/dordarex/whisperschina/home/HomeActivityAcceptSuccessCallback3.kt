/*
 * Resumes a suspended Boolean continuation with false when invoked; if that coroutine was already
 * cancelled, the value is dropped.
 */
package com.dordarex.whisperschina.home

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class AcceptSuccessCallback3(private val cont: CancellableContinuation<Boolean>) : () -> Unit {
    override fun invoke() {
        cont.resume(false)
    }
}
