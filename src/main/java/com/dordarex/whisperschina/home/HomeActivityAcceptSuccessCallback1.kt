/*
 * Callback that resumes a suspended Boolean continuation with true once it is invoked.
 */
package com.dordarex.whisperschina.home

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class AcceptSuccessCallback1(private val cont: CancellableContinuation<Boolean>): () -> Unit {
    override fun invoke() {
        cont.resume(true)
    }
}
