/*
 * Removes the greyscale rendering by clearing the decor view's layer, optionally after 200 ms, and
 * records the plain state in the view model.
 */
package com.dordarex.whisperschina.home

import android.view.View
import kotlinx.coroutines.delay
import timber.log.Timber

internal suspend fun HomeActivity.disableGreyTheme(withDelay: Boolean) {
    delay(200L.takeIf { withDelay } ?: 0L)

    window?.decorView?.setLayerType(View.LAYER_TYPE_NONE, null)

    themeConfigViewModel.inGreyStyle = false

    Timber.i("Activity disableGrey")
}
