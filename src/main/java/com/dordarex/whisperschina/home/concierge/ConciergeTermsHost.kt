/*
 * Declares the screen-side callbacks for concierge terms: loading on and off, an accept-or-cancel
 * terms dialog, and request errors.
 */
package com.dordarex.whisperschina.home.concierge

import com.dordarex.whisperschina.service.wccs.model.LatestDocumentBean

interface ConciergeTermsHost {
    fun showConciergeTermsLoading()

    fun hideConciergeTermsLoading()

    fun showConciergeTermsDialog(
        terms: LatestDocumentBean,
        onAccepted: () -> Unit,
        onCancelled: () -> Unit,
    )

    fun showConciergeTermsRequestError(message: String?)
}
