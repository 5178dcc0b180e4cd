/*
 * A single-method fun interface, so a lambda can implement it directly.
 */
package com.dordarex.whisperschina.home.concierge

fun interface ConciergeTermsAcceptanceHandler {
    fun acceptConciergeTermsBeforeAction(onAccepted: () -> Unit)
}
