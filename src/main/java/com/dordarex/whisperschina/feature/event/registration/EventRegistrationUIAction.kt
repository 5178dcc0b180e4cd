/*
 * Sealed set of actions for event registration (loading, detail results, expiry, count limit and
 * submit results), so a `when` over them can cover every case.
 */
package com.dordarex.whisperschina.feature.event.registration

import com.dordarex.whisperschina.core.base.UiAction

sealed class EventRegistrationUIAction : UiAction {
    object ShowLoading : EventRegistrationUIAction()
    object RegistrationDetailSuccess : EventRegistrationUIAction()
    data class RegistrationDetailFail(val msg: String) : EventRegistrationUIAction()
    data class RegistrationExpired(val errorCode: Int?) : EventRegistrationUIAction()
    data class RegistrationCountLimit(val errorCode: Int?) : EventRegistrationUIAction()
    /**
     * The registration id is nullable even on success, so handlers must cope with it missing.
     */
    data class RegistrationSubmitSuccess(val registrationId: String?) : EventRegistrationUIAction()
    data class RegistrationSubmitFail(val msg: String, val errorCode: Int?) : EventRegistrationUIAction()
}
