/*
 * Defines the UI actions for contact activation and emergency-call contact loading and updating,
 * where the failure variants carry a message string and the progress variants carry no data.
 */
package com.dordarex.whisperschina.home.garage.cdp

import com.dordarex.whisperschina.core.base.UiAction

sealed class CDResult : UiAction {
    object CDActivating : CDResult()
    data class CDActivateFail(val message: String) : CDResult()
    data class ECallContactsLoadError(val message: String) : CDResult()
    object ECallContactsUpdated : CDResult()
    object ECallContactsLoading : CDResult()
    object ECallContactsLoadCompleted : CDResult()
    data class ECallContactsUpdateFail(val message: String) : CDResult()
}
