/*
 * Defines the one-off actions for the registration screen, which either toggle a loading indicator
 * or show a toast with the given message.
 */
package com.dordarex.whisperschina.feature.event.registrationlist

import com.dordarex.whisperschina.core.base.UiAction

sealed class EventRegistrationUiAction : UiAction {
    data class EventRegistrationLoadingAction(val showLoading: Boolean) :
        EventRegistrationUiAction()

    data class EventRegistrationToastAction(val msg: String) : EventRegistrationUiAction()
}
