/*
 * Host-supplied hook that gates an action on accepting concierge terms.
 */
package com.dordarex.whisperschina.feature.freebenefit

import android.app.Activity

interface FreeBenefitModuleBridge {
    fun acceptConciergeTermsBeforeAction(activity: Activity, onAccepted: () -> Unit)
}
