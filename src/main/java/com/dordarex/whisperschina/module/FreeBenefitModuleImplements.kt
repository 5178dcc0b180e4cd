/*
 * Hands the free benefit feature's terms check to the activity. If the activity is not a
 * ConciergeTermsAcceptanceHandler, nothing happens and onAccepted is never called.
 */
package com.dordarex.whisperschina.module

import android.app.Activity

import com.dordarex.whisperschina.feature.freebenefit.FreeBenefitModuleBridge
import com.dordarex.whisperschina.home.concierge.ConciergeTermsAcceptanceHandler

class FreeBenefitModuleImplements : FreeBenefitModuleBridge {
    override fun acceptConciergeTermsBeforeAction(activity: Activity, onAccepted: () -> Unit) {
        (activity as? ConciergeTermsAcceptanceHandler)?.acceptConciergeTermsBeforeAction(onAccepted)
    }
}
