/*
 * Lists the one-off UI events a departure plan screen can emit: going back, opening plan info,
 * showing connection, event or server errors, or a send-success toast.
 */
package com.dordarex.whisperschina.feature.departureplan.rr45

import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.service.wrcs.model.RemoteEventStateErrorBean

sealed class RR45DeparturePlanUiAction : UiAction {

    data object NavigateBack : RR45DeparturePlanUiAction()

    data object OnDeparturePlanInfoClick : RR45DeparturePlanUiAction()

    data object ShowConnectionErrorDialog : RR45DeparturePlanUiAction()

    /**
     * The bean is nullable, so the dialog handler has to work without error details.
     */
    data class ShowEventErrorDialog(val bean: RemoteEventStateErrorBean?) : RR45DeparturePlanUiAction()

    data object ShowEventCommonError : RR45DeparturePlanUiAction()

    data object ShowServerUnavailableDialog : RR45DeparturePlanUiAction()
    data class ShowSendSuccessToast(val modelName: String) : RR45DeparturePlanUiAction()
}
