/*
 * One-off actions the registration detail screen receives, as a closed set of three cases.
 */
package com.dordarex.whisperschina.feature.event.registration

import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.service.wcontentcs.model.ActivityStatus

sealed class EventRegistrationDetailUiAction : UiAction {

    /**
     * Carries the registration id and activity status reported with a successful cancel.
     */
    data class EventCancelSuccess(val registrationId: String, val activityStatus: ActivityStatus) : EventRegistrationDetailUiAction()

    data object EventCancelExpired : EventRegistrationDetailUiAction()

    data class EventToast(val msg: String) : EventRegistrationDetailUiAction()
}
