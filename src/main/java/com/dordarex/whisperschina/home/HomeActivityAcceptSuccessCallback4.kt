/*
 * Callback that resumes a suspended Boolean continuation with true; invoking it again after a
 * resume throws.
 */
package com.dordarex.whisperschina.home

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class AcceptSuccessCallback4(private val cont: CancellableContinuation<Boolean>) : () -> Unit {
    override fun invoke() {
        cont.resume(true)
    }
}
