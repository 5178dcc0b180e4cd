/*
 * UI events for adding a secondary account: loading, a document accept failure with its message,
 * or a document load failure.
 */
package com.dordarex.whisperschina.home.garage.jointaccount

import com.dordarex.whisperschina.core.base.UiAction

sealed class AddSecondaryAccountAction : UiAction {
    object ShowLoading : AddSecondaryAccountAction()

    data class LatestDocumentsAcceptFail(val msg: String) : AddSecondaryAccountAction()

    object LatestDocumentsFail : AddSecondaryAccountAction()
}
