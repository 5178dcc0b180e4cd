/*
 * Callback that resumes a suspended Boolean continuation with false, letting the waiting coroutine
 * go on.
 */
package com.dordarex.whisperschina.home

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class AcceptSuccessCallback5(private val cont: CancellableContinuation<Boolean>) : () -> Unit {
    override fun invoke() {
        cont.resume(false)
    }
}
