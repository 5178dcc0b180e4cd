/*
 * Pushes an InvitationErrorData onto an ErrorCommonView; a null content leaves the view's existing
 * text, while both visibility flags are always applied.
 */
package com.dordarex.whisperschina.home.garage.jointaccount.history

import com.dordarex.whisperschina.core.base.baseview.ErrorCommonView

fun InvitationErrorData.setErrorView(errorView: ErrorCommonView) {
    errorView.setTitle(title)
    content?.let {
        errorView.setContentText(it)
    }
    errorView.setContentVisible(contentVisible)
    errorView.setButtonVisible(buttonVisible)
}
