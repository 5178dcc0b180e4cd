/*
 * Runs the concierge terms flow as one suspend call. It fetches the authorization status, stores
 * it in ConciergeAuthStore, shows pending terms documents through the host and runs onAccepted
 * only once every shown dialog is accepted. An open status goes straight to the required-terms
 * check. Any other status, or a failed status request, first shows the latest terms and then the
 * required ones. A request error ends the flow with an error message on the host, and a dialog's
 * second callback ends it without calling onAccepted.
 */
package com.dordarex.whisperschina.home.concierge

import com.dordarex.whisperschina.service.wccs.IWCCSService
import com.dordarex.whisperschina.service.wccs.model.LatestDocumentBean
import com.dordarex.whisperschina.store.ConciergeAuthStore
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class AcceptConciergeTermsUseCase(
    private val wccsService: IWCCSService
) {
    suspend operator fun invoke(
        host: ConciergeTermsHost,
        onAccepted: () -> Unit
    ) {
        // Request the concierge authorization status before presenting any terms.
        host.showConciergeTermsLoading()

        // A failed status request does not stop the flow: it falls back to the latest terms, and
        // ConciergeAuthStore keeps its previous value.
        val authResource = wccsService.getAuthStatus()

        if (authResource.isSuccess) {
            // This is shared state read elsewhere; a successful response with null data sets it to
            // null, which then takes the latest-terms path.
            ConciergeAuthStore.conciergeAuthStatus = authResource.data?.data

            if (ConciergeAuthStore.conciergeAuthStatus?.isOpen() == true) {
                requestRequiredTerms(host, onAccepted)
            } else {
                requestLatestTerms(host, onAccepted)
            }
        } else {
            requestLatestTerms(host, onAccepted)
        }
    }

    private suspend fun requestLatestTerms(
        host: ConciergeTermsHost,
        onAccepted: () -> Unit
    ) {
        host.showConciergeTermsLoading()

        val termsResource = wccsService.getLatestDocuments("concierge")
        if (!termsResource.isSuccess) {
            finishWithRequestError(host, termsResource.errorMsg)
            return
        }

        // Required terms are checked only after the latest terms were accepted or there were none
        // to show; a false result ends the flow here.
        if (awaitTermsAcceptance(host, termsResource.data?.data)) {
            requestRequiredTerms(host, onAccepted)
        }
    }

    private suspend fun requestRequiredTerms(
        host: ConciergeTermsHost,
        onAccepted: () -> Unit
    ) {
        host.showConciergeTermsLoading()

        val requiredTermsResource = wccsService.requiredAccept("concierge")
        if (!requiredTermsResource.isSuccess) {
            finishWithRequestError(host, requiredTermsResource.errorMsg)
            return
        }

        // onAccepted is reached only through this call, so it runs at most once per invoke and
        // never after a request error.
        if (awaitTermsAcceptance(host, requiredTermsResource.data?.data)) {
            finishAcceptance(host, onAccepted)
        }
    }

    private fun finishWithRequestError(
        host: ConciergeTermsHost,
        message: String?
    ) {
        host.hideConciergeTermsLoading()
        host.showConciergeTermsRequestError(message)
    }

    private fun finishAcceptance(host: ConciergeTermsHost, onAccepted: () -> Unit) {
        host.hideConciergeTermsLoading()
        onAccepted()
    }

    private suspend fun awaitTermsAcceptance(
        host: ConciergeTermsHost,
        terms: LatestDocumentBean?
    ): Boolean {
        // Null terms, null documents or an empty list count as accepted with no dialog, so loading
        // stays visible until the next step hides it.
        if (terms?.documents.isNullOrEmpty()) return true

        host.hideConciergeTermsLoading()

        // Suspends until one of the two dialog callbacks runs; if neither runs, the coroutine
        // stays suspended until it is cancelled.
        return suspendCancellableCoroutine { continuation ->
            host.showConciergeTermsDialog(
                terms,
                {
                    // The isActive check avoids resuming a continuation that was already resumed
                    // or cancelled, since a second resume would throw.
                    if (continuation.isActive) {
                        continuation.resume(true)
                    }
                },
                {
                    // This path hides loading itself because the flow returns false here and no
                    // later step will hide it.
                    host.hideConciergeTermsLoading()
                    if (continuation.isActive) {
                        continuation.resume(false)
                    }
                }
            )
        }
    }
}
