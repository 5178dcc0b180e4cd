/*
 * Exposes the three Int values that describe a registration status.
 */
package com.dordarex.whisperschina.feature.event.registration

interface RegistrationDetailStatusInfo {
    val statusTitle: Int

    val statusDesc: Int

    val resId: Int
}
