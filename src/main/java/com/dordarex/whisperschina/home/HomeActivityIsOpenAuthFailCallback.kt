/*
 * Callback that resumes a suspended Boolean continuation with false once it is invoked.
 */
package com.dordarex.whisperschina.home

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class IsOpenAuthFailCallback(private val cont: CancellableContinuation<Boolean>): () -> Unit {
    override fun invoke() {
        cont.resume(false)
    }
}
