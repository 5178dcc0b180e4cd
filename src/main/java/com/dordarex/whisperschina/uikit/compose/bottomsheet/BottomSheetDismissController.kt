/*
 * Exposes two dismiss actions supplied by module-internal code: a plain one and one that takes a
 * completion callback.
 */
package com.dordarex.whisperschina.uikit.compose.bottomsheet

class BottomSheetDismissController internal constructor(
    private val dismissAction: () -> Unit,
    private val dismissWithCompletionAction: (() -> Unit) -> Unit
) {
    fun dismiss() {
        dismissAction()
    }

    fun dismiss(onCompleted: () -> Unit) {
        dismissWithCompletionAction(onCompleted)
    }
}
