/*
 * Resumes the waiting continuation with whether the stored concierge auth status reports open, and
 * with false when no status is stored.
 */
package com.dordarex.whisperschina.home

import com.dordarex.whisperschina.store.ConciergeAuthStore
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class IsOpenAuthSuccessCallback(private val cont: CancellableContinuation<Boolean>): () -> Unit {
    override fun invoke() {
        cont.resume(ConciergeAuthStore.getConciergeAuthStatus()?.isOpen() ?: false)
    }
}
